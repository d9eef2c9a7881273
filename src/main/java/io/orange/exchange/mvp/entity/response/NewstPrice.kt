/*
 * Holds a price message in which every field is a nullable string, except the non-null ticker.
 */
package io.orange.exchange.mvp.entity.response

data class NewstPrice(
    val canceled: String?,
    val ch: String?,
    val channel: String?,
    val date: String?,
    val event: String?,
    val id: String?,
    val status: String?,
    val subbed: String?,
    val ticker: Tickers,
    val ts: String?
)
