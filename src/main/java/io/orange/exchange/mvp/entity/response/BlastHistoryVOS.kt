/*
 * Immutable record of buy and sell amounts and a date, all strings; only coinName may be null.
 */
package io.orange.exchange.mvp.entity.response

data class BlastHistoryVOS(val blastBuyAmount:String,val blastSellAmount:String,val coinName:String?,val dateStr:String);
