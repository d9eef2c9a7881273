/*
 * Holds one spot-exchange order as read by Gson and turns its raw string fields into ready-to-show
 * text, colors and drawables. Each SerializedName with alternates lets several JSON key spellings
 * fill the same field, so the model can be filled from more than one response shape. The trading
 * pair in coinMarket is split on "/" into a base coin (first) and a quote coin (end). Amounts are
 * formatted by MoneyUtils for the base coin and labelled with it, while prices, fees and turnover
 * use the quote coin. The caller-set flags isDeal and isHistory live outside the constructor and
 * are not filled from the parsed fields.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.LanguageEnum
import io.orange.exchange.utils.LanguageUtils

/**
 * Keep stops shrinking tools from removing or renaming the class and its members, which matters
 * because Gson matches JSON keys to field names. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor.
 */
@Keep
class SpotGoodsOrderEntrustModel(
    var id: String = "",
    // 类型
    @SerializedName(
        alternate = ["direction", "type"],
        value = "orderDirection"
    )
    var type: SpotGoodsType? = SpotGoodsType.SELL,
    // 委托类型
    var priceType: SpotGoodsOrderType? = SpotGoodsOrderType.MARKET_PRICE,
    // 状态
    @SerializedName(
        alternate = ["orderStatus", "status"],
        value = "orderStatusType"
    )
    var status: SpotGoodsOrderStatusType? = SpotGoodsOrderStatusType.COMPLETE_TRANSACTION,
    // 成交均价
    var averagePrice: String? = null,
    // 市场
    @SerializedName(
        alternate = ["tradingPair", "coinMarket"],
        value = "coinName"
    )
    var coinMarket: String? = "",
    // 委托编号
    @SerializedName(
        alternate = ["dealNo", "entrustNo"],
        value = "no"
    )
    var entrustNo: String? = "",
    // 数量
    var amount: String? = null,
    // 已成交数量
    var entrustAmount: String? = null,
    // 委托价格
    var price: String? = null,
    // 成交数量
    var dealAmount: String? = null,
    // 手续费
    @SerializedName(
        alternate = ["entrustFee", "fee"],
        value = "orderFee"
    )
    var fee: String? = null,
    // 已成交总额
    var turnover: String? = null,
    // 成交总额
    var totalTurnover: String? = null,

    // 订单创建时间
    var createTime: String? = null,
    // 订单成交时间
    var dealTime: String? = null,
    // 交易完成时间
    var completeTime: String? = null,
    // 成交量
    var totalDealAmount: String? = null,
    // 委托量
    var volume: String? = null,


    // 单笔成交价格
    var singleDealPrice: String? = null
) : BaseModel() {
    /**
     * Selection state for list UI; none of the shown getters read it.
     */
    var isSelected = false
    /**
     * When true, entrustTotalValue reads entrustAmount instead of amount, and
     * dealAmountByHistoryValue shows amount with the base coin instead of volume.
     */
    var isDeal = false
    var isHistory = false

    /**
     * A null type falls back to the content_empty string resource instead of failing.
     */
    val typeValue get() = UiUtil.getAppString(type?.desc ?: R.string.content_empty)

    /**
     * Only BUY gets the long background; SELL and a null type both get the short one.
     */
    val typeBgColor: Drawable get() = if (orderTypeIsBuyStatus) UiUtil.getAppDrawable(R.drawable.shape_contract_type_long_bg) else UiUtil.getAppDrawable(R.drawable.shape_contract_type_short_bg)

    // 类型是否是买状态
    val orderTypeIsBuyStatus get() = type == SpotGoodsType.BUY

    /**
     * Uses the short value label of priceType, falling back to content_empty when it is null. The
     * getter below joins it with typeValue, adding a space only for English.
     */
    private val priceTypeValue get() = UiUtil.getAppString(priceType?.value ?: R.string.content_empty)

    // 委託类型和委托方向
    val entrustTypeAndOrderTypeValue
        get() =
            if (LanguageUtils.getCurrentLanguage() == LanguageEnum.ENGLISH) "$priceTypeValue $typeValue"
            else "$priceTypeValue$typeValue"

    /**
     * A null status shows content_empty rather than a status name.
     */
    val statusText get() = UiUtil.getAppString(status?.value ?: R.string.content_empty)

    /**
     * For "BTC/USDT" the split gives ["BTC", "USDT"], so this is "BTC". A pair without "/" returns
     * the whole string, and a null coinMarket gives "".
     */
    val coinMarketFirst get() = coinMarket?.split("/")?.let { if (it.isNotEmpty()) it[0] else null } ?: ""
    /**
     * For "BTC/USDT" this is "USDT". With no "/" the list has one element, so the result is "".
     */
    val coinMarketEnd get() = coinMarket?.split("/")?.let { if (it.size > 1) it[1] else null } ?: ""

    // 市场名称和单号值
    val marketNameValue get() = coinMarket ?: ""
    val orderNumberValue get() = entrustNo ?: ""

    // 创建、成交、完成时间
    val createTimeValue get() = createTime ?: ""
    /**
     * Reads dealTime, giving "" when it is null.
     */
    val updateTimeValue get() = dealTime ?: ""
    val completeTimeValue get() = completeTime ?: ""

    // 成交均价（带单位）
    val averagePriceNameValueWithUnit get() = "${MoneyUtils.splitMoneyByCoin(averagePrice, coinMarketEnd)} $coinMarketEnd"

    // 手续费
    val feeWithUnit get() = "${MoneyUtils.splitMoneyByCoin(fee, coinMarketEnd)} $coinMarketEnd"

    // 委托数量
    val entrustAmountValue: String
        get() = MoneyUtils.splitAmountByCoin(amount, coinMarketFirst)

    // 成交数量
    val dealAmountValue: String get() = MoneyUtils.splitAmountByCoin(dealAmount, coinMarketFirst)

    // 按买卖方向加正负号的数量
    val dealValue get() = if (type == SpotGoodsType.SELL) "-${MoneyUtils.splitAmountByCoin(amount, coinMarketFirst)}" else "+${MoneyUtils.splitAmountByCoin(amount, coinMarketFirst)}"

    // 详情成交总额
    val detailTotalTurnoverValueWithUnit get() = "${MoneyUtils.splitMoneyByCoin(turnover, coinMarketEnd)} $coinMarketEnd"

    // 委托总量
    val entrustTotalValue: String get() = if (isDeal) MoneyUtils.splitAmountByCoin(entrustAmount, coinMarketFirst) else MoneyUtils.splitAmountByCoin(amount, coinMarketFirst)

    // 委托价格
    val entrustPriceValue: String get() = if (priceType == SpotGoodsOrderType.MARKET_PRICE) UiUtil.getAppString(R.string.optimal_market_price) else MoneyUtils.splitMoneyByCoin(price, coinMarketEnd)

    /**
     * Unlike entrustPriceValue, this always formats price, even for market orders. For example, a
     * price with quote coin USDT becomes the formatted number, a space, then "USDT".
     */
    val entrustPriceValueWithUnit get() = "${MoneyUtils.splitMoneyByCoin(price, coinMarketEnd)} $coinMarketEnd"

    /**
     * Appends the quote coin straight after the label with no brackets, whereas entrustNumTag puts
     * the base coin in parentheses.
     */
    val entrustPriceTag get() = "${UiUtil.getAppString(R.string.entrust_price)}$coinMarketEnd"

    // 已成交数量
    val dealAmountByHistoryValue get() = if (isDeal) "${MoneyUtils.splitAmountByCoin(amount, coinMarketFirst)} $coinMarketFirst" else tranVolumeValue

    // 量
    val tranVolumeValue get() = "${MoneyUtils.splitAmountByCoin(volume, coinMarketFirst)} $coinMarketFirst"

    // 状态颜色：撤销成功为红色，其余为绿色
    val statusColor get() = if (status == SpotGoodsOrderStatusType.REVOKED_SUCCESSFULLY) UiUtil.getAppColor(R.color.red_f75f52) else UiUtil.getAppColor(R.color.green_2ebd85)

    // 单次成交价格
    val singleDealPriceValue get() = "${MoneyUtils.splitMoneyByCoin(singleDealPrice, coinMarketEnd)} $coinMarketEnd"

    // 委托数量
    val entrustNumTag get() = "${UiUtil.getAppString(R.string.entrust_number)}($coinMarketFirst)"

    // 成交数量
    val dealAmountTotalTag get() = "${UiUtil.getAppString(R.string.volume)}($coinMarketFirst)"

    /**
     * Green only for BUY; SELL and a null type are both red.
     */
    val amountColor
        get() = if (orderTypeIsBuyStatus) UiUtil.getAppColor(R.color.green_2ebd85) else UiUtil.getAppColor(R.color.red_f75f52)
}
