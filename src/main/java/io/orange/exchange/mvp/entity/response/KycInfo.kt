/*
 * Immutable holder for one KYC setting, with an id, type and name, four Int flags and Long
 * per-transaction and daily limits for withdraw and otc.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class KycInfo(
    val id: Int,
    val kycSettingType: String,
    val name: String,
    val coin: Int,
    val contract: Int,
    val withdraw: Int,
    val otc: Int,
    val withdrawSingleLimit: Long,
    val withdrawDayLimit: Long,
    val otcSingleLimit: Long,
    val otcDayLimit: Long,
)
