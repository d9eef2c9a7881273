/*
 * Fills one row per OtcTransOrder from item_otc_trans with the nickname, 30-day order count,
 * price, currency, remaining quantity, money range, payment icons and a buy or sell button. The
 * remaining quantity is quantity minus completed minus frozen. It is computed twice: once to show
 * it and once to derive the upper money limit. Clicks on btnDeal are passed to the adapter's child
 * click listener.
 */
package io.orange.exchange.mvp.adapter.otc

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.OtcTransOrder

class OtcTransAdapter : BaseQuickAdapter<OtcTransOrder, BaseViewHolder>(R.layout.item_otc_trans) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OtcTransOrder) {
        helper.addOnClickListener(R.id.btnDeal)
        helper.setText(com.mix.app.R.id.tvName, item.nickName)
        // Going through String and BigDecimal drops trailing zeros without scientific notation, so
        // 12.50 shows as 12.5 and 100 stays 100 rather than 1E+2.
        helper.setText(R.id.tvDealAmount, "${mContext.getString(R.string.thirtydaydeal)}: ${item.orderCount30.toString().toBigDecimal().stripTrailingZeros().toPlainString()}")
        helper.setText(R.id.tvDealPrice, MoneyUtils.splitMoney2ExZero(item.price.toDouble()))
        helper.setText(R.id.cnhys, item.legalCurrency)
        // The shown amount is rounded to the stored USDT precision; for example, 100 - 30 - 20
        // gives 50.
        helper.setText(R.id.tvTotalAmount, "${mContext.getString(R.string.quantity)}: ${
            MoneyUtils.splitMoneyByPrecise(
                item.quantity.toDouble() -
                        item.completeQuantity.toBigDecimal().toPlainString().toDouble() -
                        item.frozenQuantity.toDouble(), SmartSpUtil.getUsdtPrecise()
            )
        } ${item.symbol}")
        val minAmount = MoneyUtils.splitMoney2ExZero(item.minAmount.toDouble())
        // The upper limit is the remaining quantity times the price, for example 50 × 7 = 350. The
        // lower limit is minAmount as given.
        val maxAmount = MoneyUtils.splitMoney2ExZero((item.quantity.toDouble() -
                item.completeQuantity.toBigDecimal().toPlainString().toDouble() -
                item.frozenQuantity.toDouble()) * item.price.toDouble())
        helper.setText(R.id.tvLimitMoney, "${mContext.getString(R.string.limit_money)}: $minAmount ${item.legalCurrency} - $maxAmount ${item.legalCurrency}")
        // Each icon's visibility follows whether paymentType starts with its code. No string can
        // begin with two of "01", "02" and "03", so at most one of the three checks is true.
        helper.setGone(R.id.ivIcCard, item.paymentType.startsWith("01"))
        helper.setGone(R.id.ivSupportAlipay, item.paymentType.startsWith("02"))
        helper.setGone(R.id.ivSupportWechat, item.paymentType.startsWith("03"))
        // Type "1" gets the sell text and sell shape, and every other type gets buy. Both branches
        // set text and background, so a reused row never keeps the other style.
        if (item.type == "1") {
            helper.setText(R.id.btnDeal, mContext.getString(R.string.str_sell))
            val dealButton: TextView = helper.getView(R.id.btnDeal)
            dealButton.background = mContext.resources.getDrawable(R.drawable.shape_contract_rotc_sell)
        } else {
            helper.setText(R.id.btnDeal, mContext.getString(R.string.str_buy))
            val dealButton: TextView = helper.getView(R.id.btnDeal)
            dealButton.background = mContext.resources.getDrawable(R.drawable.shape_contract_rotc)
        }


    }
}
