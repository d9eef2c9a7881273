/*
 * Immutable record of one order: amount, fee, deposit, leverage, limit and symbol prices, and
 * timestamps; every field is non-null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class HandOrder(
    val amount: Double,
    val cfdApplyType: String,
    val cfdCurrencyId: Int,
    val cfdLimitPriceOrderStatus: String,
    val createTime: Long,
    val customerId: Int,
    val depositAmount: Double,
    val fee: Double,
    val id: Int,
    val leveraged: Int,
    val limitPrice: Int,
    val stopLose: Any,
    val stopProfit: Any,
    val symbol: String,
    val symbolPrice: Double,
    val updateTime: Any
)
