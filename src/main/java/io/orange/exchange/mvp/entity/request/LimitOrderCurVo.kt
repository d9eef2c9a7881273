/*
 * Paged query keyed by baseSymbol, with page number and size sent as Strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class LimitOrderCurVo(
    val baseSymbol:String,
    val pageNum:String,
    val pageSize:String
)
