package io.orange.exchange.kline

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * `span` for the WidthPicker grid: applies the item `span` lambda to the item at the given index.
 */
class WidthPickerSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Adapts the grid's index-based span callback to the per-item lambda; the index must be a
     * valid position in items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan
        = span.invoke(scope, items[index])
}
