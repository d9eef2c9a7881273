/*
 * Immutable notice record; all eleven properties drive equality, hashing and copy.
 */
package io.orange.exchange.mvp.entity.response

/**
 * The first four fields are typed Any, so each accepts any non-null value.
 */
data class FollowNotices(
    val accountId: Any,
    val accountType: Any,
    val followerAccountId: Any,
    val followerAccountName: Any,
    val id: String,
    val nickname: String,
    val pnl: Double,
    val positionType: Int,
    val userId: String,
    val message: String,
    val pnlStr: String
)
