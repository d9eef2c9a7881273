/*
 * Immutable ids, symbol and integer precision; @Keep stops code shrinkers removing or renaming it.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class BenchCurrencyInfoRes(
    val id: Int,
    val currencyId: Int,
    val symbol: String,
    val precise: Int,
)
