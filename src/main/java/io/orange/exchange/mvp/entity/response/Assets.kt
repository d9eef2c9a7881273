/*
 * Holds one currency's balance amounts as strings, plus an integer precision, state codes and a
 * tag flag.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Assets(
    val bofuAssets: String,
    val cbState: Int,
    val currencyId: Int,
    val hasTag: Boolean,
    val imageUrl: String,
    val lockAssets: String,
    val number: String,
    val precision: Int,
    val tbState: Int,
    val totalAssets: String,
    val usedAssets: String
)
