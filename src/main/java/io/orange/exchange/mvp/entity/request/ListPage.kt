/*
 * Paged log query: logType, pageNum and pageSize are required, while accountId and pageNumber (20)
 * have defaults.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ListPage(
//    账户ID
    val accountId:String="",
//    交易记录类型
    val logType:String,
    val pageNumber:Int = 20,
    val pageNum: Int,
    val pageSize: Int,
)
