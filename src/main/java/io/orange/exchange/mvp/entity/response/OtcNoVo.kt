package io.orange.exchange.mvp.entity.response

/**
 * OTC取消订单请求
 */
data class OtcNoVo(
        // 订单号
        val orderNum: String?
)
