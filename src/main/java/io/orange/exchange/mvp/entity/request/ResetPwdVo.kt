/*
 * Immutable data class of four non-null strings, preserved from shrinking by @Keep.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ResetPwdVo(
    val account: String,
    val password: String,
    val rePassword: String,
    val ticker: String)
