/*
 * Binds a list of plain strings to distribute-record rows. The same string is written into all
 * four text views: date, remark, coin name and amount.
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

class DistributeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_distribute_record) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvDate, item)
        helper.setText(R.id.tvRemark, item)
        helper.setText(com.mix.app.R.id.tvCoinName, item)
        helper.setText(com.mix.app.R.id.tvAmount, item)
    }
}
