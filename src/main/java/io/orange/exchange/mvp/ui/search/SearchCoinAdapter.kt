/*
 * Binds one search result row per ticker: the symbol with the search keyword highlighted, the
 * price, the signed percent change and a collected or uncollected icon. When showMarketTags is on,
 * rows are grouped by adjacent marketType. A run of equal types shows its tag only on its first
 * row and its divider only after its last row, so the list must already be ordered by market type.
 * Taps on the icon go to the constructor callback, and taps on the more button go to
 * marketTypeListener.
 */
package io.orange.exchange.mvp.ui.search

import android.text.Html
import android.view.View
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.AdapterSearchCoinListBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.ui.main.market.typeFromValue
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.StringUtils
import io.orange.exchange.utils.TextViewUtils

class SearchCoinAdapter(
    private val showMarketTags: Boolean,
    clickCollect: (SocketCoinInfo.TickerBean) -> Unit
) : BaseAdapter<SocketCoinInfo.TickerBean, AdapterSearchCoinListBinding>(R.layout.adapter_search_coin_list) {

    /**
     * Optional; a tap on the more button does nothing until the owner assigns it.
     */
    var marketTypeListener: ((String) -> Unit)? = null

    var keyword = ""

    private val collectListener = clickCollect

    override fun bindItem(binding: AdapterSearchCoinListBinding, item: SocketCoinInfo.TickerBean, position: Int) {
        // The keyword is read at bind time, so changing it only shows after the rows are rebound;
        // the highlighted result is parsed as HTML.
        binding.tvCoinName.text = Html.fromHtml(StringUtils.highlightKeyword(item.symbol, keyword))
        binding.tvCoinPrice.text = MoneyUtils.splitMoneyByCoin(item.priceString, item.symbol)
        TextViewUtils.setSignedPercentText(binding.tvCoinRange, item.change)
        TextViewUtils.setChangeTextColor(binding.tvCoinPrice, item.newchange)
        // 是否收藏状态
        if ("1" == item.colFlag) binding.ivCollectStatus.setImageResource(R.drawable.ic_collect_selected)
        else binding.ivCollectStatus.setImageResource(R.drawable.ic_collect_normal)
        // 收藏
        binding.ivCollectStatus.setOnFastClickListener {
            collectListener.invoke(item)
        }
        binding.tvMore.setOnFastClickListener {
            marketTypeListener?.invoke(item.marketType)
        }

        if (showMarketTags) {
            if (position == 0) {
                binding.tvTypeTag.visibility = View.VISIBLE
                binding.tvTypeTag.text =
                    UiUtil.getCurrentString(typeFromValue(item.marketType).titleValue)
            } else {
                // Example with types [A, A, B]: row 0 shows tag A, row 1 hides its tag, and row 2
                // shows tag B.
                if (getItem(position - 1)?.marketType == item.marketType) {
                    binding.tvTypeTag.visibility = View.GONE
                } else {
                    binding.tvTypeTag.visibility = View.VISIBLE
                    binding.tvTypeTag.text =
                        UiUtil.getCurrentString(typeFromValue(item.marketType).titleValue)
                }
            }
            // 同一市场类型的非末项不显示分隔线
            binding.viewLine.visibility =
                if (position != itemCount - 1 && item.marketType == getItem(position + 1)?.marketType) View.GONE
                else View.VISIBLE
        } else {
            // Both views are reset explicitly because recycled rows may still carry visibility
            // from an earlier bind.
            binding.viewLine.visibility = View.GONE
            binding.tvTypeTag.visibility = View.GONE
        }
    }
}
