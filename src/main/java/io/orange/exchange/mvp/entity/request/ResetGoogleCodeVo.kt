/*
 * Immutable holder of four strings; @Keep keeps its fields' names through code shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ResetGoogleCodeVo(
    val googleCode:String,
    val photoUrl: String,
    val type: String,
    val verifyCode: String
)
