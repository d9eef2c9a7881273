/*
 * Message model marked @Keep so shrinking keeps it intact; only id is non-null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MessageInfos(
    val content : String?,
    val createTime : String?,
    val id : String,
    val status : String?,
    val title : String?,
    val type : String?
)
