/*
 * Holds one page of UserOrder results with its page number, size and totals.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class UserOrderRecord(
    val items: ArrayList<UserOrder>,
    val list: List<UserOrder>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
