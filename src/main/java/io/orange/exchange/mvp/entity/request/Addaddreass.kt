/*
 * Holds an id plus recipient address, name, phone and region, all non-null strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class Addaddreass(
    val id: String,
    val recipientAddress: String,
    val recipientName: String,
    val recipientPhone: String,
    val recipientRegion: String,
)
