/*
 * Shows each coin row's name through a format string chosen by the adapter's market type. That one
 * stored value applies to every row.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.ui.main.market.typeFromCode

class CoinRatesAdapter : BaseQuickAdapter<MainCoin, BaseViewHolder>(R.layout.item_feelevelcoin) {

    /** 市场类型 */
    private var marketType : Int = 0

    public override fun convert(helper: BaseViewHolder, item: MainCoin) {
        // typeFromCode maps the stored code to a type whose coinNameFormat takes the symbol as its
        // argument. A new market type only shows up on rows when they are next bound.
        helper.getView<TextView>(R.id.tvcoinnames).text = mContext.getString(typeFromCode(marketType).coinNameFormat, item.symbol)
    }

    fun getMarketType(): Int {
        return marketType
    }

    fun setMarketType(marketType: Int) {
        this.marketType = marketType
    }

    /**
     * Behaves exactly like setMarketType.
     */
    fun setMarketTypeSecond(marketType: Int) {
        this.marketType = marketType
    }
}
