/*
 * Holds one market entry's base and quote currency identities, prices, daily high and low, volume,
 * change, fee and precision settings as an immutable data class.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Currency(
    val allowedTrade: Boolean,
    val baseCnyPrice: String,
    val cnyPrice: String,
    val currId: Int,
    val currName: String,
    val currPrecision: Int,
    val exchangeId: Int,
    val feeRate: Double,
    val high: String,
    val imgUrl: String,
    val low: String,
    val minAmount: Double,
    val newPrice: String,
    val optionalStatus: Boolean,
    val partitionType: String,
    val precision: Int,
    val quoteCnyPrice: String,
    val quoteCurrId: Int,
    val quoteCurrName: String,
    val quotePrecision: Int,
    val rose: String,
    val volume: String
)
