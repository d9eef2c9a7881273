/*
 * Holds one market's display values as immutable properties; its prices, minimum amount and rose
 * are strings, not numbers.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Market(
    val amount: Int,
    val cnyPrice: String,
    val currName: String,
    val currentPrecision: Int,
    val id: Int,
    val imageUrl: String,
    val minAmount: String,
    val newPrice: String,
    val precision: Int,
    val rose: String
)
