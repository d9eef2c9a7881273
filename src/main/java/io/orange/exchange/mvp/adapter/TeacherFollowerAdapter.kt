/*
 * Fills the teacher/follower row for one follower: the avatar, the nickname, an empty description,
 * the follow profit as signed USDT, and the profit rate as a percentage of the follow cost. The
 * two money fields are strings, so each figure falls back to a fixed zero text when its inputs are
 * missing.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.TeacherFollower
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextViewUtils

class TeacherFollowerAdapter() : BaseQuickAdapter<TeacherFollower, BaseViewHolder>(R.layout.item_teacher_follower) {
    override fun convert(
        helper: BaseViewHolder,
        item: TeacherFollower,
    ) {
        val ivhead = helper.getView<ImageView>(R.id.ivStudent)
        ImageViewUtil.loadImageUrl(
            mContext,
            ivhead,
            item.accountAvatar,
        )
        helper.setText(com.mix.app.R.id.tvTeacherName, item.accountNickName)
        // The description is cleared explicitly so a recycled row does not show text from an
        // earlier bind.
        helper.setText(com.mix.app.R.id.tvTeacherDesc, "")

        val totalEarningRate = helper.getView<TextView>(R.id.tvTotalEarningRate)
        val totalEarningCredit = helper.getView<TextView>(R.id.tvTotalEarningCredit)

        if (!item.followProfit.isNullOrEmpty() && !item.followCostMoney.isNullOrEmpty()) {
            TextViewUtils.setSignedUsdtText(mContext, totalEarningCredit, item.followProfit.toDouble())
        } else {
            helper.setText(R.id.tvTotalEarningCredit, "0.00")
        }
        if (!item.followCostMoney.isNullOrEmpty()) {
            val proofitStr =
                MoneyUtils.splitMoney(
                    item.followCostMoney.toDouble().takeIf { it != 0.0 }?.let { cost ->
                        item.followProfit?.toDoubleOrNull()?.div(cost)?.times(100)
                    },
                )
            // Negative values already carry a minus sign, so only the rest get a plus;
            // a missing followProfit counts as non-negative.
            if (item.followProfit?.startsWith("-") == true) {
                totalEarningRate.text = "$proofitStr%"
            } else {
                totalEarningRate.text = "+$proofitStr%"
            }
            // The colour follows the sign of the profit, with a missing or unparsable profit
            // treated as 0.0.
            TextViewUtils.applyChangeTextColor(mContext, totalEarningRate, item.followProfit?.toDoubleOrNull() ?: 0.0)
        } else {
            helper.setText(R.id.tvTotalEarningRate, "0.00%")
        }
    }
}
