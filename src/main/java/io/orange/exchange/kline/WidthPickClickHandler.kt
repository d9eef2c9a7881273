package io.orange.exchange.kline

/**
 * Click on a cell in WidthPicker: forwards the cell's width to the parent's onCheckedChange.
 */
internal class WidthPickClickHandler(
    private val onCheckedChange: (Int) -> Unit,
    private val width: Int
) : () -> Unit {
    /**
     * The width is fixed at construction, so each cell holds its own handler.
     */
    override fun invoke() {
        onCheckedChange.invoke(width)
    }
}
