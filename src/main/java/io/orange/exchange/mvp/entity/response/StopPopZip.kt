/*
 * Bundles a list of stop records with one RiskForCalculator; both default to null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class StopPopZip(
    val list:List<StopLoseAndProfitRecord>? = null,
    val risk:RiskForCalculator? = null
)
