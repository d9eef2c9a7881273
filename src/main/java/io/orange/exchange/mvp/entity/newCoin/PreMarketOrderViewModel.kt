/*
 * Mutable average amount and price, both starting at zero, plus nullable times.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

@Keep
class PreMarketOrderViewModel(
    var avgAmount: Float = 0f,
    var avgPrice: Float = 0f,
    var times: String? = null
)
