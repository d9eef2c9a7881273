/*
 * All sixteen fields are non-null; createTime is an Int while modifyTime is a String, so the two
 * are read differently.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FollowStatus(
    val accountId: String,
    val accountNumber: Int,
    val avaliablePosition: Int,
    val createTime: Int,
    val fixedAmount: Int,
    val followAccountId: String,
    val followAccountNickName: String,
    val followCostMoney: Int,
    val followDuration: Int,
    val followProfit: Int,
    val followStatus: Int,
    val id: Int,
    val modifyTime: String,
    val note: String,
    val strategy: Int,
    val userId: String
)
