/*
 * Describes one stop record tied to an order; every field has a default, so it can be built with
 * no arguments, and only stopOrderNo may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class StopLoseAndProfitRecord(
    val orderNo:String = "",
    val stopOrderNo:String? = null,
    val amount:Double = 0.0,
    val stopLose: Double = 0.0,
    val stopProfit: Double = 0.0,
    val stopType: String = ""
)
