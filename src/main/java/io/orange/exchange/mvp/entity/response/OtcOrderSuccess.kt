package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * OTC返回数据
 */
@Keep
data class OtcOrderSuccess(
        val data: OtcOrderDetail,
        val code: Int
)
