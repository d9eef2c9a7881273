/*
 * Carries an order number, signature, nonce and user id, each of which may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class YishaSignInfoReqRes(
        val orderNo : String?,
        val openApiSign : String?,
        val openApiNonce :String?,
        val userId : String?
)
