/*
 * Holds one read-only payment record whose fields are all non-null; updatedAt is typed Any, so
 * callers must check its type.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class OtcPayInfo(
    val account: String,
    val bankAddress: String,
    val bankName: String,
    val createdAt: String,
    val currency: String,
    val enable: String,
    val fileName: String,
    val name: String,
    val realName: String,
    val payId: Int,
    val status: String,
    val type: String,
    val updatedAt: Any,
    val userId: String,
    val qrcode: String
)
