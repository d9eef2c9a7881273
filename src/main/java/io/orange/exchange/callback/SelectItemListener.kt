/*
 * Callback that receives a selected item's string together with its position index.
 */
package io.orange.exchange.callback

interface SelectItemListener {

    fun onSelectItem(item: String,position: Int)

}
