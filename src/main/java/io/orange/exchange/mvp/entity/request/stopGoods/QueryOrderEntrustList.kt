/*
 * Holds the filters and paging for a spot order list query; by default it asks for page 1 of 20
 * rows with blank time bounds.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep

@Keep
data class QueryOrderEntrustList(
    var type: SpotGoodsType?=null,
    var orderType: SpotGoodsOrderType?=null,
    var orderStatus: SpotGoodsOrderStatusType?=null,
    var tradingPair: String?=null,
    var pageNum: Int = 1,
    var pageSize: Int = 20,//每页条数
    var startTime:String="",
    var endTime:String="",
)
