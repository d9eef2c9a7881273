/*
 * Holds an id, an order number and recipient address, name, phone and region, all non-null
 * strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class AddaddreassDetail(
    val id: String,
    val orderNo: String,
    val recipientAddress: String,
    val recipientName: String,
    val recipientPhone: String,
    val recipientRegion: String,
)
