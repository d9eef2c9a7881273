/*
 * Click listener that forwards a click only if the interval (300 ms by default) has passed since
 * the last forwarded click, and drops taps in between.
 */
package io.orange.exchange.mvp.utils.view

import android.view.View

/**
 * 防快速点击
 */
class OnPreventFastClickListener(private val clickAction:(View)->Unit,intervalMillis:Int = 300):View.OnClickListener {

    private var lastClickTime:Long = 0
    private val intervalTime:Long = intervalMillis.toLong()
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >=intervalTime) {
            clickAction.invoke(v)
            // Only forwarded clicks update the time, so ignored taps do not extend the window.
            lastClickTime = now
        }
    }

}
