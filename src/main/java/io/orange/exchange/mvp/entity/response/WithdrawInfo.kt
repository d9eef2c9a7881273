/*
 * Holds withdrawal fee, minimum and precision values as non-null fields, without Parcelable
 * support.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class WithdrawInfo(
    val email: Any,
    val mobile: String,
    val poundage: Double,
    val theMin: Double,
    val usedAssets: String,
    val precision: Int
)
