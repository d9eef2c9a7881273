/*
 * Shows a market coin list for one collect type, with pull-to-refresh, and posts the coins the
 * user picks as collected entries. After setupFragmentComponent fills the API fields, initData
 * builds a HomeMarketListHelper over the bound views and then requests the coins. requestAllCoins
 * picks the request from collectType and hands it to the helper, with a callback that stops the
 * refresh animation. Picked coins come back through onCoinsSelected and are sent with
 * addCollectCoin. The helper's ready flag is true on resume and when shown, and false on pause, on
 * hide and when the view is destroyed.
 */
package io.orange.exchange.mvp.ui.main.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentMarketContractBinding
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.ui.main.HomeMarketListHelper
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@SuppressLint("CheckResult")
class MarketListFragment(private val collectType: CollectType = CollectType.PERPETUAL_CONTRACT) :
    BoxExFragment<IPresenter>() {

    /**
     * Set in initView. Every use goes through a safe call, so code that runs before binding does
     * nothing.
     */
    private var binding: FragmentMarketContractBinding? = null

    private lateinit var homeApi: HomeApi
    private lateinit var contractApi: ContractApi
    private lateinit var appComponent: AppComponent

    private var helper: HomeMarketListHelper? = null

    /**
     * Must run before initData or any request, because those read the lateinit fields and would
     * throw if they were unset.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        homeApi = appComponent
            .repositoryManager()
            .obtainRetrofitService(HomeApi::class.java)
        contractApi = appComponent
            .repositoryManager()
            .obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_market_contract, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The helper is built first because requestAllCoins goes through helper?; while the helper
        // is null, nothing is requested.
        initHelper()
        requestAllCoins()
    }

    // region 返回合约币种列表数据的处理
    private fun uploadCollectCoins(coins: List<SocketCoinInfo.TickerBean>) {
        val list = arrayListOf<CollectCoinInfo>()
        coins.forEach {
            // Symbols are upper-cased and lose "_USDT": "btc_usdt" becomes "BTC_USDT" and then
            // "BTC", while "eth" becomes "ETH".
            val currency = it.symbol.uppercase()
            val currencyName = if (currency.endsWith("_USDT")) {
                currency.replace("_USDT", "")
            } else currency
            // Every entry gets collectType.value plus the fixed strings "USDT" and "0".
            list.add(CollectCoinInfo(collectType.value, "USDT", currencyName, "0"))
        }
        val addCollectCoinInfo = AddCollectCoinInfo()
        addCollectCoinInfo.info = list
        contractApi.addCollectCoin(addCollectCoinInfo)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // The success toast shows only on onNext. Errors go to the app's rxErrorHandler.
                override fun onNext(t: String) {
                    ToastUtils.showShort(getString(R.string.success))
                }
            })
    }
    // endregion

    // region 刷新
    private fun initRefresh() {
        // 顶部列表下拉刷新
        binding?.refreshLayout?.setOnRefreshListener {
            requestAllCoins()
        }
    }
    // endregion

    // region Helper
    private fun initHelper() {
        initRefresh()
        // 通用币种列表ViewWrapper
        binding?.coinTagBinding?.let {
            helper = HomeMarketListHelper(
                it,
                binding!!.rvCoinPrice,
                collectType
            ).also { helper ->
                helper.setup(viewLifecycleOwner)
                // Coins chosen in the helper's list are uploaded right away.
                helper.onCoinsSelected = { coins ->
                    uploadCollectCoins(coins)
                }
            }
        }
    }

    private fun requestAllCoins() {
        val userId = RxCacheUtil.instance.getUserId()
        // SUPER_CONTRACT and any type other than SPOT_GOODS send userId. SPOT_GOODS asks for all
        // spot coins with no user. The default PERPETUAL_CONTRACT falls to the else branch.
        val collectCoins = when (collectType) {
            CollectType.SUPER_CONTRACT -> {
                homeApi.getCrazyCfdContractCurrency("USDT", userId)
            }
            CollectType.SPOT_GOODS -> {
                homeApi.getSpotGoodsAllCoin()
            }
            else -> {
                homeApi.getContractCurrencyForUser("USDT", userId)
            }
        }
        helper?.requestAllCoin(
            collectCoins.compose(RxUtils.applySchedulers(this, false)),
            appComponent
        ) {
            // Runs when the helper calls back, ending a pull-to-refresh started in initRefresh.
            binding?.refreshLayout?.finishRefresh()
        }
    }
    // endregion

    // region Lifecycle
    override fun setData(data: Any?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        helper?.ready = false
        // Removes this fragment's RxBus registrations once its view is gone.
        RxBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        helper?.ready = !hidden
    }

    override fun onPause() {
        super.onPause()
        helper?.ready = false
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, not only in initData.
        requestAllCoins()
        helper?.ready = true
    }

    override fun useEventBus(): Boolean = true
    // endregion
}
