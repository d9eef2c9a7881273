/*
 * Binds one row per asset account. Each row gets a label chosen from accountType and the account
 * total formatted to the stored USDT precision. It also gets an approximate CNY value equal to the
 * total times the item's cnyPrice. A single hideAssets flag, switched through setHideAssets, masks
 * both figures on every row.
 */
package io.orange.exchange.module.main.assets

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.AssetAccountInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.utils.toDoubleOrZero
import java.math.BigDecimal

class TotalAssetAdapter : BaseQuickAdapter<AssetAccountInfo, BaseViewHolder>(R.layout.item_total_assets) {
    /**
     * Shared by all rows and private, so it is changed only through setHideAssets, which also
     * rebinds the list.
     */
    private var hideAssets = false

    public override fun convert(holder: BaseViewHolder, item: AssetAccountInfo) {
        // Types 1 to 6 each choose a label string; any other value sets no text, so a recycled
        // view keeps the label it showed before.
        when (item.accountType) {
            1 -> holder.setText(R.id.tv_account_type, mContext.getString(R.string.trans_account_usdt))
            2 -> holder.setText(R.id.tv_account_type, mContext.getString(R.string.contract_account))
            3 -> holder.setText(R.id.tv_account_type, mContext.getString(R.string.string_crazy_contract_account))
            4 -> holder.setText(R.id.tv_account_type, mContext.getString(R.string.forever_follow_account_usdt))
            5 -> holder.setText(R.id.tv_account_type, mContext.getString(R.string.legal_tender_account))
            6 -> holder.setText(R.id.tv_account_type, mContext.getString(R.string.spot_goods_account))
        }

        if (hideAssets) {
            holder.setText(R.id.tv_account_total_assets, mContext.getString(R.string.pwd_hide_symbol))
            holder.setText(R.id.tv_assets_exchange, "******")
        } else {
            val totalAmountStr = item.totalAmount
            // An empty total shows zero for both texts and returns before any parsing.
            if (ObjectUtils.isEmpty(totalAmountStr)) {
                holder.setText(R.id.tv_account_total_assets, "0 ")
                holder.setText(R.id.tv_assets_exchange, "≈￥0")
                return
            }

            val assets = toDoubleOrZero(totalAmountStr)
            try {
                val totalAmount = toDoubleOrZero(totalAmountStr)
                // A zero total shows plain zeros and never touches cnyPrice.
                if (totalAmount == 0.0) {
                    holder.setText(R.id.tv_account_total_assets, "0")
                    holder.setText(R.id.tv_assets_exchange, "≈￥0")
                } else {
                    holder.setText(R.id.tv_account_total_assets, MoneyUtils.splitMoneyByPrecise(totalAmountStr, SmartSpUtil.getUsdtPrecise()))
                    //人民币行情
                    val cnyPriceStr = BigDecimal(item.cnyPrice).toPlainString()
                    // Going through BigDecimal.toPlainString turns exponent notation such as 1E-5
                    // into 0.00001 before the double conversion.
                    val cnyRate = cnyPriceStr.toDouble()
                    if (ObjectUtils.isNotEmpty(cnyRate)) {
                        // For example, a total of "2" with a cnyPrice of 7.1 shows the total at
                        // the USDT precision and passes 2 × 7.1 = 14.2 to splitMoney2ExZero for
                        // the exchange text.
                        val cnyAssets = assets * cnyRate
                        holder.setText(R.id.tv_assets_exchange, "≈￥" + MoneyUtils.splitMoney2ExZero(cnyAssets))
                    }
                }
            } catch (e: Exception) {
                // If parsing cnyPrice fails, the exception is printed. The row keeps the
                // total already set and its exchange text is cleared.
                e.printStackTrace()
                holder.setText(R.id.tv_assets_exchange, "")
            }
        }
    }

    fun setHideAssets(hideAssets: Boolean) {
        this.hideAssets = hideAssets
        // Rebinds every row so all totals switch between masked and real values at once.
        notifyDataSetChanged()
    }
}
