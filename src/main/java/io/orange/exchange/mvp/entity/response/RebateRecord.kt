/*
 * One rebate entry; the amount and time are kept as plain strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class RebateRecord(
    val inviteeAccount: String,
    val amount: String,
    val time: String,
    val baseSymbol: String,
)
