package io.orange.exchange.module.main.contract

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup
import io.orange.exchange.mvp.entity.request.BaseSymbolModel
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.Locale
import razerdp.widget.QuickPopup

/**
 * 永续合约交易页面
 */
class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private var tradeMode = 1
    /**
     * When false, socket ticker and account pushes are dropped without updating the page.
     */
    private var isPositionMode = true

    private var channel: String? = null
    private var marketType = 0
    /**
     * Holds the bare coin name, without the "_USDT" suffix (see switchSymbol).
     */
    private lateinit var coinSymbol: String
    private lateinit var baseSymbol: String
    private lateinit var currencyUnit: String
    private val tickerList = ArrayList<SocketCoinInfo.TickerBean>()
    private var accountTicker: SocketContractAccount.TickerBean? = null
    private var listMode = 0
    private var riskCalculator: RiskForCalculator? = null
    private lateinit var currentSymbol: String

    // 弹窗
    private var guidePopup: QuickPopup? = null

    private var marginModePopup: QuickPopup? = null
    private var coinListPopup: CoinListDrawerPopup? = null
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var addPositionPopup: AddPositionPopup? = null
    private var unwindConfirmPopup: UnwindOrderConfirmPopup? = null

    private var handicapHelper: HandicapListHelper? = null

    private lateinit var collectedCoinIds: List<String>
    private val positionIds = ArrayList<String>()

    private var binding: FragmentPerpetualContractBinding? = null
    private lateinit var appComponent: AppComponent
    private lateinit var contractApi: ContractApi
    private lateinit var homeApi: HomeApi
    private lateinit var mineApi: MineApi
    private var layoutManager: LinearLayoutManager? = null
    private var orderRecordAdapter: ContractOrderRecordAdapter? = null

    private var userAuthority: UserAuthority? = null
    private var lastPrice = 0.0
    private var markPrice = 0.0

    private var direction: String? = null
    private var coinName: String? = null
    private var coinNameCache: String? = null

    private fun bindClickListeners() {
        // binding is force-unwrapped, so this may only run while the view binding is set.
        binding!!.apply {
            handicapLayout.depthPrecisionText.setOnClickListener(this@ContractTranFragment)
            volumeText.setOnClickListener(this@ContractTranFragment)
            firstImage.setOnClickListener(this@ContractTranFragment)
            operateLayout.buyButton.setOnClickListener(this@ContractTranFragment)
            operateLayout.sellButton.setOnClickListener(this@ContractTranFragment)
            secondImage.setOnClickListener(this@ContractTranFragment)
            operateLayout.amountUnitText.setOnClickListener(this@ContractTranFragment)
            listLayout.positionTab.setOnClickListener(this@ContractTranFragment)
            listLayout.orderTab.setOnClickListener(this@ContractTranFragment)
            listLayout.historyTab.setOnClickListener(this@ContractTranFragment)
            operateLayout.leverageLongText.setOnClickListener(this@ContractTranFragment)
            operateLayout.leverageShortText.setOnClickListener(this@ContractTranFragment)
            changeText.setOnClickListener(this@ContractTranFragment)
            priceText.setOnClickListener(this@ContractTranFragment)
            fundingText.setOnClickListener(this@ContractTranFragment)
            indexText.setOnClickListener(this@ContractTranFragment)
            lowText.setOnClickListener(this@ContractTranFragment)
            highText.setOnClickListener(this@ContractTranFragment)
            handicapLayout.depthModeButton.setOnClickListener(this@ContractTranFragment)
            operateLayout.orderTypeText.setOnClickListener(this@ContractTranFragment)
            operateLayout.marginModeText.setOnClickListener(this@ContractTranFragment)
            operateLayout.priceTypeText.setOnClickListener(this@ContractTranFragment)
            operateLayout.triggerTypeText.setOnClickListener(this@ContractTranFragment)
            operateLayout.positionModeText.setOnClickListener(this@ContractTranFragment)
            operateLayout.calculatorButton.setOnClickListener(this@ContractTranFragment)
            listLayout.unwindAllButton.setOnClickListener(this@ContractTranFragment)
            listLayout.cancelAllButton.setOnClickListener(this@ContractTranFragment)
            handicapLayout.moreDepthButton.setOnClickListener(this@ContractTranFragment)

            operateLayout.triggerPriceMinus.setOnClickListener { v: View? ->
                fillTriggerPrice(
                    this@ContractTranFragment,
                    v
                )
            }
            operateLayout.triggerPricePlus.setOnClickListener { v: View? ->
                fillTriggerPriceAndFocus(
                    this@ContractTranFragment,
                    v
                )
            }
            operateLayout.amountMinus.setOnClickListener { v: View? -> fillAmountPrecise(this@ContractTranFragment, v) }
            operateLayout.amountPlus.setOnClickListener { v: View? -> setFillAmount(v) }

            // Five labels for the 0–100 range, one every 25%.
            operateLayout.percentSeekBar.customTickTexts(arrayOf("0%", "25%", "50%", "75%", "100%"))
            // The dollar sign is escaped so Kotlin does not interpolate it. The seek bar receives
            // the literal ${PROGRESS} placeholder and fills it in itself.
            operateLayout.percentSeekBar.setIndicatorTextFormat("\${PROGRESS} %")

            // Ticker data reloads even when logged out. Account, user and contract data need a
            // session, and the position and order lists are fetched only while they are still
            // empty.
            refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
                loadTickerData()
                if (RxCacheUtil.getInstanceLazy().isLoggedIn) {
                    refreshContractData()
                    requestAccountData(false)
                    requestUserData()
                    if (ObjectUtils.isEmpty(positionList)) loadPositionList()
                    if (ObjectUtils.isEmpty(orderList)) loadOrderList()
                }
            }

            // Returning false leaves the event to the seek bar. The flag is cleared 200 ms after
            // the finger lifts, so it stays set briefly after release.
            operateLayout.percentSeekBar.setOnTouchListener { v: View?, event: MotionEvent? ->
                if (event!!.action == MotionEvent.ACTION_UP) {
                    v!!.postDelayed({ isSeeking = false }, 200)
                }
                false
            }

            operateLayout.percentSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(params: SeekParams) {
                    markPrice = params.progressFloat.toDouble()
                    // fromUser is passed on so drags can be told apart from progress set in code,
                    // such as the reset to 0 in switchSymbol.
                    applyQuantityPercent(markPrice, params!!.fromUser)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    isSeeking = true
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    isSeeking = true
                }
            })

            // This wires nothing if orderRecordAdapter has not been created yet, so the adapter
            // must exist before this method runs.
            orderRecordAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
                onItemChildClick(adapter, v, position)
            }

            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onLayoutChangeClearFocus(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

            KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height: Int ->
                onKeyboardVisibilityChanged(height)
            }
        }
    }

    /**
     * Places a STOP_MARKET take-profit/stop-loss settled in USDT for the current contract kind.
     */
    private fun setStopMarketOrder(
        workingType: String,
        takeProfitPrice: String,
        stopLossPrice: String,
        quantity: String
    ) {
        contractApi
            .setStopLoseAndProfit(
                getFixedContractKind(marketType),
                takeProfitPrice,
                "USDT",
                workingType,
                stopLossPrice,
                quantity,
                "STOP_MARKET"
            ).compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    // Success is recognised only by "suc" or "成功" appearing in the reply. Any
                    // other reply shows nothing and keeps the popup open. Failed requests go to
                    // the rx error handler.
                    if (t.contains("suc") || t.contains("成功")) {
                        showMessage(getString(R.string.set_up_success))
                        refreshOrderData()
                        if (stopProfitLossPopup != null) stopProfitLossPopup?.dismiss()
                    }
                }
            })
    }

    /**
     * The symbol is matched case-insensitively and stored without its "_USDT" suffix, e.g.
     * "btc_usdt" becomes "BTC". Switching clears every price and amount input, resets the percent
     * bar and persists the new name.
     */
    private fun switchSymbol(symbol: String?) {
        val upperCase: String = symbol!!.uppercase(Locale.ROOT)
        if (upperCase == coinSymbol) return
        coinSymbol = upperCase.replace("_USDT", "")
        val str = coinSymbol
        // The depth list is repointed before the inputs are rebuilt.
        handicapHelper?.updateSymbol(str, findDepthLevel())
        binding!!.run {
            volumeText.setText(getString(typeFromCode(marketType).coinNameFormat, coinSymbol).trim())
            // The amount unit follows the contract-unit setting: USDT or the coin itself.
            operateLayout.amountUnitText.text = if (isContractUnitUsdt) "USDT" else coinSymbol
            loadLeverageOptions()
            operateLayout.percentSeekBar.setProgress(0.0f)
            operateLayout.etAmount.setText("")
            resetAmountDisplay()
            operateLayout.etTriggerPrice.setText("")
            operateLayout.etPrice.setText("")
            operateLayout.etStopPrice.setText("")
            operateLayout.coinNameText.text = coinSymbol
            requestRiskCalculatorByUnit()
            resetPriceTexts()
            formatInputFields()
        }
        saveCoinName(coinSymbol)
    }

    /**
     * marketType 1 uses the fixed-order endpoint. Every other type goes through the path built
     * from getFixedContractKind.
     */
    private fun unwindOrder() {
        // Both branches are cast to Observable<*> so they can share one scheduler/map/subscribe
        // chain.
        if (marketType == 1) {
            contractApi.unwindAllFixedOrders(
                BaseSymbolVO("USDT")
            ) as Observable<*>
        } else {
            contractApi.oneKeyUnwindByPath(
                getFixedContractKind(
                    marketType
                ), BaseSymbolModel("USDT", "USDT")
            ) as Observable<*>
        }
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    // Order data is refreshed only when listMode is 0. The account is reloaded in
                    // every case.
                    if (listMode == 0) refreshOrderData()
                    showMessage(getString(R.string.unwind_suc))
                    requestAccountData(false)
                }
            })
    }

    /**
     * Pushes for another channel, or arriving while isPositionMode is false, are ignored. data is
     * preferred over ticker, and a push carrying neither leaves accountTicker unchanged.
     */
    private fun handleAccountUpdate(socket: SocketContractAccount?) {
        try {
            if (socket != null && socket.channel == channel && isPositionMode) {
                var ticker: SocketContractAccount.TickerBean? = null
                ticker = if (socket.data != null) socket.data
                else socket.ticker
                if (ticker == null) return
                accountTicker = ticker
                updateAccountInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels all open orders in one call, choosing the endpoint by marketType the same way
     * unwindOrder does.
     */
    private fun withdrawOrder() {
        val baseSymbolVO = BaseSymbolVO("USDT")
        val single = if (marketType == 1)
            contractApi.cancelAllFixedOrders(baseSymbolVO)
        else
            contractApi.cancelOneKeyOrdersForPath(
                getFixedContractKind(marketType),
                baseSymbolVO
            )
        val compose = single.compose(RxUtils.applySchedulers(this, false))
        val map = compose.map(ApiFunc())
        map.subscribe(object : ErrorHandleSubscriber<String>(
            appComponent.rxErrorHandler()
        ) {
            override fun onNext(t: String) {
                // The current-order list is refreshed only when listMode is 1.
                if (listMode == 1) refreshCurrentOrders()
                showMessage(getString(R.string.withdraw_scuc))
                requestAccountData(false)
            }
        })
    }

    /**
     * Every ticker is stored in MarketDataManager, but the funding rate updates only when the
     * pushed symbol contains coinSymbol as a substring.
     */
    private fun handleTickerUpdate(socket: SocketCoinInfo.TickerBean) {
        try {
            if (ObjectUtils.isNotEmpty(socket) && isPositionMode) {
                MarketDataManager.getInstanceLazy().updateTicker(
                    typeFromCode(marketType),
                    socket
                )
                val str = socket.symbol
                if (str.contains(coinSymbol)) updateFundRate(socket)
                // The drawer is refreshed only while it is showing, and it takes tickerList rather
                // than the pushed ticker.
                if (coinListPopup != null && coinListPopup?.isShow() == true)
                    coinListPopup?.updateTickerList(tickerList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Plus button for the trigger price. The step comes from the coin's stored price
         * precision, and true is passed where the minus button passes false.
         */
        private fun fillTriggerPriceAndFocus(fragment: ContractTranFragment, v: View?) {
            val precise = SmartSpUtil.getCoinPricePrecise(fragment.coinSymbol)
            fragment.stepInputValue(fragment.binding!!.operateLayout.etTriggerPrice, precise, true)
        }

        private fun fillTriggerPrice(fragment: ContractTranFragment, v: View?) {
            val coinPricePrecise = SmartSpUtil.getCoinPricePrecise(fragment.coinSymbol)
            fragment.stepInputValue(fragment.binding!!.operateLayout.etTriggerPrice, coinPricePrecise, false)
        }

        /**
         * Minus button for the amount. The step is the USDT precision when amounts are in USDT,
         * otherwise the coin's amount precision. The plus button uses setFillAmount instead.
         */
        private fun fillAmountPrecise(fragment: ContractTranFragment, v: View?) {
            val precise = if (fragment.isContractUnitUsdt) {
                SmartSpUtil.getUsdtPrecise().toString()
            } else {
                SmartSpUtil.getCoinAmountPrecise(fragment.coinSymbol)
            }
            fragment.stepInputValue(fragment.binding!!.operateLayout.etAmount, precise, false)
        }
    }
}
