/*
 * Bundles blast totals: per-coin and per-exchange lists, maxima, and 1h and 24h totals. CNY totals
 * stay strings, while USD totals are doubles.
 */
package io.orange.exchange.mvp.entity.response

data class BumpAllInfo(
    val blast24hTotalPersonNum: String,
    val blastCoinVos: List<BlastCoinVo>,
    val blastExchangeVOS: List<BlastExchangeVOS>,
    val blastMaxCoin: String,
    val blastMaxCount: String,
    val blastMaxExchange: String,
    val cny1hBlastTotal: String,
    val cny24hBlastTotal: String,
    val updateTime: String,
    val usd1hBlastTotal: Double,
    val usd24hBlastTotal: Double
)
