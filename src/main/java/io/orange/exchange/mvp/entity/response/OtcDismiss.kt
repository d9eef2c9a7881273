package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * OTC取消订单
 */
@Keep
data class OtcDismiss(
    // 订单号
    val orderNum: String?
)
