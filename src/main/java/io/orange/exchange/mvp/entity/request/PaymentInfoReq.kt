/*
 * Mutable pair of nullable account and type strings, compared by reference.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class PaymentInfoReq (
    var account:String?,
    var paymentType:String?
)
