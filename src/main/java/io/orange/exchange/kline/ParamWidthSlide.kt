package io.orange.exchange.kline

import androidx.compose.runtime.MutableState
import com.github.norvero.ParamItem

private class ParamWidthSlide(
    private val item: ParamItem,
    private val flag: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Any Int is stored unchecked, and each call bumps flag once.
        item.width = p1
        flag.value += 1
    }
}
