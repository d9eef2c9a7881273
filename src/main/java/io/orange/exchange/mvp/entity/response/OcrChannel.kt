/*
 * Wraps a single Double total in an immutable data class.
 */
package io.orange.exchange.mvp.entity.response

data class OcrChannel(
    val blastTotalUsd: Double
)
