package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
app下载apk公共回调
 */
@Keep
@StabilityInferred(parameters = 0)
data class InstallApkModel(
    val path: String
)
