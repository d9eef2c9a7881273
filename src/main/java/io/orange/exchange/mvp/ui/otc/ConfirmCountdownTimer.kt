/*
 * Counts down the confirm button's time limit in one-second ticks and rewrites the button label on
 * each tick.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil
import razerdp.widget.QuickPopup

/**
 * 确认按钮倒计时，归零时收起键盘并关闭弹窗
 */
class ConfirmCountdownTimer(
        millisInFuture: Long,
        private val view: TextView?,
        private val activity: OtcTradeActivity,
        private val popup: QuickPopup?
) : CountDownTimer(millisInFuture, 1000) {
    /**
     * Runs only if the timer runs out without being cancelled, and it leaves the label as the last
     * tick set it.
     */
    override fun onFinish() {
        KeyboardUtils.hideSoftInput(activity);
        popup?.dismiss();
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        val secondsLeft = millisUntilFinished / 1000;
        val formatMinuteSecond = DateUtil.formatMinuteSecond(millisUntilFinished);
        // The formatted time is split on ':' into minutes and seconds. The label shows only the
        // seconds part, so 01:05 left gives a label ending in (05s).
        val split = formatMinuteSecond.split(":");
        // This text is built only to test for the zero point below.
        var time = split[0] + "分" + split[1] + "秒";
        view?.text = activity.getString(R.string.sure) + "(" + split[1] + "s)";
        // At zero the timer cancels itself, hides the keyboard and closes the popup here; onFinish
        // does the same when no such tick arrives.
        if (time == "00分00秒") {
            cancel();
            KeyboardUtils.hideSoftInput(activity);
            popup?.dismiss();
        }
    }
}
