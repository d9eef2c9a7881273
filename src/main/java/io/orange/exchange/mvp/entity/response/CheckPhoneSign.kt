/*
 * Immutable two-string response, which @Keep shields from R8 removal or renaming.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class CheckPhoneSign(
    val sign: String,
    val qrCode: String
) {

}
