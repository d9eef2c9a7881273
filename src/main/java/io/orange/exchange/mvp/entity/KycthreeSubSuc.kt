package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
三级验证成功通知刷新
 */
@Keep
@StabilityInferred(parameters = 0)
data class KycthreeSubSuc(
    val type: UserRealLevelEnum,
    val realNameState: Int
)
