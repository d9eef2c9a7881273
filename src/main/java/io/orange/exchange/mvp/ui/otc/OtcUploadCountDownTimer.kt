/*
 * Runs the countdown shown in tvautocancel on the order detail screen and reloads the order when
 * time runs out. For orderType "1" it shows minutes and seconds with 分/秒 units, followed by the
 * afcancel string. For any other type it makes the view visible and shows the formatted countdown
 * with an "s" suffix.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil

internal class OtcUploadCountDownTimer(millisInFuture: Long, private val activity: OtcOrderDetailBusinessActivity) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        activity.loadOrderDetail(activity.orderNo)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        val hour = millisUntilFinished / 1000 / 3600
        val minute = millisUntilFinished / 1000 / 60
        val second = millisUntilFinished / 1000 % 60
        val countdown = DateUtil.formatMinuteSecond(millisUntilFinished)
        if (activity.orderDetail?.orderType == "1") {
            val parts = countdown.split(":").toTypedArray()
            // For example, a countdown of "02:05" becomes "02分05秒".
            val timerString = parts[0] + "分" + parts[1] + "秒"
            // A zero tick cancels and reloads early, then still writes the zero text below.
            if (timerString == "00分00秒") {
                cancel()
                activity.loadOrderDetail(activity.orderNo)
            }
            activity.findViewById<TextView>(R.id.tvautocancel).setText(timerString + activity.getString(R.string.afcancel))
        } else {
            activity.findViewById<TextView>(R.id.tvautocancel!!).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tvautocancel).setText(countdown + "s")
        }
    }
}
