/*
 * Holds an integer id and a status string; @Keep stops code shrinking from removing it.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class OrderStateDto(
    val id: Int,
    val status: String
)
