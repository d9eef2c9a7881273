/*
 * Sets item.visible from the switch, then bumps flag by one so any composable reading it redraws.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import com.github.norvero.ParamItem

private class ParamVisibleSwitch(
    private val item: ParamItem,
    private val flag: MutableState<Int>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        item.visible = visible
        flag.value += 1
    }
}
