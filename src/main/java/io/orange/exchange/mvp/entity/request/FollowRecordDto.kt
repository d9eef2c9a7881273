/*
 * Non-null accountId, pageNumber and pageSize strings plus an integer isClosePosition, with @Keep
 * protecting it from shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowRecordDto(
    val accountId: String,
    val pageNumber: String,
    val pageSize: String,
    val isClosePosition: Int,
)
