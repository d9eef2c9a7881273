package io.orange.exchange.kline

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.BarUtils

/**
 * Hidden bars come back briefly when swiped in from the edge. The status bar is made transparent
 * in both cases.
 */
private fun applySystemBarsVisibility(activity: Activity, visible: Boolean) {
    BarUtils.setStatusBarColor(activity, Color.TRANSPARENT)
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    if (visible) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
