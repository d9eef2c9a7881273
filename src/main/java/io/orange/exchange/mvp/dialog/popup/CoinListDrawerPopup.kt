/*
 * Shows a side drawer listing market tickers, with a search box, a favorites/all tab switch and
 * three-state sorting by name, price or change. allCoins holds the last full list passed in, and
 * coinList is the working copy that the tab, search and sort code rebuild in place. Every rebuild
 * ends in applySort, which runs the one active sort column and then hands the adapter a fresh copy
 * unless a scroll is in progress. The with/set builder methods store values that onCreate later
 * applies, and onCreate finds the views before it wires the listeners. Tapping an item closes the
 * drawer and reports the coin, while a child tap reports it without closing.
 */
package io.orange.exchange.mvp.dialog.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.utils.ClickUtil
import io.orange.exchange.R
import io.orange.exchange.mvp.adapter.CoinListAdapter
import io.orange.exchange.mvp.ui.main.MarketSortEnum
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.toDoubleOrZero

class CoinListDrawerPopup(mContext: Context) : DrawerPopupView(mContext) {
    private val popupContext = mContext
    /**
     * Working list that is cleared and refilled from allCoins by showTab, filterCoins and
     * updateCoins, then sorted in place.
     */
    private val coinList = arrayListOf<SocketCoinInfo.TickerBean>()
    /**
     * The caller's list itself, not a copy, kept as the source for every rebuild; while it is
     * null, filterCoins returns without changing coinList.
     */
    private var allCoins: ArrayList<SocketCoinInfo.TickerBean>? = null
    private var titleText = ""
    private var nameFormat = ""
    /**
     * After any tag click at most one of the three sort states is not DEFAULT, because each click
     * handler resets the other two first.
     */
    private var nameSort: MarketSortEnum = MarketSortEnum.DEFAULT
    private var priceSort: MarketSortEnum = MarketSortEnum.DEFAULT
    private var changeSort: MarketSortEnum = MarketSortEnum.DEFAULT
    // While the list scrolls, the adapter is not refreshed
    private var isScrolling = false
    private var adapter: CoinListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var onCoinClick: ((View, SocketCoinInfo.TickerBean) -> Unit)? = null
    private var onCoinSymbolClick: ((View, String, Int) -> Unit)? = null
    private var onCoinPick: ((SocketCoinInfo.TickerBean) -> Unit)? = null

    private var cancelView: TextView? = null
    private var nameTag: TextView? = null
    private var priceTag: TextView? = null
    private var changeTag: TextView? = null
    private var collectTab: TextView? = null
    private var perpetualLine: View? = null
    private var allTab: TextView? = null
    private var superLine: View? = null
    /**
     * Stays null until initView runs from onCreate.
     */
    var mTvCoinListTitle: TextView? = null
    var mEtCoinListSearch: EditText? = null
    var mRvCoinList: RecyclerView? = null

    override fun initPopupContent() {
        super.initPopupContent()
    }

    fun initView() {
        mTvCoinListTitle = findViewById(R.id.tv_title)
        mEtCoinListSearch = findViewById(R.id.et_search)
        mRvCoinList = findViewById(R.id.rv_coin_list)
        mTvCoinListTitle?.text = titleText
        cancelView = findViewById<TextView>(R.id.tvCancel)
        nameTag = findViewById<TextView>(R.id.tvNameTag)
        priceTag = findViewById<TextView>(R.id.tvPriceTag)
        changeTag = findViewById<TextView>(R.id.tvChangeTag)
        collectTab = findViewById<TextView>(R.id.tvCollect)
        perpetualLine = findViewById<View>(R.id.viewPerpetualLine)
        allTab = findViewById<TextView>(com.mix.app.R.id.tvAll)
        superLine = findViewById<View>(R.id.viewSuperLine)

        // Must follow the findViewById calls, because initRecycler attaches to mRvCoinList.
        initRecycler()
    }

