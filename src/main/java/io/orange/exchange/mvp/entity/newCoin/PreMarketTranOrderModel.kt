/*
 * Holds one pre-market order as nullable strings and enums, plus read-only properties that turn
 * those raw fields into display text. Each computed property is recalculated on every read from
 * the constructor values, so nothing is cached or shared between them. Amounts go through
 * MoneyUtils formatting, and the four money properties get a fixed USDT suffix.
 */
package io.orange.exchange.mvp.entity.newCoin

import android.text.TextUtils
import androidx.annotation.Keep
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil

@Keep
data class PreMarketTranOrderModel(
    val id: String? = null,
    val orderType: PreMarketTranOrderType? = null,
    val orderNo: String? = null,    //订单号
    val symbol: String? = null,  //币种symbol
    val newCurrencyId: String? = null,    //交易币种id newCurrencyId
    val tradingAmount: String? = null,    //交易价格tradingAmount
    val tradingCount: String? = null,    //交易数量tradingCount
    val orderAmount: String? = null,    //订单金额orderAmount
    val totalAmount: String? = null,     //成交总金额totalAmount
    val pledgeAmount: String? = null,    //质押金额pledgeAmount
    val tradingFee: String? = null,      //交易手续费tradingFee
    val completeTime: String? = null,    //完成时间completeTime
    val tradingTime: String? = null,     //交易时间tradingTime
    val deliveryTime: String? = null,    //交割时间deliveryTime
    val orderStatus: PreMarketTranOrderStatusType? = null      //订单状态orderStatus
) {
    val coinNameValue: String
        get() = symbol.orEmpty()

    val quantityValue: String
        get() = MoneyUtils.splitMoneyStripTrailingZeros(tradingCount)

    /**
     * String templates print a null symbol as "null": symbol "ABC" gives "USDT/ABC", while a null
     * symbol gives "USDT/null". quantityUnitValue behaves the same way.
     */
    val unitValue: String
        get() = "USDT/$symbol"

    val priceValue: String
        get() = MoneyUtils.splitMoneyStripTrailingZeros(tradingAmount)

    val quantityUnitValue: String
        get() = "$quantityValue $symbol"

    /**
     * Only the formatted number comes from the field; " USDT" is appended whatever the field
     * holds.
     */
    val orderAmountValue: String
        get() = MoneyUtils.splitMoneyStripTrailingZeros(orderAmount) + " USDT"

    val totalAmountValue: String
        get() = MoneyUtils.splitMoneyStripTrailingZeros(totalAmount) + " USDT"

    val mortgageAmountValue: String
        get() = MoneyUtils.splitMoneyStripTrailingZeros(pledgeAmount) + " USDT"

    val feeValue: String
        get() = MoneyUtils.splitMoneyStripTrailingZeros(tradingFee) + " USDT"

    val orderNoValue: String
        get() = orderNo.orEmpty()

    val tradingTimeValue: String
        get() = tradingTime.orEmpty()

    /**
     * TextUtils.isEmpty is true for both null and "", so the !! runs only on a non-empty time.
     * Otherwise the localized undetermined text is shown.
     */
    val deliveryValue: String
        get() = if (!TextUtils.isEmpty(deliveryTime)) deliveryTime!! else UiUtil.getCurrentString(
            R.string.undetermined
        )


    val isBuyOrder: Boolean
        get() = orderType == PreMarketTranOrderType.SELL

    val isBuy: Boolean
        get() = orderType == PreMarketTranOrderType.BUY
}
