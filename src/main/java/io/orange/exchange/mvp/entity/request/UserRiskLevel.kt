/*
 * Immutable value pairing a base symbol string with a symbol string.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class UserRiskLevel(
    val baseSymbol: String,
    val symbol: String,
)
