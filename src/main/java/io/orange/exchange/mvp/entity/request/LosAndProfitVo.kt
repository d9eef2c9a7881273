/*
 * Holds an order number, stop-loss and stop-profit prices, and baseSymbol, all as strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class LosAndProfitVo(
    val orderNo: String,//订单 ID
    val stopLose: String,//止损价格
    val stopProfit: String,//止盈价格
    val baseSymbol: String,
)
