/*
 * Holds a pre-market order's id, amount, count and type as nullable strings.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

@Keep
data class PreMarketCreateOrderModel(
    val newCurrencyId:String?=null,
    val tradingAmount:String?=null,
    val tradingCount:String?=null,
    val orderType:String?=null,
)
