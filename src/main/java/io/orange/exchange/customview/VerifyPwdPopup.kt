/*
 * Popup window that inflates the luckmoney_pop layout as its content at construction.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class VerifyPwdPopup(mContext: Context) : BasePopupWindow(mContext) {
    init { setContentView(onCreateContentView()) }
    /**
     * Overrides only to delegate, so width handling is unchanged from the base class.
     */
    override fun setWidth(width: Int): BasePopupWindow {
        return super.setWidth(width)
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.luckmoney_pop)
    }

}
