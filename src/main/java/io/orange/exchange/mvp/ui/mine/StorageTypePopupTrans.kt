/*
 * Builds a popup from the popassetstrans layout with five choice rows and a Cancel row. Each
 * choice row fires its own PopupListClickListener callback and then closes the popup, while Cancel
 * only closes it. The content view is inflated once in init, so the two text setters can later
 * look rows up on contentView.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.callback.PopupListClickListener
import razerdp.basepopup.BasePopupWindow

class StorageTypePopupTrans(mContext : Context, private val listener: PopupListClickListener) : BasePopupWindow(mContext) {
    init { setContentView(onCreateContentView()) }

    /**
     * Runs from init. In each click handler the callback fires before dismiss, so the listener
     * sees the choice while the popup is still showing. The callback numbers do not follow the row
     * order: all storage calls onPopupClick5, follow storage onPopupClick4, full follow
     * onPopupClick2, contract onPopupClick1 and C2C onPopupClick3.
     */
    fun onCreateContentView(): View {
        val view = createPopupById(R.layout.popassetstrans)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener { dismiss() }

        val tvAllStorage = view.findViewById<TextView>(R.id.tvAllStorage)
        tvAllStorage.setOnClickListener {
            listener.onPopupClick5()
            dismiss()
        }
        val tvFollowStorage = view.findViewById<TextView>(R.id.tvFollowStorage)
        tvFollowStorage.setOnClickListener {
            listener.onPopupClick4()
            dismiss()
        }
        val tvFullFollow = view.findViewById<TextView>(R.id.tvFullFollow)
        tvFullFollow.setOnClickListener {
            listener.onPopupClick2()
            dismiss()
        }
        val tvCrazyContract = view.findViewById<TextView>(R.id.tvCrazyContract)
        tvCrazyContract.setOnClickListener {
            listener.onPopupClick1()
            dismiss()
        }
        val tvC2c = view.findViewById<TextView>(R.id.tvC2c)
        tvC2c.setOnClickListener {
            listener.onPopupClick3()
            dismiss()
        }
        return view
    }
    override fun setWidth(width: Int): BasePopupWindow {
        return super.setWidth(width)
    }

    /**
     * Looks the row up again on every call instead of caching it. Only the text changes, and the
     * click handler set in onCreateContentView stays attached.
     */
    fun setAllStorageText(t: String) {
        val tvAllStorage = contentView.findViewById<TextView>(R.id.tvAllStorage)
        tvAllStorage.text = t
    }

    fun setFollowStorageText(t: String) {
        val tvFollowStorage = contentView.findViewById<TextView>(R.id.tvFollowStorage)
        tvFollowStorage.text = t
    }

    // Always shows below the anchor, whatever gravity is requested
    override fun setPopupGravity(gravity: Int): BasePopupWindow {
        return setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
    }
}
