/*
 * A popup that only inflates the shared multi-item layout into its content view. It wires no
 * clicks and no list data, and setWidth passes the value straight to the base popup.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class MultiplePopup(context: Context) : BasePopupWindow(context) {
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        val contentView = createPopupById(R.layout.popup_mutiple_new)

        return contentView
    }

    override fun setWidth(v: Int): BasePopupWindow {
        return super.setWidth(v);
    }
}
