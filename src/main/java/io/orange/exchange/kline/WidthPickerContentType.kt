package io.orange.exchange.kline

/**
 * `contentType` for the WidthPicker grid: applies the item `contentType` lambda to the item at the given index.
 */
class WidthPickerContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws, and equal types let cells share compositions.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
