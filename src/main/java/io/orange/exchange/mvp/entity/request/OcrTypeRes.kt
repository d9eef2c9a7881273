/*
 * Holds one faceVerifyChannel string, which, unlike these other fields, may be null.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class OcrTypeRes(
    val faceVerifyChannel: String?
)
