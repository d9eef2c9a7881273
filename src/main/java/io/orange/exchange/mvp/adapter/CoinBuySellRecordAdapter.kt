/*
 * Adapter for the buy/sell record layout, seeded with the given list. Its convert is empty, so
 * rows show only what the layout itself contains.
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.CoinBuySellRecord
import java.util.ArrayList

class CoinBuySellRecordAdapter(data: ArrayList<CoinBuySellRecord>) : BaseQuickAdapter<CoinBuySellRecord, BaseViewHolder>(R.layout.item_coin_buy_sell_record, data) {
    public override fun convert(helper: BaseViewHolder, item: CoinBuySellRecord) {
    }

}
