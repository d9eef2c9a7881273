/*
 * Converts one socket K-line entry into the chart's KLineData by copying its time, open, high,
 * low, close and volume into a KData.
 */
package io.orange.exchange.kline

import com.github.norvero.KLineData
import com.jalnedor.common.data.bean.response.SocketKlineInfo

// 扩展函数，用于将 SocketKlineInfo.SingleKline 转换为 KLineData
fun SocketKlineInfo.SingleKline.toKLineData(): KLineData {
    return KData(
        this.time,
        this.open,
        this.high,
        this.low,
        this.close,
        this.volume
    )
}
