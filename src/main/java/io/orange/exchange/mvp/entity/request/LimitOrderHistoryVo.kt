/*
 * Paged baseSymbol query with a cfdLimitPriceOrderStatus filter; all four fields are Strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class LimitOrderHistoryVo(
    val baseSymbol:String,
    val cfdLimitPriceOrderStatus:String,
    val pageNum:String,
    val pageSize:String
)
