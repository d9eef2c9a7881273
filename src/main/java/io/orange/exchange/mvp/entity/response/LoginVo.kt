/*
 * Login result with user identifiers, a session token and two Google authenticator flags; mobile
 * and email may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class LoginVo(
    val userId: String,
    val userCode: String,
    val mobile: String?,
    val email: String?,
    val token: String,
    val googleAuthIsOpen: Boolean,
    val googleSecretAuth: Boolean
)
