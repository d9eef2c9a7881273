package io.boxex.exchange.mvp.entity.response

/**
 * 交易返回订单成功
 * */
data class OrderSuc(
    val acceptPageUrl: String,
    val acceptanceName: String,
    val afterDiscountFreeAmount: Double,
    val createTime: Long,
    val customerId: Int,
    val id: Int,
    val initToPayment: InitToPayment,
    val legalCurrency: String,
    val orderNo: String,
    val orderNum: String,
    val orderPayLink: String,
    val orderTimeOut: Long,
    val paymentMethodCode: String,
    val quantity: Double,
    val showFreeAmount: Double,
    val status: String,
    val symbol: String,
    val totalPrice: Double,
    val type: String,
    val unitPrice: Double,
    val updateTime: Any
)
