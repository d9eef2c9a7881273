package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * OTC订单详情请求
 */
@Keep
data class OtcDetailVo(
        // 订单号
        val orderNum: String?
)
