package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
登出通知
 */
@Keep
data class LoginOut(
    val message: String
)
