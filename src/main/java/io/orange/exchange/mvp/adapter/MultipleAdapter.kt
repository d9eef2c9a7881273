/*
 * Shows each multiplier option string as given, in the digit font.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.utils.TextFontUtil

class MultipleAdapter(private val label: String?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_mutiple_new_new) {

    override fun convert(helper: BaseViewHolder, item: String) {
        TextFontUtil.applyDigitFont(helper.getView(R.id.tvMultiple) as TextView, mContext)

        helper.setText(R.id.tvMultiple, item)
    }
}
