/*
 * Binds any SelectItemModel by copying its text and selected flag onto the row's title view.
 */
package io.orange.exchange.mvp.ui.newCoin.adapter

import io.orange.exchange.R
import io.orange.exchange.databinding.AdapterSelectItemBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter

class SelectItemAdapter<T : SelectItemModel> : BaseAdapter<T, AdapterSelectItemBinding>(R.layout.adapter_select_item) {
    override fun bindItem(binding: AdapterSelectItemBinding, item: T, position: Int) {
        // The selected state is reset on every bind, so recycled rows never keep an old highlight.
        binding.tabItemTitle.isSelected = item.isSelected
        binding.tabItemTitle.setText(item.text)
    }
}
