/*
 * Starts NewCoinActivity from the stored fragment's host context each time this handler runs.
 */
package io.orange.exchange.mvp.ui.main

import io.orange.exchange.mvp.ui.newCoin.NewCoinActivity

internal class NewCoinClickEvent(private val homeFragment: HomeFragmentNew) : () -> Unit {
    override fun invoke() {
        NewCoinActivity.start(homeFragment.hostContext)
    }
}
