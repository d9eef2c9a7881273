/*
 * Popup window showing the google_withdraw layout, which is inflated and set as content when the
 * popup is constructed.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class GoogleWithdrawPopup : BasePopupWindow {

    constructor(mContext: Context) : super(mContext) {
        setContentView(onCreateContentView())
    }


    fun onCreateContentView(): View {
        return createPopupById(R.layout.google_withdraw)
    }

    /**
     * Passes the width unchanged to the base popup and returns it for chaining.
     */
    override fun setWidth(width: Int): BasePopupWindow {
        return super.setWidth(width)
    }

}
