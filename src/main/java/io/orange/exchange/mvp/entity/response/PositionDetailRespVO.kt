package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * 持仓详情
 */
@Keep
data class PositionDetailRespVO(
        val contractName: String?,
        val positionNumber: Double,// 持仓量
        val margin: Double,//保证金
        val liquidationPrice: Double,//爆仓价格
        val costPrice: Double,//开仓均价
        val costPriceStr: String?,//开仓均价
        val pnl: Double,//未实现盈亏
        val pnlRatio: Double,//盈亏比例
        val positionType: Int,//开平类型
        val leverage: Int?,
        val createTime: String?,
        val fee: String?,
        val interest: String?,
        val updateTime: String?,
        val positionId: String?,
        val isClosePosition: Int, //是否可以一键平仓
        val orderNo: String?,
        val closePrice: Double?,
        val closePriceStr: String?,
        val teacherRebate: String?, //老师出返佣
        val teacherName: String?,   // 操盘老师
        val currencyPrice: String?,  // 实时价格
        val prePrice: String?,
        var bumpriskrates:Double?

)
