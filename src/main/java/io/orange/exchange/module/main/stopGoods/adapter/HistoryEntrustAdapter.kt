/*
 * Binds rows of past orders. loadType is fixed when the adapter is built and defaults to HISTORY.
 * It decides two things: whether each item is flagged as a deal for the layout, and whether a row
 * tap opens the detail screen.
 */
package io.orange.exchange.module.main.stopGoods.adapter

import io.orange.exchange.R
import io.orange.exchange.databinding.ItemSpotgoodsHistoryEntrustBinding
import io.orange.exchange.module.main.stopGoods.details.EntrustMentDetailsActivity
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsHistoryEntrustFragment
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel
import io.orange.exchange.mvp.utils.view.OnPreventFastClickListener

class HistoryEntrustAdapter(private val loadType: SpotGoodsHistoryEntrustFragment.LoadType = SpotGoodsHistoryEntrustFragment.LoadType.HISTORY) : BaseAdapter<SpotGoodsOrderEntrustModel, ItemSpotgoodsHistoryEntrustBinding>(R.layout.item_spotgoods_history_entrust) {
    override fun bindItem(binding: ItemSpotgoodsHistoryEntrustBinding, item: SpotGoodsOrderEntrustModel, position: Int) {
        // The flags are written onto the model on every bind, before it is assigned to the
        // binding, so the layout reads current values.
        item.isHistory = true
        // True only for HISTORY_DEAL; HISTORY and any other type give false.
        item.isDeal = loadType == SpotGoodsHistoryEntrustFragment.LoadType.HISTORY_DEAL
        binding.apply {
            model = item
            rootLayout.setOnClickListener(OnPreventFastClickListener({
                // Only HISTORY rows open details; taps on rows under any other loadType do
                // nothing.
                if (loadType == SpotGoodsHistoryEntrustFragment.LoadType.HISTORY)
                    EntrustMentDetailsActivity.start(it.context, item)
            }))
        }
    }
}
