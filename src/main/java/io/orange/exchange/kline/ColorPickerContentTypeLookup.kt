package io.orange.exchange.kline

import androidx.compose.ui.graphics.Color

private class ColorPickerContentTypeLookup(
    private val contentType: (Color) -> Any?,
    private val items: List<Color>,
) : (Int) -> Any? {
    /**
     * Looks up the color at index first; contentType may return null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
