/*
 * A plain class, not a data class, so it has no generated equals, copy or toString; it carries
 * fourteen string values.
 */
package io.orange.exchange.mvp.entity.request

class FixAccountDoorderVo(
    val amount: String,
    val symbol : String,
    val cfdApplyType: String,
    val leverage: String,  //	杠杆倍数
    val limitPrice: String,
    val cfdPriceType : String,
    val stopLose: String,
    val stopProfit: String,
    val benchmarkingCurrency: String,
    val cfdOrderSource: String,
    var customerId: String? ,
    val ip: String,
    val buyAmount: String,
    val cfdBuyType: String,
)
