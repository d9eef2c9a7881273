/*
 * Mutable data class whose four fields are nullable strings and can be reassigned after
 * construction.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class RiskSymbolInfo(
    var amount: String?,
    var baseSymbol: String?,
    var symbol: String?,
    var risRate: String?
)
