/*
 * Binds each FeeListsVos row of the fee table: the level as text, the top limit as given, and the
 * risk rate as a percentage. Fonts are reapplied to all three views on every bind, before any text
 * is set.
 */
package io.orange.exchange.mvp

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.request.FeeListsVos
import io.orange.exchange.utils.TextFontUtil

class RiskRateAdapter  : BaseQuickAdapter<FeeListsVos, BaseViewHolder>(R.layout.item_fee_introduction) {

    override fun convert(helper: BaseViewHolder, item: FeeListsVos) {
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvCountryName), mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvamouts), mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvfeerates), mContext)


        helper.getView<TextView>(R.id.tvCountryName).text = item.level?.toString()
        helper.getView<TextView>(R.id.tvamouts).text = item.topLimit
        // riskRate is multiplied by 100 before formatting, so a rate of 0.005 becomes 0.5 followed
        // by "%". A null riskRate passes null to MoneyUtils.
        helper.getView<TextView>(R.id.tvfeerates).text = (MoneyUtils.splitMoney2ExZeroNew(item.riskRate?.toDouble()?.times(100)) + "%");

    }

}
