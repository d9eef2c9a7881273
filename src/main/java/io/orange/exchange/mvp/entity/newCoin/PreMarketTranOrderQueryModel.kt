/*
 * Holds the filter, sort and paging criteria for a pre-market order query, starting at page 1 with
 * 20 rows and every other field null. copyData writes each field into another instance, so a
 * caller can keep a separate snapshot of the criteria while editing the live one.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.Keep

@Keep
data class PreMarketTranOrderQueryModel(
    var newCurrencyId: String? = null,
    var orderType: String? = null,
    var pageNumber: Int = 1,
    var pageSize: Int = 20,
    var sortField: String? = null,
    var sortType: String? = null,

    var startTime: String? = null,
    var endTime: String? = null,
    var minAmount: String? = null,
    var maxAmount: String? = null,
    var minPrice: String? = null,
    var maxPrice: String? = null,
    var minOrderAmount: String? = null,
    var maxOrderAmount: String? = null,
) {
    /**
     * Reuses the passed target so its identity is kept, and builds a default instance only when
     * null is given; either way every field is overwritten.
     */
    fun copyData(model: PreMarketTranOrderQueryModel? = null): PreMarketTranOrderQueryModel {
        var mdl = model
        if (mdl == null) {
            mdl = PreMarketTranOrderQueryModel()
        }
        mdl.newCurrencyId = newCurrencyId
        mdl.orderType = orderType
        mdl.pageNumber = pageNumber
        mdl.pageSize = pageSize
        mdl.sortField = sortField
        mdl.sortType = sortType

        mdl.startTime = startTime
        mdl.endTime = endTime
        mdl.minAmount = minAmount
        mdl.maxAmount = maxAmount
        mdl.minPrice = minPrice
        mdl.maxPrice = maxPrice
        mdl.minOrderAmount = minOrderAmount
        mdl.maxOrderAmount = maxOrderAmount
        return mdl
    }
}
