/*
 * Shows each string of a plain list as the text of one row, with no selection state.
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

class PopupItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_mutiple_new){

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvMultiple,item)
    }
}
