/*
 * Shows a list of OTCCurrency items, one row per item from item_all_otc_coins, where convert
 * writes only each currency's symbol into tvOtcCoinName.
 */
package io.orange.exchange.mvp.adapter.otc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.OTCCurrency

class OtcCoinAdapter : BaseQuickAdapter<OTCCurrency, BaseViewHolder>(R.layout.item_all_otc_coins) {
    override fun convert(helper: BaseViewHolder, item: OTCCurrency) {
        helper.setText(R.id.tvOtcCoinName, item.symbol)
    }
}
