/*
 * Copies each width reported by the slider onto item, then bumps flag so its readers recompose.
 */
package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import com.github.norvero.ParamItem

private class ParamWidthSlide(
    private val item: ParamItem,
    private val flag: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(width: Int) {
        item.width = width
        flag.value += 1
    }
}
