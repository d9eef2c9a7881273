/*
 * Immutable holder of four non-null strings with field-based equality and a generated copy().
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class SetTransPwdvo(
    val reNewPassword: String,
    val newPassword: String,
    val type: String,
    val verifyCode: String
)
