/*
 * Carries page number, page size and status, all typed as Strings rather than numbers.
 */
package io.orange.exchange.mvp.entity.response

data class OrderListVo(
    val pageNumber: String,
    val pageSize: String,
    val status: String
)
