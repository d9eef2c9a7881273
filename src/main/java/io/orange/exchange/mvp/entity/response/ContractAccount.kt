/*
 * Immutable value holder for contract account data, with most amounts and risk figures stored as
 * strings rather than numbers.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ContractAccount(
    val availableAmount: String,
    val availableAmountShow: String,
    val cfdNodeRole: String,
    val customerId: Int,
    val depositAmount: Double,
    val maxRisk: String,
    val pricePrecise: Int,
    val profitAndLoss: String,
    val rewardUrl: String,
    val risk: String,
    val subAccountAmount: String,
    val symbol: String,
    val totalAsset: String,
    val unwindProfitAndLoss: String,
    val unwindSequence: String,
)
