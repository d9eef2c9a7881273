/*
 * Paging request for the plan-order list, filtered by a status string.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
//查询计划委托列表
data class PlanOrderlistVo(
    val planOrderStatus: String,
    val pageNumber: String,
    val pageSize: String,
)
