/*
 * Gives dialogs and popups one interface for showing, dismissing and checking visibility.
 */
package io.orange.exchange.mvp.dialog.base

interface FloatingWindow {
    fun dismissWindow()
    fun showWindow()
    val isWindowShowing: Boolean
}
