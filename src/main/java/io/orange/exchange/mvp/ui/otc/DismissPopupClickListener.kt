/*
 * A click handler that closes the given buy and sell popup, whichever view was clicked.
 */
package io.orange.exchange.mvp.ui.otc

import android.view.View
import razerdp.widget.QuickPopup

internal class DismissPopupClickListener(private val buyAndSellPopup: QuickPopup) :
        (View) -> Unit {
    override fun invoke(view: View) {
        buyAndSellPopup.dismiss()
    }
}
