/*
 * Immutable card-draw result; @Keep stops code shrinking from renaming or removing it.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class RandomCardRes(
    val cardName: String,
    val cardImg: String,
    val drawCount: String,
    val isDrawed: Boolean,
    val content: String,
)
