/*
 * Pairs a service host with a WebSocket host; the version code may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ServiceHost(
    val serviceHost: String,
    val wsHost: String,
    val serviceHostVersionCode: Int?,
)
