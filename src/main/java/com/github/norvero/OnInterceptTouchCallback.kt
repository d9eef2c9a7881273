/*
 * Single callback that passes a Boolean scroll flag.
 */
package com.github.norvero

interface OnInterceptTouchCallback {

    fun accept(scroll: Boolean)
}
