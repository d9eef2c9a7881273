/*
 * Shows the market coin list for one CollectType and lets the user add coins to their collection.
 * setupFragmentComponent keeps the AppComponent and Retrofit services, and initView binds the
 * layout; both must run before initData builds the HomeMarketListHelper and starts loading.
 * loadMarketData refreshes the user's collected coins into MarketDataManager, then passes the
 * coin-list request chosen by collectType to the helper, ending pull-to-refresh when it completes.
 * The helper's ready flag tracks visibility across resume, pause, hide and view destruction. Coins
 * selected in the helper are posted to the collect API and handed back to the helper once the call
 * succeeds.
 */
package io.orange.exchange.mvp.ui.main.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentMarketContractBinding
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.ui.main.HomeMarketListHelper
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import java.util.Locale
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class MarketCollectListFragment(private val collectType: CollectType) : BoxExFragment<IPresenter>() {
    private var binding: FragmentMarketContractBinding? = null
    private lateinit var activity: MainActivity
    private lateinit var homeApi: HomeApi
    private lateinit var contractApi: ContractApi
    private lateinit var appComponent : AppComponent

    private var listHelper: HomeMarketListHelper? = null

    /**
     * Builds one CollectCoinInfo per selected ticker, with quote "USDT" and a fixed "0" last
     * field; for example, symbol "btc_usdt" becomes name "BTC".
     */
    private fun addCollectCoins(dataRes: List<SocketCoinInfo.TickerBean>) {
        val addCollectCoins = ArrayList<CollectCoinInfo>()
        dataRes.forEach {
            // Locale.ROOT keeps upper-casing the same whatever the device language is.
            var name = it.symbol.toUpperCase(Locale.ROOT)
            // Strip the quote currency suffix from the symbol
            if (name.endsWith("_USDT")){
                name = name.replace("_USDT","")
            }
            addCollectCoins.add(CollectCoinInfo(collectType.value,"USDT",name,"0"))
        }
        val request = AddCollectCoinInfo()
        request.info = addCollectCoins
        // The helper receives the list only in onNext, so a failed call, which goes to
        // rxErrorHandler, leaves the list unchanged.
        contractApi.addCollectCoin(request).compose(RxUtils.applySchedulers(this, true)).map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()){
            override fun onNext(t: String) {
                listHelper?.setCoinList(dataRes)
            }
        })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        homeApi =
            appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        contractApi =
            appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the collected coins and the market list every time the fragment returns to the
        // foreground.
        loadMarketData()
        listHelper?.ready = true
    }

    override fun onPause() {
        super.onPause()
        listHelper?.ready = false
    }

    private fun bindRefreshListener() {
        binding?.refreshLayout?.setOnRefreshListener { loadMarketData() }
    }

    private fun initListHelper() {
        bindRefreshListener()
        // If the binding or its coinTagBinding is null, listHelper stays null, and every later
        // listHelper?. call does nothing.
        binding?.coinTagBinding?.let {
            listHelper = HomeMarketListHelper(
                it,
                binding?.rvCoinPrice!!, collectType,false
            )
            listHelper!!.setup(viewLifecycleOwner)
            listHelper!!.onCoinsSelected = {
                addCollectCoins(it)
            }
        }
    }

    private fun loadMarketData(){
        requestCollectCoin()
        val userId = RxCacheUtil.instance.userInfo?.userId
        // SUPER_CONTRACT and the default branch send the userId, which is null when nobody is
        // logged in; SPOT_GOODS fetches every spot coin without a user.
        val observable = when(collectType){
            CollectType.SUPER_CONTRACT -> homeApi.getCrazyCfdContractCurrency("USDT", userId)
            CollectType.SPOT_GOODS -> homeApi.getSpotGoodsAllCoin()
            else -> homeApi.getContractCurrencyForUser("USDT", userId)
        }

        // The trailing lambda runs when the request finishes and stops the refresh spinner,
        // whether the load came from a pull or from a resume.
        listHelper?.requestAllCoin(
            observable
                .compose(RxUtils.applySchedulers(this, false)), appComponent,true) {
            binding?.refreshLayout?.finishRefresh()
        }
    }

    private fun requestCollectCoin() {
        // Logged-out users have no collection, so MarketDataManager keeps whatever collect coins
        // it already holds.
        if (!RxCacheUtil.instance.isLoggedIn()) {
            return
        }
        contractApi.getCollectList().compose(RxUtils.applySchedulers(this, false)).map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<ArrayList<CollectCoinInfo>>(appComponent.rxErrorHandler()) {
            override fun onNext(coinList: ArrayList<CollectCoinInfo>) {
                MarketDataManager.instance.setCollectCoins(coinList)
            }

        })
    }

    override fun setData(data: Any?) {
    }

    override fun initData(savedInstanceState: Bundle?) {

        initListHelper()
        initExtras()
        // Throws ClassCastException if the host context is not a MainActivity.
        activity = mContext as MainActivity
        loadMarketData()
    }

    private fun initExtras() {

    }

    @SuppressLint("CheckResult")
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_market_contract, container, false
        ).also {
            binding = DataBindingUtil.bind(it)

        }
    }

    override fun useEventBus(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Removes this fragment's RxBus registrations so the bus no longer delivers events to a
        // destroyed fragment.
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listHelper?.ready = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Keeps ready in step with show and hide transactions, which do not trigger onPause or
        // onResume.
        listHelper?.ready = !hidden
    }
}
