/*
 * Carries a page number, page size and symbol, each held as a string.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ChargeCurrencyVo(
    var pageNumber: String,
    var pageSize: String,
    var symbol: String
)
