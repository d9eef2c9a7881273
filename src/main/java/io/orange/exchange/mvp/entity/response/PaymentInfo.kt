/*
 * Mutable record of a customer's payment account, every field a reassignable non-null String.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
class PaymentInfo(
    var id :String,
    var customerId :String,
    var currency :String,
    var paymentType :String,
    var account :String
)
