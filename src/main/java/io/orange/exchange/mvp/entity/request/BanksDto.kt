package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

/**
 * <pre>
 *     desc   :銀行
 * </pre>
 */
@Keep
data class BanksDto(
    val pageIndex: Int,
    val pageSize: Int,
)
