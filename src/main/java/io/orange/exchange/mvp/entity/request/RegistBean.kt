/*
 * Holds nine string fields as one immutable value, a password and its repeat among them.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class RegistBean(
    val account: String,
    val password: String,
    val rePassword: String,
    val imgCode: String,
    val verifyCode: String,
    val inviteCode: String,
    val channelId: String,
    val imgId: String,
    val areaCode: String
)
