/*
 * Shows one rebate record per row, with the invite date, invitee account and reward amount all in
 * the record font.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.RebateRecord
import io.orange.exchange.utils.TextFontUtil

class RebateAdapter : BaseQuickAdapter<RebateRecord, BaseViewHolder>(R.layout.item_invent_record){

    override fun convert(helper: BaseViewHolder, item: RebateRecord) {
        TextFontUtil.setRecordFont(helper.getView<TextView>(R.id.tvInventDate),mContext)
        TextFontUtil.setRecordFont(helper.getView<TextView>(R.id.tvAccount),mContext)
        TextFontUtil.setRecordFont(helper.getView<TextView>(R.id.tvRewardAmount),mContext)
        try {
            // Keeps only the text before the first space and turns hyphens into dots, so a
            // date-time string shows just its dotted date part. If this step throws, the catch
            // shows the whole string with the same replacement.
            helper.setText(R.id.tvInventDate,"${item.time.split(" ")[0].replace("-",".")}")

        }catch (e:Exception){
            helper.setText(R.id.tvInventDate,"${item.time.replace("-",".")}")

        }
        helper.setText(R.id.tvRewardAmount, MoneyUtils.splitMoneyByPrecise(item.amount, SmartSpUtil.getUsdtPrecise()))
        // setGone with true makes the amount view visible on every bind, whatever state the
        // recycled row had.
        helper.setGone(R.id.tvRewardAmount,true)

        helper.setText(R.id.tvAccount, item.inviteeAccount)
    }
}
