/*
 * Wraps an AlertDialog so that the FloatingWindow calls map onto it: showWindow calls show,
 * dismissWindow calls dismiss, and isWindowShowing reads isShowing. The theme defaults to
 * auto_dialog_style.
 */
package io.orange.exchange.mvp.dialog.base

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.CallSuper
import io.orange.exchange.R

open class BaseDialog(context: Context?, themeResId: Int = R.style.auto_dialog_style) :
    AlertDialog(context, themeResId), FloatingWindow {
    @CallSuper
    override fun dismissWindow() {
        dismiss()
    }

    @CallSuper
    override fun showWindow() {
        show()
    }

    @get:CallSuper
    override val isWindowShowing: Boolean
        get() = isShowing
}
