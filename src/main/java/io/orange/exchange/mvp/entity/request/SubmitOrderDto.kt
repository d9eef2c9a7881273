/*
 * Immutable holder of four strings and an Int merchantsId, compared field by field.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class SubmitOrderDto(
    val amount: String,
    val type: String,
    val merchantsId: Int,
    val symbol: String,
    val payPassword: String
)
