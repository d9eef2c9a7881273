/*
 * Callback interface with five click methods that take no arguments; an implementer must provide
 * all five.
 */
package io.orange.exchange.callback

interface PopupListClickListener {

    fun onPopupClick1()

    fun onPopupClick2()

    fun onPopupClick3()

    fun onPopupClick4()

    fun onPopupClick5()

}
