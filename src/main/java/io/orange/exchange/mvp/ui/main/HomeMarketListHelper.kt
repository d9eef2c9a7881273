/*
 * Drives a home-screen coin list in a RecyclerView: it loads coins once from a request, turns them
 * into tickers, keeps them updated from bus events and lets the user sort, filter, expand and
 * collect them. requestAllCoin fills either the linear list through setCoinList or a two-column
 * recommendation grid through setRecommendList. Both write into shownTickers, which is also the
 * list handed to the active adapter, so later ticker updates and sorts reorder it in place and
 * only notify. setup must run first so the list adapter, scroll tracking and the bus subscription
 * exist before updates arrive.
 */
package io.orange.exchange.mvp.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.ItemHomeCoinTagBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.adapter.HomeCoinAdapter
import io.orange.exchange.mvp.adapter.RecommendCoinAdapter
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.GoMarket
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.ui.main.market.CollectOperatePopup
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.buildCoinPath
import io.orange.exchange.mvp.ui.main.market.copyTickerFields
import io.orange.exchange.mvp.ui.main.market.toTickerBean
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.toDoubleOrZero
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.Locale

@SuppressLint("SetTextI18n")
open class HomeMarketListHelper(
    private val mBinding: ItemHomeCoinTagBinding,
    private val rvCoinPrice: RecyclerView,
    private val marketType: CollectType = CollectType.PERPETUAL_CONTRACT,
    private val longClickEnabled: Boolean = true
) {
    /**
     * Created lazily on the first switch to the grid and reused after that, so its click handlers
     * and footer are built only once.
     */
    private var recommendAdapter: RecommendCoinAdapter? = null
    /**
     * Set from outside; until it is true, updateTicker still copies prices into the lists but
     * neither resorts nor refreshes the views.
     */
    var ready = false
    /**
     * Only matters when limitEnabled is true; it decides whether setCoinList caps the rows and is
     * flipped by the footer's toggle.
     */
    private var expanded = false
    private val coinAdapter = HomeCoinAdapter()
    /**
     * Rows currently on screen; a subset of fullTickers when collapsed, or at most six
     * recommendations in grid mode.
     */
    private val shownTickers: ArrayList<SocketCoinInfo.TickerBean> = ArrayList()
    /**
     * Every coin from the last setCoinList call, used to refill shownTickers on expand and to
     * decide whether the footer is needed.
     */
    private val fullTickers: ArrayList<SocketCoinInfo.TickerBean> = ArrayList()
    /**
     * At most one of the three sort states is non-default at a time, because each tag click resets
     * the other two first.
     */
    private var nameSort = MarketSortEnum.DEFAULT
    private var priceSort = MarketSortEnum.DEFAULT
    private var changeSort = MarketSortEnum.DEFAULT
    /**
     * Row limit while collapsed, also the threshold above which the expand footer appears.
     */
    private var collapsedCount = 5
    /**
     * The popup that is showing now, kept so the operate popup's callback can dismiss it.
     */
    private var popupView: BasePopupView? = null
    private var operatePopup: CollectOperatePopup? = null
    /**
     * Receives the coins to collect: one bean from the long-press popup, or the selected beans
     * from the grid's add button.
     */
    var onCoinsSelected: ((List<SocketCoinInfo.TickerBean>) -> Unit)? = null
    /**
     * When true, setCoinList caps the list at collapsedCount rows and manages the expand footer.
     */
    var limitEnabled = false
    /**
     * True during any drag or fling, which defers refreshes in updateSort and blocks the expand
     * toggle.
     */
    private var scrolling = false
    /**
     * True while the recommendation grid is shown, so updateTicker refreshes that adapter instead
     * of resorting the list.
     */
    private var remAdapterShown = false

    /**
     * Applies one live ticker to the shared store and to this list; only a coin found in
     * shownTickers causes a refresh.
     */
    fun updateTicker(data: SocketCoinInfo.TickerBean) {
        MarketDataManager.instance.updateTicker(marketType, data)
        // Incoming symbols carry a pair suffix while the list holds the bare name, e.g. "BTC_USDT"
        // is matched as "BTC".
        val symbol = data.symbol.replace("_USDT", "")
        // The beans are updated in place rather than replaced, so the adapter's references stay
        // valid.
        fullTickers.find { it.symbol == symbol }?.let { copyTickerFields(it, data) }
        shownTickers.find { it.symbol == symbol }?.run {
            copyTickerFields(this, data)
            if (ready) {
                // The grid is not sorted, so it is only redrawn, while the list is resorted
                // because a new price or change can move a row.
                if (remAdapterShown && recommendAdapter != null) {
                    recommendAdapter?.notifyDataSetChanged()
                } else {
                    updateSort()
                }
            }
        }
    }

    /**
     * Configures the RecyclerView, wires clicks and sort tags, and subscribes to ticker events;
     * call once, before any data is loaded.
     */
    fun setup(owner: LifecycleOwner) = rvCoinPrice.run {
        val context = context
        this.layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        coinAdapter.setHasStableIds(true)
        setHasFixedSize(true)
        // Animations are turned off because rows are redrawn with notifyDataSetChanged on every
        // ticker update.
        itemAnimator = null
        layoutAnimation = null
        coinAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onItemClick(context, adapter, view, position)
        }
        adapter = coinAdapter
        // Tracks whether the list is moving; only the idle state counts as not scrolling.
        setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // The long press and its collect popup can be switched off per list through the
        // constructor flag.
        if (longClickEnabled) {
            coinAdapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
                onItemLongClick(adapter, view, position)
            }
        }
        coinAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, this, false))
        // Sorting, capping and expanding all change shownTickers and then only notify the adapter.
        coinAdapter.setNewData(shownTickers)

        initView()
        initEvent(owner)
    }

    fun initView() {
        mBinding.nameTag.setOnFastClickListener {
            onNameTagClick()
        }
        mBinding.priceTag.setOnFastClickListener {
            onPriceTagClick()
        }
        mBinding.changeTag.setOnFastClickListener {
            onChangeTagClick()
        }
    }

    private fun initEvent(owner: LifecycleOwner) {
        //价格数据
        RxBusUtils.instance.bindEventApp { baseBusEvent ->
            val obj = baseBusEvent.obj
            // Contract ticker events feed every list except spot, and spot events feed only the
            // spot list, so one ticker never reaches the wrong kind of list.
            if (baseBusEvent.action == "update_market" && marketType != CollectType.SPOT_GOODS && obj is SocketCoinInfo.TickerBean) {
                updateTicker(obj)
            } else if (baseBusEvent.action == "update_spot_market" && marketType ==  CollectType.SPOT_GOODS && obj is SocketCoinInfo.TickerBean) {
                updateTicker(obj)
            }
        }
    }

    private fun onItemClick(
        context: Context,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The page type passed to KLineActivity depends on the market kind and the account flag,
        // e.g. a spot list always passes 6 and a normal perpetual list passes 0.
        val item = adapter.getItem(position) as SocketCoinInfo.TickerBean
        val pageType = when (marketType) {
            CollectType.SUPER_CONTRACT -> {
                if (SmartSpUtil.isTestAccountType()) {
                    7
                } else {
                    2
                }
            }
            CollectType.SPOT_GOODS -> 6
            else -> {
                if (SmartSpUtil.isTestAccountType()) {
                    3
                } else {
                    0
                }
            }
        }
        KLineActivity.start(
            context,
            item.symbol,
            pageType
        )
    }

    /**
     * Returns false when the position has no item, so the long press is not consumed; otherwise
     * the popup opens above the row.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = coinAdapter.getItem(position) ?: return false
        showOperatePopup(view, item)
        return true
    }

    private fun showOperatePopup(view: View, bean: SocketCoinInfo.TickerBean) {
        val context = rvCoinPrice.context
        // The operate popup is built once and reused with new data; its callback hands the single
        // bean on as a one-item list and closes the popup.
        val popup = (operatePopup ?: CollectOperatePopup(context) {
            onCoinsSelected?.invoke(listOf(it))
            popupView?.dismiss()
        }.also {
            operatePopup = it
        })
        popup.setData(bean)
        // A new XPopup wrapper is built each time so it anchors above the pressed row.
        popupView = XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .isCenterHorizontal(true)
            .popupPosition(PopupPosition.Top)
            .atView(view)
            .asCustom(popup)
            .show()
    }

    /**
     * Each tag click resets the other two tags, then moves its own sort one step and resorts.
     */
    private fun onChangeTagClick() {
        nameSort = resetSort(mBinding.nameTag)
        priceSort = resetSort(mBinding.priceTag)

        changeSort = cycleSort(mBinding.changeTag, changeSort)
        updateSort()
    }

    private fun onPriceTagClick() {
        nameSort = resetSort(mBinding.nameTag)
        changeSort = resetSort(mBinding.changeTag)

        priceSort = cycleSort(mBinding.priceTag, priceSort)
        updateSort()
    }

    private fun onNameTagClick() {
        changeSort = resetSort(mBinding.changeTag)
        priceSort = resetSort(mBinding.priceTag)

        nameSort = cycleSort(mBinding.nameTag, nameSort)
        updateSort()
    }

    private fun resetSort(view: TextView): MarketSortEnum {
        TextViewUtils.setRightDrawableIfAny(view, R.drawable.ic_market_select_default)
        view.isSelected = false
        return MarketSortEnum.DEFAULT
    }

    /**
     * Steps DEFAULT to UP to DOWN and back to DEFAULT, and sets the tag's icon and selected state
     * for the new step.
     */
    private fun cycleSort(view: TextView, sort: MarketSortEnum): MarketSortEnum {
        val (icon, newSort) = when (sort) {
            MarketSortEnum.UP -> {
                view.isSelected = true
                R.drawable.ic_market_select_decline to MarketSortEnum.DOWN
            }
            MarketSortEnum.DOWN -> {
                view.isSelected = false
                R.drawable.ic_market_select_default to MarketSortEnum.DEFAULT
            }
            else -> {
                view.isSelected = true
                R.drawable.ic_market_select_up to MarketSortEnum.UP
            }
        }
        TextViewUtils.setRightDrawableIfAny(view, icon)
        return newSort
    }

    /**
     * Applies the one active sort, or the default order; the adapter is not notified while
     * scrolling, and the next update that runs while idle shows the new order.
     */
    private fun updateSort() {
        when {
            nameSort != MarketSortEnum.DEFAULT -> updateNameSort()
            priceSort != MarketSortEnum.DEFAULT -> updatePriceSort()
            changeSort != MarketSortEnum.DEFAULT -> updateChangeSort()
            else -> updateDefaultSort()
        }
        if (!scrolling) {
            coinAdapter.notifyDataSetChanged()
        }
    }

    private fun updateNameSort() {
        when (nameSort) {
            MarketSortEnum.UP -> {
                // Compares only the first character of each symbol, so "BTC" and "BCH" keep their
                // relative order.
                if (shownTickers.size > 1) shownTickers.sortBy { it.symbol.toCharArray()[0].code }
            }
            MarketSortEnum.DOWN -> {
                if (shownTickers.size > 1) shownTickers.sortByDescending { it.symbol.toCharArray()[0].code }
            }
            else -> {
                updateDefaultSort()
            }
        }
    }

    private fun updatePriceSort() {
        when (priceSort) {
            MarketSortEnum.UP -> {
                // For price, UP puts the highest price first and DOWN the lowest; text that cannot
                // be read as a number counts as zero.
                if (shownTickers.size > 1) shownTickers.sortByDescending { toDoubleOrZero(it.priceString) }
            }
            MarketSortEnum.DOWN -> {
                if (shownTickers.size > 1) shownTickers.sortBy { toDoubleOrZero(it.priceString) }
            }
            else -> {
                updateDefaultSort()
            }
        }
    }

    private fun updateChangeSort() {
        when (changeSort) {
            MarketSortEnum.UP -> {
                // UP puts the largest change first, the same direction as the price sort.
                if (shownTickers.size > 1) shownTickers.sortByDescending { it.change }
            }
            MarketSortEnum.DOWN -> {
                if (shownTickers.size > 1) shownTickers.sortBy { it.change }
            }
            else -> {
                updateDefaultSort()
            }
        }
    }

    /**
     * Clears all three tag icons and returns to the order given by each coin's sortParam.
     */
    private fun updateDefaultSort() {
        changeSort = resetSort(mBinding.changeTag)
        priceSort = resetSort(mBinding.priceTag)
        nameSort = resetSort(mBinding.nameTag)
        if (shownTickers.size > 1) shownTickers.sortBy { it.sortParam }
    }

    /**
     * Search is case-insensitive because input is upper-cased, and it matches any part of the
     * symbol; only rows in shownTickers are searched, so a collapsed list hides coins past the
     * cap.
     */
    fun filterCoins(value: String) {
        if (value.isNotEmpty()) {
            val upperCase = value.uppercase(Locale.ROOT)
            val result = ArrayList<SocketCoinInfo.TickerBean>()
            shownTickers.forEach {
                if (it.symbol.contains(upperCase)) result.add(it)
            }
            // Gives the adapter a separate list, so sorts and ticker updates on shownTickers do
            // not change the filtered rows until the query is cleared.
            coinAdapter.setNewData(result)
        } else {
            coinAdapter.setNewData(shownTickers)
        }
    }

    /**
     * Loads the full coin list once, subscribes each coin to live updates and reports through
     * response whether nothing usable came back; on error response gets false.
     */
    open fun requestAllCoin(
        observable: Observable<BaseResponse<ArrayList<MainCoin>>>,
        appComponent: AppComponent,
        showRecommend: Boolean = false,
        response: (isEmpty: Boolean) -> Unit
    ) {
        // Cleared first so ticker updates go to the list, unless this response switches to the
        // grid again.
        remAdapterShown = false
        val rxErrorHandler = appComponent.rxErrorHandler()
        observable.map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<ArrayList<MainCoin>>(rxErrorHandler) {
            override fun onNext(t: ArrayList<MainCoin>) {
                val tickerBeans = ArrayList<SocketCoinInfo.TickerBean>()
                if (t.isNotEmpty()) {
                    //排序
                    if (t.size > 1) {
                        // Coins are put in sortParam order before conversion, so tickerBeans
                        // starts in the default order.
                        t.sortBy {
                            it.sortParam
                        }
                    }
                    t.forEach { info ->
                        if (!TextUtils.isEmpty(info.symbol)) {
                            // The two try blocks are separate: a coin that fails to convert is
                            // left out of the list, but its precisions are still saved.
                            try {
                                // 转换ticker
                                val tickerBean = toTickerBean(marketType, info)
                                SocketMsgManager.subscribe(buildCoinPath(marketType, info))
                                tickerBeans.add(tickerBean)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            try {
                                SmartSpUtil.saveCoinPricePrecise(
                                    info.symbol,
                                    info.pricePrecise
                                )
                                SmartSpUtil.saveCoinAmountPrecise(
                                    info.symbol,
                                    info.amountPrecise
                                )
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // With showRecommend, a logged-in user whose result contains beans with
                    // colFlag "1" sees just those in the list; otherwise the grid shows
                    // recommendations from all coins.
                    if (showRecommend) {
                        val arrayList = ArrayList<SocketCoinInfo.TickerBean>()
                        tickerBeans.forEach {
                            if (it.colFlag == "1") {
                                arrayList.add(it)
                            }
                        }
                        if (RxCacheUtil.instance
                                .isLoggedIn() && arrayList.isNotEmpty()
                        ) {
                            setCoinList(arrayList)
                        } else {
                            this@HomeMarketListHelper.remAdapterShown = true
                            setRecommendList(tickerBeans)
                        }
                    } else {
                        setCoinList(tickerBeans)
                    }
                }
                // Runs even when the response is empty, so the store then holds no tickers while
                // the views keep their previous rows.
                MarketDataManager.instance.setTickers(marketType, tickerBeans)
                response.invoke(tickerBeans.isEmpty())
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                response.invoke(false)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addFooterView() {
        // The footer's text view shows the expand or collapse label, and a click is ignored while
        // scrolling or when nothing is loaded.
        val footerView = LayoutInflater.from(rvCoinPrice.context).inflate(R.layout.layout_home_market_footer_view, rvCoinPrice, false)
        footerView.setOnFastClickListener {
            if (!scrolling && fullTickers.isNotEmpty()) {
                val textView = it.findViewById<TextView>(R.id.tvOpen)
                toggleExpand(textView)
            }
        }
        coinAdapter.addFooterView(footerView)
    }

    /**
     * Switches the RecyclerView back from the grid if needed, then fills shownTickers from result,
     * capped when limiting applies, and sorts.
     */
    fun setCoinList(result: List<SocketCoinInfo.TickerBean>) {
        // fullTickers keeps the full list, while shownTickers holds only what is shown.
        fullTickers.clear()
        fullTickers.addAll(result)

        // Undoes what setRecommendList set up: linear layout, list adapter, no padding and a
        // visible rootLayout.
        if (rvCoinPrice.adapter !is HomeCoinAdapter) {
            rvCoinPrice.layoutManager = FixedLinearLayoutManager(rvCoinPrice.context, RecyclerView.VERTICAL, false)
            rvCoinPrice.adapter = coinAdapter
            rvCoinPrice.setPadding(0, 0, 0, 0)
            mBinding.rootLayout.visibility = View.VISIBLE
        }

        shownTickers.clear()
        if (result.isNotEmpty()) {
            if (limitEnabled && !expanded) {
                // E.g. 12 coins with the default cap give 5 rows, and 3 coins give all 3.
                val min = collapsedCount.coerceAtMost(result.size)
                for (index in 0 until min) {
                    val tickerBean = result[index]
                    shownTickers.add(tickerBean)
                }
            } else {
                shownTickers.addAll(result)
            }
        }

        updateSort()
        if (limitEnabled) {
            updateFooter()
        }
    }

    /**
     * Switches to a two-column grid of at most six coins that the user can tick and then collect
     * through the footer buttons.
     */
    @SuppressLint("InflateParams")
    fun setRecommendList(result: List<SocketCoinInfo.TickerBean>) {
        if (rvCoinPrice.adapter !is RecommendCoinAdapter) {
            val context = rvCoinPrice.context
            // The created adapter is stored in recommendAdapter inside the block, so this setup
            // runs only on the first switch.
            if (recommendAdapter == null) RecommendCoinAdapter().also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.getItem(position)?.run {
                        // Tapping a card flips its selection flag and redraws only that card.
                        isSelected = !isSelected
                        adapter.notifyItemChanged(position)
                    }
                }

                val footerView =
                    LayoutInflater.from(context).inflate(R.layout.layout_collect_follter_view, rvCoinPrice, false).apply {
                        findViewById<View>(R.id.btnAdd).setOnFastClickListener {
                            // A signed-out user is sent to login instead; with nothing ticked, the
                            // add button does nothing.
                            if (RxCacheUtil.instance.isLoggedIn()) {
                                val selected = ArrayList<SocketCoinInfo.TickerBean>()
                                adapter.data.forEach {
                                    if (it.isSelected) {
                                        selected.add(it)
                                    }
                                }
                                if (selected.isNotEmpty()) {
                                    onCoinsSelected?.invoke(selected)
                                }
                            } else {
                                LoginActivity.start(this.context, false)
                            }
                        }

                        findViewById<View>(R.id.btnAddMore).setOnFastClickListener {
                            // Posts the market kind's name on the bus for whatever listens for
                            // GoMarket.
                            RxBus.getDefault().post(GoMarket(marketType.name))
                        }

                    }

                adapter.setFooterView(footerView)

                recommendAdapter = adapter
            }
            rvCoinPrice.layoutManager = GridLayoutManager(context, 2)
            rvCoinPrice.adapter = recommendAdapter
            val pxPadding = context.resources.getDimensionPixelSize(R.dimen.padding)
            rvCoinPrice.setPadding(0, pxPadding, pxPadding, 0)

            recommendAdapter?.setEmptyView(
                LayoutInflater.from(context).inflate(R.layout.empty_view, rvCoinPrice, false)
            )
            mBinding.rootLayout.visibility = View.GONE
        }

        shownTickers.clear()
        // Takes indices 0 through min, so up to six coins: 10 coins give lastIndex 9, min 5, six
        // cards; 3 coins give min 2, three cards; an empty list gives min -1 and no cards.
        val min = 5.coerceAtMost(result.lastIndex)
        for (index in 0..min) {
            shownTickers.add(result[index])
        }

        recommendAdapter?.setNewData(shownTickers)
    }

    /**
     * Shows the expand footer only when there are more coins than the cap, e.g. 6 coins with a cap
     * of 5 add it, 5 remove it; the count check stops a second footer being added.
     */
    private fun updateFooter() {
        try {
            if (fullTickers.size > collapsedCount) {
                if (coinAdapter.footerLayoutCount <= 0) addFooterView()
            } else {
                coinAdapter.removeAllFooterView()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Expanding refills shownTickers with every coin and redraws everything, while collapsing
     * removes the tail rows with a ranged notification.
     */
    private fun toggleExpand(view: TextView) {
        expanded = !expanded
        view.isSelected = expanded
        if (expanded) {
            view.text = UiUtil.getCurrentString(R.string.retract)
            shownTickers.clear()
            shownTickers.addAll(fullTickers)
            coinAdapter.notifyDataSetChanged()
        } else {
            view.text = UiUtil.getCurrentString(R.string.open)
            // Collapsing drops the last fullTickers.size - collapsedCount rows, which relies on
            // shownTickers matching fullTickers while expanded. For example, 12 coins lose 7 and 5
            // remain.
            for (time in collapsedCount until fullTickers.size) {
                shownTickers.removeLast()
            }
            // For 12 coins this reports 7 rows removed starting at position 5.
            coinAdapter.notifyItemRangeRemoved(collapsedCount, fullTickers.size - collapsedCount)
        }
    }
}
