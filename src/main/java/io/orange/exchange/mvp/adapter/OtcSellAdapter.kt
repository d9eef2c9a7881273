/*
 * Fills one row of the OTC trade list from an order: merchant name, 30-day order count, price,
 * remaining quantity, trade limit range, payment icons, remark and a buy or sell button. Remaining
 * quantity is worked out twice from the same three fields, once for the quantity line and again
 * for the upper limit. Only btnDeal registers a child click, so the hosting screen handles the
 * trade action by that id.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.OtcTransOrder
import io.orange.exchange.utils.TextFontUtil
import java.math.BigDecimal

class OtcSellAdapter : BaseQuickAdapter<OtcTransOrder, BaseViewHolder>(R.layout.item_otc_trans_new) {

    override fun convert(helper: BaseViewHolder, item: OtcTransOrder) {
        helper.addOnClickListener(R.id.btnDeal)
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvDealAmount), mContext)
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvTotalAmount), mContext)
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvLimitMoney), mContext)
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvDealPrice), mContext)
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.cnhys), mContext)
        TextFontUtil.setNameFont(helper.getView<TextView>(com.mix.app.R.id.tvName), mContext)


        helper.setText(com.mix.app.R.id.tvName, item.nickName)
        // stripTrailingZeros drops trailing zeros and toPlainString keeps plain notation. So 12.50
        // shows as " 12.5", and 100 shows as " 100" rather than "1E+2".
        helper.setText(R.id.tvDealAmount, " "+ BigDecimal(item.orderCount30.toString()).stripTrailingZeros().toPlainString())
        val legalCurrency = item.legalCurrency
        val symbol = item.symbol

        // the boxed overload of splitMoney2ExZero is used here
        helper.setText(R.id.tvDealPrice, MoneyUtils.splitMoney2ExZero(item.price.toDouble() as Double?).toString())

        helper.setText(R.id.cnhys, " "+item.legalCurrency)
        // Remaining quantity is quantity minus completeQuantity minus frozenQuantity, for example
        // 100 - 30 - 20 = 50, then rounded to the USDT precision. completeQuantity is parsed
        // through BigDecimal, so its string may arrive in exponent form.
        helper.setText(R.id.tvTotalAmount, mContext.getString(R.string.quantity) + " "+ MoneyUtils.splitMoneyByPrecise(item.quantity.toDouble()-BigDecimal(item.completeQuantity).toPlainString().toDouble()-item.frozenQuantity.toDouble(),SmartSpUtil.getUsdtPrecise())+" " + symbol)
        // The limit runs from minAmount up to the remaining quantity times price. With 50 left at
        // price 7, the range reads "<min>-350" followed by the legal currency.
        helper.setText(R.id.tvLimitMoney, mContext.getString(R.string.limit_money)+" "+MoneyUtils.splitMoney2ExZero(item.minAmount.toDouble())+"-"+ MoneyUtils.splitMoney2ExZero(((item.quantity.toDouble()-BigDecimal(item.completeQuantity).toPlainString().toDouble()-item.frozenQuantity.toDouble())*item.price.toDouble()) as Double?) + " " +item.legalCurrency)
       // paymentType is matched by substring, so one value can hold several codes and show several
       // icons. Each icon is shown only when its code appears.
       if(item.paymentType.contains("01")){
           helper.setGone(R.id.ivIcCard,true )
       }else{
           helper.setGone(R.id.ivIcCard,false )
       }
        if(item.paymentType.contains("02")){
            helper.setGone(R.id.ivSupportAlipay,true )
        }else{
            helper.setGone(R.id.ivSupportAlipay,false )
        }
        if(item.paymentType.contains("03")){
            helper.setGone(R.id.ivSupportWechat,true )
        }else{
            helper.setGone(R.id.ivSupportWechat,false )
        }

        // Type "1" gets the sell label on a stroked background, and any other type gets the buy
        // label.
        if (item.type == "1") {
            helper.setText(R.id.btnDeal, mContext.getString(R.string.str_sell))

            helper.getView<TextView>(R.id.btnDeal).setBackground(mContext.resources.getDrawable(R.drawable.stroke_4dp_ooo))

            helper.getView<TextView>(R.id.btnDeal).setTextColor(mContext.resources.getColor(R.color.white))
        }else{

            helper.setText(R.id.btnDeal, mContext.getString(R.string.str_buy))

            if(!SmartSpUtil.isNightTheme()){
                helper.getView<TextView>(R.id.btnDeal).setBackground(mContext.resources.getDrawable(R.drawable.shape_contract_rotc))
                helper.getView<TextView>(R.id.btnDeal).setTextColor(mContext.resources.getColor(R.color.white))
            }else{
                helper.getView<TextView>(R.id.btnDeal).setBackground(mContext.resources.getDrawable(R.drawable.shape_solid_4dp_blue2))
                helper.getView<TextView>(R.id.btnDeal).setTextColor(mContext.resources.getColor(R.color.white))
            }

            helper.getView<TextView>(R.id.btnDeal).setBackground(mContext.resources.getDrawable(R.drawable.shape_contract_rotc))

        }

        helper.setText(R.id.tvDealRemark, mContext.getString(R.string.marks)+"："+item.comment)
    }
}
