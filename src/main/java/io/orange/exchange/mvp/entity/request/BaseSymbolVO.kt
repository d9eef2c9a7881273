/*
 * Immutable wrapper around a single non-null base symbol string.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class BaseSymbolVO(
    val baseSymbol: String,
)
