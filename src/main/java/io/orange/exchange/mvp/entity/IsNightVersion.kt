package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
夜间模式通知
 */
@Keep
data class IsNightVersion(
    val isNight:Boolean
)
