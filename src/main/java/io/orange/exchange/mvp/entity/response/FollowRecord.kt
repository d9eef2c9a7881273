/*
 * Immutable record whose String fields may be null while its Int and Double fields never can.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
data class FollowRecord(
    val accountId: String?,
    val accountNickName: String?,
    val createTime: String?,
    val fixedAmount: Int,
    val followAccountAvatar: String?,
    val followAccountId: String?,
    val followAccountNickName: String?,
    val followCostMoney: Double,
    val followDuration: Int,
    val followProfit: Double,
    val followStatus: Int,
    val id: Int,
    val modifyTime: String?,
    val note: String?,
    val strategy: Int,
    val userId: String?,
    val followAccountProfile: String?
) {
}
