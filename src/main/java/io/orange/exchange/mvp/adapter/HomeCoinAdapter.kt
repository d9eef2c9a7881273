/*
 * Binds home-screen coin ticker rows: name, percent change, icon, a price colored by newchange,
 * and a yuan price. The item id is the position itself.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.coinIconRes
import io.orange.exchange.utils.toDoubleOrZero
import java.util.Locale

class HomeCoinAdapter : BaseQuickAdapter<SocketCoinInfo.TickerBean, BaseViewHolder>
    (R.layout.item_home_coin) {


    override fun convert(helper: BaseViewHolder, item: SocketCoinInfo.TickerBean) {
        val symbolFuturesType = item.symbol
        // The symbol is uppercased and its _USDT suffix removed, so btc_usdt becomes BTC. That
        // short name also picks the bundled icon and the price precision.
        val symbol = symbolFuturesType.uppercase(Locale.ROOT).replace("_USDT", "")
        // The name view id comes from com.mix.app.R, not from this app's own R class.
        helper.setText(com.mix.app.R.id.tvCoinName, symbol)
        // 设置涨跌文字 13.44%  -13.44%
        TextViewUtils.setPercentChange(helper.getView(R.id.tvUpDown), item.change.toString())
        // A remote logo is preferred. A null or empty URL falls back to the bundled icon.
        if (!item.logoUrl.isNullOrEmpty()) {
            ImageViewUtil.loadImageIfNotEmpty(mContext, helper.getView(R.id.ivIcon), item.logoUrl)
        } else {
            helper.setImageResource(R.id.ivIcon, coinIconRes(symbol))
        }

        helper.setText(R.id.tvPriceWithUSDT, MoneyUtils.splitMoneyByCoin(item.priceString, symbol))

        TextViewUtils.setChangeTextColor(helper.getView<TextView>(R.id.tvPriceWithUSDT), item.newchange)

        helper.setText(
            R.id.tvPriceWithRMB,
            "￥${MoneyUtils.splitMoneyByPrecise(item.usdtCnyPrice * toDoubleOrZero(item.priceString), 2)}"
        )
    }

    /**
     * Ids equal positions, so an id names a list slot rather than a particular coin.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
