/*
 * Six nullable fields, all strings except the integers followStatus and strategy, with @Keep
 * protecting it from shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowOrderDto(
    val accountId: String?,
    val fixedAmount: String?,
    val followAccountId: String?,
    val followStatus: Int?,
    val strategy: Int?,
    val userId: String?
)
