/*
 * Bundles app id, state, random string, ticket and user IP, with msgType left mutable.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
data class MsgSecurityData(
        val appId:String,
        val bizState:Int,
        val randstr:String,
        val ticket:String,
        val userIp:String,
        var msgType:Int
)
