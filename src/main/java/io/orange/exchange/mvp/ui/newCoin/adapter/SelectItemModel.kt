/*
 * Read-only label and selection flag used by SelectItemAdapter.
 */
package io.orange.exchange.mvp.ui.newCoin.adapter

interface SelectItemModel {
    val text: String
    val isSelected: Boolean
}
