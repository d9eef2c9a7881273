/*
 * Fills one reward-record row from a RewardRecord. It shows the content and the formatted time,
 * then picks a status label and a single color from the record's status. That color is applied to
 * both the status text and the amount text, so the two always match.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.RewardRecord
import io.orange.exchange.utils.DateUtil

class CardsrewardRecordAdapter : BaseQuickAdapter<RewardRecord, BaseViewHolder>(R.layout.item_rewards) {

    public override fun convert(helper: BaseViewHolder, item: RewardRecord) {
        helper.getView<TextView>(R.id.tvBillAmount).text = item.content
        // The time value goes through toLong() before DateUtil formats it with dashes.
        helper.getView<TextView>(R.id.tvdata).text = DateUtil.formatDashDateTime(item.time.toLong())
        val status = helper.getView<TextView>(com.mix.app.R.id.tvStatus)
        val context = mContext
        // Only the three known audit states get a localized label. AUDIT_PASS is the only state
        // that uses the rise color; every other branch uses fall.
        if (item.status == "AUDITTING") {
            status.setText(R.string.un_review)
            status.setTextColor(ContextCompat.getColor(context, R.color.fall))
            helper.getView<TextView>(R.id.tvBillAmount).setTextColor(ContextCompat.getColor(mContext, R.color.fall))
        } else if (item.status == "AUDIT_PASS") {
            status.setText(R.string.issued)
            status.setTextColor(ContextCompat.getColor(context, R.color.rise))
            helper.getView<TextView>(R.id.tvBillAmount).setTextColor(ContextCompat.getColor(mContext, R.color.rise))
        } else if (item.status == "AUDIT_FAIL") {
            status.setText(R.string.refused)
            status.setTextColor(ContextCompat.getColor(context, R.color.fall))
            helper.getView<TextView>(R.id.tvBillAmount).setTextColor(ContextCompat.getColor(mContext, R.color.fall))
        } else {
            helper.getView<TextView>(com.mix.app.R.id.tvStatus).text = item.status
            helper.getView<TextView>(com.mix.app.R.id.tvStatus).setTextColor(ContextCompat.getColor(mContext, R.color.fall))
            helper.getView<TextView>(R.id.tvBillAmount).setTextColor(ContextCompat.getColor(mContext, R.color.fall))
        }
    }
}
