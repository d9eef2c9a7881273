/*
 * Shows one record per row: its start time, a localized label for the record type and the amount
 * with a plus sign.
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.PowerRecord

class PowerRecordAdapter : BaseQuickAdapter<PowerRecord, BaseViewHolder>(R.layout.item_power_record){

    override fun convert(helper: BaseViewHolder, item: PowerRecord) {

        helper.setText(R.id.tvPowerDate,item.startTime)

            // type stays empty for any value outside the four cases, so tvPowerChannel is cleared
            // rather than keeping a recycled row's text.
            var type = ""
            when (item.type) {
                "CFD_UNWIND" -> {
                    type = "${mContext.getString(R.string.cfdfixunwind)}"
                }
                "CFD_EXPLODE" -> {
                    type = "${mContext.getString(R.string.cfdexplode)}"
                }
                "CFD_FIXED_UNWIND" -> {
                    type = "${mContext.getString(R.string.cfdfixedunwind)}"
                }
                "CFD_FIXED_EXPLODE" -> {
                    type = "${mContext.getString(R.string.cfdfixedexpplode)}"
                }
            }

        helper.setText(R.id.tvPowerChannel,"$type")
        // A null amount shows the fixed text "0.00". Any other amount is formatted by splitMoney
        // and given a leading plus.
        if(item.amount!=null){

            helper.setText(R.id.tvPowerAmount,"+${MoneyUtils.splitMoney(item.amount.toDouble())}")
        }else{
            helper.setText(R.id.tvPowerAmount,"0.00")

        }

    }
}
