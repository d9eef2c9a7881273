package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
收藏点击判断是否登录
 */
@Keep
data class IsExistCollect(
    val isExist: Boolean
)
