/*
 * Holds one parsed indicator slot: value, width, color and visibility.
 */
package com.github.norvero.indicator

data class ParamMode(
    val value: Int = 0,
    val width: Int = 1,
    val color: Int = 0,
    val visible: Boolean = false
) {
    val widthEx: Int get() = width
}
