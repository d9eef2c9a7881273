package io.orange.exchange.kline

/**
 * Default `contentType` for the WidthPicker grid items: every item gets a null content type.
 */
object WidthPickerNoContentType : (Any?) -> Any? {
    /**
     * One shared null type lets any cell reuse any other cell's composition.
     */
    override fun invoke(item: Any?): Any? = null
}
