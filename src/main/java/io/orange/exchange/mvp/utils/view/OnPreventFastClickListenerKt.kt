/*
 * Extension that wraps a click lambda in OnPreventFastClickListener, which replaces any listener
 * the view already had.
 */
@file:JvmName("OnPreventFastClickListenerKt")

package io.orange.exchange.mvp.utils.view

import android.view.View

/**
 * View扩展防快速点击
 */
fun View.setOnFastClickListener(intervalMillis: Int = 300,click: (View) -> Unit) {
    setOnClickListener(OnPreventFastClickListener(click, intervalMillis));
}
