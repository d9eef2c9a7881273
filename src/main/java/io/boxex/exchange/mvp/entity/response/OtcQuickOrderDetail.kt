/*
 * Holds one quick order's details as read-only values, with the equals, hashCode, copy and
 * componentN functions that a Kotlin data class generates.
 */
package io.boxex.exchange.mvp.entity.response

data class OtcQuickOrderDetail(
    val acceptPageUrl : String,
    val acceptanceName : String,
    val afterDiscountFreeAmount : Double,
    val createTime : Long,
    val customerId : Int,
    val id : Int,
    val legalCurrency : String,
    val orderNo : String,
    val orderNum : String,
    val paymentMethodCode : String,
    val quantity : Double,
    val showFreeAmount : Double,
    val status : String,
    val symbol : String,
    val totalPrice : Double,
    val type : String,
    val unitPrice : Double,
    val updateTime : Long,
    val orderTimeOut : Long,
    val orderPayLink : String,
    val isSelf : String
)
