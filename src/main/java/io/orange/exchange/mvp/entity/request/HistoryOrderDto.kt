/*
 * Paged order-history query in which even the page numbers travel as Strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class HistoryOrderDto(
    val pageIndex:String,  //分页页码
    val pageSize:String, // 每页条数
    val status:String
)
