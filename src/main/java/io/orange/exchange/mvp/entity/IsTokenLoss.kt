package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
token 验证给个通知
 */
@Keep
@StabilityInferred(parameters = 0)
data class IsTokenLoss(
    val message: String
)
