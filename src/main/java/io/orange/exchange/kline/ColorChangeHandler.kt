package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.norvero.ParamItem

/**
 * Color picked in IndexSettingScreen: sets the new color on an indicator's ParamItem and bumps the flag.
 */
internal class ColorChangeHandler(
    private val item: ParamItem,
    private val flag: MutableState<Int>
) : (Color) -> Unit {
    /**
     * Writing the flag is a Compose state change, so anything reading it recomposes and picks up
     * the new color.
     */
    override fun invoke(color: Color) {
        item.color = color.toArgb()
        flag.value += 1
    }
}
