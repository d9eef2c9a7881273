/*
 * Shows a live order book of buy and sell price rows for one symbol, fed by socket messages that
 * arrive over the app event bus. updateSymbol parses the depth precision levels, builds a channel
 * name and subscribes through SocketMsgManager. Bus events on the current channel are cached per
 * symbol and rendered, and events on any other channel cause that channel to be unsubscribed.
 * start must run first to wire the clicks and the bus, and resume and pause toggle the flag that
 * gates event handling. Depth type and adjustDepth set how many rows each side shows, and
 * refreshRows redraws from the cache; after each update the top buy and sell prices go to
 * lastPriceCallBack.
 */
package io.orange.exchange.module.main.contract

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.LayoutPerpetualContractHandicapBinding
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.dialog.popup.MultiOptionsBottomPopup
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.toDoubleOrZero
import io.orange.exchange.websocket.response.SocketHandicap
import kotlin.math.absoluteValue
import kotlin.math.pow

/**
 * baseDepth is the row count per side in the default layout, and priceClickCallBack receives the
 * text of any tapped price cell.
 */
class HandicapListHelper(
    private val mContext: Context,
    private val mBinding: LayoutPerpetualContractHandicapBinding,
    private val baseDepth: Int = 6,
    private val priceClickCallBack: (String) -> Unit,
    private val lastPriceCallBack: (buyPrice: Double, sellPrice: Double) -> Unit,
) {

    /**
     * Stays null until a non-empty symbol or a depth level builds it, and subscribe and
     * unsubscribe do nothing while it is null.
     */
    private var channel: String? = null
    /**
     * Starts false, so bus events are ignored until resume is called.
     */
    private var subscribed = false

    /**
     * Rebuilt from the comma-separated table on every symbol change, in the order the popup lists
     * them.
     */
    private var depthLevels: MutableList<DeathLevelInfo> = mutableListOf()
    private var selectedLevel: DeathLevelInfo? = null

    private var symbol = ""

    /**
     * Holds the last snapshot per symbol, so switching back to a symbol or changing the row layout
     * can redraw without waiting for the socket.
     */
    private val handicapCache = HashMap<String, SocketHandicap>()

    // 当前档位深度（默认模式下每侧行数）
    private var currentDepth = baseDepth
    /**
     * Derived in refreshRows from currentDepth and depthType, and read by the render methods to
     * size each container.
     */
    private var buyRowCount = baseDepth
    private var sellRowCount = baseDepth
    /**
     * Null until the first price arrives, so the first update has a change of zero.
     */
    private var lastPrice: Double? = null

    /**
     * Sets the funding-rate and percentage views first, then builds the initial empty rows, then
     * starts listening on the bus.
     */
    fun start(lifecycleOwner: LifecycleOwner, showBottomCurrentPrice: Boolean = true) {
        setBottomCurrentPriceVisible(showBottomCurrentPrice)

        initViews()
        subscribeBus(lifecycleOwner)
    }

    /**
     * The bar is filled inversely to this row's share of sumTotal: amount 2 with sumTotal 8 gives
     * 25, so progress is 75. A missing row shows "--" with a half bar. Sell rows are red and buy
     * rows green when the green-up setting is on, and the colours swap when it is off.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindRow(view: View, data: SocketHandicap.TickerBean.TickerVosBean?, isSell: Boolean) {
        val priceTextView: TextView = view.findViewById(R.id.tvPrice)
        val amountTextView: TextView = view.findViewById(com.mix.app.R.id.tvAmount)
        val progressBar: ProgressBar = view.findViewById(R.id.tvProgress)

        priceTextView.setOnClickListener(priceClickListener)

        if (data != null) {
            priceTextView.text = data.priceString
            val amount = toDoubleOrZero(data.amount)
            amountTextView.text = MoneyUtils.formatHandicapAmount(amount, symbol)
            val progress = amount * 100 / data.sumTotal
            progressBar.progress = 100 - progress.toInt()
        } else {
            priceTextView.text = "--"
            amountTextView.text = "--"
            progressBar.progress = 50
        }
        if (isSell) {
            if (SmartSpUtil.getKlineColorGreenUp()) {
                priceTextView.setTextColor(mContext.getColor(R.color.color_contract_price_text_red))
                progressBar.progressDrawable = mContext.getDrawable(R.drawable.layer_contract_handicap_progress_red)
            } else {
                priceTextView.setTextColor(mContext.getColor(R.color.color_contract_price_text_green))
                progressBar.progressDrawable = mContext.getDrawable(R.drawable.layer_contract_handicap_progress_green)
            }
        } else {
            if (SmartSpUtil.getKlineColorGreenUp()) {
                priceTextView.setTextColor(mContext.getColor(R.color.color_contract_price_text_green))
                progressBar.progressDrawable = mContext.getDrawable(R.drawable.layer_contract_handicap_progress_green)
            } else {
                priceTextView.setTextColor(mContext.getColor(R.color.color_contract_price_text_red))
                progressBar.progressDrawable = mContext.getDrawable(R.drawable.layer_contract_handicap_progress_red)
            }
        }
    }

    // 是否展示底部 点位 价格
    private fun setBottomCurrentPriceVisible(visible: Boolean) {
        // Hides or shows the funding-rate label, line and value together with the rise or fall
        // percentage.
        mBinding.tvFundingRateType.isVisible = visible
        mBinding.ivFundingRateLine.isVisible = visible
        mBinding.tvFundingRate.isVisible = visible
        mBinding.tvCurCoinRiseOrFall.isVisible = visible
    }

    // 更新深度
    fun adjustDepth(isSelected: Boolean, isForward: Boolean) {
        // With baseDepth 6, selected and forward gives 7, selected only gives 6, forward only
        // gives 6, and neither gives 5; the rows are redrawn only when the value changes.
        val baseDepthCache = if (isSelected) {
            if (isForward) {
                baseDepth + 1
            } else {
                baseDepth
            }
        } else {
            if (isForward) {
                baseDepth
            } else {
                baseDepth - 1
            }
        }

        if (currentDepth != baseDepthCache) {
            currentDepth = baseDepthCache
            refreshRows()
        }
    }

    /**
     * Each side prefers the data lists and falls back to the ticker lists; if neither is present,
     * that side keeps its previous rows.
     */
    private fun onHandicapUpdate(handicap: SocketHandicap) {
        updateCurrentPrice(handicap)
        handicap.data?.riseTickerVos?.let {
            renderBuyRows(it)
        } ?: handicap.ticker?.riseTickerVos?.let {
            renderBuyRows(it)
        }
        handicap.data?.fallTickerVos?.let {
            renderSellRows(it)
        } ?: handicap.ticker?.fallTickerVos?.let {
            renderSellRows(it)
        }

        // The top prices are read back from the rendered views, so this must come after both
        // render calls.
        lastPriceCallBack.invoke(getTopPrice(true), getTopPrice(false))
    }

    private fun updateCurrentPrice(handicap: SocketHandicap) {
        // The change is measured from the coin-formatted string against the previous raw price,
        // and the stored price is the unformatted value.
        val newPrice = handicap.price.toDouble()
        val priceStr = MoneyUtils.splitMoneyByCoin(newPrice, handicap.symbol)
        this.mBinding.tvCurCoinPrice.text = priceStr

        var diff = 0.0
        this.lastPrice?.let {
            diff = priceStr.toDouble() - it
        }
        this.lastPrice = newPrice
        TextViewUtils.applyChangeTextColor(mContext, this.mBinding.tvCurCoinPrice, diff)
        TextViewUtils.setSignedPercentText(this.mBinding.tvCurCoinRiseOrFall, handicap.change.toDouble())
    }

    // 获取 Top1 价格
    fun getTopPrice(buy: Boolean): Double {
        val view = if (buy) {
            mBinding.llContainerBuy.getChildAt(0)
        } else {
            mBinding.llContainerSell.getChildAt(0)
        }
        return readRowPrice(view)
    }

    private var collectType = CollectType.PERPETUAL_CONTRACT

    fun setCollectType(collectType: CollectType) {
        this.collectType = collectType
    }

    // 订阅
    private fun subscribeChannel() {
        // Sends the symbol along with the channel name.
        this.channel?.let {
            SocketMsgManager.subscribeTokenChannel(symbol, it)
        }
    }

    // 停止订阅
    private fun unsubscribeChannel() {
        this.channel?.let {
            SocketMsgManager.unsubscribeChannel(it)
        }
    }

    /**
     * Row 0 takes the last list entry. With 10 entries and 6 rows, the rows get indices 9 down to
     * 4. With 3 entries, rows 0 to 2 get indices 2, 1 and 0, and rows 3 to 5 show "--".
     */
    private fun renderBuyRows(normalized: ArrayList<SocketHandicap.TickerBean.TickerVosBean>) {
        // 确保布局有足够的子 View
        ensureRowCount(buyRowCount, mBinding.llContainerBuy)
        // 从后往前使用数据，最靠近价格的一档放在 UI 最上面
        if (buyRowCount > 0) {
            for (row in 0 until buyRowCount) {
                val srcIndex = normalized.lastIndex - row
                val data = if (srcIndex in normalized.indices) normalized[srcIndex] else null
                val view = mBinding.llContainerBuy.getChildAt(row)
                bindRow(view, data, false)
            }
        }
    }

    /**
     * Takes the last sellRowCount entries in list order. With 10 entries and 6 rows, the rows get
     * indices 4 to 9. With 3 entries, the indices run from -3 to 2, so rows 0 to 2 show "--" and
     * the data fills the bottom rows, next to the current price.
     */
    private fun renderSellRows(normalized: ArrayList<SocketHandicap.TickerBean.TickerVosBean>) {
        // 确保布局有足够的子 View
        ensureRowCount(sellRowCount, mBinding.llContainerSell)
        // 取数据的最后若干档，按原顺序展示
        if (sellRowCount > 0) {
            for (row in 0 until sellRowCount) {
                val srcIndex = normalized.size - sellRowCount + row
                val data = if (srcIndex in normalized.indices) normalized[srcIndex] else null
                val view = mBinding.llContainerSell.getChildAt(row)
                bindRow(view, data, true)
            }
        }
    }

    /**
     * Grows the container by inflating the same row layout for both sides, and shrinks it by
     * removing children from the end, so existing rows are reused.
     */
    private fun ensureRowCount(target: Int, container: LinearLayout) {
        if (container.childCount < target) {
            repeat(target - container.childCount) {
                container.addView(View.inflate(mContext, R.layout.item_contract_amount_buy, null))
            }
        } else if (container.childCount > target) {
            container.removeViews(target, container.childCount - target)
        }
    }

    /**
     * Blanks the price labels and every row, and reports zero for both top prices; lastPrice is
     * kept.
     */
    private fun clearHandicap() {
        mBinding.tvCurCoinRiseOrFall.text = ""
        mBinding.tvCurCoinPrice.text = ""

        renderBuyRows(arrayListOf())
        renderSellRows(arrayListOf())

        lastPriceCallBack.invoke(0.00, 0.00)
    }

    // ---------------- Price Helpers ----------------

    private val priceClickListener = View.OnClickListener { view ->
        val price = (view as TextView).text.toString().trim()
        // Sends the trimmed text shown in the cell, which is a formatted price or "--" for an
        // empty row.
        priceClickCallBack.invoke(price)
    }

    // 行不存在或价格不是数字时，使用当前价格
    private fun readRowPrice(view: View?): Double {
        // A missing row, or text such as "--", fails the number check, so the current price label
        // is parsed instead.
        val priceStr = view?.findViewById<TextView>(R.id.tvPrice)?.text?.toString()?.trim().orEmpty()
        val price = if (RegexMatcher.isFloatNumber(priceStr)) {
            priceStr
        } else {
            mBinding.tvCurCoinPrice.text.toString().trim()
        }
        return toDoubleOrZero(price)
    }

    // 构建订阅的数据 Channel
    private fun buildChannel(): String {
        // For contract symbol "BTC" and level "2", this gives
        // "market.btc_usdt.cfd_entrust_list.2"; for spot it gives
        // "market.btc.spot_entrust_list.2". The level suffix is added only when a level is
        // selected.
        val symbol = symbol.lowercase()
        var subChannel = if (collectType == CollectType.SPOT_GOODS) {
            "market.${symbol}.spot_entrust_list"
        } else {
            "market.${symbol}_usdt.cfd_entrust_list"
        }
        if (!TextUtils.isEmpty(selectedLevel?.level)) {
            subChannel += ".${selectedLevel?.level}"
        }
        return subChannel
    }

    // ---------------- Depth Levels & Popups ----------------

    private fun parseDepthLevels(dataTable: String?) {
        // Each numeric entry becomes a price step of 10 to the power of minus that value, so "2"
        // becomes 0.01, shown with 2 decimals. The first parsed level becomes the selection, and
        // with no valid entries the label shows "--".
        depthLevels.clear()
        selectedLevel = null

        if (!TextUtils.isEmpty(dataTable)) {
            val list = dataTable!!.split(",")
            for (value in list) {
                if (RegexMatcher.isFloatNumber(value)) {
                    val levelStep = 10.0.pow(value.toDouble() * -1)
                    val levelText = MoneyUtils.splitMoneyByPrecise(levelStep, value.toInt().absoluteValue)
                    val level = DeathLevelInfo(value, levelText)
                    depthLevels.add(level)
                }
            }
            if (depthLevels.isNotEmpty()) {
                selectedLevel = depthLevels[0]
            }
        }
        mBinding.tvDepthLevel.text = selectedLevel?.des ?: "--"
    }

    /**
     * The old channel is dropped before the new one is built, because the level is part of the
     * channel name. Choosing the same level again does nothing.
     */
    private fun setDepthLevel(level: DeathLevelInfo) {
        if (this.selectedLevel != level) {
            this.unsubscribeChannel()

            this.selectedLevel = level
            this.channel = this.buildChannel()

            this.subscribeChannel()

            mBinding.tvDepthLevel.text = level.des
        }
    }

    /**
     * Does nothing when the symbol has no levels. Outside touch, back press and drag are disabled
     * for the popup.
     */
    private fun showLevelPopup() {
        if (this.depthLevels.isEmpty()) {
            return
        }

        val items = arrayListOf<String?>()
        for (level in this.depthLevels) {
            items.add(level.des)
        }

        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(
                MultiOptionsBottomPopup(mContext)
                    .setOptions(items)
                    .setItemClickListener { view, position ->
                        onLevelSelected(view, position)
                    }
            )
            .show()
    }

    private fun onLevelSelected(view: View, position: Int) {
        // The position indexes depthLevels directly, because the options were built from that list
        // in the same order.
        val level = this.depthLevels[position]
        this.setDepthLevel(level)
    }

    // ---------------- Depth Type ----------------

    // 展示深度类型
    private var depthType = DeathTypeEnum.DEFAULT
    /**
     * The order here is the order of the popup options, and onTypeSelected maps positions back
     * through it.
     */
    private val depthTypes = arrayListOf(
        DeathTypeEnum.DEFAULT,
        DeathTypeEnum.BUY,
        DeathTypeEnum.SELL,
    )

    /**
     * Swaps the icon and redraws rows only on an actual change.
     */
    private fun setDepthType(type: DeathTypeEnum) {
        if (this.depthType != type) {
            this.depthType = type
            mBinding.ivDepthType.setImageResource(type.imageId)

            // 需要刷新 UI
            this.refreshRows()
        }
    }

    private fun showTypePopup() {
        val items = arrayListOf<String>()
        for (type in this.depthTypes) {
            items.add(mContext.getString(type.desId))
        }

        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(
                MultiOptionsBottomPopup(mContext)
                    .setOptions(items)
                    .setItemClickListener { view, position ->
                        onTypeSelected(view, position)
                    }
            )
            .show()
    }

    private fun onTypeSelected(view: View, position: Int) {
        val type = this.depthTypes[position]
        this.setDepthType(type)
    }

    // ---------------- View & Flow ----------------

    private fun initViews() {
        // Both controls open popups, and the first refreshRows lays out empty rows before any data
        // arrives.
        mBinding.tvDepthLevel.setOnFastClickListener { showLevelPopup() }
        mBinding.ivDepthType.setOnFastClickListener { showTypePopup() }
        refreshRows()
    }

    private fun refreshRows() {
        // The default mode shows currentDepth rows per side. The buy or sell mode gives one side
        // twice that number and hides the other, so 6 becomes 12 and 0.
        when (this.depthType) {
            DeathTypeEnum.DEFAULT -> {
                this.buyRowCount = currentDepth
                this.sellRowCount = currentDepth
            }

            DeathTypeEnum.BUY -> {
                this.buyRowCount = currentDepth * 2
                this.sellRowCount = 0
            }

            DeathTypeEnum.SELL -> {
                this.buyRowCount = 0
                this.sellRowCount = currentDepth * 2
            }
        }

        // 使用缓存数据渲染
        val cache = handicapCache[symbol]
        // Unlike onHandicapUpdate, a side whose lists are both missing is rendered empty, because
        // its row count may have just changed.
        cache?.let {
            it.data?.riseTickerVos?.let { vos ->
                renderBuyRows(vos)
            } ?: it.ticker?.riseTickerVos?.let { vos ->
                renderBuyRows(vos)
            } ?: run {
                renderBuyRows(arrayListOf())
            }

            it.data?.fallTickerVos?.let { vos ->
                renderSellRows(vos)
            } ?: it.ticker?.fallTickerVos?.let { vos ->
                renderSellRows(vos)
            } ?: run {
                renderSellRows(arrayListOf())
            }
        } ?: run {
            renderBuyRows(arrayListOf())
            renderSellRows(arrayListOf())
        }
    }

    // ---------------- Event Bus ----------------

    private fun subscribeBus(lifecycleOwner: LifecycleOwner) {
        // Every app event passes through here, and only "update_handicap" events carrying a
        // SocketHandicap are handled.
        RxBusUtils.instance.bindEventApp { busEvent: BusEvent ->
            if (!subscribed) {
                return@bindEventApp
            }

            val obj = busEvent.obj
            if (busEvent.action == "update_handicap" && obj is SocketHandicap) {
                // A message from any other channel, such as one for a previous symbol or level,
                // causes that channel to be unsubscribed.
                if (obj.channel == channel) {
                    // 匹配更新
                    handicapCache[symbol] = obj
                    onHandicapUpdate(obj)
                } else {
                    // 取消订阅
                    SocketMsgManager.unsubscribeChannel(obj.channel)
                }
            }
        }
    }
    /**
     * Clears the flag before unsubscribing, so late messages are ignored.
     */
    fun pause() {
        this.subscribed = false
        this.unsubscribeChannel()
    }

    /**
     * The channel is kept while paused, so the same subscription is restored.
     */
    fun resume() {
        this.subscribed = true
        this.subscribeChannel()
    }

    /**
     * Runs only when the symbol changes. Levels are parsed before the channel is built, so the new
     * default level is part of the name, and the old channel is unsubscribed before the symbol is
     * replaced.
     */
    fun updateSymbol(symbol: String?, dataTable: String?) {
        if (this.symbol != symbol) {
            this.parseDepthLevels(dataTable)
            this.unsubscribeChannel()

            this.symbol = symbol ?: ""
            if (!TextUtils.isEmpty(this.symbol)) {
                this.channel = this.buildChannel()
                this.subscribeChannel()
            }

            // 检查缓存
            val cache = this.handicapCache[this.symbol]
            // A cached snapshot is shown at once; otherwise the panel is cleared until the first
            // message arrives.
            if (cache != null) {
                onHandicapUpdate(cache)
            } else {
                this.clearHandicap()
            }
        }
    }

}
