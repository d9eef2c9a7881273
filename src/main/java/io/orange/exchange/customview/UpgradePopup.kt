/*
 * Inflates the upgrade dialog layout as the popup's content at construction. No buttons are wired
 * here, and setWidth passes its value straight to the base popup.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class UpgradePopup(context: Context) : BasePopupWindow(context) {
    init { setContentView(onCreateContentView()) }


    fun onCreateContentView(): View {
        val contentView = createPopupById(R.layout.dialog_app_upgrade_new)

        return contentView
    }

    override fun setWidth(v: Int): BasePopupWindow {
        return super.setWidth(v);
    }
}