    /**
     * When coinList is empty the adapter keeps its current data, so the empty view set in
     * initRecycler can show.
     */
    fun loadData() {
        if (ObjectUtils.isNotEmpty(coinList)) {
            adapter?.setNewData(ArrayList(coinList))
        }
    }

    fun initEvent() {

    }

    fun initViewModel() {

    }

    /**
     * addListener must come after initView because it attaches to the views found there, and its
     * closing showTab(true) builds and pushes the first list.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
        initViewModel()
        addListener()
        loadData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_coin_list
    }

    /**
     * Only stores the coins; nothing is sorted or pushed until a later tab, search or sort step,
     * or loadData.
     */
    fun withCoinList(coinList: ArrayList<SocketCoinInfo.TickerBean>): CoinListDrawerPopup {
        this.allCoins = coinList
        this.coinList.clear()
        this.coinList.addAll(coinList)
        return this
    }

    /**
     * The title is written to the view only in initView, so it must be set before the popup is
     * created; the name format reaches the adapter at once if it already exists, otherwise in
     * initRecycler.
     */
    fun withTitle(titleName: String, coinName: String): CoinListDrawerPopup {
        this.titleText = titleName
        nameFormat = coinName
        adapter?.setNameFormat(nameFormat)
        return this
    }

    fun setOnCoinPick(listener: (SocketCoinInfo.TickerBean) -> Unit): CoinListDrawerPopup {
        this.onCoinPick = listener
        return this
    }

    fun setOnCoinClick(listener: (View, SocketCoinInfo.TickerBean) -> Unit): CoinListDrawerPopup {
        this.onCoinClick = listener
        return this
    }

    fun setOnCoinSymbolClick(listener: (View, String, Int) -> Unit): CoinListDrawerPopup {
        this.onCoinSymbolClick = listener
        return this
    }

    private fun onChangeTagClick() {
        nameSort = resetSortTag(nameTag)
        priceSort = resetSortTag(priceTag)
        changeSort = cycleSort(changeTag, changeSort)
        applySort()
    }

    /**
     * The order of the checks decides which column wins; if none is active, sortByDefault restores
     * the sortParam order. The adapter gets a copy so that later clearing and refilling of
     * coinList does not alter its list directly.
     */
    private fun applySort() {
        when {
            nameSort != MarketSortEnum.DEFAULT -> sortByName()
            priceSort != MarketSortEnum.DEFAULT -> sortByPrice()
            changeSort != MarketSortEnum.DEFAULT -> sortByChange()
            else -> {
                sortByDefault()
            }
        }

        // While scrolling, coinList is sorted but not pushed; the adapter next receives data on
        // the following applySort call.
        if (!isScrolling) {
            adapter?.setNewData(ArrayList(coinList))
        }
    }

    private fun onNameTagClick() {
        changeSort = resetSortTag(changeTag)
        priceSort = resetSortTag(priceTag)
        nameSort = cycleSort(nameTag, nameSort)
        applySort()
    }

    private fun onPriceTagClick() {
        nameSort = resetSortTag(nameTag)
        changeSort = resetSortTag(changeTag)
        priceSort = cycleSort(priceTag, priceSort)
        applySort()
    }

    /**
     * Moves one column through DEFAULT to UP to DOWN and back to DEFAULT, updating the tag's
     * selected state and arrow icon. For example, three clicks on price give highest first, then
     * lowest first, then the default order. A null view returns the state unchanged.
     */
    private fun cycleSort(
        view: TextView?,
        mse: MarketSortEnum
    ): MarketSortEnum {
        if (view == null) {
            return mse
        }

        val result: MarketSortEnum
        val rightDrawableId: Int
        when (mse) {
            MarketSortEnum.UP -> {
                view.isSelected = true
                result = MarketSortEnum.DOWN
                rightDrawableId = R.drawable.ic_market_select_decline
            }
            MarketSortEnum.DOWN -> {
                view.isSelected = false
                result = MarketSortEnum.DEFAULT
                rightDrawableId = R.drawable.ic_market_select_default
            }
            else -> {
                view.isSelected = true
                result = MarketSortEnum.UP
                rightDrawableId = R.drawable.ic_market_select_up
            }
        }
        TextViewUtils.setRightDrawableIfAny(view, rightDrawableId)
        return result
    }

