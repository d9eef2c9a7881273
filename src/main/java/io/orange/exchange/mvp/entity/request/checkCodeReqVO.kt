/*
 * Immutable request payload pairing an account and type with a verification code.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class checkCodeReqVO(val account: String, val type: String, val verifyCode: String)
