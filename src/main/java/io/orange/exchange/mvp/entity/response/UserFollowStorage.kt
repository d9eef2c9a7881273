/*
 * Holds one leveraged contract position record as plain data, covering prices, profit, margin,
 * fees and fill amounts; only orderNo and listType can be changed after construction.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class UserFollowStorage(
    val contractName: String,
    val leverage: Int,
    val pnl: Double,//浮动收益
    var orderNo: String,
    val costPrice: Double,//开仓价
    val createTime: String,
    val liquidationPrice: Double,//爆仓价
    val margin: Double,
    val pnlRatio: Double,//收益率
    val positionId: Any,
    val positionNumber: Double,//持仓数量
    val positionType: Int,//持仓方向
    val updateTime: String,
    val closeTime: Long,//平仓时间
    val closePrice:String?,
    val accountId:String,//账户id
    val fee: Double,//手续费
    val filledQty: Double,//成交数量
    val instrumentId: String,//合约id
    val price: Double,
    val priceAvg: Double,
    val size: Double,
    val timestamp: Long,
    val type: Int,
    var listType: Int
)
