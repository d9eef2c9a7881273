/*
 * Holds one symbol's one-hour and 24-hour totals plus a list of detail entries; the Cny totals are
 * Long while the Usd totals are String.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class SingleCoinBpInfo(
    val blastCny1hTotal: Long,
    val blastCny24hTotal: Long,
    val blastOneDetailVOS: List<BlastOneDetailVOS>,
    val blastUsd1hTotal: String,
    val blastUsd24hTotal: String,
    val symbol: String
)
