/*
 * Holds each order field as a non-null String, so numeric values such as price, quantity and
 * amount stay text.
 */
package io.orange.exchange.mvp.entity.response

data class OtccreateOrderVo(
    val goodsNo: String,
    val orderType: String,
    val tradeType: String,
    val price: String,
    val quantity: String,
    val amount: String,
    val payType: String,
    val password: String,
    val faceNo: String,
    val symbol: String,
    val orderSource:String,
    val testFlight:String
)
