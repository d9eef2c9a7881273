/*
 * Drives the payment countdown on the user order detail screen, ticking once a second. Each tick
 * reads the activity's orderDetail to decide whether the countdown applies. That holds for
 * orderType "1", for orderType "2" with auditStatus "1", "2" or "4", and for orderType "2" with
 * status "1" and auditStatus "3". When it applies, "mm:ss" plus a cancel notice goes into
 * orderdesc and the payment popup's countdown is shown; otherwise the popup countdown is hidden.
 * The order detail is reloaded both on onFinish and when a tick reads "00:00".
 */
package io.orange.exchange.mvp.ui.otc

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.TextViewUtils

/**
 * Ticks once a second for millisInFuture milliseconds; when it finishes, the order detail is reloaded.
 */
class CountDownTimerForOrder(millisInFuture: Long, val outerActivity: OtcOrderDetailUserActivity) :CountDownTimer(millisInFuture, 1000){
    /**
     * Reloading lets the activity fetch the order's state after the payment window closes.
     */
    override fun onFinish() {
        outerActivity.loadOrderDetail(outerActivity.orderNo)
    }

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // mm:ss
        val countdown = DateUtil.formatMinuteSecond(millisUntilFinished)

        // Only orders of type "1" and type "2" orders in the states below show the countdown
        if(outerActivity.orderDetail?.orderType!="1" && !(
            ((outerActivity.orderDetail?.orderType=="2") && (outerActivity.orderDetail?.auditStatus=="4")) ||
            ((outerActivity.orderDetail?.orderType=="2") && (outerActivity.orderDetail?.auditStatus=="2")) ||
            ((outerActivity.orderDetail?.orderType=="2") && (outerActivity.orderDetail?.auditStatus=="1")) ||
            (((outerActivity.orderDetail?.orderType=="2") && (outerActivity.orderDetail?.status=="1")) && (outerActivity.orderDetail?.auditStatus=="1")) ||
            (((outerActivity.orderDetail?.orderType=="2") && (outerActivity.orderDetail?.status=="1")) && (outerActivity.orderDetail?.auditStatus=="3"))
            )
        ){
            // The popup is optional, so its countdown is touched only while it exists.
            if(outerActivity.payInfoPopup!=null) {
                outerActivity.payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)?.visibility = View.GONE
            }

        }else{
            // For example, "14:32" gives timerString "14:32", which is used both for the end check
            // and for the highlighted text.
            val parts = countdown.split(":")
            val timerString = parts[0]+":"+parts[1]
            // Cancelling stops further ticks, so the reload is requested once from here.
            if(timerString=="00:00"){
                this.cancel()
                outerActivity.loadOrderDetail(outerActivity.orderNo)
            }
            val realString = outerActivity.getString(R.string.please_on) +
                outerActivity.getString(R.string.inside_notoutside) +
                outerActivity.orderDetail?.underwriterName +
                outerActivity.getString(R.string.pay) +
                (outerActivity.getCachedView(R.id.tvTotalPrice) as TextView).text
            // The text is "mm:ss" followed by the cancel notice, and the first timerString.length
            // characters (5 for "14:32") are then colored orange.
            if((outerActivity.getCachedView(R.id.orderdesc) as TextView).visibility == View.VISIBLE || (outerActivity.getCachedView(R.id.orderdesc) as TextView).visibility == View.VISIBLE){
                (outerActivity.getCachedView(R.id.orderdesc) as TextView).text = timerString + outerActivity.getString(R.string.afcancel)
                (outerActivity.getCachedView(R.id.orderdesc) as TextView).text =   timerString + outerActivity.getString(R.string.afcancel)
                (outerActivity.getCachedView(R.id.orderdesc) as TextView).text = TextViewUtils.buildColoredSpan(outerActivity,(outerActivity.getCachedView(R.id.orderdesc) as TextView).text.toString(), R.color.orange_8500, 0, timerString.length)
            }


            if(outerActivity.payInfoPopup!=null){
                outerActivity.payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)?.visibility = View.VISIBLE
            }
        }

        // The popup receives the countdown text on every tick, whichever branch ran above.
        if(outerActivity.payInfoPopup!=null){
            outerActivity.payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)?.text = countdown
        }

    }
}
