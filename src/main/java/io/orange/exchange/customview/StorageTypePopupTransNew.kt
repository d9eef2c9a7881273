/*
 * Uses its own layout with the same three storage rows and cancel as the other storage popup. All
 * storage calls onPopupClick5, follow storage calls onPopupClick4 and the crazy contract row calls
 * onPopupClick2, each followed by dismiss, while cancel only dismisses. Bindings are made once in
 * init, the setters only relabel rows, and the popup always opens below its anchor whatever
 * gravity is requested.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.callback.PopupListClickListener
import razerdp.basepopup.BasePopupWindow

class StorageTypePopupTransNew(context: Context, private val listener: PopupListClickListener) :
        BasePopupWindow(context) {
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        val contentView = createPopupById(R.layout.popassetstrans_new)
        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            BasePopupWindow@dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvAllStorage).setOnClickListener {
            listener.onPopupClick5()
            BasePopupWindow@dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvFollowStorage).setOnClickListener {
            listener.onPopupClick4()
            BasePopupWindow@dismiss()
        }
        contentView.findViewById<TextView>(R.id.tvCrazyContract).setOnClickListener {
            listener.onPopupClick2()
            BasePopupWindow@dismiss()
        }
        return contentView
    }

    /**
     * Changes only the label; the click binding to onPopupClick5 stays as it was.
     */
    fun setAllStorageText(name: String) {
        contentView.findViewById<TextView>(R.id.tvAllStorage).text = name
    }

    fun setFollowStorageText(name: String) {
        contentView.findViewById<TextView>(R.id.tvFollowStorage).text = name
    }

    override fun setWidth(v: Int): BasePopupWindow {
        return super.setWidth(v);
    }

    override fun setPopupGravity(gravity: Int): BasePopupWindow {
        return setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
    }


}
