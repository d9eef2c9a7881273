/*
 * Holds BlastHistoryVOS entries with total USD amount and rate as strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class BumpAllInfoThirty(
    val blastHistoryVOS: List<BlastHistoryVOS>,
    val totalAmountUsd: String,
    val totalRate: String
)
