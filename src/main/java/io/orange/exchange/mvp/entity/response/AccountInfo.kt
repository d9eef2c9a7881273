/*
 * Account details returned by the server, covering identity, contact, follow and subscription
 * state, and earnings figures, with every field declared non-null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val accountBizType: Int,
    val accountId: String,
    val accountName: String,
    val accountTransType: Int,
    val additionalCharge: Int,
    val attention: String,
    val avatar: String,
    val earning: Double,
    val earningRate: Double,
    val email: String,
    val exchangeType: Int,
    val followStatus: Int,
    val mobile: String,
    val netWorth: Double,
    val nickname: String,
    val profile: String,
    val status: Int,
    val subscribePrice: Int,
    val supportCoins: String,
    val userId: String,
    val userLevel: String
)
