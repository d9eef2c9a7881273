/*
 * Invite summary in which the link, code and rebate strings may be null, but inviteNumber never
 * is.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class InviteReturnres(
    val inviteLink: String?,
    val inviteCode: String?,
    val inviteNumber: Int,
    val totalRebate: String?,
    val rebateRate: String?
)
