/*
 * Kept contract account response pairing a customer id with pnl and principal doubles.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MyContractAccountRespVO(
    val customerId:String,
    val pnl:Double,
    val principal:Double
)
