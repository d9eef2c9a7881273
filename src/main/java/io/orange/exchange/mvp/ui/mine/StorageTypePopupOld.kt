/*
 * Popup offering three choices plus cancel, with its content view built once in the initializer.
 * Each option's click calls one numbered callback on the supplied PopupListClickListener and then
 * dismisses, while cancel only dismisses. The gravity override always anchors the popup below its
 * anchor view.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.callback.PopupListClickListener
import razerdp.basepopup.BasePopupWindow

/**
 * 存储类型弹出框
 */
class StorageTypePopupOld(mContext: Context, private val listener: PopupListClickListener) :
    BasePopupWindow(mContext) {
    /**
     * Runs at construction, so the label setters can be called as soon as the popup object exists.
     */
    init { setContentView(onCreateContentView()) }

    override fun setWidth(width: Int): BasePopupWindow {
        return super.setWidth(width)
    }

    /**
     * Built from popup_storage_type; all storage maps to onPopupClick5, follow storage to
     * onPopupClick4 and crazy contract to onPopupClick2.
     */
    fun onCreateContentView(): View {
        val view = createPopupById(R.layout.popup_storage_type)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        view.findViewById<TextView>(R.id.tvAllStorage).setOnClickListener { onAllStorageClick(it) }
        view.findViewById<TextView>(R.id.tvFollowStorage).setOnClickListener { onFollowStorageClick(it) }
        view.findViewById<TextView>(R.id.tvCrazyContract).setOnClickListener { onCrazyContractClick(it) }

        return view
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    private fun onAllStorageClick(v: View?) {
        // The callback fires before dismiss, so the listener runs while the popup is still
        // showing.
        listener.onPopupClick5()
        dismiss()
    }

    private fun onFollowStorageClick(v: View?) {
        listener.onPopupClick4()
        dismiss()
    }

    private fun onCrazyContractClick(v: View?) {
        listener.onPopupClick2()
        dismiss()
    }

    /**
     * Looks up the label in contentView, so it depends on the view built in onCreateContentView.
     */
    fun setAllStorageText(text: String) {
        contentView.findViewById<TextView>(R.id.tvAllStorage).text = text
    }

    fun setFollowStorageText(text: String) {
        contentView.findViewById<TextView>(R.id.tvFollowStorage).text = text
    }

    /**
     * The gravity argument is ignored: every call sets RELATIVE_TO_ANCHOR with BOTTOM through the
     * two-argument overload.
     */
    override fun setPopupGravity(gravity: Int): BasePopupWindow {
        return setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
    }

}
