/*
 * Carries a market's currency id, exchange id, sort parameter, precision and symbol as immutable
 * values.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MarketVo(
    val currencyId: Int,
    val exchangeId: Int,
    val marketSortParam: Int,
    val precision: Int,
    val symbol: String,
)
