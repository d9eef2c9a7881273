/*
 * Binds OtcOrderDetail records to rows from item_otc_order_new. The library calls convert once per
 * shown row. It writes the date, quantity, unit price and total as text. It then picks a colored
 * buy or sell label from orderType, and a status label and color from status. Nothing is kept
 * between calls: every value comes from the item or mContext.
 */
package io.orange.exchange.mvp.adapter.otc

import android.text.Html
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.OtcOrderDetail
import io.orange.exchange.mvp.utils.UiUtil

class OtcOrderAdapter : BaseQuickAdapter<OtcOrderDetail, BaseViewHolder>(R.layout.item_otcorder_new) {

    override fun convert(helper: BaseViewHolder, item: OtcOrderDetail) {
        // Every hyphen in createTime becomes a slash, so a value written as year-month-day shows
        // as year/month/day.
        helper.setText(com.mix.app.R.id.tvOrderDate, item.createTime.replace("-", "/"))
        helper.setText(com.mix.app.R.id.tvOrderAmount, MoneyUtils.splitMoney4ExZero(item.quantity))
        helper.setText(com.mix.app.R.id.tvPriceNum, MoneyUtils.splitMoney(item.price))
        helper.setText(com.mix.app.R.id.tvTotalPrice, MoneyUtils.splitMoney(item.amount))
        val tvOrderUnPay = helper.getView<TextView>(com.mix.app.R.id.tvOrderUnPay)//订单状态
        val tvOperation = helper.getView<TextView>(com.mix.app.R.id.tvOperation)//购买/出售
        // The label is the newsingle_price string followed by the legal currency in parentheses;
        // for example, legalCurrency CNY gives "label(CNY)".
        helper.getView<TextView>(com.mix.app.R.id.tvUnit).text = mContext.getString(R.string.newsingle_price) + "(" + item.legalCurrency + ")"//价格
        // Only orderType "2" shows the buy word in risenew, and every other value shows sell in
        // fallnew. The colored word comes from wrapColorFont as markup, so it goes through
        // Html.fromHtml with the symbol appended after it.
        if (item.orderType == "2") {
            tvOperation.text = Html.fromHtml(UiUtil.wrapColorFont(mContext.getString(R.string.str_buy), R.color.risenew) + item.symbol)
        } else {
            tvOperation.text = Html.fromHtml(UiUtil.wrapColorFont(mContext.getString(R.string.str_sell), R.color.fallnew) + item.symbol)
        }
        // Status "1" to "5" each set a label and a color. Any other status sets neither, so the
        // view keeps whatever it showed before.
        when (item.status) {
            "1" -> {
                tvOrderUnPay.text = mContext.getString(R.string.unpayed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(mContext, R.color.warning_text))
            }
            "2" -> {
                tvOrderUnPay.text = mContext.getString(R.string.has_payed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(mContext, R.color.risenew))
            }
            "3" -> {
                tvOrderUnPay.text = mContext.getString(R.string.completed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(mContext, R.color.orange_8500))
            }
            "4" -> {
                tvOrderUnPay.text = mContext.getString(R.string.canceled)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(mContext, R.color.bgGray2))
            }
            "5" -> {
                tvOrderUnPay.text = mContext.getString(R.string.has_appealed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(mContext, R.color.fallnew))
            }
        }
    }
}
