/*
 * Single callback that passes an adapter-changed flag and an item count.
 */
package com.github.norvero

interface OnItemSelectedListener {

    fun accept(isAdapterChanged: Boolean, itemCount: Int)
}
