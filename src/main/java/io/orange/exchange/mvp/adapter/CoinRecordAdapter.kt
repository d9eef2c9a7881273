/*
 * Binds each coin record log row. It sets the fonts, a signed amount and a slash-separated date,
 * then hands the status view to updateStatusView together with the record's state and type.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.RecordLog
import io.orange.exchange.utils.TextFontUtil
import java.util.ArrayList

class CoinRecordAdapter(data: ArrayList<RecordLog>) :
    BaseQuickAdapter<RecordLog, BaseViewHolder>(R.layout.item_coin_record, data) {

    public override fun convert(helper: BaseViewHolder, item: RecordLog) {
        TextFontUtil.applyTextFont(helper.getView<TextView>(com.mix.app.R.id.tvAmount), mContext)
        TextFontUtil.applyTextFont(helper.getView<TextView>(R.id.tvDate), mContext)

        // Type is compared as text, so type "1" shows the amount without a sign and any other type
        // gets a leading minus.
        if (item.type.toString() == "1") {
            helper.setText(com.mix.app.R.id.tvAmount, MoneyUtils.splitMoney4ExZero(item.amount))
        } else {
            helper.setText(com.mix.app.R.id.tvAmount, "-" + MoneyUtils.splitMoney4ExZero(item.amount))
        }
        helper.setText(
            R.id.tvDate, item.createTime.replace("-", "/")
        )
        val status = item.state
        val type = item.type.toString()
        // The type string is passed along so the status text can tell type 1 apart from other
        // records.
        updateStatusView(status, type, helper.getView(com.mix.app.R.id.tvStatus))
    }
}
