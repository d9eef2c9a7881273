/*
 * Popup window showing the popup_bind_phone layout, which is inflated and set as content when the
 * popup is constructed.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class BindPhonePopup : BasePopupWindow {

    constructor(mContext: Context) : super(mContext) {
        setContentView(onCreateContentView())
    }


    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_bind_phone)
    }

    /**
     * Passes the width unchanged to the base popup and returns it for chaining.
     */
    override fun setWidth(width: Int): BasePopupWindow {
        return super.setWidth(width)
    }

}
