/*
 * Opens FollowOrderHomeActivity on each invocation, using the host context of the HomeFragmentNew
 * given at construction.
 */
package io.orange.exchange.mvp.ui.main

import io.orange.exchange.module.main.follow.FollowOrderHomeActivity

internal class FollowOrderClick(private val homeFragment: HomeFragmentNew) : () -> Unit {
    override fun invoke() {
        FollowOrderHomeActivity.start(homeFragment.hostContext)
    }
}
