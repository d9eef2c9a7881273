/*
 * Writes the new visibility onto item, then increments flag so composables that read flag
 * recompose.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import com.github.norvero.ParamItem

private class ParamVisibleChange(
    private val item: ParamItem,
    private val flag: MutableState<Int>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        item.visible = visible
        flag.value += 1
    }
}
