/*
 * Holds ten plan-order fields as strings and copies them into a PlanOrderVo through convertData.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class PlanOrderVoAll(val amount :String,val cfdApplyType:String,val leveraged:String,val limitPrice:String,val planPrice:String, val cfdPriceType:String,
                          val symbol:String,val symbolBase:String,val buyAmount:String,val cfdBuyType:String){

    /**
     * Arguments are passed by position in declared order, so PlanOrderVo's constructor must take
     * the fields in this same order.
     */
    fun convertData() = PlanOrderVo(amount,cfdApplyType,leveraged,limitPrice,planPrice,cfdPriceType,symbol,symbolBase,buyAmount,cfdBuyType)
}
