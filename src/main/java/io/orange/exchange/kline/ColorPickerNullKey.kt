/*
 * Maps any color to null and ignores its argument.
 */
package io.orange.exchange.kline

import androidx.compose.ui.graphics.Color

private class ColorPickerNullKey : (Color) -> Nothing? {
    override fun invoke(p1: Color): Nothing? = null
}
