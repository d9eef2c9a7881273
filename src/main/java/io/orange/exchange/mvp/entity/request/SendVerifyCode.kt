/*
 * Immutable holder of nine strings; only account and areaCode accept null, and equality compares
 * every field.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class SendVerifyCode(
    val account: String?,
    val voice: String,
    val imgCode: String,
    val imgId: String,
    val areaCode: String?,
    val ticket: String,
    val userIp: String,
    val randStr: String,
    val sendType: String
)
