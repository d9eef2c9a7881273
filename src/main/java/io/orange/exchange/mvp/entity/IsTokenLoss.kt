package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
token 验证给个通知
 */
@Keep
data class IsTokenLoss(
    val message: String
)
