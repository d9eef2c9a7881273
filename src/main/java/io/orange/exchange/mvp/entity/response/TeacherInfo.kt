package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * 带单员详情数据
 *
 * @param allFollower 累计跟带人次
 * @param avgLoss 平均亏损
 * @param avgProfit 平均盈利
 * @param maxLoss 最大亏损
 * @param maxProfit 最大盈利
 * @param followTotalAmount 跟带总金额
 * @param rebateRate 跟单提成比例
 * @param pnlRatio 盈亏比
 * @param tradeCount 订单单量
 * @param tradeDuration 交易时长
 * @param followPnl 跟带收益
 * @param winRatio 胜率
 * @param netProfitLoss 净盈亏
 * @param profitSum 总盈利
 * @param lossSum 总亏损
 */
@Keep
data class TeacherInfo(
    val allFollower: Double,
    val avgLoss: Double,
    val avgProfit: Double,
    val followCount: Int,
    val followPnl: Double,
    val followTotalAmount: Double,
    val invoiceCount: Int,
    val lossSum: Double,
    val maxFloatLossRatio: Double,
    val maxLoss: Double,
    val maxProfit: Double,
    val netProfitLoss: Double,
    val netWorth: Double,
    val onGoingFollower: Double,
    val orderFrequency: Double,
    val pnl: Double,
    val pnlRatio: Double,
    val profitSum: Double,
    val tradeCount: Double,
    val tradeDuration: Int,
    val winRatio: Double,
    val rebateRate: String
)
