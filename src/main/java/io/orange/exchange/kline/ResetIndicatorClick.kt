/*
 * Calls KLineIndexExt.resetIndicator for code, then increments resetFlag so composables reading it
 * recompose.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState

private class ResetIndicatorClick(
    private val code: String,
    private val resetFlag: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        KLineIndexExt.resetIndicator(code)
        resetFlag.value += 1
    }
}
