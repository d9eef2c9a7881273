/*
 * Renders ticker entries as recommended-coin rows. Each row shows the coin name without its USDT
 * pair suffix, a signed percentage change, the price formatted for that coin, and a selection
 * indicator.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.SocketCoinInfo.TickerBean
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.utils.TextViewUtils

class RecommendCoinAdapter :
    BaseQuickAdapter<TickerBean, BaseViewHolder>(R.layout.item_recommend_coin) {
    /**
     * Ids come from the list position, not from the ticker, so a coin gets a different id whenever
     * it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun convert(
        helper: BaseViewHolder,
        item: TickerBean,
    ) {
        // The symbol is upper-cased before the replace, so "btc_usdt" becomes "BTC". The stripped
        // name is also the coin key passed to splitMoneyByCoin below.
        val tmpLength =
            item
                .symbol
                .uppercase()
                .replace("_USDT", "")
        helper.setText(
            com.mix.app.R.id.tvCoinName,
            tmpLength,
        )
        val priceTv = helper.getView<TextView>(R.id.tvUpDown)
        TextViewUtils.setSignedPercentText(priceTv, item.change)

        helper.setText(R.id.tvPriceWithUSDT, MoneyUtils.splitMoneyByCoin(item.priceString, tmpLength))
        val coinPriceTv = helper.getView<TextView>(R.id.tvPriceWithUSDT)
        // The price colour follows newchange, while the percentage text above was set from change.
        TextViewUtils.setChangeTextColor(coinPriceTv, item.newchange)

        // The selected state is written on every bind, so a recycled row never keeps the previous
        // item's selection.
        helper.getView<ImageView>(R.id.ivStatus).isSelected = item.isSelected
    }
}
