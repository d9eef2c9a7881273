/*
 * Shows a bottom-anchored popup listing strings in a vertical RecyclerView. Tapping a row reports
 * the string and its index to the SelectItemListener and closes the popup, while the cancel view
 * only closes it. The content view is inflated once in init, so showItems can find the list inside
 * it. showItems then sets up the layout manager, divider, adapter and data, in that order.
 */
package io.orange.exchange.customview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.callback.SelectItemListener
import io.orange.exchange.mvp.adapter.PopupItemAdapter
import io.orange.exchange.utils.MyDividerItemDecoration
import razerdp.basepopup.BasePopupWindow

class ItemsPopup(private val context: Context, private val selectItemListener: SelectItemListener) :
    BasePopupWindow(context) {
    init { setContentView(onCreateContentView()) }

    /**
     * Builds the list on each call and hands the given strings to a fresh adapter. If the layout
     * has no view with that id, the safe calls skip every list step and nothing is shown.
     */
    fun showItems(list: ArrayList<String>) {
        val pageRecycleListView = contentView.findViewById<RecyclerView>(R.id.rvMultiple)
        pageRecycleListView?.let {
            it.layoutManager =
                    FixedLinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
        }
        val itemDecoration =
                MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, false)
        if (!SmartSpUtil.isNightTheme()) {
            itemDecoration.setDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.divider_common05gray_line_night
            )!!)
        } else {
            itemDecoration.setDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.divider_common05gray_line
                    )!!)
        }
        pageRecycleListView?.addItemDecoration(itemDecoration)
        val adapter = PopupItemAdapter()
        // Reads the row text back from the adapter by position before dismissing, so tapping
        // position 2 of ["A","B","C"] reports "C" and 2.
        adapter.setOnItemClickListener { adapter, view, position ->
            val element = adapter.getItem(position) as String
            selectItemListener.onSelectItem(element, position)
            BasePopupWindow@ this.dismiss()
        }
        pageRecycleListView?.adapter = adapter
        adapter.setNewData(list)
    }

    fun onCreateContentView(): View {
        val contentView = createPopupById(R.layout.popup_mutiple_new)
        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            BasePopupWindow@dismiss()
        }
        return contentView
    }

    /**
     * Ignores the requested gravity and always places the popup below, relative to its anchor.
     */
    override fun setPopupGravity(gravity: Int): BasePopupWindow {
        return setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
    }

    override fun setWidth(v: Int): BasePopupWindow {
        return super.setWidth(v);
    }

    /**
     * Whatever value is passed, touching outside the popup is set to dismiss it.
     */
    override fun setOutSideDismiss(v: Boolean): BasePopupWindow {
        return super.setOutSideDismiss(true);
    }
}
