/*
 * Popup window showing the follow_ensure layout, which is inflated and set as content when the
 * popup is constructed.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.View
import io.orange.exchange.R
import razerdp.basepopup.BasePopupWindow

class FollowSurePopup : BasePopupWindow {

    constructor(mContext: Context) : super(mContext) {
        setContentView(onCreateContentView())
    }


    fun onCreateContentView(): View {
        return createPopupById(R.layout.follow_ensure)
    }

    /**
     * Passes the width unchanged to the base popup, returning it for chaining.
     */
    override fun setWidth(width: Int): BasePopupWindow {
        return super.setWidth(width)
    }

}
