package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
登录
 */
@Keep
@StabilityInferred(parameters = 0)
data class LoginSuccess(
    val message: String
)
