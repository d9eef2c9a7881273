/*
 * Shows one market category's tickers on the search page and narrows them to symbols containing
 * the typed text. On each resume it reads the category's tickers from MarketDataManager into
 * allCoins and filters them into filteredCoins, the list given to the adapter in
 * setupRecyclerView, then refreshes the rows. While the page is visible, ticker events from
 * RxBusUtils for the matching category update MarketDataManager and redraw. Tapping a row opens
 * KLineActivity, and the collect button goes through the hosting SearchActivity.
 */
package io.orange.exchange.mvp.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo.TickerBean
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentSearchMarketListBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.utils.runIfLoggedInFragment
import io.orange.exchange.utils.withArguments
import java.util.ArrayList

/**
 * 搜索页中某一类行情的列表，按输入内容过滤币对
 */
class SearchMarketListFragment() : BoxExFragment<IPresenter>(){
    // Kept in the arguments, so a page the system recreates (no-argument constructor) keeps its type.
    constructor(collectType: CollectType) : this() { withArguments("collectType" to collectType) }
    /**
     * Falls back to PERPETUAL_CONTRACT when the arguments are missing or hold no CollectType.
     */
    private val collectType: CollectType get() = arguments?.get("collectType") as? CollectType ?: CollectType.PERPETUAL_CONTRACT
    private var binding: FragmentSearchMarketListBinding? = null
    private lateinit var appComponent: AppComponent
    /**
     * Set in onAttach only when the host is a SearchActivity; while null, collect taps do nothing
     * and reloadCoins filters with an empty string.
     */
    private var activity: SearchActivity? = null

    /**
     * Set by onResume and by onHiddenChanged(false), and cleared by onPause, onDestroyView and
     * onHiddenChanged(true); it gates the bus events.
     */
    private var visible: Boolean = false

    private var allCoins = ArrayList<TickerBean>()
    /**
     * filterCoins clears and refills this instance instead of replacing it, so it stays the list
     * given to the adapter through setNewData.
     */
    private var filteredCoins = ArrayList<TickerBean>()

    @SuppressLint("CheckResult")
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search_market_list, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeMarketUpdates()
    }

    /**
     * Matching is a case-sensitive substring test, so "btc" keeps no symbol spelled "BTC". Empty
     * input keeps every coin, and an empty allCoins leaves the list empty.
     */
    fun filterCoins(inputValue: String) {
        adapter.keyword = inputValue
        filteredCoins.clear()
        if (allCoins.isNotEmpty()) {
            if (inputValue.isNotEmpty()) {
                val coins = allCoins.filter {
                    it.symbol.contains(inputValue)
                }
                filteredCoins.addAll(coins)
            } else {
                filteredCoins.addAll(allCoins)

            }

        }
        adapter.notifyDataSetChanged()
    }




    private fun observeMarketUpdates() {
        // Tied to viewLifecycleOwner, so the subscription ends when the view is destroyed.
        RxBusUtils.instance.bindEvent(viewLifecycleOwner) {
            // Events that arrive while paused or hidden are dropped rather than queued; onResume
            // reloads from MarketDataManager instead.
            if (!visible) {
                return@bindEvent
            }
            // Spot pages react only to "update_spot_market" and every other category only to
            // "update_market", so each page takes the ticker stream for its own type.
            if (it.action == "update_market" && collectType!=CollectType.SPOT_GOODS) {
                val data = it.obj
                if (data is TickerBean) {
                    MarketDataManager.instance.updateTicker(collectType, data)
                    adapter.notifyDataSetChanged()
                }
            } else if (it.action == "update_spot_market" && collectType==CollectType.SPOT_GOODS) {
                val data = it.obj
                if (data is TickerBean) {
                    MarketDataManager.instance.updateTicker(collectType, data)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Collect taps run only through runIfLoggedInFragment, so the toggle is gated on the login
     * check.
     */
    private val adapter: SearchCoinAdapter = SearchCoinAdapter(
        false,
        clickCollect = {
            runIfLoggedInFragment {
                addOrDeleteCollect(it)
            }
        }
    )

    private fun addOrDeleteCollect(item: TickerBean) {
        // The callback redraws the rows once the activity has finished the toggle.
        activity?.toggleCollect(collectType, item) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        binding?.coinPriceList?.layoutManager =
            FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // With no item animator, the frequent full refreshes from ticker updates redraw rows
        // without animation.
        binding?.coinPriceList?.itemAnimator = null
        adapter.setHasStableIds(true)

        binding?.coinPriceList?.adapter = adapter
        // The lambda's adapter parameter shadows the field; the row is looked up by position.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? TickerBean ?: return@setOnItemClickListener
            
            // 将收藏类型转换为KLine的symbolType
            val symbolType = when(collectType) {
                CollectType.SPOT_GOODS -> 6
                CollectType.SUPER_CONTRACT -> if(SmartSpUtil.isTestAccountType()) 7 else 2
                else -> if(SmartSpUtil.isTestAccountType()) 3 else 0
            }
            
            KLineActivity.start(context, item.symbol , symbolType)
        }

        adapter.emptyView = createEmptyDataView(mContext)
        adapter.setNewData(filteredCoins)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val searchActivity = context as? SearchActivity
        searchActivity?.let { activity = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
    }

    override fun onPause() {
        super.onPause()
        Logger.info("恢复数据：${collectType.value} -- onPause")
        visible = false
    }

    override fun onResume() {
        super.onResume()
        Logger.info("恢复数据：${collectType.value} -- onResume")
        visible = true
        reloadCoins()
    }

    fun reloadCoins() {
        // The cast requires getTickers to return an ArrayList; any other List type throws
        // ClassCastException here.
        allCoins = MarketDataManager.instance.getTickers(collectType) as ArrayList<TickerBean>
        // Reapplies the activity's current search text, so a reloaded page keeps the filter the
        // user typed.
        filterCoins(activity?.getSearchText() ?: "")
    }

}
