/*
 * Carries page index, page size and status, all as immutable strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class OtcOrderDto(
    val pageIndex: String,
    val pageSize: String,
    val status: String
)
