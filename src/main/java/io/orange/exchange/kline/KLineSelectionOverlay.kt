/*
 * Draws the popup for the chosen K-line point inside the given box. Its data comes from
 * KLineActivity, and the side it opens on comes from the chart view's geometry.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.github.norvero.KLine
import io.orange.exchange.R

/**
 * K 线选中点浮层内容，绘制在 setContentEx 提供的 [BoxScope] 内。
 */
internal class KLineSelectionOverlay(
    private val isSelected: Boolean,
    private val index: Int,
    private val activity: KLineActivity
) {
    @Composable
    fun BoxScope.Content() {
        if (isSelected) {
            // Negative or out-of-range indexes draw nothing, so the list lookup below cannot
            // throw.
            if (index >= 0 && index < activity.klineDataList.size) {
                val kLineView = activity.findViewById<KLine>(R.id.kLineChartView)
                // 选中点位于图表左半边
                val topToLeft = kLineView.model.getX(index, 0) < kLineView.width / 2
                val klineBean = activity.klineDataList[index]
                KlineSelectPop(topToLeft, klineBean, activity.coinName)
            }
        }
    }
}
