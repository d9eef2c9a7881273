/*
 * Holds invite code, link and count with rebate figures; rebateRate is a Double while the other
 * amounts stay strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class InventInfonew(
    val inviteCode:String,
    val inviteLink:String,
    val inviteNumber:Int,
    val totalRebate:String,
    val rebateRate:Double,
    val amount:String
)
