/*
 * Drives a one-second countdown on the order detail screen's btnright button while the order has
 * status "2" and an orderType other than "2". Each tick rewrites the button as its first three
 * characters plus a parenthesized time suffix and disables it. The finish or a "(00:00)" tick
 * trims the suffix and re-enables the button. Any other order state cancels the activity's
 * contactCountDownTimer. Exceptions from either callback are caught and dropped.
 */
package io.orange.exchange.mvp.ui.otc

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil

internal class OtcContactCountDownTimer(millisInFuture: Long, private val activity: OtcOrderDetailBusinessActivity) : CountDownTimer(millisInFuture, 1000) {
    /**
     * At finish the suffix is removed and the button is enabled again, as on the "(00:00)" tick.
     */
    override fun onFinish() {
        try {
            // Keeping three characters assumes the label before the suffix is exactly that long; a
            // shorter text throws, and the catch leaves the button unchanged.
            val text = activity.findViewById<TextView>(R.id.btnright).text.toString().substring(0, 3)
            activity.findViewById<TextView>(R.id.btnright).text = text
            activity.findViewById<TextView>(R.id.btnright).isEnabled = true
        } catch (e: Exception) {
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            val hour = millisUntilFinished / 1000 / 3600
            val minute = millisUntilFinished / 1000 / 60
            val second = millisUntilFinished / 1000 % 60
            val countdown = DateUtil.formatMinuteSecond(millisUntilFinished)

            if (activity.orderDetail?.status == "2" && activity.orderDetail?.orderType != "2") {
                // Only the first two colon-separated parts are kept, so a countdown of "02:05"
                // becomes "(02:05)".
                val parts = countdown.split(":").toTypedArray()
                val timerString = "(" + parts[0] + ":" + parts[1] + ")"
                val msg = activity.getString(R.string.please_on) + activity.getString(R.string.inside_notoutside) + activity.orderDetail?.underwriterName + activity.getString(R.string.pay) + activity.findViewById<TextView>(R.id.tvTotalPrice).text.toString()

                if (activity.findViewById<TextView>(R.id.orderdesc).visibility == View.VISIBLE) {
                    val btntext: String = activity.findViewById<TextView>(R.id.btnright).text.toString()
                    // Cutting back to three characters first makes each tick replace the previous
                    // suffix instead of appending another.
                    val text = btntext.substring(0, 3)
                    activity.findViewById<TextView>(R.id.btnright).text = text + timerString
                    activity.findViewById<TextView>(R.id.btnright!!).isEnabled = false
                }

                // 倒计时结束，恢复按钮文字和状态
                if (timerString == "(00:00)") {
                    val btntext: String = activity.findViewById<TextView>(R.id.btnright).text.toString()
                    val text = btntext.substring(0, 3)
                    activity.findViewById<TextView>(R.id.btnright).text = text
                    activity.findViewById<TextView>(R.id.btnright!!).isEnabled = true
                }
            } else {
                // Also reached when orderDetail is null, since a null status never equals "2".
                activity.contactCountDownTimer?.cancel()
                activity.findViewById<TextView>(R.id.btnright!!).isEnabled = true
            }
        } catch (e: Exception) {
        }
    }

}
