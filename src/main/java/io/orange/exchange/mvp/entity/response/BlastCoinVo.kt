/*
 * Immutable per-coin totals, with count and CNY totals as strings but rate and USD as doubles.
 */
package io.orange.exchange.mvp.entity.response

data class BlastCoinVo(
    val coinAboutBlastTotalCount:String,
    val coinAboutBlastTotalRate:Double,
    val coinBlastTotalCny:String,
    val coinBlastTotalUsd:Double,
    val coinName:String,
    val iconUrl:String)
