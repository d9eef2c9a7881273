/*
 * Adds a click extension that ignores repeat taps within a set delay, keeping the last accepted
 * time in a tag on the view itself.
 */
package io.orange.exchange.utils

import android.view.View
import io.orange.exchange.R

//viewEx有关的文件

/**
 * 延迟处理点击事件
 */
fun <T : View> T.clickDelayEx(delay: Long = 500, onClick: (T) -> Unit) {
    this.setOnClickListener {
        handleClickDelay(this, delay, onClick)
    }
}

private fun <T : View> handleClickDelay(clickDelayEx: T, delay: Long, onClick: (T) -> Unit) {
    val lastClickTime = clickDelayEx.getTag(R.id.click_delay_tag_id) as? Long ?: 0L

    val curClickTime = System.currentTimeMillis()
    // The check is strict: with delay 500, a tap exactly 500 ms later is dropped.
    if (lastClickTime + delay < curClickTime) {
        clickDelayEx.setTag(R.id.click_delay_tag_id, curClickTime)
        onClick.invoke(clickDelayEx)
    }
}
