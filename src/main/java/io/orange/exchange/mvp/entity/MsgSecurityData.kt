package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * msgType is the only field that can change after construction.
 */
@Keep
@StabilityInferred(parameters = 0)
data class MsgSecurityData(
        val appId:String,
        val bizState:Int,
        val randstr:String,
        val ticket:String,
        val userIp:String,
        var msgType:Int
)
