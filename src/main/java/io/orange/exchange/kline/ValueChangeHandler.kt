package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import com.github.norvero.ParamItem

/**
 * Value entered in IndexSettingScreen: sets the new value on an indicator's ParamItem and bumps the flag.
 */
internal class ValueChangeHandler(
    private val item: ParamItem,
    private val flag: MutableState<Int>
) : (String) -> Unit {
    override fun invoke(value: String) {
        item.setValueEx(value)
        // The flag write is a state change, so readers recompose and show the new value.
        flag.value += 1
    }
}
