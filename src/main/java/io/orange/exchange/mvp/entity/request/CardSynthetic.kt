/*
 * Immutable wrapper around one period string; @Keep stops code shrinking removing it.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class CardSynthetic(
    val period: String
)
