package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
登出通知
 */
@Keep
@StabilityInferred(parameters = 0)
data class LoginOut(
    val message: String
)
