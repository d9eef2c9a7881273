/*
 * Describes one invitee: customer id, whether they traded, and their account and registration
 * time.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class InventRecord (
    val customerId:Int,
    val hasTrade:Boolean,
    val inviteeAccount:String,
    val regTime:String
)
