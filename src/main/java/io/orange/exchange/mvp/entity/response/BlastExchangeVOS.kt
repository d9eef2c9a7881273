/*
 * Immutable record of an exchange's name, icon URL and two Double totals.
 */
package io.orange.exchange.mvp.entity.response

data class BlastExchangeVOS(val blastTotalRate:Double,val blastTotalUsd:Double,val exchangeName:String,val iconUrl:String);
