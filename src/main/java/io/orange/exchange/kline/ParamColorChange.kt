/*
 * Stores the picked color on item as an ARGB int, then increments flag so composables reading flag
 * recompose and show the change.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.norvero.ParamItem

private class ParamColorChange(
    private val item: ParamItem,
    private val flag: MutableState<Int>,
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        item.color = color.toArgb()
        flag.value += 1
    }
}
