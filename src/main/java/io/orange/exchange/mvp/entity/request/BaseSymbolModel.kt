/*
 * Immutable value holding two non-null symbol strings, compared by content.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class BaseSymbolModel(
    val baseSymbol: String,
    val symbolBase: String,
)
