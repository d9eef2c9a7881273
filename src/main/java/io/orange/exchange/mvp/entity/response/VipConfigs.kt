/*
 * Immutable record in which level and name are required, while each rate and each growth bound may
 * be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class VipConfigs(
        val airdropRate: Double?,
        val feeScoreRate: Double?,
        val level: Int,
        val minGrowthValue: Double?,
        val maxGrowthValue: Double?,
        val name: String,
        val scoreGrowthRate: Double?
)
