/*
 * Pairs a tab's title with a mutable selected flag.
 */
package com.github.norvero

class TabModel(
    val title: String,
    var isSelected: Boolean,
)
