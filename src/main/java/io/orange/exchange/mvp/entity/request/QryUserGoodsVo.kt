/*
 * Mutable paging request with a type filter, every value held as a string.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class QryUserGoodsVo(
    var pageNumber: String,
    var pageSize : String,
    var type : String
)
