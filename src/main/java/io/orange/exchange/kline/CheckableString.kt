/*
 * Pairs a text label with a mutable checked flag that starts unchecked.
 */
package io.orange.exchange.kline

data class CheckableString(val text: String, var isChecked: Boolean = false)
