package io.orange.exchange.module.main.contract

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.UserStorage

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.module.contract.PositionShareUtils
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.getContractKind
import io.orange.exchange.mvp.ui.main.market.getMarketKind
import io.orange.exchange.mvp.ui.main.market.toTickerBean
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.checkLogin
import java.util.ArrayList

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Perpetual contract trading screen. It loads tickers, positions, plan orders, collected coins and
 * share posters, and shows the related popups.
 */
class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private var currentStorageList = ArrayList<UserStorage>()

    private lateinit var mAppComponent: AppComponent

    private lateinit var requestApi: ContractApi

    private lateinit var mHomeApi: HomeApi

    private lateinit var mineApi: MineApi


    private var binding: FragmentPerpetualContractBinding? = null

    /**
     * 币对信息弹窗
     */
    private var coinListPopup: CoinListDrawerPopup? = null

    /**
     * 止盈止损弹窗
     */
    private var stopProfitLossPopup: StopProfitLossPopup? = null

    private var orderType = 0
    private var tradeMode = 0
    private var leverageIndex = 0

    private var loaded = false


    private var addPositionPopup: AddPositionPopup? = null

    private var listMode = 0

    /**
     * 市场类型
     */
    private var marketType = 0

    private var lastPrice = 0.0
    private var markPrice = 0.0

    private var marginModePopup: QuickPopup? = null

    private var coinName: String? = null
    private var coinNameCache: String? = null

    private var orderRecordAdapter: ContractOrderRecordAdapter? = null

    private val positionIds: ArrayList<String> = ArrayList()

    private val coinNames: ArrayList<String> = ArrayList()

    private val coinNameList: ArrayList<String> = ArrayList()

    private var currentSymbol = ""

    private fun loadPosters() {

        mineApi.getInvitePoster("2")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<InventPoster>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: InventPoster) {
                    // coinName holds the invite link from the poster response.
                    coinName = data.inviteLink
                    // Clearing first means repeated loads replace the poster URLs instead of
                    // appending duplicates.
                    coinNames.clear()
                    for (poster in data.posters) {
                        coinNames.add(poster.posterUrl)
                    }
                }
            })
    }

    private val baseSymbol: String = ""
    private var direction: String = ""

    private val tickers: ArrayList<SocketCoinInfo.TickerBean> = ArrayList()

    private val collectCoins: List<String> = ArrayList()

    private val assetTypes: List<String> = ArrayList()

    private fun requestCoinInfo() {
        mHomeApi.getMainCoinList(getMarketKind(marketType), "USDT", RxCacheUtil.instance().userId)
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<java.util.ArrayList<MainCoin>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: java.util.ArrayList<MainCoin>) {
                    // The list is cleared and rebuilt on each response. setTickers below still
                    // runs when data is empty, so the manager then gets an empty list.
                    this@ContractTranFragment.tickers.clear()
                    if (ObjectUtils.isNotEmpty(data)) {
                        // Sorting comes before the list is built, so tickers follow symbol order
                        // and the fallback first() is the lowest symbol.
                        if (data.size > 1) {
                            data.sortBy {
                                it.symbol
                            }
                        }
                        data.forEach {
                            // A coin whose conversion throws is left out and the rest still load.
                            // Coins with a null or empty symbol are skipped.
                            try {
                                if (!it.symbol.isNullOrEmpty()) {
                                    tickers.add(
                                        toTickerBean(
                                            typeFromCode(this@ContractTranFragment.marketType),
                                            it
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    MarketDataManager.instanceLazy.setTickers(
                        typeFromCode(this@ContractTranFragment.marketType),
                        this@ContractTranFragment.tickers
                    )

                    // The open coin list is refreshed in place. A hidden popup is left alone.
                    coinListPopup?.takeIf { it.isShow }?.refreshList(this@ContractTranFragment.tickers)

                    val targetSymbol = if (getSymbol().isNotEmpty()) {
                        getSymbol()
                    } else {
                        baseSymbol
                    }
                    // Only the ticker symbol is uppercased before the prefix test; the target is
                    // compared exactly as given. If nothing matches, the first ticker is used.
                    if (tickers.isNotEmpty()) {
                        // 优先匹配当前币对，找不到时取第一个
                        val ticker =
                            tickers.firstOrNull { it.symbol.uppercase().startsWith(targetSymbol) }
                                ?: tickers.first()

                        applySymbol(ticker.symbol)
                    }
                }
            })
    }

    private fun showProfitAndLossPopup(storage: UserStorage) {
        // The first callback sets take-profit and stop-loss for this position's orderNo and
        // ignores its fourth argument. The second forwards the stop order number, order number and
        // token to stopProfitLimit.
        stopProfitLossPopup = ContractPopupUtils.showStopProfitLossPopup(
            mContext!!,
            storage,
            marketType,
            { quantity, stopProfit, stopLoss, _ ->
                switchTpSlType(
                    storage.orderNo,
                    quantity,
                    stopProfit,
                    stopLoss
                )
            },
            { stopOrderNo, orderNo, token ->
                stopProfitLimit(
                    stopOrderNo,
                    orderNo,
                    token
                )
            }
        )
    }

    private fun loadCollectedCoins() {
        // Without a login no request is made, and the stored collected coins stay unchanged.
        if (!RxCacheUtil.instance().isLoggedIn) return
        requestApi.getCollectCoins("")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<java.util.ArrayList<CollectCoinInfo>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: java.util.ArrayList<CollectCoinInfo>) {
                    // The collected coins are stored before the popup's coin list is updated with
                    // the current tickers.
                    MarketDataManager.instanceLazy.setCollectCoins(data)
                    ContractPopupUtils.updateCollectCoins(
                        typeFromCode(marketType),
                        tickers,
                        coinListPopup
                    )
                }
            })
    }

    private fun showRateDetailPopup() {
        val popup = QuickPopupBuilder
            .with(requireContext())
            .contentView(R.layout.item_rate_detail_new)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER)
            )
            .show()

        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvRateTitle = popup.findViewById(R.id.tvRateTitle) as TextView
        val tvRateDesc = popup.findViewById(R.id.tvRateDesc) as TextView
        tvRateTitle.text = getString(R.string.stop_profit_stop_loss)
        tvSure.text = getString(R.string.iknowit)
        tvRateDesc.text = getString(R.string.account_profitloss_desc1)

        tvSure.setOnClickListener {
            popup.dismiss()
        }
    }

    private fun loadListByMode() {
        // Only list modes 0, 1 and 2 load anything. Any other value leaves the list as it is.
        when (listMode) {
            0 -> loadStorageList()
            1 -> loadStorageData()
            2 -> loadPlanOrders(false)
        }
    }

    private fun loadStorageData() {
        loadOrderCounts()
        // marketType 1 uses the plain storage list. Every other type goes through getContractKind.
        // Both request page "1" with size "100".
        val request = if (marketType == 1) {
            requestApi.getStorageList("USDT", "1", "100")
        } else {
            requestApi.getContractStorageList(
                getContractKind(marketType),
                "USDT", "1", "100"
            )
        }
        request.compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<UserStorage>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: ArrayList<UserStorage>) {
                    // The refresh indicator is finished on success here and on error below, so it
                    // never stays spinning.
                    binding?.refreshLayout?.finishRefresh()
                    updateStorageList(data, 1)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding?.refreshLayout?.finishRefresh()
                }
            })
    }

    /**
     * 充值对话框
     */
    private fun showRechargePopup() {
        ContractPopupUtils.showMultiOptionsWithDefaults(
            mContext!!,
            assetTypes
        ) { selectedIndex ->
            checkLogin {
                requestRecharge(
                    mContext!!,
                    assetTypes[selectedIndex]
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showSharePopup(storage: UserStorage?) {
        // A null storage throws here. A null profitAndLoss returns before any popup is built.
        val profitAndLoss = storage!!.profitAndLoss ?: return
        // If profitAndLoss contains a minus sign, coinNameCache is used; otherwise coinName, which
        // loadPosters fills. A null choice becomes "" below.
        val coin = if (profitAndLoss.contains("-")) coinNameCache else coinName
        val popup = PositionShareUtils.createFragmentSharePopup(
            this,
            storage,
            coin ?: ""
        )
        marginModePopup = popup
    }
}
