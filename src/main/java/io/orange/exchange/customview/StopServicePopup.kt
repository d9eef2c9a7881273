/*
 * Inflates the stop-service layout as the popup's content when constructed. It attaches no
 * listeners of its own, and setWidth only delegates to the base popup.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class StopServicePopup(context: Context) : BasePopupWindow(context) {
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        val contentView = createPopupById(R.layout.popup_stop_service)

        return contentView
    }

    override fun setWidth(v: Int): BasePopupWindow {
        return super.setWidth(v);
    }
}
