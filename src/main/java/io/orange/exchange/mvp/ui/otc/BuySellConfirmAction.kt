/*
 * Checks the buy or sell dialog's inputs when its confirm action runs, and asks OtcTradeActivity
 * to create the order once every check passes. The checks run in a fixed order: the amount, then
 * the USDT balance for buySellType 1, then the cap on the total, then the total being present,
 * then the trade password for type 1, then the payment type. The first check that fails shows its
 * message and stops.
 */
package io.orange.exchange.mvp.ui.otc

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalnedor.common.view.FocusEditText
import io.orange.exchange.R
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.entity.response.OtcTransOrder
import java.math.BigDecimal
import razerdp.widget.QuickPopup

internal class BuySellConfirmAction(
        private val etBuyOrSell: FocusEditText,
        private val etBuyOrSellAmount: FocusEditText,
        private val etTransPwd: FocusEditText,
        private val activity: OtcTradeActivity,
        private val otcTransOrder: OtcTransOrder,
        private val buySellType: Int,
        private val newPrice: String,
        private val buyAndSellPopup: QuickPopup
) :
        (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        KeyboardUtils.hideSoftInput(etBuyOrSell);
        KeyboardUtils.hideSoftInput(etBuyOrSellAmount);
        KeyboardUtils.hideSoftInput(etTransPwd);
        val amount = etBuyOrSellAmount.text.toString();
        val total = etBuyOrSell.text.toString();
        val transPwd = etTransPwd.text.toString();
        // A non-numeric amount counts as 0.0, so it fails this check and shows the
        // input_tradeamount message.
        if (amount.isNotEmpty() && (amount.toDoubleOrNull() ?: 0.0) > 0) {
            if (otcTransOrder.symbol == "USDT" &&
                    buySellType == 1) {
                if (amount.toDouble() > activity.availableBalance.toDouble()) {
                    activity.showMessage(activity.getString(R.string.not_enough_money))
                    return;
                }
            }
            // The cap is the remaining quantity times newPrice, where remaining is quantity minus
            // completeQuantity minus frozenQuantity; e.g. 100 − 30 − 10 = 60 at price 7 gives 420,
            // so a total of 421 is rejected. An empty total skips this check and is caught just
            // below.
            if (total.isNotEmpty() && (total.toDoubleOrNull() ?: 0.0) > (otcTransOrder.quantity.toDouble() - (BigDecimal(otcTransOrder.completeQuantity).toPlainString().toDouble()) - otcTransOrder.frozenQuantity.toDouble()) * newPrice.toDouble()) {
                activity.showMessage(activity.getString(R.string.over_max_trademoney))
                return;
            }
            if (total.isEmpty()) {
                activity.showMessage(activity.getString(R.string.input_trade_total))
            } else {
                if (buySellType == 1 && transPwd.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.please_input_trans_pwd))
                } else if (activity.paymentType == "-1") {
                    if (buySellType == 2) {
                        ToastUtils.showShort(activity.resources.getString(R.string.choose_payway));
                    } else {
                        ToastUtils.showShort(activity.resources.getString(R.string.choose_rway));
                    }
                } else {
                    // The current pair name is read from UserInfoDataManager when the user
                    // confirms, not when the dialog is built.
                    activity.createOrder(otcTransOrder, buySellType, amount, total, transPwd, "", UserInfoDataManager.instance.getCurrentPairName(), newPrice, buyAndSellPopup);
                }
            }

        } else {
            activity.showMessage(activity.getString(R.string.input_tradeamount))
        }
    }
}
