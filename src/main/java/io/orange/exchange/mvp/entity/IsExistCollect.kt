package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
收藏点击判断是否登录
 */
@Keep
@StabilityInferred(parameters = 0)
data class IsExistCollect(
    val isExist: Boolean
)
