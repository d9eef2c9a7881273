/*
 * Pairs a secret string with a QR code string, both non-null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class GoogleInfo(
    val secret: String,
    val qrCode: String
)
