/*
 * Holds one currency entry, and only currencyId is a var, so it alone can be reassigned after
 * construction.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class OTCCurrency(
    var currencyId: Int,
    val enable: Boolean,
    val id: Int,
    val nameCn: String,
    val nameEn: String,
    val otcLegalCurrencyId: Int,
    val symbol: String,
    val image: String
)
