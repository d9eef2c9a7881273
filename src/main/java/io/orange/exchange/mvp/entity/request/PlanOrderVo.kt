/*
 * Ten immutable string fields; amount, prices and leveraged are text too, so callers must turn
 * numbers into strings themselves.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class PlanOrderVo(
    val amount: String,
    val cfdApplyType: String,
    val leveraged: String,
    val limitPrice: String,
    val planPrice: String,
    val priceType: String,
    val symbol: String,
    val symbolBase: String,
    val buyAmount: String,
    val cfdBuyType: String
)
