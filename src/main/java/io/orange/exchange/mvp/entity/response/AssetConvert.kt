package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class AssetConvert(
    val USDT: USDT
)
