/*
 * Shows each coin's blast totals in the largest fitting unit. formatCoinAmount returns
 * "number,suffix", and convert splits that string to fill the amount and unit views separately.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.BlastCoinVo
import io.orange.exchange.utils.ImageViewUtil
import java.util.Locale

class CoinBmpAdapter : BaseQuickAdapter<BlastCoinVo, BaseViewHolder>(R.layout.item_bumpcoininfo) {

    private val unitThresholds = intArrayOf(10000, 100000000) // 万和亿的阈值
    private val unitSuffixes = arrayOf("万", "亿") // 对应的中文单位后缀
    public override fun convert(helper: BaseViewHolder, item: BlastCoinVo) {
        helper.setText(R.id.coinname, item.coinName)
        // Index 0 is the scaled number. Index 1 is the suffix, which is empty when no threshold is
        // reached, because Kotlin's split keeps trailing empty parts.
        helper.setText(com.mix.app.R.id.tvbuptotal1,"$"+formatCoinAmount(item.coinBlastTotalUsd.toFloat())!!.split(",")[0])
        helper.setText(R.id.danwei, formatCoinAmount(item.coinBlastTotalUsd.toFloat())!!.split(",")[1])
        // Removing the comma joins the number directly to its suffix before the count word and
        // coin name are appended.
        helper.setText(R.id.aboutrmb,"≈"+ formatCoinAmount(item.coinAboutBlastTotalCount.toFloat())!!.replace(",","")+mContext.getString(R.string.ge)+item.coinName)
        val coinlogo= helper.getView<ImageView>(R.id.ivcoinlogo)
        ImageViewUtil.loadImageIfNotEmpty(mContext, coinlogo,item.iconUrl)
    }

    fun formatCoinAmount(amount: Float): String? {
        var suffix = ""
        var result = amount
        // The thresholds are walked from largest to smallest so the biggest matching unit wins.
        // For example, 123456789 becomes "1.23,亿", 25000 becomes "2.50,万", and 500 becomes
        // "500.00,".
        for (i in unitThresholds.indices.reversed()) {
            if (amount >= unitThresholds[i]) {
                result = amount / unitThresholds[i]
                suffix = unitSuffixes[i]
                break
            }
        }
        return String.format(
            Locale.US,
            "%.2f",
            result
        ) + ","+ suffix // 保留两位小数
    }

}
