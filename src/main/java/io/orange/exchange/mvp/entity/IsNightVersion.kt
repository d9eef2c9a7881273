package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
夜间模式通知
 */
@Keep
@StabilityInferred(parameters = 0)
data class IsNightVersion(
    val isNight:Boolean
)
