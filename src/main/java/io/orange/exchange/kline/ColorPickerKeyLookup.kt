package io.orange.exchange.kline

import androidx.compose.ui.graphics.Color

private class ColorPickerKeyLookup(
    private val key: (Color) -> Any,
    private val items: List<Color>,
) : (Int) -> Any {
    /**
     * index must lie within items; otherwise items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
