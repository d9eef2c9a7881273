/*
 * Runs the action for a tapped recharge popup item: position 0 opens ChargeCoinActivity, and
 * position 1 opens TransAssetActivity with the fragment's marketType2.
 */
package io.orange.exchange.module.main.contract

import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity

internal class RechargePopupAction(private val position: Int, private val fragment: ContractTranFragment) :
    Function0<Unit> {
    override fun invoke() {
        handlePopupItem()
    }

    private fun handlePopupItem() {
        // Any other position does nothing, since this when has no else branch.
        when (position) {
            0 -> {
                ChargeCoinActivity.start(fragment.activityContext)
            }
            1 -> {
                TransAssetActivity.start(fragment.activityContext, fragment.marketType2)
            }
        }
    }
}
