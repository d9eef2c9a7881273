/*
 * Stores indicator settings as comma-separated strings and parses them into per-slot lists, using
 * defaults for entries that fail to parse.
 */
package com.github.norvero.indicator

import android.graphics.Color

import com.github.norvero.IgnoredOnProguard

@IgnoredOnProguard
open class KIndexModel(
    val name: String = "",
    var value: String = "",
    var width: String = "",
    var color: String = "",
    var visible: String = "",
    var ext: String = ""
) {
    // One flag per character; '1' means shown
    val visibleEx get() = visible.map { it == '1' }
    /**
     * An index past the end of the flag string counts as visible.
     */
    fun visibleEx(i: Int) = visibleEx.getOrNull(i) ?: true
    /**
     * An empty string still yields one entry, 0, because split returns a single empty token.
     */
    val valueEx get() = value.split(',').map { it.toIntOrNull() ?: 0 }
    val widthEx get() = width.split(',').map { it.toIntOrNull() ?: 1 }
    val colorEx
        get() = color.split(',').map {
            try {
                Color.parseColor(it)
            } catch (e: Throwable) {
                // Any color string that Color.parseColor rejects gets the same default color that
                // toParamMode uses for missing slots.
                0xFFFF6D10.toInt()
            }
        }
}
