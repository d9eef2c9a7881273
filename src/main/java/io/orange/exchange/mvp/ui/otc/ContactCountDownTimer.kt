/*
 * Counts down once a second against the user order detail activity, showing a "(mm:ss)" suffix on
 * the right-hand button and keeping it disabled while the order's status and orderType are both
 * "2". Each tick rebuilds the button text from its first three characters plus the suffix, so only
 * those three characters survive as the label. Once the order leaves that state, the activity's
 * contactTimer is cancelled and the button is enabled. Exceptions from view lookups, casts or
 * substring are swallowed.
 */
package io.orange.exchange.mvp.ui.otc

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil

class ContactCountDownTimer(millisInFuture: Long, val outerActivity: OtcOrderDetailUserActivity): CountDownTimer(millisInFuture,1000){
    override fun onTick(millisUntilFinished: Long) {
        try {

            val countdown = DateUtil.formatMinuteSecond(millisUntilFinished)
            if (outerActivity.orderDetail?.status== "2" && outerActivity.orderDetail?.orderType=="2") {
                val parts = countdown.split(":")
                // Only minutes and seconds are used, so a countdown of "04:59" becomes "(04:59)".
                val timerString = "("+parts[0]+":"+parts[1] + ")"
                if((outerActivity.getCachedView(R.id.orderdesc) as TextView).visibility == View.VISIBLE){
                    (outerActivity.getCachedView(R.id.btnright) as TextView).text = (outerActivity.getCachedView(R.id.btnright) as TextView).text.toString().substring(0, 3)+timerString
                    (outerActivity.getCachedView(R.id.btnright) as TextView).isEnabled = false
                }
                // The last tick can read "(00:00)" before onFinish runs, so the label is restored
                // here too.
                if(timerString=="(00:00)"){
                    (outerActivity.getCachedView(R.id.btnright) as TextView).text = (outerActivity.getCachedView(R.id.btnright) as TextView).text.toString().substring(0, 3)
                    (outerActivity.getCachedView(R.id.btnright) as TextView).isEnabled = true
                }

            } else {
                // The activity's own timer reference is cancelled, not necessarily this instance.
                if(outerActivity.contactTimer !=null) {
                    outerActivity.contactTimer!!.cancel()
                }
                (outerActivity.getCachedView(R.id.btnright) as TextView).isEnabled = true
            }


        }catch (E:Exception){

        }
    }

    /**
     * At finish the suffix is removed and the button is enabled again, as on the "(00:00)" tick.
     */
    override fun onFinish() {
        try {
            (outerActivity.getCachedView(R.id.btnright) as TextView).text = (outerActivity.getCachedView(R.id.btnright) as TextView).text.toString().substring(0, 3)
            (outerActivity.getCachedView(R.id.btnright) as TextView).isEnabled = true
        }catch (E:Exception){

        }
    }

}
