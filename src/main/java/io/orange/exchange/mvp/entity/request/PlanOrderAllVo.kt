/*
 * Immutable status, page number, page size and symbol, all non-null strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class PlanOrderAllVo(
    val planOrderStatus: String,
    val pageNumber: String,
    val pageSize: String,
    val baseSymbol: String
)
