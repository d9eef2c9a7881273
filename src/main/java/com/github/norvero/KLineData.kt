/*
 * Candle record with getter and setter pairs for time, open, close, high, low and volume.
 */
package com.github.norvero

interface KLineData {
    fun time(): Long
    fun time(time: Long)
    fun open(): Double
    fun open(open: Double)
    fun close(): Double
    fun close(close: Double)
    fun high(): Double
    fun high(high: Double)
    fun low(): Double
    fun low(low: Double)
    fun volume(): Double
    fun volume(volume: Double)
}
