/*
 * Binds one card per asset account: icon and name, total in USDT, an approximate CNY value, and
 * the available and frozen amounts. Each bind first sets night or day colours, then picks the icon
 * and title from item.type, then fills the amounts. When isHide is set, the amounts become mask
 * strings; otherwise they are formatted values. Amounts go through BigDecimal to a plain decimal
 * string before becoming doubles. Empty or zero amounts are printed as fixed zero text instead of
 * going through MoneyUtils.
 */
package io.orange.exchange.mvp.adapter

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.MineAsset
import java.math.BigDecimal

class AssetAdapter : BaseQuickAdapter<MineAsset, BaseViewHolder>(R.layout.item_assets) {
    /**
     * These values are matched against MineAsset.type in convert. A type outside 0 to 4 sets
     * neither icon nor title, so the row keeps whatever its recycled view showed last.
     */
    companion object {
        const val TYPE_FUNDS = 0
        const val TYPE_CONTRACT = 1
        const val TYPE_FOREVER_FOLLOW = 2
        const val TYPE_LEGAL_TENDER = 3
        const val TYPE_CRAZY_CONTRACT = 4
    }

    override fun convert(helper: BaseViewHolder, item: MineAsset) {

        // Both branches set every colour on each bind, so a row recycled after a theme switch
        // takes on the current theme.
        if (SmartSpUtil.isNightTheme()) {
            helper.setTextColor(R.id.tvFollowOrder, mContext.getColor(R.color.white))
            helper.setTextColor(R.id.tvTotalAsset, mContext.getColor(R.color.white))
            helper.setTextColor(R.id.tv_assets_exchange, mContext.getColor(R.color.white))
            helper.setTextColor(R.id.tvAbleAsset, mContext.getColor(R.color.white))
            helper.setTextColor(R.id.tvFreezeAsset, mContext.getColor(R.color.white))
            helper.setBackgroundColor(R.id.line, mContext.getColor(R.color.color_32353e))
            helper.setTextColor(R.id.tv_assets_exchange, mContext.getColor(R.color.white))
        } else {
            helper.setTextColor(R.id.tvFollowOrder, mContext.getColor(R.color.color_3b3c45))
            helper.setTextColor(R.id.tvTotalAsset, mContext.getColor(R.color.color_3b3c45))
            helper.setTextColor(R.id.tv_assets_exchange, mContext.getColor(R.color.color_3b3c45))
            helper.setTextColor(R.id.tvAbleAsset, mContext.getColor(R.color.color_3b3c45))
            helper.setTextColor(R.id.tvFreezeAsset, mContext.getColor(R.color.color_3b3c45))
            helper.setBackgroundColor(R.id.line, mContext.getColor(R.color.color_f1efef))
            helper.setTextColor(R.id.tv_assets_exchange, mContext.getColor(R.color.color_909399))
        }

        // Registers tvFollowOrder as a child click target, so taps reach the adapter's item-child
        // click listener together with this row's position.
        helper.addOnClickListener(R.id.tvFollowOrder)

        helper.setVisible(R.id.tvFollowOrder, true);

        // Both views are made visible on every bind, so no earlier state can leave them hidden.
        helper.setVisible(R.id.tvAbleAsset, true)
        helper.setVisible(R.id.tvFreezeAsset, true)

        when (item.type) {
            TYPE_FUNDS -> {
                helper.setImageResource(R.id.iv_account_type, R.mipmap.icon_funds_account)
                helper.setText(R.id.tvFollowOrder, mContext.getString(R.string.trans_account_usdt));

            }
            TYPE_CONTRACT -> {
                helper.setImageResource(R.id.iv_account_type, R.mipmap.icon_contract_account)
                helper.setText(R.id.tvFollowOrder, mContext.getString(R.string.contract_account));
            }
            TYPE_FOREVER_FOLLOW -> {
                helper.setImageResource(R.id.iv_account_type, R.mipmap.icon_order_account)
                helper.setText(R.id.tvFollowOrder, mContext.getString(R.string.forever_follow_account_usdt));
            }
            TYPE_LEGAL_TENDER -> {
                helper.setImageResource(R.id.iv_account_type, R.mipmap.icon_order_account)
                helper.setText(R.id.tvFollowOrder, mContext.getString(R.string.legal_tender_account));
            }
            TYPE_CRAZY_CONTRACT -> {
                helper.setImageResource(R.id.iv_account_type, R.mipmap.icon_crazy_contract_account)
                helper.setText(R.id.tvFollowOrder, mContext.getString(R.string.string_crazy_contract_account));
            }
        }

        // Hidden mode puts mask strings in all four amount views and does no number parsing or
        // formatting.
        if (item.isHide) {
            helper.setText(R.id.tvTotalAsset, mContext.getString(R.string.pwd_hide_symbol))
            helper.setText(R.id.tvAbleAsset, mContext.getString(R.string.pwd_able_hide_symbol))
            helper.setText(R.id.tvFreezeAsset, mContext.getString(R.string.trans_frozen_hide_symbol))
            helper.setText(R.id.tv_assets_exchange, "******")
        } else {
            // An amount that ObjectUtils.isEmpty reports as empty prints "0 USDT" and "≈￥0"
            // without being parsed.
            if (ObjectUtils.isEmpty(item.totalAmount)) {
                helper.setText(R.id.tvTotalAsset, "0 USDT")
                helper.setText(R.id.tv_assets_exchange, "≈￥0")
            } else {
                val totalDouble: Double? = item.totalAmount?.let { BigDecimal(it).toPlainString() }?.toDouble()
                // A parsed zero, such as "0.00000000", shows the same fixed text as an empty
                // amount.
                if(totalDouble ==0.0){
                    helper.setText(R.id.tvTotalAsset, "0 USDT")
                    helper.setText(R.id.tv_assets_exchange, "≈￥0")
                }else{
                    // The number of decimals for the USDT total comes from the stored
                    // SmartSpUtil.getUsdtPrecise() setting.
                    helper.setText(R.id.tvTotalAsset, "${MoneyUtils.splitMoneyByPrecise(totalDouble, SmartSpUtil.getUsdtPrecise())} USDT")
                    if (null != item.cnyPrice) {
                        val cnyPriceDouble : Double? = item.cnyPrice?.let { BigDecimal(it).toPlainString() }?.toDouble()
                        // The CNY estimate is the total times cnyPrice: 12.5 USDT at a price of
                        // 7.2 gives 90 before splitMoney2ExZero formats it.
                        helper.setText(R.id.tv_assets_exchange, "≈￥${MoneyUtils.splitMoney2ExZero(totalDouble?.times(cnyPriceDouble ?: 0.0))}")
                    } else {
                        helper.setText(R.id.tv_assets_exchange, "≈￥0")
                    }
                }
            }

            // The available amount, and the frozen amount below it, follow the same empty, zero
            // and precision rules as the total, but print a bare "0" with no unit.
            if (ObjectUtils.isEmpty(item.ableAmount)) {
                helper.setText(R.id.tvAbleAsset, "0")
            } else {
                val ableDouble : Double? = item.ableAmount?.let { BigDecimal(it).toPlainString() }?.toDouble()
                if(ableDouble ==0.0){
                    helper.setText(R.id.tvAbleAsset, "0")
                }else{
                    helper.setText(R.id.tvAbleAsset, MoneyUtils.splitMoneyByPrecise(ableDouble, SmartSpUtil.getUsdtPrecise()))
                }
            }

            if (ObjectUtils.isEmpty(item.freezeAmount)) {
                helper.setText(R.id.tvFreezeAsset, "0")
            } else {
                val freezeDouble : Double? = item.freezeAmount?.let { BigDecimal(it).toPlainString() }?.toDouble()
                if(freezeDouble ==0.0){
                    helper.setText(R.id.tvFreezeAsset, "0")
                }else{
                    helper.setText(R.id.tvFreezeAsset, MoneyUtils.splitMoneyByPrecise(freezeDouble, SmartSpUtil.getUsdtPrecise()))
                }
            }

        }
    }
}
