/*
 * Immutable request payload carrying a Google code, a verification code and a send type.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class closeGoogleReqV(val googleCode: String, val verifyCode: String, val sendType: String)
