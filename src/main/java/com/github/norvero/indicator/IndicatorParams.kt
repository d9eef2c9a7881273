/*
 * Turns a KIndexModel into up to ten ParamMode slots, fills missing indexes with defaults, then
 * keeps only slots that are visible with a positive value.
 */
package com.github.norvero.indicator

fun KIndexModel.toParamMode() =
    (0..<10).map { i ->
        ParamMode(
            valueEx.getOrNull(i) ?: 0,
            widthEx.getOrNull(i) ?: 1,
            colorEx.getOrNull(i) ?: 0xFFFF6D10.toInt(),
            visibleEx.getOrNull(i) ?: true,
        )
    }.filter { it.value > 0 && it.visible }
