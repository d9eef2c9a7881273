/*
 * Immutable record of nineteen non-null follow-account statistics: counts, sums, ratios and
 * extremes of profit and loss.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Ratios, net worth, pnl, profitSum and orderFrequency are Double; all other fields, including
 * winRatio, are Int.
 */
@Keep
data class FollowAccountDetail(
 val avgLoss:Int,
 val avgProfit:Int,
 val followCount:Int,
 val followPnl:Int,
 val followTotalAmount:Int,
 val invoiceCount:Int,
 val lossSum:Int,
 val maxFloatLossRatio:Double,
 val maxLoss:Int,
 val maxProfit:Int,
 val netProfitLoss:Int,
 val netWorth:Double,
 val orderFrequency:Double,
 val pnl:Double,
 val pnlRatio:Double,
 val profitSum:Double,
 val tradeCount:Int,
 val tradeDuration:Int,
 val winRatio:Int
)
