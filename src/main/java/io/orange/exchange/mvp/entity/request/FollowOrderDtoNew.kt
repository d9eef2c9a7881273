/*
 * Three nullable fields, two strings and an integer followStatus, which @Keep protects from
 * shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowOrderDtoNew(
    val fixedAmount: String?,
    val teaCustomerId: String?,
    val followStatus: Int?
)
