/*
 * Immutable value pairing a string page number and page size with a type.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class QueryVoPoints(val pageNumber: String, val pageSize: String, val type: String)
