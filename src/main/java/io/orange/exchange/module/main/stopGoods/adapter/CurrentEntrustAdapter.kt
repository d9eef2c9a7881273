/*
 * Binds rows of current orders and supports a selection mode. A tap on a row's type tag always
 * passes that item to operateListener. While selection mode is on, a tap on the row flips
 * item.isSelected and rebinds only that row. setSelectMode shows or hides every row's check icon
 * through a full refresh.
 */
package io.orange.exchange.module.main.stopGoods.adapter

import android.annotation.SuppressLint
import android.view.View
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemSpotgoodsCurrentEntrustBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel
import io.orange.exchange.mvp.utils.view.OnPreventFastClickListener

class CurrentEntrustAdapter(private val operateListener: (SpotGoodsOrderEntrustModel) -> Unit) : BaseAdapter<SpotGoodsOrderEntrustModel, ItemSpotgoodsCurrentEntrustBinding>(R.layout.item_spotgoods_current_entrust) {
    /**
     * Starts false, so check icons are hidden and row taps do nothing until setSelectMode(true).
     */
    private var selectMode: Boolean = false

    override fun bindItem(binding: ItemSpotgoodsCurrentEntrustBinding, item: SpotGoodsOrderEntrustModel, position: Int) {
        binding.apply {
            model = item
            checkIcon.visibility = if (selectMode) View.VISIBLE else View.GONE
            tvTypeTag.setOnClickListener(OnPreventFastClickListener({
                operateListener(item)
            }))
            rootLayout.setOnClickListener(OnPreventFastClickListener({
                if (selectMode) {
                    // The selection flag lives on the model, so it stays with the item across
                    // rebinds.
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                }
            }))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectMode(enabled: Boolean) {
        // Skips the full refresh when the mode is unchanged, so repeated calls with the same value
        // cost nothing.
        if (selectMode != enabled) {
            selectMode = enabled
            notifyDataSetChanged()
        }
    }
}
