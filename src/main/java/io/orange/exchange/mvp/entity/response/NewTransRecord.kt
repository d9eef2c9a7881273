/*
 * Holds one trade record, carrying its amount and price both as numbers and as strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class NewTransRecord(
    val amount: Double,
    val amountString: String,
    val createTime: Long,
    val price: Double,
    val priceString: String,
    val symbol: String,
    val time: String,
    val type: String,
)
