package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
登录
 */
@Keep
data class LoginSuccess(
    val message: String
)
