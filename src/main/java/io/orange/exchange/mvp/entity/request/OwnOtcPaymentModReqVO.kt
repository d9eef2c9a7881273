/*
 * Mutable id, enable flag and type; a plain class, so equality compares references.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class OwnOtcPaymentModReqVO (
    var payId: String,
    var enable: Boolean,
    var paymentType: String
)
