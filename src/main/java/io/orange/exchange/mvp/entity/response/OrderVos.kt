/*
 * Describes one order, with amount and count each given both as a number and as a String, and
 * createTime as a Long.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class OrderVos(
    val amount: Double,
    val amountString: String,
    val count: Int,
    val countString: String,
    val createTime: Long,
    val id: Int,
    val orderNumber: String,
    val orderStatus: String,
    val orderType: String,
    val symbol: String
)
