package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

//账户流水 查询参数
@Keep
data class AccountDetailDto(
    val accountId: String,
    val exchange: String
)
