/*
 * Keeps the order detail screen's auto-cancel countdown current and reloads the order when time
 * runs out. For orderType "1" or "2", each tick writes the remaining time into tvautocancelnopay
 * and orderdesc, but only while one of them is visible, and shows the pay-info popup's
 * tvCountDown. Other types hide that label. When the popup exists, its label gets the full
 * formatted countdown. Both onFinish and a "00:00" tick call loadOrderDetail with the activity's
 * orderNo.
 */
package io.orange.exchange.mvp.ui.otc

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.TextViewUtils

/**
 * 订单详情界面的倒计时器
 */
internal class OtcOrderCountDownTimer(millisInFuture: Long, private val activity: OtcOrderDetailBusinessActivity) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        activity.loadOrderDetail(activity.orderNo)
    }

    override fun onTick(millisUntilFinished: Long) {
        val hour = millisUntilFinished / 1000 / 3600
        val minute = millisUntilFinished / 1000 / 60
        val second = millisUntilFinished / 1000 % 60
        val countdown = DateUtil.formatMinuteSecond(millisUntilFinished)

        // Passes only when orderType is "1" or "2"; a null orderDetail falls to the else branch.
        if (activity.orderDetail?.orderType == "1" || activity.orderDetail?.orderType == "2" && activity.orderDetail?.orderType != "1") {
            val parts = countdown.split(":").toTypedArray()
            val timerString = parts[0] + ":" + parts[1]
            // After cancel() the rest of this tick still runs, so the views show "00:00" while the
            // reload is requested.
            if (timerString == "00:00") {
                cancel()
                activity.loadOrderDetail(activity.orderNo)
            }
            val msg = activity.getString(R.string.please_on) + activity.getString(R.string.inside_notoutside) + activity.orderDetail?.underwriterName + activity.getString(R.string.pay) + activity.findViewById<TextView>(R.id.tvTotalPrice).text.toString()

            // 仅在显示自动取消提示时更新倒计时文字
            if (activity.findViewById<TextView>(R.id.tvautocancelnopay).visibility == View.VISIBLE || activity.findViewById<TextView>(R.id.orderdesc).visibility == View.VISIBLE) {
                activity.findViewById<TextView>(R.id.tvautocancelnopay).text = timerString + activity.getString(R.string.afcancel)
                activity.findViewById<TextView>(R.id.orderdesc).text = timerString + activity.getString(R.string.afcancel)
                // Colors just the leading timerString.length characters, which hold the countdown, in
                // orange_8500.
                activity.findViewById<TextView>(R.id.orderdesc!!).text = TextViewUtils.buildColoredSpan(activity, activity.findViewById<TextView>(R.id.orderdesc).text.toString(), R.color.orange_8500, 0, timerString.length)
            }
            activity.payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)?.visibility = View.VISIBLE
        } else {
        activity.payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)?.visibility = View.GONE
    }
        // Without a popup this return skips only the popup text; the screen views were already
        // updated above.
        if (activity.payInfoPopup == null) return
        activity.payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)?.text = countdown
    }

}
