/*
 * Shows each account-type string unchanged in tvMultiple; the adapter keeps no selection state and
 * registers no click handling.
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

class AccountTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_mutiple_new1) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvMultiple, item)
    }
}
