/*
 * Mutable paged query filtered by customer, legal currency, symbol and type, all as strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class QryGoodsVo(
    var customerId: String,
    var legalCurrency : String,
    var pageNumber: String,
    var pageSize : String,
    var symbol: String,
    var type : String
)
