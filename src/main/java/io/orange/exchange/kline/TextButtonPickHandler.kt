package io.orange.exchange.kline

import androidx.compose.runtime.MutableState

/**
 * Pick in the TextButton popup: dismisses the popup and notifies the parent of the picked id.
 */
internal class TextButtonPickHandler(
    private val onCheckedChange: (Int) -> Unit,
    private val showPop: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // The popup is closed before the parent is notified, so it stays closed even if the
        // callback throws.
        showPop.value = false
        onCheckedChange.invoke(id)
    }
}
