/*
 * Immutable response record in which most prices and amounts come both as a Double and as a String
 * twin, interest and profitAndLoss come only as strings, and createTime and orderTime are Long
 * values.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class CloseOrder(
    val amount: Double,
    val amountString: String,
    val cfdApplyType: String,
    val cfdOrderId: Int,
    val cnyPrice: Double,
    val cnyPriceString: String,
    val createTime: Long,
    val customerId: Int,
    val id: Int,
    val interest: String,
    val leveraged: Int,
    val orderTime: Long,
    val positionPrice: Double,
    val positionPriceString: String,
    val profitAndLoss: String,
    val profitAndLossString: String,
    val remark: String,
    val symbol: String,
    val unwindPrice: Double,
    val unwindPriceString: String //平仓价
) {
}
