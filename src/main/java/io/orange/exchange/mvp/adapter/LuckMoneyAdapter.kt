/*
 * Binds red packet history rows. Each row shows the creation time, sent and received totals in
 * USDT, sent and received counts, and a status label. Status decides whether the see button shows
 * and which colours the four amount texts use. The day and night themes only differ for active or
 * finished packets. Taps on the see button go through the adapter's child click mechanism, so the
 * owner handles them in its item child click listener.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.LkRecordItem
import io.orange.exchange.utils.DateUtil

class LuckMoneyAdapter : BaseQuickAdapter<LkRecordItem, BaseViewHolder>(R.layout.item_luckmoney) {
    override fun convert(helper: BaseViewHolder, item: LkRecordItem) {
        // Registering the id here is what lets the owner's item child click listener receive taps
        // on this view.
        helper.addOnClickListener(R.id.seered)
        // createTime is parsed as epoch milliseconds; toLong throws NumberFormatException on text
        // that is not an integer.
        helper.setText(R.id.tvBillAmount,mContext.getString(R.string.redtime,DateUtil.formatSlashDateTimeMillis(item.createTime.toLong())))
        // Only ONGOING and FINISH show the see button and get the bright text colour. Every other
        // status hides the button and greys the amounts.
        if(item.status.equals("ONGOING")||item.status.equals("FINISH")){
            // In the day theme the amounts use white_black_title_night; in the night theme they
            // use plain white.
            if(!SmartSpUtil.isNightTheme()) {
                (helper.getView(R.id.seered) as TextView).setVisibility(View.VISIBLE)
                helper.setTextColor(R.id.redmoney, mContext.resources.getColor(R.color.white_black_title_night))
                helper.setTextColor(R.id.redamojt, mContext.resources.getColor(R.color.white_black_title_night))
                helper.setTextColor(R.id.redamout, mContext.resources.getColor(R.color.white_black_title_night))
                helper.setTextColor(R.id.redamoutreciev, mContext.resources.getColor(R.color.white_black_title_night))
            }else{
                (helper.getView(R.id.seered) as TextView).setVisibility(View.VISIBLE)
                helper.setTextColor(R.id.redmoney, mContext.resources.getColor(R.color.white))
                helper.setTextColor(R.id.redamojt, mContext.resources.getColor(R.color.white))
                helper.setTextColor(R.id.redamout, mContext.resources.getColor(R.color.white))
                helper.setTextColor(R.id.redamoutreciev, mContext.resources.getColor(R.color.white))
            }
        }else{
            // Both theme branches here set the same a7b grey and hide the button, so the theme has
            // no effect for other statuses.
            if(!SmartSpUtil.isNightTheme()) {
                (helper.getView(R.id.seered) as TextView).setVisibility(View.GONE)
                helper.setTextColor(R.id.redmoney, mContext.resources.getColor(R.color.a7b))
                helper.setTextColor(R.id.redamojt, mContext.resources.getColor(R.color.a7b))
                helper.setTextColor(R.id.redamout, mContext.resources.getColor(R.color.a7b))
                helper.setTextColor(R.id.redamoutreciev, mContext.resources.getColor(R.color.a7b))
            }else{
                (helper.getView(R.id.seered) as TextView).setVisibility(View.GONE)
                helper.setTextColor(R.id.redmoney, mContext.resources.getColor(R.color.a7b))
                helper.setTextColor(R.id.redamojt, mContext.resources.getColor(R.color.a7b))
                helper.setTextColor(R.id.redamout, mContext.resources.getColor(R.color.a7b))
                helper.setTextColor(R.id.redamoutreciev, mContext.resources.getColor(R.color.a7b))
            }

        }
        // Totals are parsed to Double and formatted with the stored USDT precision before the USDT
        // unit is appended. A non-numeric string throws NumberFormatException.
        helper.setText(R.id.redmoney,MoneyUtils.splitMoneyByPrecise(item.sendTotalAmount.toDouble(),SmartSpUtil.getUsdtPrecise()) + "USDT")
        helper.setText(R.id.redamojt,MoneyUtils.splitMoneyByPrecise(item.receiveTotalAmount.toDouble(),SmartSpUtil.getUsdtPrecise()) + "USDT")
        // Counts are shown as the number followed by the unit string from R.string.ge.
        helper.setText(R.id.redamout,item.sendCount.toString()+mContext.getString(R.string.ge))
        helper.setText(R.id.redamoutreciev,item.receiveCount.toString()+mContext.getString(R.string.ge))
        // Three cases are checked in order. ONGOING gets the lkgredn colour and FINISH gets lkred.
        // Anything else gets the outgeting text in a7b grey.
        var status = ""
        if(item.status.equals("ONGOING")){
            status = mContext.getString(R.string.ongeting)
            helper.setTextColor(R.id.status,mContext.resources.getColor(R.color.lkgredn))
        }else if(item.status.equals("FINISH")){
            status = mContext.getString(R.string.getedout)
            helper.setTextColor(R.id.status,mContext.resources.getColor(R.color.lkred))
        }else{
            status = mContext.getString(R.string.outgeting)
            helper.setTextColor(R.id.status,mContext.resources.getColor(R.color.a7b))
        }
        helper.setText(R.id.status,status)
    }
}
