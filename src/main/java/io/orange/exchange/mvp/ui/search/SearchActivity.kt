/*
 * Runs a coin search screen: a view pager holds an all page, a perpetual contract list and a spot
 * list, and whichever page is showing is filtered as the user types. On creation it builds the
 * tabs and the input watcher, then fetches coin lists and the collect list, but only for the data
 * the shared MarketDataManager still holds empty. Fetched coins are sorted, turned into ticker
 * beans, subscribed on SocketMsgManager and stored in MarketDataManager before the matching page
 * reloads. Socket subscriptions are dropped on pause and restored on resume, and several methods
 * are public for use from outside.
 */
package io.orange.exchange.mvp.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivitySearchBinding
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.buildCoinPath
import io.orange.exchange.mvp.ui.main.market.toTickerBean
import io.orange.exchange.mvp.utils.SimpleTextWatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.Observable
import java.util.Locale
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class SearchActivity : BaseModelActivity<ActivitySearchBinding>() {

    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    private lateinit var homeApi: HomeApi
    private lateinit var contractApi: ContractApi

    /**
     * The order fixes the tab indices: 0 is the all page, 1 perpetual contracts, 2 spot goods; the
     * tab titles, selectTab and the reload callbacks all rely on it.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf(
        SearchMarketAllFragment(),
        SearchMarketListFragment(CollectType.PERPETUAL_CONTRACT),
        SearchMarketListFragment(CollectType.SPOT_GOODS)
    )

    /**
     * Returns null when the index is out of range or the page there is another type, so callers
     * use safe calls.
     */
    private fun getAllFragment(selectedTab: Int): SearchMarketAllFragment? {
        return fragmentList.getOrNull(selectedTab) as? SearchMarketAllFragment
    }

    private fun getListFragment(selectedTab: Int): SearchMarketListFragment? {
        return fragmentList.getOrNull(selectedTab) as? SearchMarketListFragment
    }

    /**
     * Fetches the USDT perpetual contract list for the cached user id, stores it under
     * PERPETUAL_CONTRACT, then reloads the page at index 1.
     */
    private fun requestPerpetualContractList() {
        val uid = RxCacheUtil.instance.getUserId()
        val listCall = homeApi.getContractCurrencyForUser("USDT", uid)
        requestAllCoin(CollectType.PERPETUAL_CONTRACT, listCall.compose(RxUtils.applySchedulers(this, true))) {
            getListFragment(1)?.reloadCoins()
        }
    }

    private fun requestSpotGoodsList() {
        val listCall = homeApi.getSpotGoodsAllCoin()
        requestAllCoin(CollectType.SPOT_GOODS, listCall.compose(RxUtils.applySchedulers(this, true))) {
            getListFragment(2)?.reloadCoins()
        }
    }

    /**
     * Stores its tickers under SUPER_CONTRACT, then reloads the page at index 2, the same page the
     * spot request reloads.
     */
    private fun requestSuperContractList() {
        val uid = RxCacheUtil.instance.getUserId()
        val listCall = homeApi.getCrazyCfdContractCurrency("USDT", uid)
        requestAllCoin(CollectType.SUPER_CONTRACT, listCall.compose(RxUtils.applySchedulers(this, true))) {
            getListFragment(2)?.reloadCoins()
        }
    }

    /**
     * Only the visible page is filtered, so a page switched to later keeps whatever filter it last
     * received.
     */
    private fun filterCurrentFragment(key: String) {
        val viewPager = mBinding.viewPager
        val tabIndex = viewPager.currentItem
        if (tabIndex == 0) {
            getAllFragment(tabIndex)?.filterCoins(key)
        } else {
            getListFragment(tabIndex)?.filterCoins(key)
        }
    }

    /**
     * Each request runs only when the shared manager is empty, so reopening the screen reuses
     * tickers and collect data already loaded.
     */
    private fun initData() {
        if (MarketDataManager.instance.getTickers(CollectType.PERPETUAL_CONTRACT).isEmpty()) {
            requestPerpetualContractList()
        }
        if (MarketDataManager.instance.getTickers(CollectType.SPOT_GOODS).isEmpty()) {
            requestSpotGoodsList()
        }
        if (MarketDataManager.instance.isCollectEmpty()) {
            requestCollectCoin()
        }
    }

    private fun initView() {
        val tabTitles = arrayListOf(
            getString(R.string.all),
            getString(R.string.string_forever_contract),
            getString(R.string.spot_goods)
        )

        val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragmentList)
        fragmentAdapter.setTitles(tabTitles)

        val viewPager = mBinding.viewPager
        viewPager.adapter = fragmentAdapter
        // With three pages the limit is 2, so every page stays created while tabs change and can
        // still be filtered or reloaded.
        viewPager.offscreenPageLimit = fragmentList.size - 1

        val tabLayout = mBinding.tabLayout
        tabLayout.setupWithViewPager(viewPager)
        // Jumps to the tapped page with no scroll animation, since setCurrentItem is given false.
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, false)
            }
        })

        mBinding.etInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The key is trimmed and uppercased, so " btc " becomes "BTC"; an empty key hides
                // the clear button and is still passed on, so the page is filtered with an empty
                // key.
                val key = s.toString().trim().uppercase()
                mBinding.ivInputClear.isVisible = key.isNotEmpty()
                filterCurrentFragment(key)
            }
        })

        // Clearing the text fires afterTextChanged, which hides this button and refilters with an
        // empty key.
        mBinding.ivInputClear.setOnFastClickListener { mBinding.etInput.text.clear() }
        mBinding.btnCancel.setOnFastClickListener { finish() }

        UiUtil.showKeyboard(mBinding.etInput)
    }

    /**
     * The API services are lateinit and set only here, so they must be in place before any request
     * runs.
     */
    override fun setupActivityComponent(app: AppComponent) {
        appComponent = app
        mineApi = app.repositoryManager().obtainRetrofitService(MineApi::class.java)
        homeApi = app.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        contractApi = app.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    /* 请求收藏分组 */
    private fun requestCollectCoin(type: CollectType? = null, onLoaded: (() -> Unit)? = null) {
        contractApi.getCollectList("")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<CollectCoinInfo>>(appComponent.rxErrorHandler()) {
                // Stores the whole collect list, then refreshes flags only for the given type, or
                // for both perpetual and spot when type is null, as from initData; onLoaded runs
                // after that.
                override fun onNext(coinList: ArrayList<CollectCoinInfo>) {
                    MarketDataManager.instance.let {
                        it.setCollectCoins(coinList)
                        if (type != null) {
                            it.refreshCollectFlags(type)
                        } else {
                            it.refreshCollectFlags(CollectType.PERPETUAL_CONTRACT)
                            it.refreshCollectFlags(CollectType.SPOT_GOODS)
                        }
                    }
                    onLoaded?.invoke()
                }
            })
    }

    fun toggleCollect(collectType: CollectType, data: SocketCoinInfo.TickerBean, callback: () -> Unit) {
        // A colFlag of "1" means the coin is already collected and is removed by its colId; any
        // other value adds it.
        val collectResult = if ("1".equals(data.colFlag)) {
            //取消收藏
            contractApi.cancelCollectCoin(RemoveCollectCoinInfo().also {
                it.ids = arrayListOf(data.colId)
            })
        } else {
            //添加收藏
            contractApi.addCollectCoin(AddCollectCoinInfo().also {
                // The symbol is uppercased and its "_USDT" part dropped, so "btc_usdt" becomes
                // "BTC_USDT" and then "BTC"; a symbol without that suffix is only uppercased.
                it.info = arrayListOf(
                    CollectCoinInfo(
                        collectType.value,
                        "USDT",
                        data.symbol.uppercase(Locale.ROOT).let { upperCaseSymbol ->
                            if (upperCaseSymbol.endsWith("_USDT")) {
                                upperCaseSymbol.replace("_USDT", "")
                            } else {
                                upperCaseSymbol
                            }
                        },
                        "0"
                    )
                )
            })
        }
        collectResult.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(s: String) {
                    // On success the collect list for this type is fetched again, so the flags
                    // come from the server before callback runs.
                    requestCollectCoin(collectType, callback)
                }
            })
    }

    /**
     * Normalised the same way as the text watcher's key, so callers see the same value the pages
     * are filtered by.
     */
    fun getSearchText(): String = mBinding.etInput.text.toString().trim().uppercase()

    /**
     * Does not apply schedulers itself; the three request methods compose them into the observable
     * before passing it.
     */
    fun requestAllCoin(marketType: CollectType, observable: Observable<BaseResponse<ArrayList<MainCoin>>>, callback: () -> Unit) {
        observable.map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<ArrayList<MainCoin>>(appComponent.rxErrorHandler()) {
            override fun onNext(coinList: ArrayList<MainCoin>) {
                val tickerList = mutableListOf<SocketCoinInfo.TickerBean>()
                if (coinList.isNotEmpty()) {
                    if (coinList.size > 1) {
                        // Ascending by sortParam; a single coin needs no sort.
                        coinList.sortBy { it.sortParam }//根据sortParam升序排序
                    }
                    // Coins with an empty symbol, or whose conversion or path building throws, are
                    // dropped; each kept ticker has its path subscribed on the socket.
                    tickerList.addAll(coinList.mapNotNull { coin ->
                        if (!TextUtils.isEmpty(coin.symbol)) {
                            try {
                                val ticker = toTickerBean(marketType, coin)
                                val subPath = buildCoinPath(marketType, coin)
                                ticker.apply {
                                    SocketMsgManager.subscribe(subPath)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                    })
                }
                // Stored even when the list is empty, replacing older tickers for this type, and
                // callback runs on every successful response.
                MarketDataManager.instance.setTickers(marketType, tickerList)
                callback()
            }
        })
    }

    fun selectTab(collectType: String) {
        when (collectType) {
            // Spot and super contract values both go to index 2 and perpetual goes to 1; any other
            // value leaves the current tab unchanged.
            CollectType.SPOT_GOODS.value -> mBinding.viewPager.setCurrentItem(2)
            CollectType.SUPER_CONTRACT.value -> mBinding.viewPager.setCurrentItem(2)
            CollectType.PERPETUAL_CONTRACT.value -> mBinding.viewPager.setCurrentItem(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun initContentViewId() = R.layout.activity_search

    override fun onPause() {
        super.onPause()
        // Socket subscriptions stop while the screen is not in the foreground.
        SocketMsgManager.unsubscribeAll()
    }

    override fun onResume() {
        super.onResume()
        // Restores the subscriptions that were dropped in onPause.
        SocketMsgManager.resubscribeAll()
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns before any Intent is built, so nothing starts.
            Intent(context ?: return, SearchActivity::class.java).also { context?.startActivity(it) }
        }
    }
}
