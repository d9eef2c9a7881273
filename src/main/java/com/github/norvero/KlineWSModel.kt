/*
 * Immutable record holding amount, price, timestamp, type and two ids.
 */
package com.github.norvero

@IgnoredOnProguard
data class KlineWSModel(
    val amount: Double,
    val exchangeId: Long,
    val pid: Long,
    val price: Double,
    val ts: Long,
    val type: Int
)
