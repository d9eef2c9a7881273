/*
 * Formats sell limits for display, showing "0" for a missing amount and "--%" for a missing ratio.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

@Keep
class PreMarketTranSellConfigModel(
    private val availableAmount: String? = null,
    private val sellableRatio: String? = null
) {
    val salabilityValue: String
        get() = availableAmount ?: "0"

    val salabilityRateValue: String
        get() = "${sellableRatio ?: "--"}%"
}
