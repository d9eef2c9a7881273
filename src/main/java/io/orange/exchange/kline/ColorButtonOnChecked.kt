/*
 * Closes the popup by setting showPop to false, then forwards the picked color to onCheckedChange.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ColorButtonOnChecked(
    private val onCheckedChange: (Color) -> Unit,
    private val showPop: MutableState<Boolean>,
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        showPop.value = false
        onCheckedChange(color)
    }
}
