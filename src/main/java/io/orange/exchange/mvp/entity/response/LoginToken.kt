/*
 * Login response holding access and refresh tokens with their type and lifetime, plus nested user
 * and wallet records.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class LoginToken(
    val expiresIn: Int,
    val nickname: String,
    val refreshToken: String,
    val token: String,
    val tokenType: String,
    val userId: String,
    val userLoginInfo: UserLoginInfo,
    val walletInfo: WalletInfo,
    val xdc: Int
)
