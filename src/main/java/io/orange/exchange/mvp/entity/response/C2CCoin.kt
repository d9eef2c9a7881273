/*
 * Holds one C2C coin's price, precision, enable flag and trade limits.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * tradeMaxLimit is an Int but tradeMinLimit is a String, so comparing them needs conversion.
 */
@Keep
data class C2CCoin(
    val chName: String,
    val currencyId: String,
    val enable: Boolean,
    val id: Int,
    val image: String,
    val precise: Int,
    val price: Double,
    val symbol: String,
    val tradeMaxLimit: Int,
    val tradeMinLimit: String
)
