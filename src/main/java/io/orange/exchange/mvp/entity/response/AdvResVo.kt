/*
 * Holds one response record whose price, quantity and other amounts stay as strings.
 */
package io.orange.exchange.mvp.entity.response

import java.io.Serializable

/**
 * Serializable, so it can be placed in a Bundle; only the last four fields can be reassigned.
 */
data class AdvResVo(
    val completeQuantity: String?,
    val createTime: String,
    val customerId: String?,
    val frozenQuantity: String?,
    val goodsNo: String?,
    val id: String,
    val minAmount: String?,
    val ownOtcLegalCurrency: String?,
    val paymentType: String?,
    val price: String?,
    val quantity: String?,
    val status: String?,
    val symbol: String?,
    val comment: String?,
    var type: String?,
    var priceType: String,
    var floatRatio: String,
    var needAccountStatement: Boolean?
):Serializable
