/*
 * Groups account fields into one immutable value; additionalCharge and subscribePrice are typed
 * Any, and @Keep stops code shrinking from removing or renaming it.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Data(
    val accountBizType: Int,
    val accountId: String,
    val accountName: String,
    val accountTransType: Int,
    val additionalCharge: Any,
    val earning: Double,
    val earningRate: Int,
    val exchangeType: Int,
    val netWorth: Int,
    val status: Int,
    val subscribePrice: Any,
    val supportCoins: String
)
