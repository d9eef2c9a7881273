/*
 * Bundles an account with its verify code and type, while @JvmOverloads lets Java callers omit the
 * defaulted system and package fields.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class CheckAccountVo @JvmOverloads constructor(
    val type: String,
    val verifyCode: String,
    val account: String,
    val system: String = "ANDROID",
    val packageName: String = "com.mix.app"//包名
)
