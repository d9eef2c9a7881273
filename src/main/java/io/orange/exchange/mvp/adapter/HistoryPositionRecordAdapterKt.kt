/*
 * Fills one position-record row from a UserStorage and translates its remark text. bindRecord
 * picks the coin name by record type, then sets direction, leverage, prices, amount, profit with
 * its return on margin, fees and remark. Where a price or figure is missing it falls back to "--".
 * Rise and fall colors swap according to the stored K-line color preference. translateRemark maps
 * keyword remarks to localized strings.
 */
package io.orange.exchange.mvp.adapter

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemHistoryPositionRecordBinding
import io.orange.exchange.mvp.ui.main.market.positionName
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.UiUtil

fun bindRecord(
    item: UserStorage,
    binding: ItemHistoryPositionRecordBinding,
    mContext: Context,
    marketIndex: Int,
    showTime: Boolean = true,
    @StringRes contractLabelRes: Int = R.string.forever_contract,
) {
    // Type 0 records use cfdCurrency, and any other type uses symbol. The chosen name drives the
    // label and every coin-precision format below.
    val cfdCurrency = if (item.type == 0) {
        item.cfdCurrency
    } else {
        item.symbol
    }

    binding.coinName.text = String.format(
        UiUtil.getCurrentString(contractLabelRes),
        cfdCurrency
    )

    binding.positionLabel.text = positionName(marketIndex)

    // Any cfdApplyType other than exactly "RISE", null included, is shown as a fall.
    val isRise = "RISE" == item.cfdApplyType
    binding.openType.text = UiUtil.getCurrentString(
        if (isRise) {
            R.string.open_rise
        } else {
            R.string.open_fall
        }
    )
    binding.leverage.text = "${item.leveraged}X"

    // When green means up, a rise gets green text and the long background. Otherwise the pairing
    // flips, so a rise shows red with the short background.
    if (SmartSpUtil.getKlineColorGreenUp()) {
        if (isRise) {
            binding.openType.setTextColor(mContext.getColor(R.color.color_contract_price_text_green))
            binding.openType.setBackgroundResource(R.drawable.shape_contract_type_long_bg)
        } else {
            binding.openType.setTextColor(mContext.getColor(R.color.color_contract_price_text_red))
            binding.openType.setBackgroundResource(R.drawable.shape_contract_type_short_bg)
        }
    } else {
        if (isRise) {
            binding.openType.setTextColor(mContext.getColor(R.color.color_contract_price_text_red))
            binding.openType.setBackgroundResource(R.drawable.shape_contract_type_short_bg)
        } else {
            binding.openType.setTextColor(mContext.getColor(R.color.color_contract_price_text_green))
            binding.openType.setBackgroundResource(R.drawable.shape_contract_type_long_bg)
        }
    }

    // Prices are formatted only when RegexMatcher accepts them as floats. Anything else shows
    // "--".
    if (RegexMatcher.isFloatNumber(item.positionPrice)) {
        binding.positionPrice.text =
            MoneyUtils.splitMoneyByCoin(item.positionPrice, cfdCurrency)
    } else {
        binding.positionPrice.text = "--"
    }

    binding.positionNum.text = UiUtil.getFormattedString(
        R.string.string_order_record_position_num,
        cfdCurrency
    )

    val preciseAmountStr = MoneyUtils.splitAmountByCoin(item.amount, cfdCurrency)
    // If formatting to the coin's precision yields zero or less, the raw amount is shown instead,
    // so an amount that rounds away still appears.
    val endAmount = if (preciseAmountStr.toDouble() > 0) {
        preciseAmountStr
    } else {
        item.amount.toString()
    }
    binding.amount.text = endAmount

    // Profit needs both profitAndLoss and positionPrice. The amount may be empty; it then counts
    // as 0, which makes the margin 0.
    if (ObjectUtils.isNotEmpty(item.profitAndLoss) && ObjectUtils.isNotEmpty(item.positionPrice)) {
        val profitAndLoss = item.profitAndLoss.toDouble()
        val originAmount =
            if (ObjectUtils.isNotEmpty(item.amount)) item.amount.toDouble() else 0.0
        //保证金 = 张数*价格/杠杆
        val margin =
            originAmount * item.positionPrice.toDouble() / item.leveraged
        // Zero margin gives a rate of 0, so the plus sign is dropped even for a positive profit.
        val rate = if (margin == 0.0)
            0.0
        else
            item.profitAndLoss.toDouble() * 100 / margin
        //紧跟着   text 前面 或者  None
        val symbolText = if (rate > 0) "+" else ""
        val endProfitText = symbolText + MoneyUtils.splitMoneyByPrecise(
            profitAndLoss,
            SmartSpUtil.getUsdtPrecise()
        ) + " (" + symbolText + MoneyUtils.splitMoney(rate) + "%)"

        binding.profitText.text = endProfitText
    } else {
        binding.profitText.text = "--"
    }

    // The color follows a minus sign in the raw profit string, so it is set even when the text
    // above is "--".
    val color = if (SmartSpUtil.getKlineColorGreenUp()) {
        if (item.profitAndLoss.contains("-")) {
            mContext.getColor(R.color.color_contract_price_text_red)
        } else {
            mContext.getColor(R.color.color_contract_price_text_green)
        }
    } else {
        if (item.profitAndLoss.contains("-")) {
            mContext.getColor(R.color.color_contract_price_text_green)
        } else {
            mContext.getColor(R.color.color_contract_price_text_red)
        }
    }
    binding.profitText.setTextColor(color)

    if (RegexMatcher.isFloatNumber(item.unwindPrice)) {
        binding.unwindPrice.text =
            MoneyUtils.splitMoneyByCoin(item.unwindPrice, cfdCurrency)
    } else {
        binding.unwindPrice.text = "--"
    }

    // Fees are shown as open fee/close fee at the USDT precision, and only when both are present.
    if (ObjectUtils.isNotEmpty(item.fee) && ObjectUtils.isNotEmpty(item.unwindFee)) {
        val endFeeText = MoneyUtils.splitMoneyByPrecise(
            item.fee.toDouble(),
            SmartSpUtil.getUsdtPrecise()
        ) + "/" + MoneyUtils.splitMoneyByPrecise(
            item.unwindFee.toDouble(),
            SmartSpUtil.getUsdtPrecise()
        )
        binding.feeText.text = endFeeText
    } else {
        binding.feeText.text = "--"
    }


    // 备注
    binding.remark.text = translateRemark(item.remark)


    if (showTime) {
        val orderTime = item.orderTime
        // Times containing - or / are treated as already formatted and appended as they are. Other
        // non-empty values are parsed as epoch milliseconds and formatted with TimeUtils' default
        // pattern. An empty value shows just the label.
        var endOrderTimeText = if (ObjectUtils.isNotEmpty(orderTime)) {
            if (orderTime.contains("-") || orderTime.contains("/")) {
                UiUtil.getCurrentString(R.string.open_time) + orderTime
            } else {
                UiUtil.getCurrentString(R.string.open_time) + TimeUtils.millis2String(
                    orderTime.toLong()
                )
            }
        } else {
            UiUtil.getCurrentString(R.string.open_time)
        }
        binding.tvOpenTime.text = endOrderTimeText

        val createTime = item.createTime
        // The close time follows the same rules, read from createTime.
        var endUnwindTimeStr = if (ObjectUtils.isNotEmpty(createTime)) {
            if (createTime.contains("-") || createTime.contains("/")) {
                UiUtil.getCurrentString(R.string.unwind_time) + createTime
            } else {
                UiUtil.getCurrentString(R.string.unwind_time) + TimeUtils.millis2String(
                    createTime.toLong()
                )
            }
        } else {
            UiUtil.getCurrentString(R.string.unwind_time)
        }
        binding.tvCloseTime.text = endUnwindTimeStr
        binding.tvOpenTime.isVisible = true
        binding.tvCloseTime.isVisible = true
    } else {
        // With showTime false, both time rows are hidden.
        binding.tvOpenTime.isVisible = false
        binding.tvCloseTime.isVisible = false
    }
}

