/*
 * Only testFlight and type must be passed in; system and packageName fall back to fixed default
 * strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class WithdrawOt(
    val testFlight: String,
    val type: String,
    val system: String = "ANDROID",
    val packageName: String = "com.mix.app",
)
