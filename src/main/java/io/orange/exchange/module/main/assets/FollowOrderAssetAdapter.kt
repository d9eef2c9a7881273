/*
 * Binds one row per follow-order sub-account, showing its nickname, four money amounts and the
 * margin rate. The transfer button is only registered as a child click, so the screen that owns
 * the adapter handles transfers. Money values are formatted to the USDT precision read from
 * SmartSpUtil. Fields that are null or empty show "0" or "0%" and are never parsed.
 */
package io.orange.exchange.module.main.assets

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.AssetCfdFollowAllAccountInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R

/**
 * @Description: 跟单子账户资产列表
 */
class FollowOrderAssetAdapter :
    BaseQuickAdapter<AssetCfdFollowAllAccountInfo.RelationListBean, BaseViewHolder>(R.layout.item_asset_follow_order_sub_account) {

    override fun convert(holder: BaseViewHolder, item: AssetCfdFollowAllAccountInfo.RelationListBean) {
        //划转
        holder.addOnClickListener(R.id.tv_transfer)

        //昵称
        holder.setText(R.id.tv_trader_name, item.nickName)
        //账户总值
        if (ObjectUtils.isNotEmpty(item.totalAmount)) {
            // The precision is read again from SmartSpUtil on every bind, so a changed setting
            // applies to rows as they rebind.
            holder.setText(
                R.id.tv_account_money,
                MoneyUtils.splitMoneyByPrecise(
                    item.totalAmount.toDouble(),
                    SmartSpUtil.getUsdtPrecise()
                )
            )
        } else {
            holder.setText(R.id.tv_account_money, "0")
        }
        //盈利亏损
        if (ObjectUtils.isNotEmpty(item.profitAndLoss)) {
            holder.setText(
                R.id.tv_profit_loss,
                MoneyUtils.splitMoneyByPrecise(
                    item.profitAndLoss.toDouble(),
                    SmartSpUtil.getUsdtPrecise()
                )
            )
        } else {
            holder.setText(R.id.tv_profit_loss, "0")
        }
        //保证金比率
        if (ObjectUtils.isNotEmpty(item.risk)) {
            // Risk is multiplied by 100 before formatting, so a risk of 0.125 becomes 12.5 and
            // then gets a trailing "%". It uses splitMoney, not the USDT precision used for the
            // amounts.
            holder.setText(
                R.id.tv_margin_rate,
                MoneyUtils.splitMoney(item.risk.toDouble() * 100) + "%"
            )
        } else {
            // The empty case keeps the "%" suffix so the column stays consistent with formatted
            // rows.
            holder.setText(R.id.tv_margin_rate, "0%")
        }
        //可用余额
        if (ObjectUtils.isNotEmpty(item.availableAmount)) {
            holder.setText(
                R.id.tv_available,
                MoneyUtils.splitMoneyByPrecise(
                    item.availableAmount.toDouble(),
                    SmartSpUtil.getUsdtPrecise()
                )
            )
        } else {
            holder.setText(R.id.tv_available, "0")
        }
        //冻结余额
        if (ObjectUtils.isNotEmpty(item.frozenAmount)) {
            holder.setText(
                R.id.tv_freeze,
                MoneyUtils.splitMoneyByPrecise(
                    item.frozenAmount.toDouble(),
                    SmartSpUtil.getUsdtPrecise()
                )
            )
        } else {
            holder.setText(R.id.tv_freeze, "0")
        }
    }
}
