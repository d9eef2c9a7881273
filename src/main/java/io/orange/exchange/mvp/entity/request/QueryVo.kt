/*
 * Immutable page number and page size pair, both passed as strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class QueryVo(val pageNumber : String,val pageSize: String)
