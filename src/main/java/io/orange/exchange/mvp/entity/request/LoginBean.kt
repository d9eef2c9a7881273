/*
 * Login request body whose six String fields have no defaults, so callers must supply every one.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class LoginBean(
    val account: String,
    val password: String,
    val imei: String,
    val loginMode: String,
    val verifyCode: String,
    val platform: String
    )
