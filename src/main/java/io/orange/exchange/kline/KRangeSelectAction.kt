/*
 * Applies a period picked from the grid. KLineRangeExt is updated from the label first, because
 * the data request reads its requestRange. Then the cycle tab shows the label as selected.
 */
package io.orange.exchange.kline

import android.widget.TextView
import io.orange.exchange.R

/**
 * K 线时间区间网格 item 点击处理。
 * 直接操作 Activity 的 timePopup / tabItems 等字段。
 */
internal class KRangeSelectAction(
    private val item: CheckableString,
    private val activity: KLineActivity
) : () -> Unit {
    override fun invoke() {
        KLineRangeExt.setRangeFromLabel(item.text)
        activity.requestKLineData(KLineRangeExt.requestRange)
        activity.findViewById<TextView>(R.id.tvTabCycle).text = item.text
        activity.findViewById<TextView>(R.id.tvTabCycle).isSelected = true
        // After this loop, tvTabCycle is the only tab marked selected.
        for (itemTitle in activity.tabItems) {
            itemTitle.isSelected = false
        }
        if (activity.timePopup != null) {
            activity.timePopup!!.dismiss()
        }
    }
}
