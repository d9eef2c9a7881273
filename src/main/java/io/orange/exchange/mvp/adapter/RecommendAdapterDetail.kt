/*
 * Binds each RecommendInfo to an item_rec_detail row, showing the customer nickname, the trader
 * nickname and the follow date formatted to the minute.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.RecommendInfo
import io.orange.exchange.R
import io.orange.exchange.utils.DateUtil

class RecommendAdapterDetail :
    BaseQuickAdapter<RecommendInfo, BaseViewHolder>(R.layout.item_rec_detail) {
    override fun convert(helper: BaseViewHolder, item: RecommendInfo) {
        helper.getView<TextView>(com.mix.app.R.id.tvusdtamout).text = item.customerNickname

        helper.getView<TextView>(R.id.followusdr).text = item.traderNickname
        // followDate must be present and hold a whole number, because !! and toLong throw while
        // the row is being bound.
        helper.getView<TextView>(R.id.time).text =
            DateUtil.formatDateMinute(item.followDate!!.toLong())
    }
}
