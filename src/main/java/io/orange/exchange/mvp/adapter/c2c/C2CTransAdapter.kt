/*
 * Fills one C2C order-history row. A tradeType of "1" is shown as a buy in the rise colour, and
 * any other value is shown as a sell in the fall colour. The payState values "0" to "3" then
 * choose the status label and colour for that side. Buy rows pass the arrow drawable for the
 * status view, and sell rows pass 0 after their when block. Date, price, amount, total and order
 * number are filled the same way for both sides.
 */
package io.orange.exchange.mvp.adapter.c2c

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.C2COrderHistory
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.TextViewUtils

class C2CTransAdapter : BaseQuickAdapter<C2COrderHistory, BaseViewHolder>(R.layout.item_c2c_trans_history) {
    override fun convert(helper: BaseViewHolder, item: C2COrderHistory) {
        val tvTransStatus = helper.getView<TextView>(R.id.tvTransStatus)
        // Registers the status view as a child click target on every row, so the adapter's child
        // click listener receives its taps whatever the trade side.
        helper.addOnClickListener(R.id.tvTransStatus)
        if (item.tradeType == "1") {
            helper.setText(R.id.tvTransCoin, "买入" + item.symbol)
            helper.setText(R.id.tvTransTypeCount, "买入数量")
            helper.setTextColor(R.id.tvTransCoin, ContextCompat.getColor(mContext, R.color.rise))
            // A payState outside "0" to "3" matches no branch, so the status view keeps the text,
            // colour and drawable a recycled holder last had.
            when (item.payState) {
                "0" -> {
                    tvTransStatus.text = "待支付"
                    TextViewUtils.setRightDrawableIfAny(tvTransStatus, R.mipmap.ic_login_arrow_right)
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
                }
                "1" -> {
                    tvTransStatus.text = "待充值"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
                    TextViewUtils.setRightDrawableIfAny(tvTransStatus, R.mipmap.ic_login_arrow_right)
                }
                "2" -> {
                    tvTransStatus.text = "已取消"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
                    TextViewUtils.setRightDrawableIfAny(tvTransStatus, R.mipmap.ic_login_arrow_right)
                }
                "3" -> {
                    tvTransStatus.text = "已充值"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.rise))
                    TextViewUtils.setRightDrawableIfAny(tvTransStatus, R.mipmap.ic_login_arrow_right)
                }
            }
        } else {
            helper.setText(R.id.tvTransCoin, "卖出" + item.symbol)
            helper.setText(R.id.tvTransTypeCount, "卖出数量")
            helper.setTextColor(R.id.tvTransCoin, ContextCompat.getColor(mContext, R.color.fall))
            // Uses the same codes as the buy side, but "0" and "3" get payment-sent labels instead
            // of top-up ones; unmatched codes leave the old text and colour.
            when (item.payState) {
                "0" -> {
                    tvTransStatus.text = "待打款"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
                }
                "1" -> {
                    tvTransStatus.text = "待充值"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
                }
                "2" -> {
                    tvTransStatus.text = "已取消"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
                }
                "3" -> {
                    tvTransStatus.text = "已打款"
                    tvTransStatus.setTextColor(ContextCompat.getColor(mContext, R.color.rise))
                }
            }
            // Runs for every sell row after the when block, whatever the payState.
            TextViewUtils.setRightDrawableIfAny(tvTransStatus, 0)
        }

        // addTime is converted to Long, treated as milliseconds and divided by 1000 before
        // formatting, so 1500 becomes 1 through integer division.
        helper.setText(
            R.id.tvTransDate,
            DateUtil.formatSlashDateTimeSeconds(
                item.addTime.toLong() / 1000
            )
        )
        // Price, amount and total are each converted to Double before they are formatted.
        helper.setText(R.id.tvTransPrice, MoneyUtils.splitMoney4ExZero(item.price.toDouble()))
        helper.setText(R.id.tvTransAmount, MoneyUtils.splitMoney4ExZero(item.amounts.toDouble()))
        helper.setText(
            R.id.tvTotalMoney,
            MoneyUtils.splitMoney4ExZero(item.total.toDouble())
        )
        // Puts the order-number label in front of tradeNo.
        helper.setText(com.mix.app.R.id.tvOrderId, "订单号：" + item.tradeNo)
    }
}
