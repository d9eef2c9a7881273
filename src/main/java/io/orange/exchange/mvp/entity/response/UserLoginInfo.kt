/*
 * Immutable user login profile; every field, including times, level and type, is a non-null
 * String.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class UserLoginInfo(
    val avatar: String,
    val email: String,
    val lastLogonTime: String,
    val mobile: String,
    val nickname: String,
    val profile: String,
    val userId: String,
    val userLevel: String,
    val userType: String,
)
