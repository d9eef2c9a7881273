/*
 * Holds one teacher's profile and trade figures; each field falls back to an empty string or zero
 * when no value is given, so none can be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class TeacherInfoNew(
        val teacherId: String = "",
        val icon: String = "",
        val nickName: String = "",
        val resume: String = "",
        val pnlRatio: Double = 0.0,//总盈利比例
        val tradeCount: Int = 0,//订单量
        val winRatio: Double = 0.0,//胜率
        val followCount: Int = 0,//跟单人数
        val rebateRate: Double = 0.0,//返点比例
        val inviteRate: String = "0.0",//老师奖励比例
)
