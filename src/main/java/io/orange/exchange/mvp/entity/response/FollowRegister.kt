/*
 * Pairs a non-null user id with an integer registration rank.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FollowRegister(
    val registerRank: Int,
    val userId: String
)
