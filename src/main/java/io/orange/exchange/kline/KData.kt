/*
 * Holds one candle (time, open, high, low, close, volume) as a mutable record for KLineData: each
 * no-argument override returns its property, and each one-argument overload overwrites it.
 */
package io.orange.exchange.kline

import com.github.norvero.KLineData

data class KData(
    var time : Long = 0,
    var open : Double = 0.0,
    var high : Double = 0.0,
    var low : Double = 0.0,
    var close : Double = 0.0,
    var volume : Double = 0.0,
): KLineData {
    override fun close(): Double = close

    override fun high(): Double = high

    override fun low(): Double = low

    override fun open(): Double = open

    override fun time(): Long = time

    override fun volume(): Double = volume

    /**
     * These properties feed the data class's equals and hashCode, so a KData used as a hash key
     * must not be changed afterwards.
     */
    override fun close(close: Double) {
        this.close = close
    }

    override fun high(high: Double) {
        this.high = high
    }

    override fun low(low: Double) {
        this.low = low
    }

    override fun open(open: Double) {
        this.open = open
    }

    override fun time(time: Long) {
        this.time = time
    }

    override fun volume(volume: Double) {
        this.volume = volume
    }
}
