/*
 * Red envelope response; only icon may be null, the other fields cannot.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class SendRedEnvelopeRes(
    val icon: String?,
    val nickName: String,
    val note: String,
    val cover:String,
    val link:String
)
