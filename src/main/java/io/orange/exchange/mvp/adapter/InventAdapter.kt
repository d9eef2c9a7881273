/*
 * Binds one invitation record per row. It applies the app font to the date, account and reward
 * text views, then writes a dotted date built from the registration time. The invitee account goes
 * into the view whose id is tvRewardAmount.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.InventRecordvo
import io.orange.exchange.utils.TextFontUtil

class InventAdapter : BaseQuickAdapter<InventRecordvo, BaseViewHolder>(R.layout.item_invent_record) {

    override fun convert(helper: BaseViewHolder, item: InventRecordvo) {

        TextFontUtil.applyFont(helper.getView(R.id.tvInventDate) as TextView, mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvAccount) as TextView, mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvRewardAmount) as TextView, mContext)

        try {
            // Keeps only the text before the first space and changes every hyphen to a dot. If
            // this throws, the catch applies the same hyphen-to-dot change to the whole time
            // string.
            helper.setText(R.id.tvInventDate, item.regTime.split(" ")[0].replace("-", "."))
        }catch (e:Exception){
            helper.setText(R.id.tvInventDate, item.regTime.replace("-", "."))
        }
        // BaseQuickAdapter's setGone with false marks the view GONE, so the account column is
        // never shown.
        helper.setGone(R.id.tvAccount, false)
        helper.setText(R.id.tvRewardAmount, item.inviteeAccount)

    }
}
