/*
 * Hides OtcTradeActivity's soft keyboard each time the popup it is attached to is dismissed.
 */
package io.orange.exchange.mvp.ui.otc

import com.blankj.utilcode.util.KeyboardUtils
import razerdp.basepopup.BasePopupWindow

class HideKeyboardOnDismissListener(
    private val activity: OtcTradeActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(activity)
    }
}
