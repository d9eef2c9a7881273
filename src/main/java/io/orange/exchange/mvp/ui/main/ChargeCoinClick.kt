/*
 * Starts ChargeCoinActivity from the stored fragment's host context each time this handler is
 * invoked.
 */
package io.orange.exchange.mvp.ui.main

import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity

internal class ChargeCoinClick(private val homeFragment: HomeFragmentNew) : () -> Unit {
    override fun invoke() {
        ChargeCoinActivity.start(homeFragment.hostContext)
    }
}
