/*
 * Card summary model holding period, completion data and a list of MycardsVo entries; only amount
 * can be reassigned.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MyCardsInfo (
    val title:String,
    val completeCount:Int,
    val showComplete:Boolean,
    val endTime:String,
    val period:String,
    val type:String,
    var amount:String?,
    val cardDetailVOList:List<MycardsVo>
)
