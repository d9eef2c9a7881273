/*
 * Lists uncollected score entries. Each row shows the score with a leading plus in a custom font,
 * plus a label chosen from the entry's type. Taps on the row root are reported through the
 * adapter's child-click listener.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.UncollectedScoreRes
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.TextFontUtil

class ScoreAdapter() :
    BaseQuickAdapter<UncollectedScoreRes, BaseViewHolder>(R.layout.item_scoreinfos) {
    override fun convert(
        helper: BaseViewHolder,
        uncollectedScoreRes: UncollectedScoreRes,
    ) {
        // The font is applied on every bind before the text is set, so every recycled view carries
        // it.
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvjifeng12), mContext)
        // The plus is prepended to whatever splitMoney2ExZeroNew returns; the sign is not derived
        // from the score's value.
        helper.getView<TextView>(R.id.tvjifeng12).text =
            "+" + MoneyUtils.splitMoney2ExZeroNew(uncollectedScoreRes.score)
        // Maps the server type code to a label; an unlisted type clears tvname, so a
        // recycled row does not keep its earlier label.
        when (uncollectedScoreRes.type) {
            "TRANSACTION_FEE" -> {
                helper.getView<TextView>(R.id.tvname).text =
                    UiUtil.getCurrentString(R.string.str_tradessss)
            }

            "SIGN_IN" -> {
                helper.getView<TextView>(R.id.tvname).text =
                    UiUtil.getCurrentString(R.string.str_signits)
            }

            "FIRST_DAILY_DEAL" -> {
                helper.getView<TextView>(R.id.tvname).text =
                    UiUtil.getCurrentString(R.string.str_daytradefirst)
            }

            "INVITE_SIGN_UP" -> {
                helper.getView<TextView>(R.id.tvname).text =
                    UiUtil.getCurrentString(R.string.str_invitessfriend)
            }

            "SCORE_BACK" -> {
                helper.getView<TextView>(R.id.tvname).text =
                    UiUtil.getCurrentString(R.string.str_backeds)
            }

            else -> {
                helper.getView<TextView>(R.id.tvname).text = ""
            }
        }
        // rlrootview is registered as a child view. Taps therefore reach the adapter's item-child
        // click listener with that view id, not the plain item click listener.
        helper.addOnClickListener(R.id.rlrootview)
    }
}
