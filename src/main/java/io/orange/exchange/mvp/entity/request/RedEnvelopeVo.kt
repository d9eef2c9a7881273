/*
 * Seven string fields, including a trade password, held as one immutable value.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class RedEnvelopeVo(
    val count: String,
    val coverId: String,
    val currency: String,
    val note: String,
    val totalAmount: String,
    val type: String,
    val tradePassword: String
)
