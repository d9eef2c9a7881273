package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
app下载apk公共回调
 */
@Keep
data class InstallApkModel(
    val path: String
)
