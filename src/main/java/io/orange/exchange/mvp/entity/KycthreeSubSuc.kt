package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

/**
三级验证成功通知刷新
 */
@Keep
data class KycthreeSubSuc(
    val type: UserRealLevelEnum,
    val realNameState: Int
)
