/*
 * Holds the filter and paging criteria for a pre-market transaction history order query, starting
 * at page 1 with 20 rows per page. copyData moves every filter field plus pageSize onto a target
 * model and never touches pageNumber.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

/* 历史订单查询条件 */
@Keep
data class PreMarketTranHistoryOrderQueryModel(
    var status: String? = null,
    var orderStatus: String? = null,
    var pageNumber: Int = 1,
    var pageSize: Int = 20,
    var symbol: String? = null,
    var orderType: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
) {
    // 复制查询条件，不复制页码
    fun copyData(model: PreMarketTranHistoryOrderQueryModel? = null): PreMarketTranHistoryOrderQueryModel {
        // With no target, a new default instance is filled, so its pageNumber stays 1. A passed
        // target keeps its own pageNumber, so a model on page 3 stays on page 3.
        val data = model ?: PreMarketTranHistoryOrderQueryModel()
        data.status = this.status
        data.orderStatus = this.orderStatus
        data.pageSize = this.pageSize
        data.startTime = this.startTime
        data.endTime = this.endTime
        data.symbol = this.symbol
        data.orderType = this.orderType
        return data
    }
}
