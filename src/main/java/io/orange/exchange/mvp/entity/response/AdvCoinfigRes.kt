/*
 * Holds nullable configuration values; limits mix Double and String types, and payment list
 * entries may themselves be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
class AdvCoinfigRes(
    var daySingleMax: Double?,
    var singleGoodsMax: String?,
    var singleGoodsMin: String?,
    var syAccount: Double?,
    var paymentList: MutableList<PaymentInfo?>?,
    var upFloat: String?,
    var downFloat: String?,
)
