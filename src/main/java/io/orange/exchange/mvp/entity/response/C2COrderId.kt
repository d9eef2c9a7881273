/*
 * Pairs a string payload with an integer state from a response.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class C2COrderId(
    val data: String,
    val state: Int
)
