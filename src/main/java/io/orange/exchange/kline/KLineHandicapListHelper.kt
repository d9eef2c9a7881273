/*
 * Shows a live order book of buy and sell rows for one symbol, fed by a socket channel. setSymbol
 * builds the channel name from the symbol and collectType, moves the subscription to it, and
 * redraws from a per-symbol cache or resets the rows to placeholders. start and stop set the
 * active flag and subscribe or unsubscribe the current channel. Bus events, received only after
 * attach, are ignored while inactive: a matching event is cached and drawn, and one from any other
 * channel gets that channel unsubscribed. Drawing resizes each container to depth rows, then fills
 * price, amount and a progress bar per row, coloured by the green-up preference.
 */
package io.orange.exchange.kline

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.websocket.response.SocketHandicap
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Both containers are owned by this helper: their children are inflated and removed here to match
 * depth, so other code should not add views to them.
 */
class KLineHandicapListHelper(
    private val mContext: Context,
    private var collectType: CollectType = CollectType.PERPETUAL_CONTRACT,
    private val llContainerBuy: LinearLayout,
    private val llContainerSell: LinearLayout,
) {

    /**
     * Set only by setSymbol for a non-empty symbol; start and stop subscribe and unsubscribe
     * whatever value it holds.
     */
    private var currentChannel: String? = null
    /**
     * Gates the bus handler; it stays false until start is called, so events that arrive earlier
     * are dropped.
     */
    private var active = false
    private var symbol = ""
    /**
     * Last snapshot per symbol, so switching back to a symbol redraws at once instead of showing
     * placeholders.
     */
    private var handicapCache = HashMap<String, SocketHandicap>()
    private var defaultDepth = 15
    /**
     * Rows shown per side. It resets to defaultDepth on a symbol change and can only shrink until
     * then: from 15, a snapshot with 8 buys and 10 sells gives 10, and a later snapshot with 20
     * entries keeps 10.
     */
    private var depth = 15

    fun attach(owner: LifecycleOwner) {
        subscribeBus(owner)
    }

    fun start() {
        active = true
        subscribeChannel()
    }

    fun stop() {
        active = false
        unsubscribeChannel()
    }

    fun setSymbol(newSymbol: String?) {
        // A null argument never equals symbol, so passing null when symbol is already "" still
        // runs the reset below.
        if (symbol == newSymbol) return
        // Runs before currentChannel is replaced, so the old channel is no longer subscribed.
        unsubscribeChannel()

        symbol = newSymbol ?: ""
        depth = defaultDepth

        if (!TextUtils.isEmpty(symbol)) {
            currentChannel = buildChannel()
            // Subscribes even if start has not been called; the events are still dropped until
            // active is true.
            subscribeChannel()
        }

        // Without a cached snapshot, clearHandicap draws defaultDepth rows of "--" on each side,
        // because depth was just reset.
        handicapCache[symbol]?.let(::updateHandicap) ?: clearHandicap()
    }

    private fun subscribeChannel() {
        currentChannel?.let { SocketMsgManager.subscribeTokenChannel(symbol, it) }
    }

    private fun unsubscribeChannel() {
        currentChannel?.let { SocketMsgManager.unsubscribeChannel(it) }
    }

    private fun subscribeBus(owner: LifecycleOwner) {
        RxBusUtils.instance.bindEvent(owner) { baseEvent ->
            if (!active) return@bindEvent
            val eventObj = baseEvent.obj
            when (baseEvent.action) {
                "update_handicap" -> {
                    if (eventObj is SocketHandicap) {
                        if (eventObj.channel == currentChannel) {
                            // Cached under the current symbol, because a channel match means the
                            // event belongs to it.
                            handicapCache[symbol] = eventObj
                            updateHandicap(eventObj)
                        } else {
                            // Data for a channel no longer shown: drop that subscription
                            SocketMsgManager.unsubscribeChannel(eventObj.channel)
                        }
                    }
                }
            }
        }
    }

    /**
     * For symbol "BTC", spot gives "market.btc.spot_entrust_list" and every other type gives
     * "market.btc_usdt.cfd_entrust_list"; Locale.ROOT keeps the lowercasing the same on every
     * device locale.
     */
    private fun buildChannel(): String {
        return if (collectType == CollectType.SPOT_GOODS) {
            "market.${symbol.lowercase(Locale.ROOT)}.spot_entrust_list"
        } else {
            "market.${symbol.lowercase(Locale.ROOT)}_usdt.cfd_entrust_list"
        }
    }

    private fun updateHandicap(handicap: SocketHandicap) {
        val data = handicap.data
        // data is preferred over ticker, and either may be null; the empty-list fallback still
        // draws placeholder rows.
        val buyList = data?.riseTickerVos ?: handicap.ticker?.riseTickerVos ?: arrayListOf()
        val sellList = data?.fallTickerVos ?: handicap.ticker?.fallTickerVos ?: arrayListOf()
        val realSize = max(buyList.size, sellList.size)
        // An empty snapshot leaves depth as it was, so the previous row count is shown as
        // placeholders.
        if (realSize > 0) {
            depth = min(realSize, depth)
        }
        bindBuyRows(buyList)
        bindSellRows(sellList)
    }

    private fun bindBuyRows(buyList: ArrayList<SocketHandicap.TickerBean.TickerVosBean>) {
        // The container is resized before the early return, so a depth of 0 would still empty it.
        adjustChildCount(depth, llContainerBuy, R.layout.item_contract_amount_buy_for_kline)
        if (depth <= 0) return

        // Buy rows are filled from the end of the list
        val lastIndex = buyList.lastIndex
        repeat(depth) { index ->
            val bean = buyList.getOrNull(lastIndex - index)
            val itemView = llContainerBuy.getChildAt(index)
            bindRow(itemView, bean, false)
        }
    }

    private fun bindSellRows(sellList: ArrayList<SocketHandicap.TickerBean.TickerVosBean>) {
        adjustChildCount(depth, llContainerSell, R.layout.item_contract_amount_sell_for_kline)
        // This reads a reversed copy of the passed list, so row 0 gets what was the last entry.
        val reversedSellList = sellList.reversed()
        if (depth <= 0) return

        repeat(depth) { index ->
            val bean = reversedSellList.getOrNull(0 + index)
            val itemView = llContainerSell.getChildAt(index)
            bindRow(itemView, bean, true)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindRow(
        itemView: View,
        bean: SocketHandicap.TickerBean.TickerVosBean?,
        isSell: Boolean
    ) {
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val tvAmount = itemView.findViewById<TextView>(com.mix.app.R.id.tvAmount)
        val tvProgress = itemView.findViewById<ProgressBar>(R.id.tvProgress)

        if (bean != null) {
            tvPrice.text = bean.priceString
            // An amount that is not a float string counts as 0, which shows a zero amount and a
            // progress of 0 before the buy complement.
            val amount = if (RegexMatcher.isFloatNumber(bean.amount)) bean.amount.toDouble() else 0.0
            tvAmount.text = MoneyUtils.formatHandicapAmount(amount, symbol)
            // Share of this row's amount in the total, in percent; buy rows show the complement
            val progress = (amount / bean.sumTotal * 100).toInt()
            // Amount 2 with sumTotal 8 gives 25: a sell row shows 25 and a buy row shows 75.
            tvProgress.progress = if (isSell) progress else 100 - progress
        } else {
            tvPrice.text = "--"
            tvAmount.text = "--"
            // 50 is used for empty rows on both sides.
            tvProgress.progress = 50
        }

        // With the green-up preference, sell rows are red and buy rows green; otherwise the
        // colours swap and the "_down" or "_up" drawables are used. The drawable is loaded again
        // on every bind.
        if (isSell) {
            if (SmartSpUtil.getKlineColorGreenUp()) {
                tvPrice.setTextColor(mContext.getColor(R.color.color_contract_price_text_red))
                tvProgress.progressDrawable =
                    mContext.getDrawable(R.drawable.layer_kline_handicap_progress_red)
            } else {
                tvPrice.setTextColor(mContext.getColor(R.color.color_contract_price_text_green))
                tvProgress.progressDrawable =
                    mContext.getDrawable(R.drawable.layer_kline_handicap_progress_green_down)
            }
        } else {
            if (SmartSpUtil.getKlineColorGreenUp()) {
                tvPrice.setTextColor(mContext.getColor(R.color.color_contract_price_text_green))
                tvProgress.progressDrawable =
                    mContext.getDrawable(R.drawable.layer_kline_handicap_progress_green)
            } else {
                tvPrice.setTextColor(mContext.getColor(R.color.color_contract_price_text_red))
                tvProgress.progressDrawable =
                    mContext.getDrawable(R.drawable.layer_kline_handicap_progress_red_up)
            }
        }
    }

    private fun clearHandicap() {
        bindBuyRows(arrayListOf())
        bindSellRows(arrayListOf())
    }

    /**
     * Grows by inflating layoutRes without a parent, and shrinks by removing from the end. For
     * example, 15 children and count 10 give removeViews(10, 5), so the top rows keep their views.
     */
    private fun adjustChildCount(count: Int, layout: LinearLayout, layoutRes: Int) {
        val currentCount = layout.childCount
        if (currentCount < count) {
            repeat(count - currentCount) {
                layout.addView(View.inflate(mContext, layoutRes, null))
            }
        } else if (currentCount > count) {
            layout.removeViews(count, currentCount - count)
        }
    }
}
