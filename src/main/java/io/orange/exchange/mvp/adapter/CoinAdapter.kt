/*
 * Binds a plain list of strings into the selectable-item layout, setting each row's text and a
 * left margin.
 */
package io.orange.exchange.mvp.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

/**
 * 选择杠杆
 */
class CoinAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_mutiple) {
    public override fun convert(helper: BaseViewHolder, item: String) {
        val tvNameView = helper.getView<TextView>(R.id.tvMultiple)
        tvNameView.text = item
        // The cast needs the text view's parent to be a LinearLayout. The 5dp margin is set again
        // on every bind, so recycled rows keep the same spacing.
        val layoutParams = tvNameView.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(ConvertUtils.dp2px(5f), 0, 0, 0)
    }
}
