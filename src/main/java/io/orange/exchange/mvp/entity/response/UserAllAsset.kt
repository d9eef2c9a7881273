/*
 * Pairs an optional conversion summary with a required, mutable list of per-asset entries.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class UserAllAsset(
        val assetConvert: AssetConvert?,
        val assetsList: MutableList<Assets>
)
