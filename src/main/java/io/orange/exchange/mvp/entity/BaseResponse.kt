package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
 * 响应数据的基类
 */
@Keep
data class BaseResponse<out T>(
    val state: Int,
    val code: String = "",
    var message: String? = null,
    val data: T
)
