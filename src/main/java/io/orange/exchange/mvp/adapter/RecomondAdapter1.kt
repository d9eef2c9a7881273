/*
 * Renders IventRewardInfo rows in item_rec_detail with the same three bindings as RecomondAdapter:
 * the formatted reward amount, the customer id and the minute-precision creation time.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.IventRewardInfo
import io.orange.exchange.utils.DateUtil

class RecomondAdapter1() : BaseQuickAdapter<IventRewardInfo, BaseViewHolder>(R.layout.item_rec_detail) {
    override fun convert(
        helper: BaseViewHolder,
        item: IventRewardInfo,
    ) {
        // The USDT precision is read from SmartSpUtil on every bind rather than held by the
        // adapter.
        helper.getView<TextView>(com.mix.app.R.id.tvusdtamout).text =
            MoneyUtils.splitMoneyByPrecise(
                item.rewardAmount.toDouble(),
                SmartSpUtil.getUsdtPrecise(),
            )
        helper.getView<TextView>(R.id.followusdr).text = item.customerId
        // createTime is converted with toLong before formatting, so it must hold a whole number.
        helper.getView<TextView>(R.id.time).text =
            DateUtil.formatDateMinute(item.createTime.toLong())
    }
}
