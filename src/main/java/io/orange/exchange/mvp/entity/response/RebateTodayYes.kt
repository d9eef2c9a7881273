/*
 * Today's and yesterday's rebate values, each a nullable string that may be absent.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class RebateTodayYes(
    val todayRebate: String?,
    val yesterdayRebate: String?,
)
