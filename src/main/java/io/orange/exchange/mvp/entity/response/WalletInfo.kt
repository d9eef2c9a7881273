/*
 * Immutable pair of two required strings, kept intact by @Keep during code shrinking.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class WalletInfo(
        val ethAddress: String,
        val walletName: String
)
