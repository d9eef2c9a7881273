/*
 * Groups five required String fields, including googleAuthIsOpen, which is typed as String rather
 * than Boolean.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class WithdrawOpenGoogle(
    val dynamicVerifyCode: String,
    val dynamicVerifyType: String,
    val googleCode: String,
    val googleAuthIsOpen: String,
    val type: String,
)
