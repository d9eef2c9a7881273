/*
 * Pairs two string ids in one immutable value, kept intact through code shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowStatusDto(
    val followAccountId: String,
    val userId: String
)
