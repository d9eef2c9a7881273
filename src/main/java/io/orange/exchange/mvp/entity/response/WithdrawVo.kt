package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 *描述:提币界面实体
 **/
@Keep
data class WithdrawVo(
    val email: Any,
    val mobile: String,
    val poundage: Double,
    val precision: Int,
    val theMin: Double,
    val usedAssets: String
)
