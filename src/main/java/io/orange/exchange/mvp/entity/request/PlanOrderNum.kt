/*
 * Wraps one order number string in an immutable, value-compared data class.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class PlanOrderNum(
    val orderNo: String
)
