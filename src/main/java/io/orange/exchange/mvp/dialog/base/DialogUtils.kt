/*
 * Helpers for closing and querying FloatingWindow objects, singly or in collections, and for
 * sizing and placing a dialog's window. Each dismiss helper goes through isShowing, so windows
 * that are null or already hidden are skipped. applyWindowLayout shows the dialog first and only
 * then adjusts its window, then returns the width and height it applied.
 */
package io.orange.exchange.mvp.dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import io.orange.exchange.R

object DialogUtils {

    /**
     * 关闭 Dialog
     */
    fun dismissMap(popupMaps: HashMap<String, FloatingWindow>?) {
        // A null map is ignored. Each value is closed only if it is currently showing.
        if (popupMaps != null) {
            for ((_, value) in popupMaps) {
                dismissWindow(value)
            }
        }
    }

    /**
     * 关闭 BasePopup
     */
    fun dismissList(popupList: List<FloatingWindow?>?) {
        // A null list is ignored, and null entries are skipped by dismissWindow.
        if (popupList != null) {
            for (floatingWindow in popupList) {
                dismissWindow(floatingWindow)
            }
        }
    }

    /**
     * 关闭 Dialog 或 BasePopup
     */
    fun dismissWindow(floatingWindow: FloatingWindow?) {
        // isShowing has already ruled out null, so the non-null assertion cannot fail here.
        if (isShowing(floatingWindow)) {
            floatingWindow!!.dismissWindow()
        }
    }

    /**
     * Gravity.CENTER(17) or Gravity.BOTTOM(80) or Gravity.LEFT(3) or Gravity.TOP(48) or Gravity.CENTER_VERTICAL(16)<br></br>
     * Gravity.END(8388613) or Gravity.START(8388611) or Gravity.RIGHT(5) or Gravity.FILL(119) or Gravity.CENTER_HORIZONTAL(1)
     *
     * @param mDialog      mDialog
     * @param mWindowWith  mWindowWith  0<值≤1时为屏幕宽度比例，值>1时为固定宽度，值≤0时宽度适应布局/view
     * @param mWindowH     mWindowH     0<值≤1时为屏幕高度比例，值>1时为固定高度，值≤0时高度适应布局/view
     * @param dialogGravity dialogGravity dialog窗口布局位置
     */
    fun applyWindowLayout(
        mDialog: Dialog,
        layoutView: View?,
        mWindowWith: Float,
        mWindowH: Float,
        dialogGravity: Int
    ): IntArray {
        //在show()之后执行
        mDialog.show()
        //获取 Window
        val window = mDialog.window!!
        // The window already exists because show() ran first. The view is replaced only when one
        // is given, otherwise the dialog keeps its current content.
        if (layoutView != null) {
            //设置布局
            window.setContentView(layoutView)
        }
        //获得 Window显示宽度 Attributes
        val wlp = window.attributes
        //清除不可获取焦点的 FLAG
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        //获取 WindowManager
        val windowManager = (mDialog.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        //获取屏幕大小
        val display = windowManager.defaultDisplay
        // The display size in pixels is the base for the fractional width and height below.
        val size = Point()
        display.getSize(size)

        //按比例或固定值设置宽、高
        if (mWindowWith > 1) {
            // Values above 1 are pixels, and values in (0, 1] are fractions of the screen. On a
            // 1080-pixel-wide display, 0.8 gives 864 and 1 gives the full 1080, while 300 gives
            // 300. Zero or negative values fall to WRAP_CONTENT.
            wlp.width = mWindowWith.toInt()
        } else if (mWindowWith > 0) {
            wlp.width = (size.x * mWindowWith).toInt()
        } else {
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Height follows the same rules against the screen height. For example, 0.5 on a
        // 1920-pixel display gives 960.
        if (mWindowH > 1) {
            wlp.height = mWindowH.toInt()
        } else if (mWindowH > 0) {
            wlp.height = (size.y * mWindowH).toInt()
        } else {
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        //设置显示位置
        var gravity = dialogGravity
        // LEFT/START and RIGHT/END are turned into bottom-anchored gravities with side-slide
        // animations. BOTTOM keeps its value with a slide animation. CENTER and every other value
        // keep the gravity as given and use the scale animation.
        when (gravity) {
            Gravity.CENTER -> {
                gravity = Gravity.CENTER
                //设置动画
                window.setWindowAnimations(R.style.auto_dialog_scale_anim)
            }

            Gravity.LEFT, Gravity.START -> {
                gravity = Gravity.BOTTOM or Gravity.LEFT
                //设置动画
                window.setWindowAnimations(R.style.auto_dialog_slide_left_anim)
            }

            Gravity.RIGHT, Gravity.END -> {
                gravity = Gravity.BOTTOM or Gravity.RIGHT
                //设置动画
                window.setWindowAnimations(R.style.auto_dialog_slide_right_anim)
            }

            Gravity.BOTTOM -> {
                //设置动画
                window.setWindowAnimations(R.style.auto_dialog_slide_anim)
            }

            else -> {
                //设置动画
                window.setWindowAnimations(R.style.auto_dialog_scale_anim)
            }
        }
        // Writing the attributes back to the window is what applies the size and gravity changes.
        wlp.gravity = gravity
        window.attributes = wlp
        // Either value may be WRAP_CONTENT (-2) rather than a pixel size.
        return intArrayOf(wlp.width, wlp.height)
    }


    /**
     * 判断列表是否有dialog显示
     */
    fun anyShowing(floatingWindows: List<FloatingWindow?>): Boolean {
        // Returns true at the first showing entry. An empty list, or one holding only nulls or
        // hidden windows, gives false.
        if (floatingWindows.isNotEmpty()) {
            for (floatingWindow in floatingWindows) {
                if (isShowing(floatingWindow)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断dialog是否在显示
     */
    fun isShowing(floatingWindow: FloatingWindow?): Boolean {
        return floatingWindow != null && floatingWindow.isWindowShowing
    }
}
