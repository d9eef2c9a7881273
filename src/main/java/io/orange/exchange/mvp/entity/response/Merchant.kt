/*
 * Immutable model of a merchant's buy and sell prices, trade flags, limits and amount.
 */
package io.orange.exchange.mvp.entity.response

data class Merchant(
    val buyCanTrade:Boolean,
    val buyPrice:Double,
    val max:Int,
    val min:Int,
    val precise:Int,
    val sellCanTrade:Boolean,
    val sellPrice:Double,
    val amount: String
)
