/*
 * Forwards each invocation directly to the fragment's onKycCheck method.
 */
package io.orange.exchange.mvp.ui.main

internal class OnKycCheckClick(private val homeFragment: HomeFragmentNew) : () -> Unit {
    override fun invoke() = homeFragment.onKycCheck()
}