/**
 * Returns an empty string for null, and returns the remark unchanged when no keyword matches.
 */
fun translateRemark(remark: String?): String {
    if (remark == null) {
        return ""
    }
    var endRemark = remark
    // Only the first matching keyword applies. Some later keywords are substrings of earlier
    // phrases, so the longer phrases must stay ahead of the shorter ones. Some branches replace
    // the whole remark with a localized string, while others swap just the keyword and keep the
    // surrounding text.
    if (remark.contains("强制减仓")) {
        endRemark = UiUtil.getCurrentString(R.string.string_remark_force_decrease_position)
    } else if (remark.contains("手动平仓")) {
        endRemark =
            remark.replace("手动平仓", UiUtil.getCurrentString(R.string.string_remark_close_position))
    } else if (remark.contains("自动平仓")) {
        endRemark = remark.replace(
            "自动平仓",
            UiUtil.getCurrentString(R.string.string_remark_auto_close_position)
        )
    } else if (remark.contains("手动")) {
        endRemark = UiUtil.getCurrentString(R.string.hand_shake)
    } else if (remark.contains("自动")) {
        endRemark = UiUtil.getCurrentString(R.string.string_remark_auto)
    } else if (remark.contains("强平")) {
        endRemark = UiUtil.getCurrentString(R.string.string_remark_force_unwind)
    } else if (remark.contains("止盈")) {
        endRemark =
            remark.replace("止盈", UiUtil.getCurrentString(R.string.string_remark_stop_profit))
    } else if (remark.contains("止损")) {
        endRemark =
            remark.replace("止损", UiUtil.getCurrentString(R.string.string_remark_stop_loss))
    } else if (remark.contains("一键平仓")) {
        endRemark = remark.replace("一键平仓", UiUtil.getCurrentString(R.string.one_key_unwind))
    } else if (remark.contains("取消跟随操作平仓")) {
        endRemark = remark.replace(
            "取消跟随操作平仓",
            UiUtil.getCurrentString(R.string.string_remark_unfollow_causes_close)
        )
    } else if (remark.contains("开仓")) {
        endRemark = remark.replace("开仓", UiUtil.getCurrentString(R.string.string_remark_entry))
    } else if (remark.contains("加仓")) {
        endRemark = remark.replace(
            "加仓",
            UiUtil.getCurrentString(R.string.string_remark_increase_position)
        )
    }
    return endRemark
}
