/*
 * Holds one invitee record; only id is read-only, and the enable and trade flags may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class InventRecordvo(
    val id: String,
    var customerId: String,
    var enable: Boolean?,
    var hasTrade: Boolean?,
    var inviteeAccount: String,
    var inviteeId: String,
    var regTime: String,
)
