/*
 * Models the same page shape as ZendeskHome, but its items list is not nullable.
 */
package io.orange.exchange.mvp.entity.response


data class ZentaDataVo(
    val items: List<Articles>,
    val count: Int,
    val next_page: Any,
    val page: Int,
    val page_count: Int,
    val per_page: Int,
    val previous_page: Any,
    val sort_by: String,
    val sort_order: String
)
