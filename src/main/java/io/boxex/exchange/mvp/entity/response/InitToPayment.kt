package io.boxex.exchange.mvp.entity.response

/**
 * 支付信息
 * */
data class InitToPayment(
    val billCode: String,
    val merchantId: String,
    val merchantSign: String,
    val requestTimestamp: Long
)