    /**
     * The favorites tab keeps only coins whose colFlag is "1" and whose colId is non-null; the
     * sort state is kept and reapplied by applySort.
     */
    private fun showTab(showAll: Boolean) {
        collectTab?.isSelected = !showAll
        perpetualLine?.visibility = if (!showAll) VISIBLE else GONE
        allTab?.isSelected = showAll
        superLine?.visibility = if (showAll) VISIBLE else GONE
        coinList.clear()

        allCoins?.let { coins ->
            if (coins.isNotEmpty()) {
                if (!showAll) {
                    val collections = arrayListOf<SocketCoinInfo.TickerBean>()
                    coins.forEach {
                        if (it.colFlag == "1" && it.colId != null) {
                            collections.add(it)
                        }
                    }
                    coinList.addAll(collections)
                } else {
                    coinList.addAll(coins)
                }
            }
        }
        applySort()
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(popupContext, RecyclerView.VERTICAL, false)
        adapter = CoinListAdapter()
        mRvCoinList?.setHasFixedSize(true)
        mRvCoinList?.layoutManager = layoutManager
        mRvCoinList?.adapter = adapter
        adapter?.setNameFormat(nameFormat)
        // The adapter shows this view whenever its data is empty, for example when a search finds
        // nothing.
        adapter?.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.empty_view, mRvCoinList, false)
        )
        mRvCoinList?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than idle, dragging or settling, counts as scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }


    /**
     * Always returns DEFAULT so that callers can reset a column in one assignment.
     */
    private fun resetSortTag(view: TextView?): MarketSortEnum {
        view?.let {
            TextViewUtils.setRightDrawableIfAny(it, R.drawable.ic_market_select_default)
            it.isSelected = false
        }
        return MarketSortEnum.DEFAULT
    }

    /**
     * A non-empty keyword searches all of allCoins, whichever tab is selected. The keyword is
     * upper-cased but the symbol is not, so "bt" matches a symbol containing "BT" and not one
     * containing only "bt".
     */
    private fun filterCoins(keyword: String) {
        val options = allCoins ?: return
        coinList.clear()
        // An empty keyword puts back the coins of the selected tab and hides the cancel button.
        if (!TextUtils.isEmpty(keyword)) {
            val filtered = arrayListOf<SocketCoinInfo.TickerBean>()
            for (coin: SocketCoinInfo.TickerBean in options) {
                if (coin.symbol.contains(keyword.uppercase())) {
                    filtered.add(coin)
                }
            }
            coinList.addAll(filtered)
            cancelView?.visibility = VISIBLE
        } else {
            cancelView?.visibility = GONE
            if (collectTab?.isSelected == true) {
                coinList.addAll(options.filter { it.colFlag == "1" && it.colId != null })
            } else {
                coinList.addAll(options)
            }
        }
        applySort()
    }

    /**
     * UP puts the highest change first and DOWN the lowest first, comparing change by its natural
     * order; lists of zero or one coin are left as they are.
     */
    private fun sortByChange() {
        when (changeSort) {
            MarketSortEnum.UP -> {
                if (coinList.size > 1) {
                    coinList.sortByDescending { it.change }
                }
            }
            MarketSortEnum.DOWN -> {
                if (coinList.size > 1) {
                    coinList.sortBy { it.change }
                }
            }
            else -> {
                sortByDefault()
            }
        }
    }

    /**
     * Also resets all three tags, so the icons return to the default arrow together with the
     * order.
     */
    private fun sortByDefault() {
        changeSort = resetSortTag(changeTag)
        priceSort = resetSortTag(priceTag)
        nameSort = resetSortTag(nameTag)
        if (coinList.size > 1) {
            coinList.sortBy { it.sortParam }
        }
    }

    private fun sortByName() {
        when (nameSort) {
            MarketSortEnum.UP -> {
                if (coinList.size > 1) {
                    // The whole symbol is compared. Equal symbols keep their previous relative
                    // order because sortBy is stable.
                    coinList.sortBy { it.symbol }
                }
            }
            MarketSortEnum.DOWN -> {
                if (coinList.size > 1) {
                    coinList.sortByDescending { it.symbol }
                }
            }
            else -> {
                sortByDefault()
            }
        }
    }

    private fun sortByPrice() {
        when (priceSort) {
            MarketSortEnum.UP -> {
                if (coinList.size > 1) {
                    coinList.sortByDescending { toDoubleOrZero(it.priceString) }
                }
            }
            MarketSortEnum.DOWN -> {
                if (coinList.size > 1) {
                    coinList.sortBy { toDoubleOrZero(it.priceString) }
                }
            }
            else -> {
                sortByDefault()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCoins(coinList: ArrayList<SocketCoinInfo.TickerBean>) {
        allCoins = coinList
        this.coinList.clear()
        val keyword = mEtCoinListSearch?.text?.toString()
        // A search keyword takes priority over the tab. A keyword made only of spaces passes this
        // check but trims to "", so filterCoins restores the coins of the selected tab.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            filterCoins(keyword.trim())
        } else if (collectTab?.isSelected != true) {
            this.coinList.addAll(coinList)
        } else {
            val collections = arrayListOf<SocketCoinInfo.TickerBean>()
            coinList.forEach {
                // Like showTab, this also requires colId to be non-null.
                if (it.colFlag == "1" && it.colId != null) {
                    collections.add(it)
                }
            }
            this.coinList.addAll(collections)
        }
        applySort()
    }

    fun addListener() {
        // Runs only when ClickUtil.isViewClickAble allows this view id. The drawer is dismissed
        // before the callbacks, and the symbol callback runs before the coin callback; position
        // indexes the adapter's pushed copy.
        adapter?.setOnItemClickListener { _, view, position ->
            if (ClickUtil.isViewClickAble(view.id)) {
                dismiss()
                val coin = adapter?.getItem(position)
                if (coin is SocketCoinInfo.TickerBean) {
                    onCoinSymbolClick?.invoke(view, coin.symbol, position)
                    onCoinClick?.invoke(view, coin)
                }
            }
        }
        // A child tap passes the coin to onCoinPick and leaves the drawer open.
        adapter?.setOnItemChildClickListener { _, _, position ->
            val coin = adapter?.getItem(position)
            if (coin is SocketCoinInfo.TickerBean) {
                onCoinPick?.invoke(coin)
            }
        }

        // Every edit filters again from allCoins and sorts again, so results follow the current
        // text immediately.
        mEtCoinListSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                filterCoins(s.toString().trim())
            }
        })

        cancelView?.setOnClickListener {
            // Clearing the text fires afterTextChanged, which restores the selected tab's list and
            // hides this button.
            mEtCoinListSearch?.text?.clear()
        }
        // setOnFastClickListener is used for the tabs and the sort tags alike.
        collectTab?.setOnFastClickListener {
            showTab(false)
        }
        allTab?.setOnFastClickListener {
            showTab(true)
        }

        nameTag?.setOnFastClickListener {
            onNameTagClick()
        }
        priceTag?.setOnFastClickListener {
            onPriceTagClick()
        }
        changeTag?.setOnFastClickListener {
            onChangeTagClick()
        }

        // Selects the All tab on open, which fills coinList from allCoins and pushes the first
        // sorted list.
        showTab(true)
    }
}
