package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ActivityDetailRes(
    val title: String,  //活动标题
    val rewardAmount: String?,//奖励金额
    val startTime: String,  //开始时间
    val endTime: String,    //结束时间
    val activityStatus: String?,  //活动状态
    val joinNumber: Int,    //参与人数
    val showJoin: Boolean,  //参与人数是否展示：true 展示、false 不展示
    val completeNumber: Int,    //完成人数
    val showComplete: Boolean,  //完成人数是否展示：true 展示、false 不展示
    val drawCount: Int, //普通抽奖次数
    val applydrawCount: Int,    //申请抽奖次数
    val applydrawMaxCount: Int, //当前用户可申请次数
    val applyMinAmount: String, //最低一次申请多少金额
    val invitedrawCount: Int,   //邀请抽奖次数
    val invitedrawMaxCount: Int,    //邀请抽奖当前用户可邀请次数
    val rule: String,   //活动规则
    val period: String,
    val enable: Boolean //是否是活动期
)
