/*
 * Binds exchange liquidation summaries: the exchange name and logo, the total USD shortened with
 * 万/亿 units, and the rate shown both as a percentage and as a progress bar.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.BlastExchangeVOS
import io.orange.exchange.utils.ImageViewUtil
import java.util.Locale

class ExBumpAdapter : BaseQuickAdapter<BlastExchangeVOS, BaseViewHolder>(R.layout.item_bump_detail) {

    /**
     * These pair by index with unitSuffixes. formatWithUnit checks them from the largest down and
     * uses the first one the value reaches.
     */
    private val unitThresholds = intArrayOf(10_000, 100_000_000) // 万, 亿
    private val unitSuffixes = arrayOf("万", "亿")
    override fun convert(helper: BaseViewHolder, item: BlastExchangeVOS) {
        helper.setText(R.id.tvexname, item.exchangeName)
        // formatWithUnit returns "value,unit", and removing the comma joins the two. For example,
        // 123456789 gives "1.23,亿", shown as "$1.23亿", and 500 gives "500.00,", shown as
        // "$500.00".
        helper.setText(R.id.tvbumpdollar,"$"+ formatWithUnit(item.blastTotalUsd.toFloat()).toString().replace(",",""))

        helper.setText(R.id.tvpercent, MoneyUtils.splitMoney(item.blastTotalRate * 100) + "%")
        // The rate is a fraction. For example, 0.357 becomes progress 35, because toInt truncates.
        helper.getView<ProgressBar>(R.id.progessbar).progress = (item.blastTotalRate * 100).toInt()
        ImageViewUtil.loadImageIfNotEmpty(mContext,helper.getView(R.id.ivexlogo),item.iconUrl)

    }
    /**
     * Divides by the largest threshold the amount reaches. For example, 25000 is at least 10000,
     * so it gives 2.5 and the suffix 万, returned as "2.50,万".
     */
    fun formatWithUnit(amount: Float): String? {
        var value = amount
        var unit = ""
        for (i in unitThresholds.indices.reversed()) {
            if (value >= unitThresholds[i]) {
                value /= unitThresholds[i]
                unit = unitSuffixes[i]
                break
            }
        }
        // 固定使用 "." 作小数点，避免与后面被去掉的 "," 分隔符混淆
        return String.format(Locale.US, "%.2f", value) + "," + unit
    }
}
