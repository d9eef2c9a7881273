/*
 * Starts FollowOrderHomeActivity from the stored fragment's host context whenever this no-argument
 * function is called.
 */
package io.orange.exchange.mvp.ui.main

import io.orange.exchange.module.main.follow.FollowOrderHomeActivity

internal class FollowOrderClickEvent(private val homeFragment: HomeFragmentNew) : () -> Unit {
    override fun invoke() {
        FollowOrderHomeActivity.start(homeFragment.hostContext)
    }
}
