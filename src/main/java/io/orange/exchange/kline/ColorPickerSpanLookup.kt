package io.orange.exchange.kline

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.Color

private class ColorPickerSpanLookup(
    private val span: LazyGridItemSpanScope.(Color) -> GridItemSpan,
    private val items: List<Color>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Turns the color-based span into an index-based one; index must be a valid index into items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
