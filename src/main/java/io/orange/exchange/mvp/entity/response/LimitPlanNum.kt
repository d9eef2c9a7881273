/*
 * Holds two nullable counts, so callers must handle a missing limitCount or planCount.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class LimitPlanNum(
    val limitCount: Int?,
    val planCount: Int?,
)
