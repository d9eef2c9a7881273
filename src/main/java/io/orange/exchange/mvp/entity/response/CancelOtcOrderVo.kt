/*
 * A response holding an order number and tag, either of which may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class CancelOtcOrderVo (
    val orderNum: String?,
    val tag:String?
)
