package io.orange.exchange.module.main.contract

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.event.CancelOrderEvent
import com.jalnedor.common.data.event.ContractOrderUnitEvent
import com.jalnedor.common.data.event.NetworkChangeEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup
import io.orange.exchange.mvp.entity.ChangeUpColor
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.entity.OrderSuccess
import io.orange.exchange.mvp.entity.TransAssetSuccess
import io.orange.exchange.mvp.entity.contract.SwitchTranCoinModel
import io.orange.exchange.mvp.entity.request.EmptyJson
import io.orange.exchange.mvp.entity.response.LimitPlanNum
import io.orange.exchange.mvp.entity.response.LsTogether
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.isSuperContract
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.websocket.response.SocketUserStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Locale
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private val tickerList = ArrayList<SocketCoinInfo.TickerBean>()
    private lateinit var mAppComponent: AppComponent
    private lateinit var homeApi: HomeApi
    private lateinit var requestApi: ContractApi
    private lateinit var mineApi: MineApi
    private var direction = ""
    private var isLoaded = false


    private var riskCalculator: RiskForCalculator? = null

    private var userAuthority: UserAuthority? = null
    private var lastPrice: Double = 0.0
    private var coinSymbol = ""
    private var currentSymbol = ""

    private var accountTicker: SocketContractAccount.TickerBean? = null


    private var currencyUnit = ""

    private var closePositionPopup: ClosePositionPopup? = null
    private var addPositionPopup: AddPositionPopup? = null
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var unwindConfirmPopup: UnwindOrderConfirmPopup? = null

    private var markPrice: Double = 0.0


    private var binding: FragmentPerpetualContractBinding? = null

    private var marketType = 0

    // Explains account equity (type 1) or the unrealized profit otherwise
    private fun showRateDetailPopup(type: Int) {
        val popup = QuickPopupBuilder.with(requireContext())
            .contentView(R.layout.item_rate_detail_new)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
            )
            .show()
        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvRateTitle = popup.findViewById(R.id.tvRateTitle) as TextView
        val tvRateDesc = popup.findViewById(R.id.tvRateDesc) as TextView
        if (type == 1) {
            tvRateTitle.text = getString(R.string.account_equity)
            tvRateDesc.text = getString(R.string.account_profits)
        } else {
            tvRateDesc.text = getString(R.string.profist_total)
            tvRateTitle.text = getString(R.string.unrealizable_profit)
        }
        // The popup is built anew on each call and no reference is kept outside this method.
        tvSure.setOnClickListener {
            popup.dismiss()
        }
    }

    private fun loadOrderCounts() {
        // Market type 1 uses the count without a kind; every other type asks by its fixed contract
        // kind.
        val observable = if (marketType == 1) requestApi.getLimitPlanCount(EmptyJson(""))
        else requestApi.getLimitPlanCountByKind(getFixedContractKind(marketType), EmptyJson(""))
        observable.compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<LimitPlanNum>(mAppComponent.rxErrorHandler()) {
                override fun onNext(limitPlanNum: LimitPlanNum) {
                    // The limit count goes on handicapLayout and the plan count on scrollView,
                    // e.g. limitCount 3 and planCount 0 show "<limit_order>(3)" and
                    // "<plan_order>(0)".
                    binding!!.listLayout.handicapLayout.text =
                        (getString(R.string.limit_order) + "(" + limitPlanNum.limitCount + ")")
                    binding!!.listLayout.scrollView.text =
                        (getString(R.string.plan_order) + "(" + limitPlanNum.planCount + ")")
                }
            })
    }

    private var layoutManager: LinearLayoutManager? = null
    private var guidePopup: QuickPopup? = null
    private fun findDepthLevel(): String? {
        val symbol = coinSymbol
        // With an empty symbol or no tickers yet, the list is skipped and only the cached market
        // data is asked.
        if (!TextUtils.isEmpty(symbol) && tickerList.isNotEmpty()) {
            for (coin in tickerList) {
                // Only the ticker side is upper-cased, and with the default locale, so coinSymbol
                // must already be in upper case for a match.
                if (coin.symbol.uppercase(Locale.getDefault()) == symbol) {
                    return coin.depthLevel
                }
            }
        }
        // Fall back to the cached market data when the local list has no match
        val cachedTicker = MarketDataManager.Companion.getInstanceLazy()
            .findTicker(typeFromCode(marketType), symbol)
        // Null when neither the local list nor the cache has this symbol.
        return cachedTicker?.depthLevel
    }

    private fun showAddPositionPopup(storage: UserStorage) {
        // Without the risk calculator there is no taker fee rate to give the popup, so this
        // requests it by unit and returns without showing anything.
        val calculator = riskCalculator ?: run {
            requestRiskCalculatorByUnit()
            return
        }

        // The popup is held in a field so it stays reachable after being shown; confirming hands
        // the order number and chosen amount to addPosition.
        addPositionPopup = AddPositionPopup(mContext)
            .setData(storage, accountTicker, calculator.takerFeeRate)
            .setListener { orderNo, currentSelectAmount ->
                addPosition(orderNo, currentSelectAmount)
            }
        ContractPopupUtils.showPopupWithDefaults(mContext, addPositionPopup!!)
    }


    private var coinName: String? = null
    private var coinNameCache: String? = null
    private fun getCurrentCoinName(): String {
        // Super contracts keep their current coin under a separate preference from regular
        // contracts.
        return if (isSuperContract(marketType)) SmartSpUtil.getCurrentCrazyCoinName()
        else SmartSpUtil.getCurrentCoinName()
    }


    private fun applyKlineColors() {
        // Buy and sell stay visible in both cases; the same-screen preference only decides the
        // second flag.
        val reverse = SmartSpUtil.getBullishBearishSameScreen()
        if (reverse) {
            setDiffBuyVisibility(true, true)
        } else {
            setDiffBuyVisibility(true, false)
        }
        // The handicap list is redrawn after the visibility flags are set.
        refreshHandicapList()
        // Green-up paints buy green and sell red, otherwise the reverse; buy and sell always get
        // opposite colours.
        val up = SmartSpUtil.getKlineColorGreenUp()
        binding!!.tradeLayout.tvBuyTab.setBackgroundResource(
            if (up) R.drawable.selector_contract_different_screen_text_green_transparent_bg
            else R.drawable.selector_contract_different_screen_text_red_transparent_bg
        )
        binding!!.tradeLayout.btnBuy.setBackgroundResource(
            if (up) R.drawable.shape_contract_buy_green_bg
            else R.drawable.shape_contract_buy_red_bg
        )
        binding!!.tradeLayout.tvSellTab.setBackgroundResource(
            if (up) R.drawable.selector_contract_different_screen_text_red_transparent_bg
            else R.drawable.selector_contract_different_screen_text_green_transparent_bg
        )
        binding!!.tradeLayout.btnSell.setBackgroundResource(
            if (up) R.drawable.shape_contract_buy_red_bg
            else R.drawable.shape_contract_buy_green_bg
        )
        binding!!.tradeLayout.tvBuyPrice.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (SmartSpUtil.getKlineColorGreenUp()) R.color.color_contract_price_text_green
                else R.color.color_contract_price_text_red
            )
        )

        binding!!.tradeLayout.tvSellPrice.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (SmartSpUtil.getKlineColorGreenUp()) R.color.color_contract_price_text_red
                else R.color.color_contract_price_text_green
            )
        )
    }

    private val coinNames = ArrayList<String>()


    private fun registerEventBus() {
        // Inside the anonymous callbacks, this is the callback object, so the fragment is captured
        // once as self and passed wherever it is needed.
        val self = this
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<LoginOut>() {
                override fun onEvent(loginOut: LoginOut) {
                    // On logout the account and handicap texts are cleared before the ticker and
                    // position state are reset.
                    binding?.tvAccountInfo?.text = ""
                    binding?.handicap?.tvHandicapInfo?.text = ""
                    setTicker(self, null)
                    resetPositionState(self)
                    // A logout without a message still shows a tip, with empty text.
                    showTip(self, loginOut.message ?: "")
                }
            })
        // App-wide bus events, dispatched by their action
        RxBusUtils.COMPANION.bus.bindEventApp { busEvent ->
            when (busEvent.action) {
                "update_market" -> if (busEvent.obj is SocketCoinInfo.TickerBean) {
                    applyTicker(self, busEvent.obj as SocketCoinInfo.TickerBean)
                }

                "update_position" -> if (busEvent.obj is SocketUserStorage) {
                    applyPosition(self, busEvent.obj as SocketUserStorage)
                }

                "switch_tran_coin" -> if (busEvent.obj is SwitchTranCoinModel && (busEvent.obj as SwitchTranCoinModel).marketType == typeFromCode(
                        marketType
                    )
                ) {
                    applySymbol(self, (busEvent.obj as SwitchTranCoinModel).coinName)
                }

                "update_contract_account" -> {
                    // Unlike the other actions, obj is not type-checked here; anything but an Int
                    // throws ClassCastException.
                    setMarketId(busEvent.obj as Int)
                }

                "update_account_balance" -> if (busEvent.obj is SocketContractAccount) {
                    applyAccount(self, busEvent.obj as SocketContractAccount)
                }

                "update_test_account" -> {
                    // A test account switch drops the current ticker and position before the
                    // account is fetched again.
                    setTicker(self, null)
                    resetPositionState(self)
                    refreshAccount(self, false)
                }
            }
        }
        // Both a new order and a cancelled one change the open order list, so they trigger the
        // same refresh.
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<OrderSuccess?>() {
                override fun onEvent(event: OrderSuccess?) {
                    refreshOrders(self)
                }
            })
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<CancelOrderEvent?>() {
                override fun onEvent(event: CancelOrderEvent?) {
                    refreshOrders(self)
                }
            })
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<TransAssetSuccess?>() {
                override fun onEvent(event: TransAssetSuccess?) {
                    refreshAccount(self, false)
                }
            })
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<ChangeUpColor?>() {
                override fun onEvent(event: ChangeUpColor?) {
                    // Same colour mapping as applyKlineColors and must be changed together with
                    // it; buy and sell visibility is not touched here.
                    val up = SmartSpUtil.getKlineColorGreenUp()
                    binding!!.tradeLayout.tvBuyTab.setBackgroundResource(
                        if (up) R.drawable.selector_contract_different_screen_text_green_transparent_bg
                        else R.drawable.selector_contract_different_screen_text_red_transparent_bg
                    )
                    binding!!.tradeLayout.btnBuy.setBackgroundResource(
                        if (up) R.drawable.shape_contract_buy_green_bg
                        else R.drawable.shape_contract_buy_red_bg
                    )
                    binding!!.tradeLayout.tvSellTab.setBackgroundResource(
                        if (up) R.drawable.selector_contract_different_screen_text_red_transparent_bg
                        else R.drawable.selector_contract_different_screen_text_green_transparent_bg
                    )
                    binding!!.tradeLayout.btnSell.setBackgroundResource(
                        if (up) R.drawable.shape_contract_buy_red_bg
                        else R.drawable.shape_contract_buy_green_bg
                    )
                    binding!!.tradeLayout.tvBuyPrice.setTextColor(
                        ContextCompat.getColor(requireContext(), if (up) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red)
                    )
                    binding!!.tradeLayout.tvSellPrice.setTextColor(
                        ContextCompat.getColor(requireContext(), if (up) R.color.color_contract_price_text_red else R.color.color_contract_price_text_green)
                    )
                    // The colour switch also changes how the kline and order list are drawn, so
                    // both are refreshed after the controls are recoloured.
                    refreshKlineState(self, false)
                    refreshOrders(self)
                }

            })
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<LsTogether?>() {
                override fun onEvent(event: LsTogether?) {
                    val reverse = SmartSpUtil.getBullishBearishSameScreen()
                    setButtonState(self, true, reverse)
                    refreshState(self)
                }
            })
        RxBus.getDefault()
            .subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<ContractOrderUnitEvent>() {
                override fun onEvent(contractOrderUnitEvent: ContractOrderUnitEvent) {
                    // The unit label follows the chosen order unit: USDT, or the current coin
                    // symbol otherwise.
                    binding!!.tradeLayout.tvUnit.text = if (contractOrderUnitEvent.isUnitUsdt) "USDT" else getSymbol()
                }
            })
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<NetworkChangeEvent?>() {
                override fun onEvent(event: NetworkChangeEvent?) {
                    // Reconnecting while logged out does nothing; the account, orders and contract
                    // data only reload for a logged-in user.
                    if (RxCacheUtil.companion.getInstanceLazy().isLoggedIn) {
                        refreshAccount(self, false)
                        refreshOrders(self)
                        refreshContractData(self)
                    }
                }
            })
    }




    private fun showClosePositionPopup(storage: UserStorage, totalVolume: Double) {
        val self = this
        closePositionPopup = ClosePositionPopup(mContext)
            .setPosition(storage, totalVolume)
            .setListener { percent ->
                submitClosePosition(self, percent)
            }
        ContractPopupUtils.showPopupWithDefaults(mContext, closePositionPopup!!)
    }
}
