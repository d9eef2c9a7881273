/*
 * Groups the fee rates, opening slippage and contract risk thresholds that a calculator reads.
 * Every value is a Double.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class RiskForCalculator(
    val makerFeeRate: Double,
    //市价费
    val takerFeeRate: Double,
    //开仓滑点
    val openSlippage: Double,
    //合约建仓风险率上限
    val tradeMaxLimit: Double,
    //合约建仓风险率下限
    val tradeMinLimit: Double,
    //合约安全维度
    val cfdFixedUnwindRisk: Double,
    //合约危险维度
    val cfdWarnRisk: Double,
    //合约平仓警告
    val cfdFixedWarnRisk: Double,
    //合约平仓
    val cfdUnwindRisk: Double
)
