package io.orange.exchange.mvp.entity.response

/**
 * allowRecharge：币种是否可充值
 * allowWithdraw：币种是否可提现
 * currId：币种currencyId
 * imgUrl：币种Icon地址
 * rechargeLimit：最低充值数量
 * symbol：币种名称
 * withdrawFee：提币手续费（单笔）
 * withdrawLimit：最低提币数量
 */
data class RechargeWithdrawVo(
    val allowRecharge: Boolean,
    val allowWithdraw: Boolean,
    val currId: Int,
    val imgUrl: String,
    val rechargeLimit: Double,
    val symbol: String,
    val withdrawFee: Double,
    val withdrawLimit: Double
)
