package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
订单状态改变通知
 */
@Keep
data class OrderSuccess(
    val message: String
)
