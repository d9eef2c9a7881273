package io.orange.exchange.kline

import androidx.compose.ui.graphics.Color

private class ColorPickerKeyLookup(
    private val key: (Color) -> Any,
    private val items: List<Color>,
) : (Int) -> Any {
    /**
     * p1 must index items; otherwise items[p1] throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any = key(items[p1])
}
