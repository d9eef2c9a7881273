/*
 * Holds buy, sell and market prices, any of which may be null.
 */
package io.orange.exchange.mvp.entity.response

data class Tickers(
        val buyPrice: String?,
        val marketPrice: Double?,
        val sellPrice: String?
)
