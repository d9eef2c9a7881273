/*
 * Passes the entered text to item.setValueEx, then increments flag so readers of that state
 * recompose.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import com.github.norvero.ParamItem

private class ParamValueChange(
    private val item: ParamItem,
    private val flag: MutableState<Int>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        item.setValueEx(value)
        flag.value += 1
    }
}
