/*
 * A search tab that lists tickers from all three cached market types in one grouped list. On each
 * resume, refreshCoins rebuilds allCoins from MarketDataManager in perpetual, super contract, then
 * spot order, and that order gives the adapter its grouping. It then narrows allCoins into
 * filteredCoins using the host's search text. filteredCoins is the list given to the adapter, so
 * filtering clears and refills it in place and then notifies. Pushed tickers from the bus update
 * the cache and redraw the list only while the resumed flag is set. Row taps open the K-line
 * screen, the more button switches the host's tab, and the collect icon toggles a favourite after
 * a login check.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentSearchMarketListBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.typeFromValue
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.utils.runIfLoggedInFragment

class SearchMarketAllFragment : BoxExFragment<IPresenter>() {

    private var binding: FragmentSearchMarketListBinding? = null
    private lateinit var contractApi: ContractApi
    private lateinit var appComponent: AppComponent
    private var activity: SearchActivity? = null
    /**
     * Set on resume and when the fragment is shown; cleared on pause, on hide and when the view is
     * destroyed.
     */
    private var resumed: Boolean = false
    private var allCoins = ArrayList<SocketCoinInfo.TickerBean>()
    /**
     * Must be changed in place rather than reassigned, because initList passes this same list to
     * the adapter.
     */
    private var filteredCoins = ArrayList<SocketCoinInfo.TickerBean>()
    /**
     * The collect tap only reaches addOrDeleteCollect through runIfLoggedInFragment.
     */
    private var adapter = SearchCoinAdapter(true, fun(item) {
        runIfLoggedInFragment(block = {
            addOrDeleteCollect(item)
        })
    })

    private fun addOrDeleteCollect(item: SocketCoinInfo.TickerBean) {
        // Does nothing when the host is not a SearchActivity; otherwise the list is redrawn once
        // the toggle calls back.
        activity?.toggleCollect(typeFromValue(item.marketType), item) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 监听行情推送，更新缓存并刷新列表
     */
    private fun observeMarketUpdates() {
        // Bound to the view lifecycle, so the subscription follows the fragment's view rather than
        // the fragment itself.
        RxBusUtils.instance.bindEvent(viewLifecycleOwner) { event: BusEvent ->
            if (!resumed) return@bindEvent
            val obj = event.obj
            if (event.action == "update_market" && obj is SocketCoinInfo.TickerBean) {
                // 更新永续合约和超级合约缓存数据
                MarketDataManager.instance.updateTicker(CollectType.PERPETUAL_CONTRACT, obj)
                // An update_market ticker is written into both the perpetual and the super
                // contract caches.
                MarketDataManager.instance.updateTicker(CollectType.SUPER_CONTRACT, obj)
                adapter.notifyDataSetChanged()
            } else if (event.action == "update_spot_market" && obj is SocketCoinInfo.TickerBean) {
                // 更新现货缓存数据
                MarketDataManager.instance.updateTicker(CollectType.SPOT_GOODS, obj)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initList() {
        binding?.coinPriceList?.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // With no item animator, the frequent notifyDataSetChanged calls from market pushes redraw
        // rows without change animations.
        binding?.coinPriceList?.itemAnimator = null
        adapter.setHasStableIds(true)
        binding?.coinPriceList?.adapter = adapter
        // 跳转交易详情
        adapter.setOnItemClickListener { adapter, _, position ->
            openKLine(adapter, position)
        }

        adapter.marketTypeListener = {
            activity?.selectTab(it)
        }

        adapter.setEmptyView(createEmptyDataView(mContext))
        adapter.setNewData(filteredCoins)
    }

    private fun openKLine(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = this.adapter.getItem(position)
        if (bean == null) {
            return
        }
        // The page index depends on market type and the test account flag. A spot ticker opens
        // page 6, and a super contract ticker opens 7 for a test account or 2 otherwise. Any other
        // marketType, including an unrecognised one, is treated as perpetual and opens 3 or 0.
        val page = when (bean.marketType) {
            CollectType.SPOT_GOODS.value -> {
                6
            }

            CollectType.SUPER_CONTRACT.value -> {
                if (SmartSpUtil.isTestAccountType()) {
                    7
                } else {
                    2
                }
            }

            else -> { // 默认为永续
                if (SmartSpUtil.isTestAccountType()) {
                    3
                } else {
                    0
                }
            }
        }
        KLineActivity.start(context, bean.symbol, page)
    }

    override fun initData(bundle: Bundle?) {
        // The adapter and list are set up before the bus subscription starts, so any update that
        // arrives already has an adapter to notify.
        initList()
        observeMarketUpdates()
    }

    @SuppressLint("CheckResult")
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search_market_list, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * The match is a case-sensitive substring test on symbol, so "BTC" matches "BTCUSDT" but "btc"
     * does not. The keyword is stored on the adapter even when nothing matches. An empty allCoins
     * leaves the list empty, and the adapter's empty view then shows.
     */
    fun filterCoins(inputValue: String) {
        adapter.keyword = inputValue
        filteredCoins.clear()
        if (!allCoins.isEmpty()) {
            if (inputValue.isNotEmpty()) {
                filteredCoins.addAll(allCoins.filter {
                    it.symbol.contains(inputValue)
                })
            } else {
                // 搜索框为空时添加全部数据
                filteredCoins.addAll(allCoins)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With any other host, activity stays null and the tab, collect and search-text calls do
        // nothing or fall back.
        if (context is SearchActivity) {
            this.activity = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resumed = !hidden
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        refreshCoins()
    }

    /**
     * Called on every resume and also public. Re-reading the caches each time picks up tickers
     * that changed while updates were ignored. A null host filters with an empty string, which
     * shows all coins.
     */
    fun refreshCoins() {
        allCoins.clear()
        val perpetualCoins = MarketDataManager.instance.getTickers(CollectType.PERPETUAL_CONTRACT)
        val superCoins = MarketDataManager.instance.getTickers(CollectType.SUPER_CONTRACT)
        val spotCoins = MarketDataManager.instance.getTickers(CollectType.SPOT_GOODS)
        if (perpetualCoins.isNotEmpty()) {
            allCoins.addAll(perpetualCoins)
        }
        if (superCoins.isNotEmpty()) {
            allCoins.addAll(superCoins)
        }
        if (spotCoins.isNotEmpty()) {
            allCoins.addAll(spotCoins)
        }
        filterCoins(activity?.getSearchText() ?: "")
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // The non-null assertion throws at setup if the repository manager or service is null.
        this.contractApi = appComponent.repositoryManager()?.obtainRetrofitService(
            ContractApi::class.java
        )!!
    }
}
