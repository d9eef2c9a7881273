/*
 * Builds the lazy-grid cells of KLineActivity's period picker, with one bordered, clickable cell
 * per CheckableString. Each cell's border color and text opacity follow its isChecked flag. A
 * click is handled by a KRangeSelectAction bound to that cell's item and the activity, which loads
 * data for the chosen period and dismisses the popup. The labels and checked states are read from
 * rangeItems while the cells compose, so the grid shows whatever the list holds at that moment.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.orange.exchange.theme.Palette09
import io.orange.exchange.theme.PaletteDefault

/**
 * KLineActivity 时间区间选择弹窗中周期标签的网格内容。
 *
 * 协议：[LazyGridScope] -> [Unit]
 *
 * GridContent 内通过属性捕获需要在多个 item 内共享的上下文： rangeItems（周期标签列表）、activity。
 */
internal class KRangeGridContent(
    private val rangeItems: List<CheckableString>,
    private val activity: KLineActivity
) : (LazyGridScope) -> Unit {
    /**
     * All cells report the same null contentType, so the grid may reuse any cell's composition for
     * any other label.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        // One cell per label, with index running from 0 to rangeItems.size - 1. A null key ties each cell
        // to its position, so reordering rangeItems redraws cells in place.
        lazyGridScope.items(
            rangeItems.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { index ->
                val item = rangeItems.get(index)
                Box(
                    modifier = Modifier // 满宽，高 30
                        .fillMaxWidth()
                        .height(30.dp)
                        .border( // 描边宽 1，颜色随选中状态变化，圆角 100
                            1.dp,
                            if (item.isChecked)
                                PaletteDefault
                            else
                                Palette09,
                            RoundedCornerShape(100.dp)
                        )
                        .clickable( // 点击单元格切换周期
                            onClick = KRangeSelectAction(
                                item,
                                activity
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // 周期文字：选中时不透明，未选中时半透明
                    Text(
                        text = item.text,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.isChecked) 1f else 0.5f),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        )
    }
}
