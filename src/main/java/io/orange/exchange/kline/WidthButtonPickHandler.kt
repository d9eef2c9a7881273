package io.orange.exchange.kline

import androidx.compose.runtime.MutableState

/**
 * Pick in the WidthButton popup: dismisses the line-width popup and notifies the
 * parent that a width was picked.
 */
internal class WidthButtonPickHandler(
    private val onCheckedChange: (Int) -> Unit,
    private val showPop: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(width: Int) {
        // The popup is hidden first, so a throwing callback still leaves it dismissed.
        showPop.value = false
        onCheckedChange.invoke(width)
    }
}
