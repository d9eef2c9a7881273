package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
订单状态改变通知
 */
@Keep
@StabilityInferred(parameters = 0)
data class OrderSuccess(
    val message: String
)
