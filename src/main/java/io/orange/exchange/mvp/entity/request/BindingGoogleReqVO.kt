/*
 * Immutable holder of a Google code, a verify code and a type, all non-null.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class BindingGoogleReqVO(
    /**
     * google code
     */
    val googleCode: String,
    /**
     * 效验码
     */
    val verifyCode: String,
    val type: String,
)
