/*
 * Starts VipCenterActivity from the stored fragment's host context whenever this click handler
 * runs.
 */
package io.orange.exchange.mvp.ui.main

import io.orange.exchange.mvp.ui.mine.VipCenterActivity

internal class VipCenterClick(private val homeFragment: HomeFragmentNew) : () -> Unit {
    override fun invoke() {
        VipCenterActivity.start(homeFragment.hostContext, "")
    }
}
