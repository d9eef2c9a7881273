/*
 * Holds one user contract position or order as plain data; every field has a default, and
 * leverage, pnl, pnlRatio and both close prices are the only nullable ones.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Keeps the class and its member names intact under code shrinking.
 */
@Keep
//用户合约持仓列表
data class UserOrder(
    val contractName: String = "",
    val costPrice: Double = 0.0,
    val costPriceStr: String = "",
    val currentPrice: String = "",
    val createTime: String = "",
    //老师的名称
    val teacherName: String = "",
    val leverage: Int? = 0,
    val liquidationPrice: Double = 0.0,
    val margin: Double = 0.0,
    val pnl: Double? = 0.0,
    val pnlRatio: Double? = 0.0,
    val positionId: String = "",
    val positionNumber: Double = 0.0,
    val positionType: Int = 0,
    val updateTime: String = "",
    val fee:String  = "",//手续费
    val interest: String  = "",//利息
    val orderNo: String  = "",//订单号
    val closePrice: String?  ="",//收盘价
    val closePriceStr: String?  = "",//收盘价
    val positionPriceString: String  = "",//持仓价格
    val teacherRebate: String  = "",//老师返点
    val isClosePosition: Int = 0
)
