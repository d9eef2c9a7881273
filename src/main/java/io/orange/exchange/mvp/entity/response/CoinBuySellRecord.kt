package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Unlike the fields above, time and free default to empty, never null.
 */
@Keep
class CoinBuySellRecord {
    var amount: String? = null // 交易数量
    var status: String? = null // 状态
    var symbol: String? = null //交易对
    var type: String? = null // 买卖
    var time: String = "" // 时间
    var free: String = "" // 成交均价
}
