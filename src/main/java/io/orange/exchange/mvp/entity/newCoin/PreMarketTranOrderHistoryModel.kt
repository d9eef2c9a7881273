/*
 * Describes one pre-market transaction history order, with every field nullable and amounts kept
 * as strings. convertData maps this record onto a PreMarketTranOrderModel through named
 * constructor arguments, producing a new object and leaving this one unchanged.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

/**
 * 历史订单
 * */
@Keep
data class PreMarketTranOrderHistoryModel(
    val id: String? = null,
    // 订单类型
    val orderType: PreMarketTranOrderType? = null,
    // 订单号
    val orderNo: String? = null,
    // 交易对
    val symbol: String? = null,
    // 币种Id
    val newCurrencyId: String? = null,
    val price: String? = null,
    val amount: String? = null,
    val orderAmount: String? = null,
    val totalAmount: String? = null,
    // 交易时间
    val tradingTime: String? = null,
    val pledgeAmount: String? = null,
    // 订单状态
    val status: PreMarketTranOrderStatusType? = null
) {
    /**
     * Field names change on the way: price becomes tradingAmount, amount becomes tradingCount and
     * status becomes orderStatus. pledgeAmount is not passed, so the result holds whatever that
     * constructor sets for it.
     */
    fun convertData(): PreMarketTranOrderModel {
        return PreMarketTranOrderModel(
            id = this.id,
            orderType = this.orderType,
            orderNo = this.orderNo,
            symbol = this.symbol,
            newCurrencyId = this.newCurrencyId,
            tradingAmount = this.price,
            tradingCount = this.amount,
            orderAmount = this.orderAmount,
            totalAmount = this.totalAmount,
            tradingTime = this.tradingTime,
            orderStatus = this.status
        )
    }
}
