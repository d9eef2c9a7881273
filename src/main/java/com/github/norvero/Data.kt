/*
 * Holds one candlestick record (time, open, high, low, close, volume) behind the KLineData getter
 * and setter interface. Each value lives in a public mutable property that the paired interface
 * methods read and write. A record can be built empty, from a six-element numeric array in that
 * fixed order, or from a KlineWSModel whose single price fills all four price fields.
 */
package com.github.norvero

class Data: KLineData {

    override fun toString(): String {
        return "Data{" +
                "time=" + time +
                ", open=" + open +
                ", high=" + high +
                ", low=" + low +
                ", close=" + close +
                ", volume=" + volume +
                '}'
    }

    constructor()

    constructor(doubles: DoubleArray) {
        // Arrays longer than six are accepted, and entries past index 5 are ignored.
        if (doubles.size < 6) {
            throw IllegalArgumentException("参数错误")
        }
        // toLong truncates the fraction toward zero, so 1.9 becomes 1.
        time = doubles[0].toLong()
        open = doubles[1]
        high = doubles[2]
        low = doubles[3]
        close = doubles[4]
        volume = doubles[5]
    }

    /**
     * One tick becomes a flat candle: open, high, low and close all equal the price, and volume
     * comes from the amount.
     */
    constructor(model: KlineWSModel) {
        time = model.ts
        open = model.price.toDouble()
        high = model.price.toDouble()
        low = model.price.toDouble()
        close = model.price.toDouble()
        volume = model.amount.toDouble()
    }

    var time: Long = 0
    override fun time(): Long = time
    override fun time(time: Long) { this.time = time }

    var open: Double = 0.0
    override fun open(): Double = open
    override fun open(open: Double) { this.open = open }

    var high: Double = 0.0
    override fun high(): Double = high
    override fun high(high: Double) { this.high = high }

    var low: Double = 0.0
    override fun low(): Double = low
    override fun low(low: Double) { this.low = low }

    var close: Double = 0.0
    override fun close(): Double = close
    override fun close(close: Double) { this.close = close }

    var volume: Double = 0.0
    override fun volume(): Double = volume
    override fun volume(volume: Double) { this.volume = volume }


    companion object{
        /**
         * Sets the same field values as the KlineWSModel constructor.
         */
        fun valueOf(wsModel: KlineWSModel):Data{
            val data = Data()
            data.time = wsModel.ts
            data.open = wsModel.price.toDouble()
            data.high = wsModel.price.toDouble()
            data.low = wsModel.price.toDouble()
            data.close = wsModel.price.toDouble()
            data.volume = wsModel.amount.toDouble()
            return data
        }
    }

}
