/*
 * Binds ticker rows for the contract list shown with the K-line screen: contract name, per-coin
 * formatted price and signed percentage change, each coloured by direction. It follows the same
 * steps as AllContractAdapter, except that a zero change counts as rising here.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.utils.TextFontUtil
import java.util.Locale

class AllContractAdapterForKline :
    BaseQuickAdapter<SocketCoinInfo.TickerBean, BaseViewHolder>(R.layout.item_all_contract_for_kline) {
    override fun convert(helper: BaseViewHolder, item: SocketCoinInfo.TickerBean) {

        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvContractName), mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvContractPrice), mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvContractRate), mContext)

        // Locale.ROOT keeps upper-casing the same whatever the device language is. Only "_USDT" is
        // stripped, so a symbol with any other quote keeps its suffix.
        helper.setText(
            R.id.tvContractName,
            mContext.getString(
                R.string.forever_contract,
                item.symbol.uppercase(Locale.ROOT).replace("_USDT", "")
            )
        )
        helper.setText(
            R.id.tvContractPrice,
            MoneyUtils.splitMoneyByCoin(
                item.priceString,
                item.symbol
            )
        )
        // A change of 0 gets a "+" sign. Because the colour tests below use >= 0, zero also gets
        // the rise colour, so the sign and the colour agree.
        helper.setText(
            R.id.tvContractRate,
            (if (item.change >= 0) "+" else "") + MoneyUtils.splitMoney(item.change * 100) + "%"
        )
        // With green-up on, non-negative values map to rise, otherwise to fall. newchange drives
        // the price colour and change drives the rate colour.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            helper.setTextColor(
                R.id.tvContractPrice, ContextCompat.getColor(
                    mContext,

                    if (item.newchange >= 0) R.color.rise else R.color.fall
                )
            )
            helper.setTextColor(
                R.id.tvContractRate, ContextCompat.getColor(
                    mContext,

                    if (item.change >= 0) R.color.rise else R.color.fall
                )
            )
        } else {
            helper.setTextColor(
                R.id.tvContractPrice, ContextCompat.getColor(
                    mContext,

                    if (item.newchange >= 0) R.color.fall else R.color.rise
                )
            )
            helper.setTextColor(
                R.id.tvContractRate, ContextCompat.getColor(
                    mContext,

                    if (item.change >= 0) R.color.fall else R.color.rise
                )
            )
        }

    }

}
