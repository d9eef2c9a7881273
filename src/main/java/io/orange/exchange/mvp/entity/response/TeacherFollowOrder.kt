/*
 * Holds one copied order as a record. It pairs the follower's CFD order number with the teacher's,
 * and carries margin, leverage, open and close prices, and raw and formatted times.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class TeacherFollowOrder(
    val amount: Double,//保证金
    val baseSymbol: String,
    val cfdApplyType: String,
    val cfdCurrency: String,
    val createTime: String,
    val icon: String?,
    val leveraged: Int,//杠杆
    val nickName: String,//用户名
    val orderNo: String,//跟单后的cfd订单号
    val positionPrice: Double,//持仓价格
    val rate: Double,
    val teacherCfdOrderNo: String,//老师的cfd订单号
    val unwindPrice: Double,//平仓价格
    val unwindTime: String,//平仓时间
    val unwindTimeFmt: String,//平仓时间 fmt
    val createTimeFmt: String //创建时间
)
