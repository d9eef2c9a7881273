/*
 * Groups fourteen required string fields with two defaulted ones, system and packageName, which
 * callers may omit; @Keep stops code shrinking from removing or renaming the class or its members.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class DowithdrawVo(
    val chainName: String,
    val series: String,
    val symbol: String,
    val payPassword: String,
    val amount: String,
    val walletAddress: String,
    val verifyCode: String,
    val type: String,
    val googleCode: String,
    val tag: String,
    val orderNo: String,
    val testFlight: String,
    val verifyMsg: String,
    val token: String,
    val system: String = "ANDROID",
    val packageName: String = "com.mix.app",
)
