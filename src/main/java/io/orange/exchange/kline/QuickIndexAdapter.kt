/*
 * Binds CheckableString items to text rows, shows each item's checked flag as the view's selected
 * state, and reports taps to callback by adapter position.
 */
package io.orange.exchange.kline

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

class QuickIndexAdapter(val callback: (position: Int) -> Unit): BaseQuickAdapter<CheckableString, BaseViewHolder>(R.layout.act_kline_index_quick_item) {
    override fun convert(helper: BaseViewHolder, item: CheckableString) {
        helper.getView<TextView>(R.id.text).text = item.text
        helper.getView<TextView>(R.id.text).isSelected = item.isChecked
        helper.getView<TextView>(R.id.text).setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it matches
            // the row's current place in the list.
            callback(helper.layoutPosition)
        }
    }
}
