/*
 * Immutable string value whose last two fields fall back to fixed defaults when callers omit them.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class RegisterVerifyCode(
    val account: String,
    val password: String,
    val imgCode: String,
    val code: String,
    val inviteCode: String = "ONEACCTVL",
    val channelId: String = "Android_1"
)
