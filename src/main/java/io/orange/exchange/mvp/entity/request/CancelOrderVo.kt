package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

/**
 * <pre>
 *     desc   : 撤销委托请求
 * </pre>
 */
@Keep
data class CancelOrderVo(
    val orderNo: String
)
