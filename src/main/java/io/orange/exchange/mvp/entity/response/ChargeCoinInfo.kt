/*
 * Holds an address, recharge minimum limit and symbol, all as strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ChargeCoinInfo(
    val address: String,
    val rechargeMinLimit: String,
    val symbol: String
)
