/*
 * Holds only string paging values, page number and page size, immutably.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class RebateListVo(val pageNumber: String, val pageSize: String)
