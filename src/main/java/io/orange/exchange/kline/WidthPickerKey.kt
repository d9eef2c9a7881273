package io.orange.exchange.kline

/**
 * `key` for the WidthPicker grid: applies the item `key` lambda to the item at the given index.
 */
class WidthPickerKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The index must lie within items, and keys must be unique within the grid.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
