/*
 * Carries a channel name, a success flag and two lists of OTC orders.
 */
package io.orange.exchange.mvp.entity.response

data class OtcOrderlistSub (
    val channel: String, // 订阅的频道
    val data: List<OtcTransOrder>,
    val ticker: List<OtcTransOrder>,
    val success: Boolean // 连接结果
)
