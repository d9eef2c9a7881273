/*
 * One record entry, where the amounts and createTime arrive as Strings and the counts and recordId
 * as Ints.
 */
package io.orange.exchange.mvp.entity.response

data class LkRecordItem(
    val cover: String,
    val createTime: String,
    val link: String,
    val note: String,
    val receiveCount: Int,
    val receiveTotalAmount: String,
    val recordId: Int,
    val sendCount: Int,
    val sendTotalAmount: String,
    val status: String
)
