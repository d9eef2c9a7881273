/*
 * Runs a contract trading screen whose endpoints, socket topics and saved preferences all depend
 * on marketType, with type 1 using separate fixed-account calls. The first onResume calls
 * resetContract, which clears the shown list and requests the coin list, whose reply picks the
 * pair through switchSymbol. It also requests the account and posters, then subscribes to a
 * balance topic and a position topic. Ticker, position and account pushes reach the page as bus
 * events and are applied only while isPositionMode is true, which is between onResume and onPause.
 * The order panel turns the seek-bar percent and the amount and price fields into lastPrice,
 * markPrice and cost previews, and submitOrder checks the inputs before sending a market, limit or
 * plan order, either directly or through a confirm popup. listMode picks which list the one shared
 * adapter shows, which bulk action the one-key button runs and which history page opens.
 */
package io.orange.exchange.module.main.contract

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.AddPositionRequest
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.event.CancelOrderEvent
import com.jalnedor.common.data.event.ContractOrderUnitEvent
import com.jalnedor.common.data.event.NetworkChangeEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.JtxcTimeUtils
import com.jalnedor.common.utils.MoneyUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.module.contract.HistoryPositionRecordActivity
import io.orange.exchange.module.contract.PositionRecordDetailActivity
import io.orange.exchange.module.contract.PositionShareUtils
import io.orange.exchange.mvp.dialog.ContractUnitUsdtTipsPopupView
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.ChangeUpColor
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.entity.OrderSuccess
import io.orange.exchange.mvp.entity.TransAssetSuccess
import io.orange.exchange.mvp.entity.contract.SwitchTranCoinModel
import io.orange.exchange.mvp.entity.request.BaseSymbolModel
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.request.CancelOrderVo
import io.orange.exchange.mvp.entity.request.ContractDoorder
import io.orange.exchange.mvp.entity.request.EmptyJson
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo
import io.orange.exchange.mvp.entity.request.PlanOrderNum
import io.orange.exchange.mvp.entity.request.PlanOrderVoAll
import io.orange.exchange.mvp.entity.request.PlanOrderlistVo
import io.orange.exchange.mvp.entity.request.UnwindVo
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.LimitPlanNum
import io.orange.exchange.mvp.entity.response.LsTogether
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.StopPopZip
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity
import io.orange.exchange.mvp.ui.contract.PlanOrderHistoryActivity
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.getContractKind
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.getPlanKind
import io.orange.exchange.mvp.ui.main.market.isSuperContract
import io.orange.exchange.mvp.ui.main.market.toTickerBean
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity
import io.orange.exchange.utils.MyDividerItemDecoration
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.runIfLoggedInFragment
import io.orange.exchange.utils.toDoubleOrZero
import io.orange.exchange.websocket.response.SocketUserStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * 永续合约交易页面
 * marketType picks the push topics in resetContract and the adapter's coin name format. Types 0,
 * 5, 6 and any unknown code share the default topics.
 */
@SuppressLint("CheckResult")
class ContractTranFragment(private var marketType: Int = MarketKindConstant.SWAP) : BoxExFragment<IPresenter>(), View.OnClickListener {

    /**
     * Set in initView from the inflated layout. Code that runs straight from user input uses
     * binding!!, while several network callbacks use ?. so that a reply landing after the view is
     * gone changes nothing there.
     */
    private var binding: FragmentPerpetualContractBinding? = null
    /**
     * Assigned in setupFragmentComponent. Its rxErrorHandler backs every ErrorHandleSubscriber
     * here, so a request made before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppComponent: AppComponent
    /**
     * Retrofit service for orders, positions, accounts and risk data. It is obtained in
     * setupFragmentComponent together with homeApi and mineApi.
     */
    private lateinit var contractApi: ContractApi
    private lateinit var homeApi: HomeApi
    private lateinit var mineApi: MineApi
    /**
     * Filled by loadUserAuthority on a logged-in pull-to-refresh and handed to the
     * common-functions popup opened from iv_more. It stays null until that request succeeds.
     */
    private var userAuthority: UserAuthority? = null

    /**
     * 币对信息弹窗
     */
    private var coinListPopup: CoinListDrawerPopup? = null

    /**
     * 止盈止损弹窗
     */
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    /**
     * Kept so position pushes can refresh its profit and loss while it shows. While it is showing,
     * a reverse-opening tap in the list is ignored.
     */
    private var closePositionPopup: ClosePositionPopup? = null
    /**
     * Kept so position pushes can refresh its price info with the current fee rate. It is
     * dismissed when addPosition gets a reply.
     */
    private var addPositionPopup: AddPositionPopup? = null
    /**
     * Kept so updateStorageFromSocket can rebind the last tapped position while the popup shows.
     */
    private var unwindConfirmPopup: UnwindOrderConfirmPopup? = null
    // 弹窗
    private var guidePopup: QuickPopup? = null
    /**
     * Holds the share popup built by showSharePopup. Position pushes rewrite its close price and
     * earning texts while it shows.
     */
    private var marginModePopup: QuickPopup? = null
    /**
     * Holds the funding-rate popup from showFeeRatePopup. updateFundRate rewrites its description
     * while it is showing.
     */
    private var quickPopup: QuickPopup? = null

    /**
     * Position topic chosen by marketType in resetContract. Position pushes and account pushes
     * whose channel differs from this value are dropped, so a push meant for another contract type
     * leaves the page alone.
     */
    private var channel : String? = null
    /**
     * Balance topic chosen in resetContract. It is subscribed and left together with channel.
     */
    private var balanceTopic: String? = null

    /**
     * Despite its name, this holds a USDT amount: the usable balance times the seek-bar percent,
     * divided by 100. With 1000 usable and 25 percent it is 250. fillAmountByPercent and
     * formatQuantityInput write it.
     */
    private var lastPrice = 0.0
    /**
     * Despite its name, this holds the seek-bar percent from 0 to 100. onSeeking writes it, and
     * formatQuantityInput recomputes it from the typed amount.
     */
    private var markPrice = 0.0
    /**
     * Invite link from loadPosters, poster type "2". showSharePopup uses it for a position whose
     * profit text contains a minus sign.
     */
    private var coinName: String? = null
    /**
     * Invite link from loadInvitePosters, poster type "1". showSharePopup uses it for a position
     * whose profit text has no minus sign.
     */
    private var coinNameCache: String? = null

    private var currentCoinId = "0"
    /**
     * Options of the recharge popup, filled in initTabLabels. The picked index is passed to
     * RechargePopupAction, so the order of the two entries decides which page opens.
     */
    private val assetTypes = ArrayList<String>()
    /**
     * Stop-profit text that submitOrder stores for market and limit orders and that
     * realRequestMarketOrLimitOrder sends in ContractDoorder. resetPriceTexts empties it.
     */
    private var leftAmountText = ""
    /**
     * Stop-loss text, stored, sent and cleared the same way as leftAmountText.
     */
    private var currencyUnit = ""
    /**
     * Leverage labels such as "10X" for the current pair, built by loadLeverageOptions.
     * leverageIndex points into this list, and submitOrder strips the "X" before sending.
     */
    private val mMultipleLeverageList = ArrayList<String>()

    /**
     * True until the first onResume, which flips it and runs resetContract once. Later resets come
     * from changeMarketType.
     */
    private var isLoaded = true
    private var loaded = false
    /**
     * The same list object is handed to the adapter by setNewData, so it is cleared and refilled
     * in place rather than replaced.
     */
    private var currentStorageList: ArrayList<UserStorage> = ArrayList()
    private val isCrazyMode = true

    /**
     * Upper-case base symbol with "_USDT" removed, e.g. "BTC". It keys the saved leverage and the
     * price and amount precisions, and it decides which ticker pushes update the funding text.
     */
    private var coinSymbol = "" //币币种
    private val baseSymbol: String = ""
    private var fundTime = ""
    private val symbol = ""

    /**
     * "RISE" or "FALL". The buy-long and buy-short buttons set it right before submitOrder reads
     * it.
     */
    private var direction = "RISE"                          //多空
    private var currentIndex = 0
    private var isChecked = false
    private val tabTitles: List<String> = ArrayList()
    /**
     * Also used as the index into mxTabNames, so the tab labels must stay in the order 0, 1, 2.
     */
    private var tradeMode = 0 //0-市价，1-限价，2-计划委托
    private var orderType = 0
    /**
     * Read again by the reload helpers and by the one-key, history and socket handlers to decide
     * which list and which action apply.
     */
    private var listMode = 0 //0-未结单，1-当前委托， 2-我的计划
    /**
     * Index into mMultipleLeverageList. When it is out of range, submitOrder reloads the options
     * instead of placing the order.
     */
    private var leverageIndex = 0
    /**
     * Rebuilt by requestCoinInfo in symbol order. It is the source of the leverage options, the
     * depth level and the coin drawer's rows.
     */
    private val tickerList = ArrayList<SocketCoinInfo.TickerBean>()

    /**
     * When false, socket ticker and account pushes are dropped without updating the page.
     * 为 true 时 socket 推送的仓位数据才会刷新到 UI
     */
    private var isPositionMode: Boolean = false
    private val menuItems: List<String> = ArrayList()
    /**
     * While false, formatQuantityInput moves the seek bar to the percent computed from the typed
     * amount.
     */
    private var isCrossMode:Boolean = false
    /**
     * Order-book helper built in initHandicapView. It is paused and resumed with the fragment's
     * visibility and lifecycle, and switchSymbol tells it the new pair.
     */
    private var handicapHelper: HandicapListHelper? = null

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Created in initRecyclerView, which must run before bindClickListeners attaches the
     * child-click listener to it.
     */
    private var orderRecordAdapter : ContractOrderRecordAdapter? = null

    /**
     * Latest account snapshot from loadAccount or an account push. It becomes null after logout or
     * a test-account switch, which stops percent fills and available-amount updates until the
     * account is reloaded.
     */
    private var accountTicker: SocketContractAccount.TickerBean? = null
    /**
     * Fee rates and warn risk for the current pair, from getCfdBench. While it is null, fee rates
     * count as 0 and the add-position popup only requests it instead of opening.
     */
    private var riskCalculator: RiskForCalculator? = null

    /**
     * Poster URLs from loadPosters. An empty list makes refreshes and the share button request
     * them again.
     */
    private val coinNames = ArrayList<String>()
    /**
     * Poster URLs from loadInvitePosters. An empty list makes refreshes and the share button
     * request them again.
     */
    private val positionIds = ArrayList<String>()
    private val collectCoins: List<String> = ArrayList()
    private val collect: MutableList<String> = ArrayList()
    private var selectScale = 0
    private var enabled = false
    /**
     * Row index last tapped in the list. Position pushes refresh the open popups with whatever
     * item now sits at this index, not by order number.
     */
    private var itemClickPosition = 0
    private var pendingText: String? = null
    private var selectedText: String? = null
    private val labelList = ArrayList<String>()

    /**
     * Holds the choice made in the unit popup before it is saved. isContractUnitUsdt reads the
     * saved preference, not this field.
     */
    private var mIsUsdtUnit = false
    private var mCoinName: String? = null
    private var mUnitText: String? = null
    private var mCurrentSymbol: String = ""
    private val mPositionIds = arrayListOf<String>()
    private val mOrderIds = arrayListOf<String>()
    /**
     * Order-type labels for market, limit and plan, in that order. initTabLabels fills the list
     * and tradeMode indexes it.
     */
    private val mxTabNames = mutableListOf<String>()
    private var selectedIndex: Int = 0
    private val skipUnitTips = false
    private var mContractCode: String = ""
    /**
     * Set to true when the seek bar is touched, and set back to false 200 ms after the finger
     * lifts.
     */
    private var isSeeking = false

    /** Context for RechargePopupAction's charge / transfer pages. */
    val activityContext: Context
        get() = requireActivity()

    /** Account type handed to the transfer page. */
    val marketType2: Int
        get() = marketType






    







    /** 按新的币种更新两个推送订阅 */
    private fun updateSubscriptions(symbol: String) {
        // A topic that resetContract has not set yet is skipped.
        balanceTopic?.let { SocketMsgManager.updateTopic(it, symbol) }
        channel?.let { SocketMsgManager.updateChannel(it, symbol) }
    }

    /**
     * Reads the funding text that updateFundRate writes as "rate / countdown" and explains it in a
     * popup. Empty text or "--" shows nothing.
     */
    private fun showFeeRatePopup() {
        val feeRate = binding!!.handicapLayout.tvFundingRate.text.toString()
        if (!ObjectUtils.isEmpty(feeRate) && "--" != feeRate) {
            quickPopup = QuickPopupBuilder.with(requireContext())
                .contentView(R.layout.item_rate_detail_new)
                .config(QuickPopupConfig().gravity(Gravity.CENTER))
                .show()
            val sureTv = quickPopup!!.findViewById<TextView>(com.mix.app.R.id.tvSure)
            val feeT = quickPopup!!.findViewById<TextView>(R.id.tvRateTitle)
            val feeV = quickPopup!!.findViewById<TextView>(R.id.tvRateDesc)
            feeT.text = getString(R.string.moneyfee)
            sureTv.text = getString(R.string.known)
            try {
                // "0.0100% / 02:15:30" splits into the rate "0.0100%" and the countdown
                // "02:15:30". Text made only of slashes leaves an empty array, and the failed
                // index lands in the catch, which closes the popup.
                val feeContent =
                    feeRate.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                var mToFee: String? = feeContent[0].trim { it <= ' ' }
                var mByFee: String? = ""
                if (feeContent.isNotEmpty()) {
                    val size = feeContent.size
                    if (size >= 2) mByFee = feeContent[1].trim { it <= ' ' }
                }
                // With "%" removed, "0.0100" parses to a value that is not negative, so
                // feepop_desc is filled with the countdown. "-0.0050" would pick feedesc_down, and
                // text that does not parse closes the popup through the catch.
                mToFee = mToFee!!.replace("%", "")
                if (mToFee.toDouble() >= 0) feeV.text =
                    getString(R.string.feepop_desc, mByFee)
                else feeV.text = getString(R.string.feedesc_down, mByFee)
            } catch (e: Exception) {
                quickPopup?.dismiss()
            }
            // The OK listener is set after the try, so it is attached even when a parse failure
            // has already dismissed the popup.
            sureTv.setOnClickListener { v: View? -> quickPopup?.dismiss() }
        }
    }






    /**
     * Requests the user's permissions without a loading dialog. On failure, userAuthority keeps
     * its previous value.
     */
    private fun loadUserAuthority(){
         mineApi.getUserAuthority()
            .compose(RxUtils.applySchedulers(this,false))
            .map(ApiFunc<UserAuthority>())
            .subscribe(object : ErrorHandleSubscriber<UserAuthority>(mAppComponent.rxErrorHandler()){
                override fun onNext(userAuthority: UserAuthority) {
                     this@ContractTranFragment.userAuthority = userAuthority
                }
            })
    }

    /** 请求市价 或者限价委托 */
    private fun realRequestMarketOrLimitOrder(
        count: String,
        currentMarketPrice: String,
        commissionPositions: String,
    ) {
        // Only mode 0 sends "MARKET". submitOrder routes mode 2 to requestPlanOrder instead, so
        // this path sees mode 0 or 1 from there.
        val mPrice = tradeMode == 0

        // submitOrder passes the amount, the leverage without "X" and the price, so by position
        // the fifth field carries the leverage and the sixth the price. The amount is sent twice,
        // and the last field says whether it is a USDT value ("PRICE") or a coin amount
        // ("AMOUNT"). The seventh and eighth fields are the stop-loss and stop-profit texts that
        // submitOrder stored.
        val request = ContractDoorder(
            count,
            coinSymbol,
            direction,
            if (mPrice) "MARKET" else "LIMIT",                                                ///是否是市价
            currentMarketPrice,
            commissionPositions,
            currencyUnit,
            leftAmountText,
            "USDT",
            count,
            if (this.isContractUnitUsdt()) "PRICE" else "AMOUNT"
        )
        // 1 为固定账户合约，走单独的下单接口
        val mResponse = if (marketType == 1) {
            // The fixed-account request is converted and stamped with the cached user id before it
            // is sent.
            contractApi.applyFixedOrder(request.convertData().apply {
                customerId = RxCacheUtil.instance.getUserId()
            }).map {
                // The fixed endpoint answers with FixedOrderInfo; it is turned into the "suc" text
                // so both branches share the ApiFunc<String> pipeline.
                RealRequestMarketOrLimitOrderObservable(it)
            }
        } else {
            // Other types post the same request to a path derived from marketType.
            contractApi.applyOrderByPath(getFixedContractKind(marketType), request)
        }

        // Shows a loading dialog. On success, resetOrderInput clears the form and reloads the open
        // list and the account.
        mResponse.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(getString(R.string.order_success))
                    resetOrderInput()
                }
            })
    }



    /** 杠杆倍数选择弹窗 */
    private fun showMultipleLeveragePopup() {
        // Saves the chosen label for the current pair in the store that matches the contract kind,
        // so loadLeverageOptions restores it the next time this pair is picked.
        ContractPopupUtils.showMultiOptionsPopup(mContext!!, mMultipleLeverageList, leverageIndex) { position ->
            leverageIndex = position
            val li = mMultipleLeverageList[position]
            saveLeverage(li)
            binding?.operateLayout?.tvMultiple?.text = li
        }
    }

    /**
     * 一键撤销、一键平仓、一键撤销全部仓位订单
     */
    private fun showOneKeyPopup() {
        // The popup text follows listMode: 0 asks to close every position, 1 to cancel every limit
        // order, and any other value to cancel plan orders.
        val title: String
        val content: String
        when (listMode) {
            0 -> {
                title = getString(R.string.all_unwind)
                content = getString(R.string.sure_unwind_once)
            }

            1 -> {
                title = getString(R.string.one_key_recall)
                content = getString(R.string.string_sure_close_all_order)

            }

            else -> {
                title = getString(R.string.one_key_recall)
                content = getString(R.string.sure_recall_order)
            }
        }

        ContractPopupUtils.showConfirmPopup(mContext!!, title, content) {
            // listMode is read again when the user confirms, not when the popup is shown.
            // Tab 1 cancels all orders, tab 2 cancels plan orders, and any other value closes all
            // positions.
            when (listMode) {
                1 -> withdrawOrder()
                2 -> cancelAllPlanOrders()
                else -> unwindOrder()
            }
        }
    }

    /**
     * 请求计划单
     */
    private fun requestPlanOrder(
        count: String,
        currentMarketPrice: String,
        commissionPositions: String,
    ) {
        // submitOrder passes the amount, the leverage text and the trigger price into these three
        // parameters. By position, the third field of PlanOrderVoAll carries the leverage and the
        // fifth the trigger price, the order type is "PLAN_MARKET", and the last field is the same
        // unit flag that market and limit orders use.
        val request = PlanOrderVoAll(
            count,
            direction,
            currentMarketPrice,
            "",
            commissionPositions,
            "PLAN_MARKET",
            coinSymbol,
            "USDT",
            count,
            if (this.isContractUnitUsdt()) "PRICE" else "AMOUNT"
        )
        // 1 为固定账户合约，走单独的下单接口
        val mResponse = if (marketType == 1) {
            // Fixed-account plan orders use their own call with a converted request.
            contractApi.applyFixedPlanOrder(request.convertData())
        } else {
            contractApi.applyPlanOrderByPath(getPlanKind(marketType), request)
        }
        // Success clears the form and reloads the open list and the account, as on the market and
        // limit path.
        mResponse
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(getString(R.string.order_success))
                    resetOrderInput()
                }
            })
    }

    /** 下单确认弹窗 */
    private fun showOrderConfirmPopup(
        count: Int,
        leverage: String,
        leftAmount: String,
        totalAmount: String,
        direction: Int,
        currentMonetaryTabId: String,
    ) {
        // submitOrder passes marketType, direction, the leverage text, the amount text, tradeMode
        // and the price text into these six parameters, in that order. The callback sends type 2
        // to requestPlanOrder and other types to realRequestMarketOrLimitOrder, forwarding its
        // three strings by position.
        ContractPopupUtils.showOrderConfirmPopup(
            mContext!!,
            coinSymbol,
            count,
            leverage,
            leftAmount,
            totalAmount,
            direction,
            currentMonetaryTabId,
            isContractUnitUsdt()
        ) { type, amount, leveraged, triggerPrice ->
            if (type == 2){
                requestPlanOrder(amount, leveraged, triggerPrice)
            }else{
                realRequestMarketOrLimitOrder(amount, leveraged, triggerPrice)
            }
        }
    }




    /**
     * Fixed accounts use getFixedAccount and other types use the account path for marketType. The
     * reply updates the maintenance-margin-rate text and accountTicker. Both success and failure
     * end the pull-to-refresh.
     */
    private fun loadAccount(showLoading: Boolean) {
        val observable = if (marketType == 1)
            contractApi.getFixedAccount("USDT", "")
        else
            contractApi.getAccountByPath(
                getFixedContractKind(marketType),
                BaseSymbolVO("USDT")
            )
        observable.compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<SocketContractAccount.TickerBean>(mAppComponent.rxErrorHandler()) {
                override fun onNext(contractAccount: SocketContractAccount.TickerBean) {
                    binding!!.refreshLayout.finishRefresh()
                    val riskRateStr = contractAccount.riskRate
                    if (ObjectUtils.isNotEmpty(riskRateStr)) {
                        // A riskRate of "0.0125" becomes 1.25 before formatting, and "%" is
                        // appended. An empty value shows "--".
                        val rate = riskRateStr.toDouble() * 100
                        val riskRate = MoneyUtils.splitMoney2ExZeroNew(rate) + "%"
                        binding!!.handicapLayout.maintenanceMarginRateValue.text = riskRate
                    } else {
                        binding!!.handicapLayout.maintenanceMarginRateValue.text = "--"
                    }

                    accountTicker = contractAccount
                    // updateAccountInfo reads the field stored just above, so the assignment must
                    // come first.
                    updateAccountInfo()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding!!.refreshLayout.finishRefresh()
                }
            })

    }

    /**
     * Shows the inputs each order type needs. Market hides the price field and its steppers, limit
     * labels the field as a price and plan labels it as a trigger price. Plan gives the leverage
     * view a fixed width and limit hides it. Plan also hides the stop-profit and stop-loss
     * controls, which otherwise follow the checkbox.
     */
    private fun refreshOperateView() {
        binding!!.run {
            // tradeMode is used as an index into mxTabNames, so the list must hold one label
            // for each mode 0–2 in that order. Otherwise this throws IndexOutOfBoundsException.
            operateLayout.tvOrderType.text = mxTabNames[tradeMode]
            operateLayout.etPrice.setHint(if (tradeMode == 1) R.string.string_price else R.string.string_trigger_price)
            operateLayout.etPrice.visibility = if (tradeMode == 0) View.GONE else View.VISIBLE
            operateLayout.ivPriceSub.visibility = if (tradeMode == 0) View.GONE else View.VISIBLE
            operateLayout.ivPriceAdd.visibility = if (tradeMode == 0) View.GONE else View.VISIBLE
            val params = operateLayout.leverageView.layoutParams
            if (tradeMode == 2) {
                params.width = resources.getDimensionPixelOffset(R.dimen.contract_level_width)
            } else {
                params.width = 0
            }
            operateLayout.leverageView.visibility = if (tradeMode == 1) View.GONE else View.VISIBLE
            operateLayout.leverageView.layoutParams = params
            operateLayout.tvCheckProfitLoss.visibility = if (tradeMode == 2) View.GONE else View.VISIBLE
            operateLayout.ivCheckProfitLoss.visibility = if (tradeMode == 2) View.GONE else View.VISIBLE
            operateLayout.etStopProfit.visibility =
                if (tradeMode == 2) View.GONE else if (operateLayout.ivCheckProfitLoss.isSelected) View.VISIBLE else View.GONE
            operateLayout.etStopLoss.visibility =
                if (tradeMode == 2) View.GONE else if (operateLayout.ivCheckProfitLoss.isSelected) View.VISIBLE else View.GONE
        }

        // The order-book depth depends on the checkbox visibility set just above, so it is
        // refreshed last.
        refreshHandicapList()

    }

    private fun showOrderTypePopup() {
        // mxTabNames is the option list here too. The picked index becomes tradeMode.
        ContractPopupUtils.showMultiOptionsPopup(
            mContext!!,
            mxTabNames,
            tradeMode
        ) {
            tradeMode = it
            // Picking a type clears the amount, the percent and both amount displays before the
            // view is rebuilt, so an amount typed under one mode is not carried into another.
            binding?.operateLayout?.etAmount?.setText("")
            resetAmountDisplay()
            binding?.operateLayout?.percentSeekBar?.setProgress(0f)
            refreshOperateView()
            if (tradeMode == 1) {
                // Limit orders start from the current price
                val price = binding?.handicapLayout?.tvCurCoinPrice?.text?.toString() ?: ""
                binding?.operateLayout?.etPrice?.setText(price)
                // The limit-order tips popup is shown while the flag stored for this account is
                // false.
                if (!SharedPreferenceInstance.INSTANCE.getFlag(RxCacheUtil.instance.getAccount())) {
                    ContractPopupUtils.showLimitOrderPopup(mContext!!)
                }
            }
        }


    }

    /**
     * Same dispatch as loadListByMode. A listMode outside 0 to 2 loads nothing.
     */
    private fun handleMode() {
        when (listMode) {
            0 -> loadStorageList()
            1 -> loadStorageData()
            2 -> loadPlanOrders(false)
        }
    }

    /**
     * Marks the plan tab and loads plan orders with a loading dialog. The one-key button then
     * cancels plan orders.
     */
    private fun switchToRecallMode() {
        listMode = 2
        binding!!.run {
            listLayout.positionsIndicator.visibility = View.INVISIBLE
            listLayout.limitOrderIndicator.visibility = View.INVISIBLE
            listLayout.planOrderIndicator.visibility = View.VISIBLE
            listLayout.tvPositionsRecord.isSelected = false
            listLayout.tvLimitOrder.isSelected = false
            listLayout.tvPlanOrder.isSelected = true
            loadPlanOrders(true)
            listLayout.tvOneKeyUnwind.text = getString(R.string.one_key_recall)
        }
    }

    /**
     * Both amount fields get num parsed as a double, so a num that is not a number throws before
     * any request is made. The add-position listener passes the position's order number as side.
     */
    private fun addPosition(side: String, num: String) {
        val confirmVO = AddPositionRequest(
            num.toDouble(),
            "usdt",
            num.toDouble(),
            "AMOUNT",
            side
        )
        contractApi.addPositionByPath(getFixedContractKind(marketType), confirmVO)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    addPositionPopup?.dismiss()
                    // The toast needs "suc" or "成功" in the reply, but the popup closes and the
                    // positions reload on any reply that passes ApiFunc1.
                    if (emptyData.contains("suc") || emptyData.contains("成功")) {
                        ToastUtils.showShort(getString(R.string.string_increased_position_successfully))
                    }
                    loadStorageList()
                }
            })
    }

    /**
     * Positions tab: shows its indicator, reloads positions and turns off the adapter's load-more.
     * The one-key button then closes positions.
     */
    private fun switchToUnwindMode() {
        listMode = 0
        binding!!.run {
            listLayout.positionsIndicator.visibility = View.VISIBLE
            listLayout.limitOrderIndicator.visibility = View.INVISIBLE
            listLayout.planOrderIndicator.visibility = View.INVISIBLE
            listLayout.tvPositionsRecord.isSelected = true
            listLayout.tvLimitOrder.isSelected = false
            listLayout.tvPlanOrder.isSelected = false
            loadStorageList()
            listLayout.tvOneKeyUnwind.text = getString(R.string.all_unwind)
            orderRecordAdapter?.setEnableLoadMore(false)
        }
    }

    /**
     * Cancels one limit order. Fixed accounts have their own call. Type 4 appends "/cancel" and
     * the other types append "/cancle", so each suffix decides which endpoint that type reaches.
     */
    private fun cancelOrder(editId: String) {
        val observable = if (marketType == 1) {
            contractApi.cancelFixedOrder(CancelOrderVo(editId))
        } else {
            val url = if (marketType == 4) {
                getFixedContractKind(marketType) + "/cancel"
            } else {
                getFixedContractKind(marketType) + "/cancle"
            }
            contractApi.submitOrderByPath(url, CancelOrderVo(editId))
        }
        observable.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    // The server's reply text is shown as it is. Limit orders and the account are
                    // then reloaded.
                    ToastUtils.showShort(emptyData)
                    loadStorageData()
                    loadAccount(false)
                }
            })
    }

    /**
     * Explains the forced-close price in a local popup that its own button closes.
     */
    private fun showForceUnwindTip() {
        val popup = QuickPopupBuilder.with(requireContext())
            .contentView(R.layout.item_rate_detail_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        val tvSure: TextView = popup.findViewById(com.mix.app.R.id.tvSure)
        val tvRateTitle: TextView = popup.findViewById(R.id.tvRateTitle)
        val tvRateDesc: TextView = popup.findViewById(R.id.tvRateDesc)
        tvRateTitle.text = getString(R.string.forceunwindprice)
        tvRateDesc.text = getString(R.string.forcetips)
        tvSure.setOnClickListener { popup.dismiss() }
    }

    /**
     * Cancels one plan order. Fixed accounts use their own call, and other types use the plan path
     * plus "/cancel". Only the plan list is reloaded.
     */
    private fun cancelPosition(editId: String) {
        val observable = if (marketType == 1) {
            contractApi.cancelFixedPlanOrder(CancelOrderVo(editId))
        } else {
            val url = getPlanKind(marketType) + "/cancel"
            contractApi.submitOrderByPath(url, CancelOrderVo(editId))
        }
        observable.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(emptyData)
                    loadPlanOrders(false)
                }
            })
    }

























    /**
     * Loads the posters and the link that showSharePopup uses for positions with a loss.
     */
    private fun loadPosters() {

        mineApi.getPosterByType("2")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<InventPoster>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: InventPoster) {
                    // The link and the URL list are replaced together, so both come from the same
                    // reply.
                    coinName = data.inviteLink
                    coinNames.clear()
                    for (poster in data.posters) {
                        coinNames.add(poster.posterUrl)
                    }
                }
            })
    }





    /**
     * Loads the contract coins for marketType, rebuilds tickerList and the shared market cache,
     * refreshes an open coin drawer and then selects a pair. The selection prefers coinSymbol,
     * then the name saved for this contract kind.
     */
    private fun requestCoinInfo() {
        homeApi.getContractCurrencyByPath(getContractKind(marketType), "USDT", RxCacheUtil.instance.getUserId())
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<java.util.ArrayList<MainCoin>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: java.util.ArrayList<MainCoin>) {
                    // Cleared on each successful reply, so an empty reply empties the drawer and
                    // the cache as well.
                    this@ContractTranFragment.tickerList.clear()
                    if (ObjectUtils.isNotEmpty(data)) {
                        // Sorting comes before the list is built, so tickerList follow symbol order
                        // and the fallback first() is the lowest symbol.
                        if (data.size > 1) {
                            data.sortBy {
                                it.symbol
                            }
                        }
                        data.forEach {
                            try {
                                // Entries with a blank symbol are skipped, and an entry that fails
                                // to convert is dropped without stopping the loop.
                                if (!it.symbol.isNullOrEmpty()) {
                                    tickerList.add(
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
                    // The cache is replaced even with an empty list.
                    MarketDataManager.instance.setTickers(
                        typeFromCode(this@ContractTranFragment.marketType),
                        this@ContractTranFragment.tickerList
                    )

                    coinListPopup?.takeIf { it.isShow }?.updateCoins(this@ContractTranFragment.tickerList)

                    val targetSymbol = if (getSymbol().isNotEmpty()) {
                        getSymbol()
                    } else {
                        getCurrentCoinName()
                    }
                    if (tickerList.isNotEmpty()) {
                        // 优先匹配当前币对，找不到时取第一个
                        val ticker =
                            tickerList.firstOrNull { it.symbol.uppercase().startsWith(targetSymbol) }
                                ?: tickerList.first()

                        // switchSymbol resets the order inputs and loads leverage and risk data
                        // for the chosen pair.
                        switchSymbol(ticker.symbol)
                    }
                }
            })
    }

    /**
     * The first callback places a stop order through setStopMarketOrder, passing the position's
     * order number followed by the popup's quantity, stop-profit and stop-loss strings. The second
     * callback cancels a stop order through requestWithdraw.
     */
    private fun showProfitAndLossPopup(storage: UserStorage) {
        stopProfitLossPopup = ContractPopupUtils.showStopProfitLossPopup(
            mContext!!,
            storage,
            marketType,
            { quantity, stopProfit, stopLoss, _ ->
                setStopMarketOrder(
                    storage.orderNo,
                    quantity,
                    stopProfit,
                    stopLoss
                )
            },
            { stopOrderNo, orderNo, token ->
                requestWithdraw(
                    stopOrderNo,
                    orderNo,
                    token
                )
            }
        )
    }

    /**
     * Does nothing when logged out. The reply is stored in the market cache, and the drawer's
     * collect flags are refreshed from it.
     */
    private fun loadCollectedCoins() {
        if (!RxCacheUtil.instance.isLoggedIn()) return
        contractApi.getCollectList("")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<java.util.ArrayList<CollectCoinInfo>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: java.util.ArrayList<CollectCoinInfo>) {
                    // The collected coins are stored before the popup's coin list is updated with
                    // the current tickerList.
                    MarketDataManager.instance.setCollectCoins(data)
                    ContractPopupUtils.updateCollectFlags(
                        typeFromCode(marketType),
                        tickerList,
                        coinListPopup
                    )
                }
            })
    }

    /**
     * Explains stop profit and stop loss. No request is made.
     */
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

    /** Reloads the list of the open tab after an order, close or stop-profit/loss change. */
    private fun refreshOrderData() {
        loadListByMode()
    }

    /** Drops the shown positions and orders, as on logout or a test-account switch. */
    private fun resetPositionState() {
        currentStorageList.clear()
        // The list is cleared in place, so the adapter is handed the same empty object it already
        // holds.
        orderRecordAdapter?.setNewData(currentStorageList)
    }

    /** Leaves the balance and position topics subscribeSocketTopics opened. */
    private fun clearTickerInfo(token: String) {
        // Both callers pass an empty token. A topic that is still null is skipped.
        balanceTopic?.let { SocketMsgManager.unsubscribeAuthorized(it, token) }
        channel?.let { SocketMsgManager.unsubscribeAuthorizedChannel(it, token) }
    }

    /**
     * Each branch also refreshes the limit and plan counts before loading. Modes outside 0 to 2
     * load nothing.
     */
    private fun loadListByMode() {
        when (listMode) {
            0 -> loadStorageList()
            1 -> loadStorageData()
            2 -> loadPlanOrders(false)
        }
    }

    /**
     * Loads up to 100 limit orders from page 1, marks them as type 1 rows and ends the
     * pull-to-refresh on success or failure. The counts are refreshed first.
     */
    private fun loadStorageData() {
        loadOrderCounts()
        val request = if (marketType == 1) {
            contractApi.getFixedPlanOrderList("USDT", "1", "100")
        } else {
            contractApi.getLimitListByPath(
                getContractKind(marketType),
                "USDT", "1", "100"
            )
        }
        request.compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<UserStorage>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: ArrayList<UserStorage>) {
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
        // The popup lists assetTypes. The picked action runs only for a logged-in user.
        ContractPopupUtils.showMultiOptionsPopup(
            mContext!!,
            assetTypes
        ) { selectedIndex ->
            runIfLoggedInFragment {
                RechargePopupAction(selectedIndex, this@ContractTranFragment).invoke()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showSharePopup(storage: UserStorage?) {
        // A null storage throws on !!, and a null profitAndLoss returns without a popup.
        val profitAndLoss = storage!!.profitAndLoss ?: return
        // If profitAndLoss contains a minus sign, coinName, which loadPosters fills, is used;
        // otherwise coinNameCache. A null choice becomes "" below.
        val coin = if (profitAndLoss.contains("-")) coinName else coinNameCache
        val popup = PositionShareUtils.createFragmentSharePopup(
            this,
            storage,
            coin ?: ""
        )
        // Stored so that position pushes can update the popup's close price and earning while it
        // shows.
        marginModePopup = popup
    }










    /**
     * Wires the page's buttons to onClick and sets up the steppers, seek bar, pull-to-refresh,
     * list clicks, scroll and keyboard listeners. It needs orderRecordAdapter to exist, so
     * initData runs initHandicapView first.
     */
    private fun bindClickListeners() {
        binding!!.apply {
            handicapLayout.tvFundingRateType.setOnClickListener(this@ContractTranFragment)
            volumeText.setOnClickListener(this@ContractTranFragment)
            firstImage.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvOrderType.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvMultiple.setOnClickListener(this@ContractTranFragment)
            secondImage.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvPayWay.setOnClickListener(this@ContractTranFragment)
            listLayout.tvPositionsRecord.setOnClickListener(this@ContractTranFragment)
            listLayout.tvLimitOrder.setOnClickListener(this@ContractTranFragment)
            listLayout.tvPlanOrder.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvDiffBuyLong.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvDiffBuyShort.setOnClickListener(this@ContractTranFragment)
            changeText.setOnClickListener(this@ContractTranFragment)
            priceText.setOnClickListener(this@ContractTranFragment)
            fundingText.setOnClickListener(this@ContractTranFragment)
            indexText.setOnClickListener(this@ContractTranFragment)
            lowText.setOnClickListener(this@ContractTranFragment)
            highText.setOnClickListener(this@ContractTranFragment)
            handicapLayout.tvMaintenanceMarginRate.setOnClickListener(this@ContractTranFragment)
            operateLayout.ivCheckProfitLoss.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvCheckProfitLoss.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvBuyLong.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvBuyShort.setOnClickListener(this@ContractTranFragment)
            operateLayout.tvUsdtAvailable.setOnClickListener(this@ContractTranFragment)
            operateLayout.ivUsdtAdd.setOnClickListener(this@ContractTranFragment)
            listLayout.tvOneKeyUnwind.setOnClickListener(this@ContractTranFragment)
            listLayout.ivUnwindRecord.setOnClickListener(this@ContractTranFragment)
            handicapLayout.tvCurCoinPrice.setOnClickListener(this@ContractTranFragment)

            // The price minus button lowers the price by one step of the pair's price precision,
            // and the plus button raises it.
            operateLayout.ivPriceSub.setOnClickListener { v: View? ->
                fillTriggerPrice(
                    this@ContractTranFragment,
                    v
                )
            }
            operateLayout.ivPriceAdd.setOnClickListener { v: View? ->
                fillTriggerPriceAndFocus(
                    this@ContractTranFragment,
                    v
                )
            }
            // The amount steppers use the USDT precision in USDT unit and the coin amount
            // precision otherwise.
            operateLayout.ivAmountSub.setOnClickListener { v: View? -> fillAmountPrecise(this@ContractTranFragment, v) }
            operateLayout.ivAmountAdd.setOnClickListener { v: View? -> onFillAmountClick(this@ContractTranFragment, v) }

            operateLayout.percentSeekBar.customTickTexts(arrayOf("0%", "25%", "50%", "75%", "100%"))
            // The backslash keeps "${PROGRESS}" literal in Kotlin, so the seek-bar library
            // receives its placeholder.
            operateLayout.percentSeekBar.setIndicatorTextFormat("\${PROGRESS} %")

            // The coin list reloads for everyone. Account, risk and authority data load only when
            // logged in, and posters only when their lists are empty. A logged-out refresh is
            // ended at once, while a logged-in one is ended by the loadAccount reply.
            refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
                requestCoinInfo()
                if (RxCacheUtil.instance.isLoggedIn()) {
                    requestRiskCalculatorByUnit()
                    loadAccount(false)
                    loadUserAuthority()
                    if (ObjectUtils.isEmpty(positionIds)) loadInvitePosters()
                    if (ObjectUtils.isEmpty(coinNames)) loadPosters()
                } else {
                    refreshLayout.finishRefresh()
                }
            }

            operateLayout.percentSeekBar.setOnTouchListener { v: View?, event: MotionEvent? ->
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // Returning false below lets the seek bar still handle the touch.
                    v!!.postDelayed({ isSeeking = false }, 200)
                }
                false
            }

            operateLayout.percentSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(params: SeekParams) {
                    // The percent goes into markPrice before fillAmountByPercent runs, because
                    // that method reads markPrice. The amount field is written only when the user
                    // moved the bar.
                    markPrice = params.progressFloat.toDouble()
                    fillAmountByPercent(markPrice, params!!.fromUser)
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    isSeeking = true
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    isSeeking = true
                }
            })

            // Buttons inside rows are routed to onItemChildClick with the tapped position.
            orderRecordAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, v: View, position: Int ->
                onItemChildClick(adapter, v, position)
            }

            // Scrolling clears focus from all four inputs and hides the keyboard.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onLayoutChangeClearFocus(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

            // Keyboard height changes clear input focus once the keyboard is gone.
            KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height: Int ->
                onKeyboardVisibilityChanged(height)
            }
        }
    }

    /**
     * Sends a "STOP_MARKET" stop order. showProfitAndLossPopup passes the order number, quantity,
     * stop-profit and stop-loss strings into these four parameters, in that order.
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
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    // The success steps run only when the reply contains "suc" or "成功". Any other
                    // reply leaves the popup open.
                    if (t.contains("suc") || t.contains("成功")) {
                        showMessage(getString(R.string.set_up_success))
                        refreshOrderData()
                        if (stopProfitLossPopup != null) stopProfitLossPopup?.dismiss()
                    }
                }
            })
    }

    /**
     * A null symbol throws. "btc_usdt" becomes "BTC_USDT" and then "BTC". The early return
     * compares the upper-cased input before "_USDT" is removed, so an input with that suffix is
     * processed again even when its pair is already shown.
     */
    private fun switchSymbol(symbol: String?) {
        val upperCase: String = symbol!!.uppercase(Locale.ROOT)
        if (upperCase == coinSymbol) return
        coinSymbol = upperCase.replace("_USDT", "")
        // The order book gets the new pair and its depth level before the form is reset.
        handicapHelper?.updateSymbol(coinSymbol, findDepthLevel())
        binding!!.run {
            volumeText.setText(getString(typeFromCode(marketType).coinNameFormat, coinSymbol).trim())
            // The pay label shows "USDT" or the coin according to the saved unit setting.
            operateLayout.tvPayWay.text = if (isContractUnitUsdt()) "USDT" else coinSymbol
            // loadLeverageOptions finds the ticker by coinSymbol, so it must come after the
            // assignment above.
            loadLeverageOptions()
            operateLayout.percentSeekBar.setProgress(0.0f)
            operateLayout.etAmount.setText("")
            resetAmountDisplay()
            operateLayout.etPrice.setText("")
            operateLayout.etStopProfit.setText("")
            operateLayout.etStopLoss.setText("")
            // The amount unit label shows the coin even in USDT unit.
            operateLayout.amountUnitText.text = coinSymbol
            requestRiskCalculatorByUnit()
            resetPriceTexts()
            // Re-attaches the input formatters so they use the new pair's precision.
            formatInputFields()
        }
        // The saved name lets requestCoinInfo select this pair again when coinSymbol is empty.
        saveCoinName(coinSymbol)
    }

    /**
     * Closes every position of this account type. The positions list reloads only if that tab is
     * still open, and the account reloads in any case.
     */
    private fun unwindOrder() {
        if (marketType == 1) {
            contractApi.unwindAllFixedOrders(
                BaseSymbolVO("USDT")
            )
        } else {
            contractApi.oneKeyUnwindByPath(
                getFixedContractKind(
                    marketType
                ), BaseSymbolModel("USDT", "USDT")
            )
        }
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    if (listMode == 0) refreshOrderData()
                    showMessage(getString(R.string.unwind_suc))
                    loadAccount(false)
                }
            })
    }

    private fun handleAccountUpdate(socket: SocketContractAccount?) {
        try {
            // Account pushes are matched against the position channel and ignored while the page
            // is paused. The payload is read from data, falling back to ticker, and a push with
            // neither changes nothing.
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
     * Cancels every limit order. The list reloads only if the limit tab is open, and the account
     * reloads in any case.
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
            mAppComponent.rxErrorHandler()
        ) {
            override fun onNext(t: String) {
                if (listMode == 1) loadStorageData()
                showMessage(getString(R.string.withdraw_scuc))
                loadAccount(false)
            }
        })
    }

    /**
     * Updates the shared ticker cache, then the funding text for any ticker whose symbol contains
     * coinSymbol, e.g. "BTC_USDT" for "BTC". An empty coinSymbol matches every ticker.
     */
    private fun handleTickerUpdate(socket: SocketCoinInfo.TickerBean) {
        try {
            if (ObjectUtils.isNotEmpty(socket) && isPositionMode) {
                MarketDataManager.instance.updateTicker(
                    typeFromCode(marketType),
                    socket
                )
                if (socket.symbol.contains(coinSymbol)) updateFundRate(socket)
                if (coinListPopup != null && coinListPopup?.isShow() == true)
                    coinListPopup?.updateCoins(tickerList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }









    /**
     * Cancels every plan order, with fixed accounts sending an empty PlanOrderNum. The plan list
     * reloads only if that tab is open.
     */
    private fun cancelAllPlanOrders() {
        (if (marketType == 1) contractApi.cancelFixedPlanOrderNum(PlanOrderNum("")) else contractApi.cancelOneKeyOrdersForPath(
            getPlanKind(
                marketType
            ), BaseSymbolVO("USDT")
        )).compose(
            RxUtils.applySchedulers(
                this, false
            )
        )
            .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(data: String) {
                    if (listMode == 2) {
                        loadPlanOrders(false)
                    }
                    showMessage(getString(R.string.withdraw_scuc))
                }
            })
    }


    /**
     * Writes "rate / countdown" into the funding text. A rate of 0.0001 becomes 100 × 0.0001 =
     * 0.01 before formatting. The countdown is the gap between the stored time and now, formatted
     * as HH:mm:ss.
     */
    private fun updateFundRate(ticker: SocketCoinInfo.TickerBean) {
        // fundTimeRemaining is kept in fundTime and later parsed as epoch milliseconds.
        ticker.fundTimeRemaining?.let {
            fundTime = it
        }

        val fundRate = ticker.fundRate
        // A null rate counts as 0.0.
        val fundRateF = fundRate?.toDouble() ?: 0.0
        if (ticker.fundRate == null || fundRateF == 0.0) {
            binding!!.handicapLayout.tvFundingRate.text =
                "0.00%"
        }
        val rate =
            java.lang.String.valueOf(MoneyUtils.splitMoney4ExZero(100 * fundRateF)) + "%"
        var spend =
            java.lang.String.valueOf(JtxcTimeUtils.millis2StringHHmmss(java.lang.Long.valueOf(fundTime).toLong() - System.currentTimeMillis()))
        // From here on, fundTime holds the formatted countdown text, which is shown and passed
        // into the popup description.
        fundTime = spend
        binding!!.handicapLayout.tvFundingRate.text =
            "$rate / $fundTime"
        // The popup text is refreshed only when a popup exists and isShowing is true. A positive
        // rate picks one description and zero or a negative rate picks the other.
        if (ObjectUtils.isNotEmpty(quickPopup) && quickPopup!!.isShowing) {
            val tvRateDesc = quickPopup!!.findViewById<TextView>(R.id.tvRateDesc)
            tvRateDesc!!.text =
                getString(
                    if (fundRateF > 0) R.string.feepop_desc else R.string.feedesc_down,
                    fundTime
                )
        }
    }


    /**
     * Checks the amount, the price for limit and plan orders and, for market and limit orders, the
     * stop-profit and stop-loss against the price. The first failure shows a toast and returns.
     * Orders that pass go to the confirm popup when that setting is on, and otherwise straight to
     * the plan request or the market/limit request.
     */
    private fun submitOrder() {
        val quantityText = binding!!.operateLayout.etAmount.text
        if (ObjectUtils.isEmpty(quantityText) || ObjectUtils.isEmpty(quantityText.toString())) {
            ToastUtils.showShort(getString(R.string.please_order_amount));
            return
        }
        val numberText = quantityText.toString()
        try {
            val numberDouble = numberText.toDouble()
            // Zero or a negative amount shows a toast. Text that does not parse returns without a
            // message.
            if (numberDouble <= 0) {
                ToastUtils.showShort(getString(R.string.please_order_amount));
                return
            }
        } catch (e: Exception) {

            return
        }
        // With no leverage at leverageIndex, the options are reloaded and nothing is sent. "20X"
        // becomes "20".
        if (mMultipleLeverageList.size > leverageIndex) {
            val multipleText = mMultipleLeverageList[leverageIndex]
                .replace("X", "", false)

            var currentPriceText = ""
            // Plan orders need a positive trigger price. The stop fields are not read on this
            // path, so leftAmountText and currencyUnit keep whatever an earlier order stored.
            if (tradeMode == 2) {
                val priceText = binding!!.operateLayout.etPrice.text
                if (ObjectUtils.isEmpty(priceText) || ObjectUtils.isEmpty(priceText.toString())) {
                    ToastUtils.showShort(getString(R.string.str_preprices));
                    return
                } else {
                    val numberText = priceText.toString()
                    try {
                        val numberDouble = numberText.toDouble()
                        if (numberDouble <= 0) {
                            ToastUtils.showShort(getString(R.string.str_preprices));
                            return
                        }
                    } catch (e: Exception) {

                        return
                    }
                }

                currentPriceText = priceText.toString()
            } else {
                var inputCurrentPriceText = ""
                val leftAmountQuantityText =
                    binding!!.operateLayout.etStopProfit.text
                val currencyUnitQuantityText =
                    binding!!.operateLayout.etStopLoss.text
                val priceText = binding!!.operateLayout.etPrice.text
                // Limit orders need a positive price. Market orders send an empty price.
                if (tradeMode == 1) {
                    if (!ObjectUtils.isEmpty(priceText)) {
                        inputCurrentPriceText = priceText.toString()
                        if (ObjectUtils.isNotEmpty(inputCurrentPriceText)) {
                            val inputCurrentPrice = inputCurrentPriceText.toDouble()
                            if (inputCurrentPrice <= 0.0) {
                                ToastUtils.showShort(getString(R.string.str_preprices))
                                return
                            }
                        }

                    } else {
                        ToastUtils.showShort(getString(R.string.str_preprices))
                        return
                    }
                }
                // Kept in fields because realRequestMarketOrLimitOrder reads them when it builds
                // the request.
                leftAmountText = if (ObjectUtils.isNotEmpty(leftAmountQuantityText)) {
                    leftAmountQuantityText.toString()
                } else ""
                currencyUnit = if (ObjectUtils.isNotEmpty(currencyUnitQuantityText)) {
                    currencyUnitQuantityText.toString()
                } else ""
                currentPriceText = inputCurrentPriceText
                try {
                    // This local shadows the lastPrice field and reads the price shown in the
                    // handicap view when first used. If that text does not parse, the catch below
                    // skips the last-price range checks and the order still proceeds.
                    val lastPrice by lazy {
                        java.lang.Double.valueOf(binding!!.handicapLayout.tvCurCoinPrice.text.toString())
                    }
                    // For a long limit at 100, the stop-profit must be above 100 and the stop-loss
                    // below it, so a stop-profit of 95 fails with orderlimit3. Short orders need
                    // the reverse. Market orders are checked against the shown last price instead
                    // of the entered one.
                    if (tradeMode == 1) {
                        if ("RISE" == direction) {
                            if (ObjectUtils.isNotEmpty(leftAmountText) && leftAmountText.toDouble() <= inputCurrentPriceText.toDouble()) {
                                ToastUtils.showShort(getString(R.string.orderlimit3));
                                return
                            }
                            if (ObjectUtils.isNotEmpty(currencyUnit) && currencyUnit.toDouble() >= inputCurrentPriceText.toDouble()) {
                                ToastUtils.showShort(getString(R.string.orderlimit4));
                                return
                            }

                        } else {
                            if (ObjectUtils.isNotEmpty(leftAmountText) && leftAmountText.toDouble() >= inputCurrentPriceText.toDouble()) {
                                ToastUtils.showShort(getString(R.string.orderlimit7));
                                return
                            }
                            if (ObjectUtils.isNotEmpty(currencyUnit) && currencyUnit.toDouble() <= inputCurrentPriceText.toDouble()) {
                                ToastUtils.showShort(getString(R.string.orderlimit8));
                                return
                            }
                        }
                    } else {
                        if ("RISE" == direction) {
                            if (ObjectUtils.isNotEmpty(leftAmountText) && leftAmountText.toDouble() <= lastPrice) {
                                ToastUtils.showShort(getString(R.string.orderlimit1));
                                return
                            }
                            if (ObjectUtils.isNotEmpty(currencyUnit) && currencyUnit.toDouble() >= lastPrice) {
                                ToastUtils.showShort(getString(R.string.orderlimit2));
                                return
                            }
                        } else {
                            if (ObjectUtils.isNotEmpty(leftAmountText) && leftAmountText.toDouble() >= lastPrice) {
                                ToastUtils.showShort(getString(R.string.orderlimit5));
                                return
                            }
                            if (ObjectUtils.isNotEmpty(currencyUnit) && currencyUnit.toDouble() <= lastPrice) {
                                ToastUtils.showShort(getString(R.string.orderlimit6));
                                return
                            }
                        }

                    }

                } catch (ex: Exception) {

                }
            }
            // The confirm setting takes precedence over the direct paths. Without it, mode 2 goes
            // to the plan request and the other modes to the market/limit request.
            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmPopup(
                    marketType, direction, multipleText, numberText, tradeMode, currentPriceText
                )
            } else if (tradeMode == 2) {
                requestPlanOrder(numberText, multipleText, currentPriceText)
            } else {
                realRequestMarketOrLimitOrder(numberText, multipleText, currentPriceText)
            }
        } else loadLeverageOptions()

    }

    private fun refreshHandicapList() {
        if (null != handicapHelper) {
            // The deeper order-book mode is requested only while the stop-profit/loss checkbox is
            // both visible and selected. The same-screen preference is passed along.
            val depth = if (binding!!.operateLayout.ivCheckProfitLoss.visibility == View.VISIBLE)
                binding!!.operateLayout.ivCheckProfitLoss.isSelected else false

            handicapHelper?.run {
                adjustDepth(
                    SmartSpUtil.getBullishBearishSameScreen(),
                    depth
                )
            }
        }
    }

    /**
     * requestUnwindOrder is the only caller, and it uses this to open the reverse of a closed
     * position. Compared by position with the ContractDoorder in realRequestMarketOrLimitOrder,
     * slot one gets the close amount, slot two the currency, slot three the flipped direction,
     * slot four "MARKET" and slot five the leverage. The parameter names therefore do not match
     * those roles, and the unit flag here is "AMOUNT" in every case.
     */
    private fun placeOrder(
        openQuantity: String,
        leverage: String,
        currentPrice: String,
        takeProfit: String,
        stopLoss: String
    ) {
        val order = ContractDoorder(
            openQuantity,
            takeProfit,
            stopLoss,
            currentPrice,
            leverage,
            "",
            "",
            "",
            "USDT",
            openQuantity,
            "AMOUNT"
        )
        (if (marketType == 1) contractApi.applyFixedOrder(
            order.convertData().apply {
                // Fixed-market orders are converted and stamped with the current user id. The reply
                // is mapped to BaseResponse<String> so both branches share one type.
                customerId = RxCacheUtil.instance.getUserId()
            }
        )
            .map { RequestOrderObservable(it) } else contractApi.applyOrderByPath(
            getFixedContractKind(
                marketType
            ), order
        )).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                // Clears the form, then reloads the account and the counts, plus the open list
                // when it shows positions or limit orders.
                override fun onNext(data: String) {
                    ToastUtils.showShort(getString(R.string.order_success))
                    binding!!.operateLayout.etAmount.setText("")
                    loadAccount(false)
                    binding!!.operateLayout.etPrice.setText("")
                    binding!!.operateLayout.etStopProfit.setText("")
                    binding!!.operateLayout.etStopLoss.setText("")
                    binding!!.operateLayout.percentSeekBar.setProgress(0f)
                    loadOrderCounts()
                    if (listMode == 0)
                        loadStorageList()
                    else if (listMode == 1)
                        loadStorageData()

                }
            })
    }

    // Builds the leverage options of the current symbol and restores the saved one.
    private fun loadLeverageOptions() {
        // The list is cleared first, so labels from the previous pair are dropped.
        mMultipleLeverageList.clear()
        // The ticker is matched by exact equality of its symbol with coinSymbol.
        val ticker = tickerList.firstOrNull { it.symbol == coinSymbol }
        val leverage = ticker?.leverage
        if (leverage != null) {
            // "5,10,20" gives "5X", "10X" and "20X". A saved "10X" selects index 1. An unknown
            // saved value selects the last option, "20X", and saves it. A ticker without leverage
            // leaves the list empty, the index at 0 and the label blank.
            for (item in leverage.split(",")) {
                mMultipleLeverageList.add(item + "X")
            }
            val savedLeverage = if (isSuperContract(marketType)) {
                SmartSpUtil.getCrazyMultipleLeverage(coinSymbol)
            } else {
                SmartSpUtil.getMultipleLeverage(coinSymbol)
            }
            val index = mMultipleLeverageList.indexOf(savedLeverage)
            if (index != -1) {
                leverageIndex = index
                binding!!.operateLayout.tvMultiple.text = savedLeverage
            } else {
                val lastLeverage = mMultipleLeverageList.last()
                leverageIndex = mMultipleLeverageList.lastIndex
                binding!!.operateLayout.tvMultiple.text = lastLeverage
                saveLeverage(lastLeverage)
            }
        } else {
            leverageIndex = 0
            binding!!.operateLayout.tvMultiple.text = ""
        }
    }
















    /**
     * Handles taps on buttons inside list rows after a debounce check. The row position is stored
     * for later position pushes, and the row's storage decides what each button does.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtil.isViewClickAble(view.id)) {
            itemClickPosition = position
            val data = orderRecordAdapter!!.data
            if (ObjectUtils.isNotEmpty(data)) {
                // Rows are cast to UserStorage, the type that updateStorageList puts in the list.
                val storage = data[position] as UserStorage
                if (ObjectUtils.isNotEmpty(storage)) {
                    when (view.id) {
                        R.id.tvOrderNo -> {
                            ClipboardUtils.copyText(storage.orderNo)
                            ToastUtils.showShort(getString(R.string.copy_success))
                        }

                        R.id.tv_contract_record_coin_name -> {
                            // 点币种名称切换当前交易对
                            val cfd = storage.cfdCurrency
                            // Tapping the coin name of another pair switches the page to that
                            // pair. Tapping the current pair does nothing.
                            if (cfd != null && coinSymbol != cfd) {
                                resetPriceTexts()
                                switchSymbol(cfd)
                            }
                        }


                        R.id.tv_estimated_liquidation_price_type -> {
                            showForceUnwindTip()
                        }

                        R.id.tv_cancel_order -> {
                            // Rows loaded by loadPlanOrders carry type 2 and are cancelled as plan
                            // orders. Other rows are cancelled as limit orders.
                            if (storage.type == 2) cancelPosition(storage.orderNo) else cancelOrder(
                                storage.orderNo
                            )
                        }

                        R.id.tv_reverse_opening -> {
                            // While the close popup is showing, the tap is ignored.
                            closePositionPopup?.takeIf { it.isShow }?.let { return }
                            ContractPopupUtils.showUnwindNewPopup(
                                mContext!!,
                                storage,
                                AddListenerOrderConfirmed(this@ContractTranFragment)
                            )
                        }

                        R.id.tv_close_position -> {

                            // accountType is the marketType stamped by updateStorageList. Fixed
                            // rows open the close popup with a minimum of 0, and other rows first
                            // fetch tradeMinLimit.
                            if (storage.accountType != 1) {
                                requestRiskCalculator(storage)
                            } else {
                                showClosePositionPopup(storage, 0.0)
                            }
                        }

                        R.id.tv_lightning_close_position -> {
                            // The popup is kept so position pushes can rebind it to the tapped
                            // row.
                            unwindConfirmPopup = ContractPopupUtils.showUnwindOrderConfirmPopup(
                                mContext!!, storage, marketType,
                                AddListenerOrderDefault(this@ContractTranFragment)
                            )
                        }

                        R.id.iv_contract_record_share -> {
                            val profitAndLoss = storage.profitAndLoss
                            val isLoss = profitAndLoss != null && profitAndLoss.contains("-")
                            // The poster loads are asynchronous, so the popup built right after
                            // uses whichever link is already cached, or "" when there is none.
                            if (isLoss && ObjectUtils.isEmpty(coinNames)) loadPosters()
                            if (!isLoss && ObjectUtils.isEmpty(positionIds)) loadInvitePosters()
                            showSharePopup(storage)
                        }

                        R.id.iv_position_record -> {
                            PositionRecordDetailActivity.startActivity(
                                activity,
                                marketType,
                                storage,
                                typeFromCode(marketType).coinNameFormat
                            )
                        }

                        R.id.tv_add_position_btn -> showAddPositionPopup(storage)
                        R.id.tv_stop_profit_loss, R.id.tv_stop_profit_loss_type -> {
                            // Stop profit/loss applies only to position rows (type 0). The records
                            // load after the popup is created, so their reply finds it showing.
                            if (storage.type == 0) {
                                showProfitAndLossPopup(storage)
                                loadStopProfitLoss(storage.orderNo, storage.cfdCurrency)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a position push. It drops the push unless it matches channel while the page is
     * active, then updates the position count. On the positions tab it refreshes the list and the
     * open popups tied to the last tapped row.
     */
    private fun updateStorageFromSocket(storage: SocketUserStorage?) {
        try {
            if (storage == null || storage.channel != channel || !isPositionMode) {
                return
            }
            var storageList = storage.data
            // 持仓
            if (storageList == null) {
                // The payload is read from data, falling back to ticker.
                storageList = storage.ticker
            }
            binding!!.listLayout.tvPositionsRecord.text =
                getString(R.string.storage_size, if (storageList == null) 0 else storageList.size)
            // A push with neither list updates the count only, and the displayed list stays as it was.
            if (storageList == null) {
                return
            }
            when (listMode) {
                0 -> {
                    // A fixed account with no positions resets the margin-ratio text to "--".
                    if (storageList!!.isEmpty() && marketType == 1) {
                        binding?.highText?.text = "--"
                    }
                    updateStorageList(storageList, 0)
                    // The item is chosen by the last tapped row index, so the popups show whatever
                    // position now sits at that index.
                    if (currentStorageList.size > itemClickPosition) {
                        val item = currentStorageList[itemClickPosition]
                        if (!ObjectUtils.isNotEmpty(item)) return

                        // 同步更新 popup 的持仓浮盈实时显示
                        if (stopProfitLossPopup != null && stopProfitLossPopup!!.isShow) {
                            stopProfitLossPopup!!.updateStorage(item)
                        }

                        // The add-position popup needs riskCalculator for the taker fee rate, so
                        // it is not refreshed while riskCalculator is null.
                        if (addPositionPopup != null && addPositionPopup!!.isShow && riskCalculator != null) {
                            addPositionPopup!!.refreshPriceInfo(
                                item,
                                accountTicker,
                                riskCalculator!!.takerFeeRate
                            )
                        }

                        if (closePositionPopup != null && closePositionPopup!!.isShow) {
                            closePositionPopup!!.refreshProfitLoss(item)
                        }
                        // 刷新闪电平仓 popup 的持仓数据
                        unwindConfirmPopup.takeIf { it?.isShow == true }?.bindStorage(item)
                        // 刷新平仓价格,平仓盈利以及收益率
                        if (marginModePopup?.isShowing == true) {
                            val closePrice =
                                marginModePopup!!.findViewById<TextView>(R.id.tvClosePrice)
                            val earning =
                                marginModePopup!!.findViewById<TextView>(com.mix.app.R.id.tvEarning)
                            // The close price is formatted with the row's currency precision.
                            closePrice.text =
                                MoneyUtils.splitMoneyByCoin(item.currentPrice, item.cfdCurrency)

                            if (ObjectUtils.isEmpty(item.profitAndLoss)) {
                                return
                            }
                            val profitAndLoss = item.profitAndLoss
                            val predicate = SmartSpUtil.getKlineColorGreenUp()
                            // With green-up colours, a minus sign paints the earning red and
                            // otherwise green. The other setting swaps the two colours.
                            if (predicate) {
                                earning.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        if (profitAndLoss.contains("-")) R.color.color_contract_price_text_red else R.color.color_contract_price_text_green
                                    )
                                )
                            } else {
                                earning.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        if (profitAndLoss.contains("-")) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red
                                    )
                                )
                            }

                            // 收益率计算

                            if (item.type == 0) {
                                val text: String?
                                if (ObjectUtils.isNotEmpty(profitAndLoss) && ObjectUtils.isNotEmpty(
                                        item.depositAmount
                                    )
                                ) {
                                    val depositAmount =
                                        item.depositAmount.toDouble()
                                    val profitAndLoss_ = profitAndLoss.toDouble() // 盈亏
                                    // The rate is profit × 100 / deposit. A profit of 5 on a
                                    // deposit of 50 gives 10 and shows "+10%". A negative value
                                    // keeps its own sign, and a zero deposit gives 0.
                                    val rate =
                                        if (depositAmount == 0.0) 0.0 else profitAndLoss_ * 100 / depositAmount
                                    text = MoneyUtils.splitMoney(rate)
                                    earning.setText((if (text.contains("-")) "" else "+") + text + "%")
                                } else {
                                    earning.setText("0.0" + "%")
                                }


                            }


                        }


                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used as the scroll listener. The position arguments are ignored.
     */
    private fun onLayoutChangeClearFocus(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        binding!!.operateLayout.etAmount.clearFocus()
        binding!!.operateLayout.etPrice.clearFocus()
        binding!!.operateLayout.etStopProfit.clearFocus()
        binding!!.operateLayout.etStopLoss.clearFocus()
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    /**
     * Clears every order input and the stored stop texts, then reloads the open list and the
     * account.
     */
    private fun resetOrderInput() {
        binding!!.operateLayout.etAmount.setText("")
        resetAmountDisplay()
        binding!!.operateLayout.etPrice.setText("")
        binding!!.operateLayout.etStopProfit.setText("")
        binding!!.operateLayout.etStopLoss.setText("")
        binding!!.operateLayout.percentSeekBar.setProgress(0f)
        resetPriceTexts()
        when (listMode) {
            0 -> loadStorageList()
            1 -> loadStorageData()
            2 -> {
                loadPlanOrders(false)
            }
        }
        loadAccount(false)
    }

    /**
     * Turns the seek-bar percent into an amount. Market mode passes the first check, while limit
     * and plan modes first need a positive value in the price field. With 1000 usable and 50
     * percent, lastPrice is 500. In USDT unit that value is written at USDT precision, and in coin
     * unit it is converted through calculateQuantity.
     */
    private fun fillAmountByPercent(percentage: Double, changed: Boolean) {
        val quantity = binding!!.operateLayout.etPrice.getText()
        var hasQuantity = false
        if (ObjectUtils.isNotEmpty(quantity) && quantity.toString().toDouble() > 0) {
            hasQuantity = true
        }
        if (tradeMode == 0 || (tradeMode == 1 || tradeMode == 2) && hasQuantity) {
            if (ObjectUtils.isNotEmpty(accountTicker)) {
                val usableAmount = accountTicker!!.getUsableAmount()
                if (ObjectUtils.isNotEmpty(usableAmount)) {
                    val amountBeforePercent = usableAmount.toDouble()
                    lastPrice = amountBeforePercent * markPrice / 100

                    if (changed) {
                        // A percent of 0 writes an empty amount.
                        val usdt = markPrice > 0
                        val amount = if (usdt) {
                            // readInputPrice gives "0.0" for plan mode, but calculateQuantity
                            // replaces it with the typed price.
                            val price = readInputPrice().toDouble()
                            updateOrderCostPreview(price, price)
                            if (isContractUnitUsdt()) MoneyUtils.splitMoneyByPrecise(
                                lastPrice,
                                SmartSpUtil.getUsdtPrecise()
                            ) else {
                                // 点击百分比后，保证不大于最大值一点点
                                if (percentage >= binding!!.operateLayout.percentSeekBar.getMax()) {
                                    // For example, 1000 becomes 990 before conversion.
                                    lastPrice *= 0.99
                                }
                                MoneyUtils.splitAmountByCoin(
                                    calculateQuantity(lastPrice, price),
                                    coinSymbol
                                )
                            }
                        } else ""
                        binding!!.operateLayout.etAmount.setText(amount)
                        // Focus in touch mode is turned back on so the user can edit the filled
                        // amount.
                        binding!!.operateLayout.etAmount.isFocusableInTouchMode = true
                        val text = binding!!.operateLayout.etAmount.getText()
                        // The cursor moves to the end of the new text.
                        binding!!.operateLayout.etAmount.setSelection(if (ObjectUtils.isNotEmpty(text)) text!!.length else 0)
                    }
                }
            }
        }
    }

    private fun onKeyboardVisibilityChanged(height: Int) {
        // Heights under 50 px are treated as a closed keyboard.
        if (height < 50) {
            binding!!.operateLayout.etAmount.clearFocus()
            binding!!.operateLayout.etPrice.clearFocus()
            binding!!.operateLayout.etStopProfit.clearFocus()
            binding!!.operateLayout.etStopLoss.clearFocus()
        }
    }

    /**
     * Loads up to 100 plan orders in "COMMISSIONED" state from page 1, marks them as type 2 and
     * refreshes the counts first. isLoading decides whether a loading dialog shows.
     */
    private fun loadPlanOrders(isLoading: Boolean) {
        loadOrderCounts()
        val observable = if (marketType == 1)
            contractApi.getFixedPlanOrderListplan(
                PlanOrderlistVo("COMMISSIONED", "1", "100")
            )
        else
            contractApi.getPlanListByPath(
                getPlanKind(marketType),
                PlanOrderAllVo("COMMISSIONED", "1", "100", "USDT")
            )
        observable
            .compose(RxUtils.applySchedulers(this, isLoading))
            .map(ApiFunc<ArrayList<UserStorage>>())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<UserStorage>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(response: ArrayList<UserStorage>) {
                    if (binding != null) binding!!.refreshLayout?.finishRefresh()
                    updateStorageList(response, 2)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (binding != null) binding!!.refreshLayout?.finishRefresh()
                }
            })
    }




    /**
     * Stamps each row with the margin-ratio text, the warn risk, the list type and marketType
     * before replacing the shared list. Fixed accounts get cfdFixedWarnRisk and no margin ratio,
     * and other types get cfdWarnRisk.
     */
    private fun updateStorageList(list: ArrayList<UserStorage>, type: Int) {
        val warnRisk: Double? = if (marketType == 1) {
            riskCalculator?.cfdFixedWarnRisk
        } else {
            riskCalculator?.cfdWarnRisk
        }
        // The ratio is copied from the screen text as it is, e.g. "12.5%", and "--" becomes "0.0".
        val bzjfee = binding?.highText?.text.toString()
        for (userStorage in list) {
            if (marketType != 1) {
                userStorage.bzjfee = if ("--" == bzjfee) "0.0" else bzjfee
            }
            // Without riskCalculator, the rows keep whatever bumpriskrates they arrived with.
            if (warnRisk != null) {
                userStorage.bumpriskrates = warnRisk
            }
            userStorage.type = type
            userStorage.accountType = marketType
        }
        currentStorageList.clear()
        currentStorageList.addAll(list)
        orderRecordAdapter?.setNewData(currentStorageList)
    }

    private fun toggleCollect(data: SocketCoinInfo.TickerBean) {
        // A coin with colFlag "1" is removed by its colId. Any other coin is added with "_USDT"
        // stripped, so "eth_usdt" is sent as "ETH".
        val observable = if ("1" == data.colFlag) {
            val ids = arrayListOf<String>()
            ids.add(data.colId)
            val collectCoinInfo = RemoveCollectCoinInfo().also {
                it.ids = ids
            }
            contractApi.cancelCollectCoin(collectCoinInfo)
        } else {
            val info = arrayListOf<CollectCoinInfo>()
            var symbol = data.symbol.uppercase(Locale.ROOT)
            if (symbol.contains("_USDT")) {
                symbol = symbol.replace("_USDT", "")
            }
            info.add(
                CollectCoinInfo(
                    typeFromCode(marketType).value,
                    "USDT",
                    symbol,
                    "0"
                )
            )
            val addCollectCoinInfo = AddCollectCoinInfo().also {
                it.info = info
            }
            contractApi.addCollectCoin(addCollectCoinInfo)
        }
        observable.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(s: String) {
                    // The collect list reloads after either reply, so the drawer's stars follow
                    // the server.
                    loadCollectedCoins()
                }
            })
    }

    /**
     * Loads the posters and the link used for positions without a loss.
     */
    private fun loadInvitePosters() {
        mineApi.getPosterByType("1")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<InventPoster>(mAppComponent.rxErrorHandler()) {
                override fun onNext(inventPoster: InventPoster) {
                    coinNameCache = inventPoster.inviteLink
                    positionIds.clear()
                    for (poster in inventPoster.posters) {
                        positionIds.add(poster.posterUrl)
                    }
                }
            })
    }

    /**
     * Shows total assets, floating profit and available USDT at USDT precision, or "--" when a
     * value is missing, followed by the margin ratio.
     */
    private fun updateAccountInfo() {
        val initAssets = accountTicker?.totalAsset
        if (initAssets != null) {
            binding!!.priceText.text =
                MoneyUtils.splitMoneyByPrecise(initAssets, SmartSpUtil.getUsdtPrecise())
        } else {
            binding!!.priceText.text = "--"
        }
        val floatPl = accountTicker?.profitAndLoss
        if (floatPl != null) {
            binding!!.indexText.text =
                MoneyUtils.splitMoneyByPrecise(floatPl, SmartSpUtil.getUsdtPrecise())
        } else {
            binding!!.indexText.text = "--"
        }
        // A missing profit counts as zero for the colour.
        TextViewUtils.setChangeTextColor(binding!!.indexText, toDoubleOrZero(floatPl))
        val userAssetAmount = accountTicker?.usableAmount
        if (userAssetAmount != null) {
            binding!!.operateLayout.tvUsdtAvailable.text =
                "${
                    MoneyUtils.splitMoneyByPrecise(
                        userAssetAmount,
                        SmartSpUtil.getUsdtPrecise()
                    )
                } USDT"
        } else {
            binding!!.operateLayout.tvUsdtAvailable.text = "-- USDT"
        }
        val bzjfee = accountTicker?.risk
        // Fixed accounts and the value "999" show "--". Otherwise 0.35 becomes 35 before
        // formatting, and the text is saved under "lastbzjfee". It turns green when the value
        // exceeds cfdWarnRisk and red otherwise, including when riskCalculator is null.
        if (null != bzjfee) {
            if (marketType == 1) {
                binding!!.highText.text = "--"
            } else {
                if ("999" == bzjfee) {
                    binding!!.highText.text = "--"
                } else {
                    binding!!.highText.text =
                        "${MoneyUtils.splitMoney((bzjfee.toDouble() * 100).toDouble())}%"

                    SpUtil.putString("lastbzjfee", binding!!.highText.text.toString())
                    try {
                        if (riskCalculator != null && bzjfee.toDouble() > riskCalculator?.cfdWarnRisk!!) {
                            binding!!.highText.setTextColor(resources.getColor(R.color.color_contract_price_text_green))
                        } else {
                            binding!!.highText.setTextColor(resources.getColor(R.color.color_contract_price_text_red))
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            binding!!.highText.text = "--"
        }
    }

    /**
     * Adds or subtracts one precision step: scale 2 gives a step of 0.01, so "1.23" goes to
     * "1.24". Results below zero become "0". HALF_UP rounding at the scale removes floating-point
     * noise, and stripping trailing zeros turns 1.20 into "1.2". Empty precision does nothing, and
     * empty text counts as 0.
     */
    private fun stepInputValue(editText: EditText, precise: String, isIncrease: Boolean) {
        val editable = editText.text
        if (ObjectUtils.isNotEmpty(precise)) {
            val scale = precise.toInt()
            val step = 0.1.pow(scale.toDouble())
            val current = if (ObjectUtils.isNotEmpty(editable)) editable.toString().toDouble() else 0.0
            val next = if (isIncrease) current + step else current - step
            if (next < 0.0) {
                editText.setText("0")
            } else {
                val stepPlain = BigDecimal(next.toString()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                editText.setText(stepPlain)
            }
        }
    }

    /**
     * Fetches fresh risk data for the current pair and shows cfdWarnRisk × 100 in the margin-ratio
     * explanation. It does not update riskCalculator.
     */
    private fun showRateDetail() {
        if (ObjectUtils.isEmpty(coinSymbol)) {
            return
        }
        contractApi.getCfdBench(getFixedContractKind(marketType) , "USDT", coinSymbol)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<RiskForCalculator>(mAppComponent.rxErrorHandler()) {
                override fun onNext(riskForCalculator: RiskForCalculator) {
                    val quickBuild =
                        QuickPopupBuilder.with(requireContext())
                            .contentView(R.layout.item_rate_detail_new)
                            .config(
                                QuickPopupConfig().gravity(
                                    Gravity.CENTER
                                )
                            ).show()
                    val btnSure = quickBuild.findViewById(com.mix.app.R.id.tvSure) as TextView
                    val tvRateTitle = quickBuild.findViewById(R.id.tvRateTitle) as TextView
                    val tvRateDesc = quickBuild.findViewById(R.id.tvRateDesc) as TextView
                    tvRateTitle.text = getString(R.string.cash_deposit_rate)
                    val rateForced = MoneyUtils.splitMoney(riskForCalculator.cfdWarnRisk * 100)
                    val strRateDes = String.format(
                        getString(R.string.string_dynamic_risk_rate_content),
                        rateForced, rateForced
                    )
                    tvRateDesc.text = strRateDes
                    btnSure.setOnClickListener {
                        quickBuild.dismiss()
                    }
                }
            })
    }

    /**
     * Coin amount that an amount of USDT can open: amount / (price × (1 / leverage + fee)). With
     * 1000 USDT, a price of 50000, leverage 10 and a fee of 0.0005, that is 1000 / (50000 ×
     * 0.1005) ≈ 0.199. Market and plan use the taker fee, limit uses the maker fee, and the fee is
     * 0 when riskCalculator is null.
     */
    private fun calculateQuantity(amount: Double, price: Double): Double {
        return try {
            // A blank or non-numeric leverage label throws, and the catch returns 0.0.
            val leverage =
                binding!!.operateLayout.tvMultiple.text.toString().replace("X", "").toInt()
            val feeRate = riskCalculator?.run {
                when (tradeMode) {
                    0 -> takerFeeRate
                    2 -> takerFeeRate
                    else -> makerFeeRate
                }
            } ?: 0.0
            var effectivePrice = price
            // Limit and plan modes use the entered price, when present, instead of the argument.
            if (tradeMode == 1 || tradeMode == 2) {
                val priceText = binding!!.operateLayout.etPrice.text
                if (ObjectUtils.isNotEmpty(priceText)) {
                    effectivePrice = priceText.toString().toDouble()
                }
            }
            // A zero price returns 0.0 instead of dividing by zero.
            if (effectivePrice == 0.0) {
                0.0
            } else {
                amount / (effectivePrice * (1 / leverage.toDouble() + feeRate))
            }
        } catch (e: Exception) {
            0.0
        }
    }


    private fun loadStorageList() {
        loadOrderCounts()
        var contractKind = getFixedContractKind(marketType)
        if (marketType == 1) {
            // Fixed accounts append "/exchange" to the positions path.
            contractKind += "/exchange"
        }
        contractApi.getPositionsByPath(contractKind, "USDT", "1", symbol)
            .compose(RxUtils.applySchedulers(this, true))
            .map(
                ApiFunc()
            )
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<UserStorage>>(mAppComponent.rxErrorHandler()) {

                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding?.refreshLayout?.finishRefresh()
                }

                // Rows become type 0, and the count text follows the list just stored.
                override fun onNext(list: ArrayList<UserStorage>) {
                    binding?.refreshLayout?.finishRefresh()
                    updateStorageList(list, 0)
                    binding?.listLayout?.tvPositionsRecord?.text =
                        this@ContractTranFragment.getString(
                            R.string.storage_size,
                            currentStorageList.size
                        )
                }
            })
    }

    /**
     * Market mode uses the shown last price, limit mode the price field and plan mode "0.0". An
     * empty text or "--" becomes "0.0".
     */
    private fun readInputPrice(): String {
        val priceText = if (tradeMode == 0) {
            binding!!.handicapLayout.tvCurCoinPrice.text.let {
                if (ObjectUtils.isNotEmpty(it)) it.toString() else "0.0"
            }
        } else if (tradeMode == 1) {
            binding!!.operateLayout.etPrice.text.let {
                if (ObjectUtils.isNotEmpty(it)) it.toString() else "0.0"
            }
        } else "0.0"
        return if (priceText == "--") "0.0" else priceText
    }




    /**
     * 保存硬币名称
     */
    private fun saveCoinName(coinName: String) {
        // Super contracts keep the saved pair under a separate key from the other kinds.
        if (isSuperContract(marketType)) {
            SmartSpUtil.saveCurrentCrazyCoinName(coinName)
        } else {
            SmartSpUtil.saveCurrentCoinName(coinName)
        }
    }

    /**
     * 保存杠杆倍数
     */
    private fun saveLeverage(leverage: String) {
        // The leverage is saved per pair, with super contracts in their own store.
        if (isSuperContract(marketType)) {
            SmartSpUtil.saveCrazyMultipleLeverage(coinSymbol, leverage)
        } else {
            SmartSpUtil.saveMultipleLeverage(coinSymbol, leverage)
        }
    }

    /**
     * 保存合约单位是否为USDT
     */
    private fun saveContractUnitUsdt(isUsdt: Boolean) {
        // Super contracts keep their own unit setting.
        if (isSuperContract(marketType)) {
            SmartSpUtil.saveCrazyContractUnitUsdt(isUsdt)
        } else {
            SmartSpUtil.saveContractUnitUsdt(isUsdt)
        }
    }

    /**
     * 格式化数量输入框
     */
    private fun formatQuantityInput() {
        // Recomputes the percent from the typed amount. In USDT unit, 250 typed with 1000 usable
        // gives 25 percent. In coin unit, with a maximum of 0.2 coins, 0.05 typed gives 25 percent
        // and lastPrice becomes 250. Empty text resets both fields to 0, and a zero balance or
        // zero maximum gives 0 percent.
        EditTextUtils.formatAmount(
            binding!!.operateLayout.etAmount,
            coinSymbol, marketType
        ) { text ->
            if (ObjectUtils.isNotEmpty(text)) {
                val usableAmount = accountTicker?.usableAmount
                if (ObjectUtils.isNotEmpty(usableAmount)) {
                    val usableBalance = usableAmount!!.toDouble()
                    if (isContractUnitUsdt()) {
                        lastPrice = text.toDouble()
                        markPrice = if (usableBalance <= 0) 0.0 else lastPrice * 100 / usableBalance
                    } else {
                        val inputAmount = text.toDouble()
                        val maxCoinAmount = calculateQuantity(
                            usableBalance, readInputPrice().toDouble()
                        )
                        markPrice = if (maxCoinAmount <= 0) 0.0 else inputAmount * 100 / maxCoinAmount
                        lastPrice = markPrice * usableBalance / 100
                    }
                }
            } else {
                lastPrice = 0.0
                markPrice = 0.0
            }
            if (!isCrossMode) {
                binding!!.operateLayout.percentSeekBar.setProgress(markPrice.toFloat())
            }
        }
    }

    /**
     * 格式化价格输入框
     */
    private fun formatPriceInput() {
        // A positive price, with commas removed, refreshes the cost preview from readInputPrice
        // once the account is known. An empty or zero price shows "-- USDT", and with no account
        // yet the texts stay as they were.
        EditTextUtils.formatPrice(binding!!.operateLayout.etPrice, coinSymbol) { text ->
            if (ObjectUtils.isNotEmpty(text)
                && text.replace(",", "").toDouble() > 0.0) {
                if (accountTicker == null) return@formatPrice
                val effectivePrice = readInputPrice()
                if (ObjectUtils.isNotEmpty(effectivePrice)) {
                    val price = effectivePrice.toDouble()
                    updateOrderCostPreview(price, price)
                }
            } else {
                binding!!.operateLayout.tvLongCost.setText("-- USDT")
                binding!!.operateLayout.tvShortCost.setText("-- USDT")
            }
        }
    }

    /**
     * 格式化输入框
     */
    private fun formatInputFields() {
        // Called on every pair switch, so each field formats with the new pair's precision.
        formatQuantityInput()
        formatPriceInput()
        EditTextUtils.formatPrice(binding!!.operateLayout.etStopProfit, coinSymbol)
        EditTextUtils.formatPrice(binding!!.operateLayout.etStopLoss, coinSymbol)
    }

    /**
     * 请求风险计算按单位币种
     */
    private fun requestRiskCalculatorByUnit() {
        // Skipped when there is no pair. On failure, riskCalculator keeps its previous value,
        // which may belong to the previous pair.
        if (TextUtils.isEmpty(coinSymbol)) return
        contractApi.getCfdBench(getFixedContractKind(marketType), "USDT", coinSymbol)
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<RiskForCalculator>(mAppComponent.rxErrorHandler()) {
                override fun onNext(riskForCalculator: RiskForCalculator) {
                    riskCalculator = riskForCalculator
                }
            })
    }


    /**
     * 请求撤销订单
     */
    internal fun requestUnwindOrder(
        orderId: String,
        kind: String,
        needReverseOrder: Boolean = false,
        itemBean: UserStorage? = null
    ) {
        val unwindRequest: Observable<BaseResponse<String>>
        if (marketType == 1) {
            unwindRequest = contractApi.unwindFixedOrder(UnwindVo("", orderId, "USDT"))
                .map { data -> RequestUnwindOrderObservable(data) }
        } else {
            unwindRequest = contractApi.unwindByPath(getFixedContractKind(marketType), UnwindVo(kind, orderId, "USDT"))
        }
        unwindRequest.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    showMessage(getString(R.string.unwind_suc))
                    if (needReverseOrder && itemBean != null) {
                        placeOrder(
                            kind,
                            itemBean.leveraged.toString(),
                            "MARKET",
                            itemBean.cfdCurrency,
                            if ("RISE" == itemBean.cfdApplyType) "FALL" else "RISE"
                        )
                    } else {
                        loadAccount(false)
                        refreshOrderData()
                    }
                }
            })
    }

    /**
     * 更新订单成本预览（预计成本/预计保证金）
     */
    private fun updateOrderCostPreview(calculationPrice: Double, orderPrice: Double) {
        try {
            val leverageText = binding!!.operateLayout.tvMultiple.text.toString().replace("X", "")
            // A blank leverage label leaves the previous texts in place.
            if (!ObjectUtils.isNotEmpty(leverageText)) return
            val leverage = leverageText.toInt()
            val quantityStr = binding!!.operateLayout.etAmount.text

            // 判断是否使用订单价格
            var price = calculationPrice
            var sellingPrice = orderPrice
            if ((tradeMode == 1 || tradeMode == 2)) {
                val orderPriceText = binding!!.operateLayout.etPrice.text
                if (ObjectUtils.isNotEmpty(orderPriceText)) {
                    try {
                        price = orderPriceText.toString().trim().toDouble()
                        sellingPrice = price
                    } catch (e: Exception) {
                        // On a bad price the texts show "-- USDT", but the amount branch below
                        // overwrites them whenever an amount is present.
                        binding!!.operateLayout.tvLongCost.setText("-- USDT")
                        binding!!.operateLayout.tvShortCost.setText("-- USDT")
                    }
                }
            }

            val takerFeeRate: Double

            if (riskCalculator != null) {
                takerFeeRate = when {
                    tradeMode == 0 -> riskCalculator!!.takerFeeRate
                    tradeMode == 2 -> riskCalculator!!.takerFeeRate
                    else -> riskCalculator!!.makerFeeRate
                }
            } else {
                takerFeeRate = 0.0
            }

            if (ObjectUtils.isNotEmpty(quantityStr)) {
                val qty = quantityStr.toString()
                val marginAmount: Double
                val costAmount: Double
                if (isContractUnitUsdt()) {
                    marginAmount = qty.toDouble() - qty.toDouble() * takerFeeRate * leverage
                    costAmount = marginAmount
                } else {
                    marginAmount = if (ObjectUtils.isNotEmpty(qty) && sellingPrice > 0)
                        qty.toDouble() * sellingPrice / leverage
                    else 0.0
                    costAmount = if (ObjectUtils.isNotEmpty(qty) && price > 0)
                        qty.toDouble() * price / leverage
                    else 0.0
                }

                val estimatedCost =
                    MoneyUtils.splitMoneyByPrecise(marginAmount, SmartSpUtil.getUsdtPrecise()) + " USDT"
                val marginDisplay =
                    MoneyUtils.splitMoneyByPrecise(costAmount, SmartSpUtil.getUsdtPrecise()) + " USDT"
                binding!!.operateLayout.tvLongCost.setText(estimatedCost)
                binding!!.operateLayout.tvShortCost.setText(marginDisplay)
            } else {
                binding!!.operateLayout.tvLongCost.setText("-- USDT")
                binding!!.operateLayout.tvShortCost.setText("-- USDT")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新可开张数/空张数
     */
    private fun updateAvailableValues(price: Double, sellPrice: Double) {
        if (accountTicker == null) return
        try {
            val usableAmountStr = accountTicker!!.usableAmount
            if (ObjectUtils.isNotEmpty(usableAmountStr)) {
                var numericPrice = price
                var numericSellPrice = sellPrice
                val usableBalance = usableAmountStr.toDouble()

                if (tradeMode == 1 || tradeMode == 2) {
                    val orderPriceText = binding!!.operateLayout.etPrice.text
                    if (ObjectUtils.isNotEmpty(orderPriceText)) {
                        numericSellPrice = orderPriceText.toString().trim().also { numericPrice = it.toDouble() }.toDouble()
                    }
                }

                if (usableBalance > 0 && ObjectUtils.isNotEmpty(numericPrice) && ObjectUtils.isNotEmpty(numericSellPrice)) {
                    val buyQty = calculateQuantity(usableBalance, numericPrice)
                    val sellQty = calculateQuantity(usableBalance, numericSellPrice)
                    val buyText = MoneyUtils.splitAmountByCoin(buyQty, coinSymbol) + " " + coinSymbol
                    val sellText = MoneyUtils.splitAmountByCoin(sellQty, coinSymbol) + " " + coinSymbol

                    binding!!.operateLayout.tvLongAvailable.setText(buyText)
                    binding!!.operateLayout.tvShortAvailable.setText(sellText)
                } else {
                    binding!!.operateLayout.tvLongAvailable.setText("0.00 " + coinSymbol)
                    binding!!.operateLayout.tvShortAvailable.setText("0.00 " + coinSymbol)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求提款
     */
    private fun requestWithdraw(kind: String, orderId: String, kind2: String) {
        // Cancels the stop order identified by kind. The popup passes the stop order number, the
        // position's order number and a third value into these parameters. On success, the list
        // refreshes and the stop records reload for orderId, with kind2 used as the currency for
        // the risk request.
        contractApi.cancelStopLoseAndProfit(getFixedContractKind(marketType), kind, "USDT")
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    if (emptyData.contains("suc") || emptyData.contains("成功")) {
                        showMessage(getString(R.string.withdraw_scuc))
                        refreshOrderData()
                        updateTradeInfo(this@ContractTranFragment, orderId, kind2)
                    }
                }
            })
    }

    /**
     * 请求风险投资计算
     */
    private fun requestRiskCalculator(storage: UserStorage?) {
        // Fetches the pair's minimum trade limit before opening the close popup. A null row or
        // null currency does nothing.
        val currency = storage?.cfdCurrency ?: return
        contractApi.getCfdBench(getFixedContractKind(marketType), "USDT", currency)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<RiskForCalculator>(mAppComponent.rxErrorHandler()) {
                override fun onNext(riskForCalculator: RiskForCalculator) {
                    val minimumLimit = riskForCalculator.tradeMinLimit
                    showClosePositionPopup(storage, minimumLimit)
                }
            })
    }

    /**
     * 显示指南弹出框
     */
    private fun showGuidePopupIfNeeded() {
        // Logged-in users who have not confirmed the contract risk note see the reminder. For
        // users who have confirmed, a reminder still showing is closed.
        if (RxCacheUtil.instance.isLoggedIn()) {
            val currentAccount = RxCacheUtil.instance.getAccount()
            val isConfirmed = SharedPreferenceInstance.INSTANCE
                .isContractRisk(currentAccount)
            // A new reminder is shown unless one is already showing.
            if (!isConfirmed && (guidePopup == null || !guidePopup!!.isShowing)) {
                guidePopup = ContractPopupUtils.showContractRemindPopup(
                    mContext!!
                )
            } else if (isConfirmed && guidePopup != null) {
                guidePopup!!.dismiss()
            }
        }
    }

    /**
     * 订阅Socket主题
     */
    private fun subscribeSocketTopics() {
        // Called by resetContract and onResume. A topic that is still null is skipped.
        balanceTopic?.let { SocketMsgManager.subscribeAuthorized(it) }
        channel?.let { SocketMsgManager.subscribeAuthorizedChannel(it) }
    }

    /**
        * 重置文本
     */
    private fun resetPriceTexts() {
        // Clears the stop-profit and stop-loss texts that submitOrder stored for the next request.
        leftAmountText = ""
        currencyUnit = ""
    }














    // Explains account equity (type 1) or the unrealized profit otherwise
    private fun showRateDetailPopup(type: Int) {
        // Account-money taps pass 1 and profit taps pass 2.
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
        tvSure.setOnClickListener {
            popup.dismiss()
        }
    }

    /**
     * Writes the counts into the tab labels as the label followed by the count in parentheses,
     * e.g. "(3)". Fixed accounts use their own count call.
     */
    private fun loadOrderCounts() {
        val observable = if (marketType == 1) contractApi.getFixedOrderCount(EmptyJson(""))
        else contractApi.getOrderCountByPath(getFixedContractKind(marketType), EmptyJson(""))
        observable.compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<LimitPlanNum>(mAppComponent.rxErrorHandler()) {
                override fun onNext(limitPlanNum: LimitPlanNum) {
                    binding!!.listLayout.tvLimitOrder.text =
                        (getString(R.string.limit_order) + "(" + limitPlanNum.limitCount + ")")
                    binding!!.listLayout.tvPlanOrder.text =
                        (getString(R.string.plan_order) + "(" + limitPlanNum.planCount + ")")
                }
            })
    }

    private fun findDepthLevel(): String? {
        val symbol = coinSymbol
        if (!TextUtils.isEmpty(symbol) && tickerList.isNotEmpty()) {
            for (coin in tickerList) {
                // Exact match after upper-casing the ticker symbol. With no local match, the
                // shared cache is asked, which may return null.
                if (coin.symbol.uppercase(Locale.ROOT) == symbol) {
                    return coin.depthLevel
                }
            }
        }
        // Fall back to the cached market data when the local list has no match
        val cachedTicker = MarketDataManager.instance
            .findTicker(typeFromCode(marketType), symbol)
        return cachedTicker?.depthLevel
    }

    private fun showAddPositionPopup(storage: UserStorage) {
        // Without riskCalculator the popup does not open. The request is started, and the user has
        // to tap again.
        val calculator = riskCalculator ?: run {
            requestRiskCalculatorByUnit()
            return
        }

        // The listener passes the position's order number and the chosen amount to addPosition.
        addPositionPopup = AddPositionPopup(mContext)
            .setData(storage, accountTicker, calculator.takerFeeRate)
            .setListener { orderNo, currentSelectAmount ->
                addPosition(orderNo, currentSelectAmount)
            }
        ContractPopupUtils.showPopup(mContext, addPositionPopup!!)
    }


    private fun getCurrentCoinName(): String {
        // Super contracts read their own saved pair.
        return if (isSuperContract(marketType)) SmartSpUtil.getCurrentCrazyCoinName()
        else SmartSpUtil.getCurrentCoinName()
    }


    private fun applyKlineColors() {
        // In same-screen mode long and short show together, otherwise only the long side shows.
        // Button backgrounds and amount colours then follow the green-up preference.
        val reverse = SmartSpUtil.getBullishBearishSameScreen()
        if (reverse) {
            setDiffBuyVisibility(true, true)
        } else {
            setDiffBuyVisibility(true, false)
        }
        refreshHandicapList()
        val up = SmartSpUtil.getKlineColorGreenUp()
        binding!!.operateLayout.tvDiffBuyLong.setBackgroundResource(
            if (up) R.drawable.selector_contract_different_screen_text_green_transparent_bg
            else R.drawable.selector_contract_different_screen_text_red_transparent_bg
        )
        binding!!.operateLayout.tvBuyLong.setBackgroundResource(
            if (up) R.drawable.shape_contract_buy_green_bg
            else R.drawable.shape_contract_buy_red_bg
        )
        binding!!.operateLayout.tvDiffBuyShort.setBackgroundResource(
            if (up) R.drawable.selector_contract_different_screen_text_red_transparent_bg
            else R.drawable.selector_contract_different_screen_text_green_transparent_bg
        )
        binding!!.operateLayout.tvBuyShort.setBackgroundResource(
            if (up) R.drawable.shape_contract_buy_red_bg
            else R.drawable.shape_contract_buy_green_bg
        )
        binding!!.operateLayout.buyAmountText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (SmartSpUtil.getKlineColorGreenUp()) R.color.color_contract_price_text_green
                else R.color.color_contract_price_text_red
            )
        )

        binding!!.operateLayout.sellAmountText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (SmartSpUtil.getKlineColorGreenUp()) R.color.color_contract_price_text_red
                else R.color.color_contract_price_text_green
            )
        )
    }



    /**
     * Subscribes to RxBus with this fragment as the tag, so the unregister in onDestroyView
     * removes these callbacks.
     */
    private fun registerEventBus() {
        val self = this
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<LoginOut>() {
                override fun onEvent(loginOut: LoginOut) {
                    // Logout blanks the margin-ratio and funding texts, drops the account and the
                    // shown positions, then shows the server message.
                    binding?.highText?.text = ""
                    binding?.handicapLayout?.tvFundingRate?.text = ""
                    accountTicker = null
                    resetPositionState()
                    showTip(self, loginOut.message ?: "")
                }
            })
        // App-wide bus events, dispatched by their action
        RxBusUtils.instance.bindEventApp { busEvent ->
            when (busEvent.action) {
                "update_market" -> if (busEvent.obj is SocketCoinInfo.TickerBean) {
                    // Ticker pushes are type-checked and then filtered by handleTickerUpdate.
                    handleTickerUpdate(busEvent.obj as SocketCoinInfo.TickerBean)
                }

                "update_position" -> if (busEvent.obj is SocketUserStorage) {
                    // Position pushes are type-checked and then filtered by
                    // updateStorageFromSocket.
                    updateStorageFromSocket(busEvent.obj as SocketUserStorage)
                }

                "switch_tran_coin" -> if (busEvent.obj is SwitchTranCoinModel && (busEvent.obj as SwitchTranCoinModel).marketType == typeFromCode(
                        marketType
                    )
                ) {
                    // A pair switch from another screen applies only when it targets this contract
                    // kind.
                    switchSymbol((busEvent.obj as SwitchTranCoinModel).coinName)
                }

                "update_contract_account" -> {
                    // changeMarketType ignores the current type and resets everything for a new
                    // one.
                    changeMarketType(busEvent.obj as Int)
                }

                "update_account_balance" -> if (busEvent.obj is SocketContractAccount) {
                    // Account pushes are type-checked and then filtered by handleAccountUpdate.
                    handleAccountUpdate(busEvent.obj as SocketContractAccount)
                }

                "update_test_account" -> {
                    // A test-account switch drops the account and the shown rows before reloading
                    // the account.
                    accountTicker = null
                    resetPositionState()
                    loadAccount(false)
                }
            }
        }
        // An order placed elsewhere reloads the open tab.
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<OrderSuccess?>() {
                override fun onEvent(event: OrderSuccess?) {
                    loadListByMode()
                }
            })
        // An order cancelled elsewhere reloads the open tab.
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<CancelOrderEvent?>() {
                override fun onEvent(event: CancelOrderEvent?) {
                    loadListByMode()
                }
            })
        // An asset transfer reloads the account so the available USDT updates.
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<TransAssetSuccess?>() {
                override fun onEvent(event: TransAssetSuccess?) {
                    loadAccount(false)
                }
            })
        // Repeats the colours of applyKlineColors without changing the same-screen layout, then
        // refreshes the order book and reloads the open list.
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<ChangeUpColor?>() {
                override fun onEvent(event: ChangeUpColor?) {
                    val up = SmartSpUtil.getKlineColorGreenUp()
                    binding!!.operateLayout.tvDiffBuyLong.setBackgroundResource(
                        if (up) R.drawable.selector_contract_different_screen_text_green_transparent_bg
                        else R.drawable.selector_contract_different_screen_text_red_transparent_bg
                    )
                    binding!!.operateLayout.tvBuyLong.setBackgroundResource(
                        if (up) R.drawable.shape_contract_buy_green_bg
                        else R.drawable.shape_contract_buy_red_bg
                    )
                    binding!!.operateLayout.tvDiffBuyShort.setBackgroundResource(
                        if (up) R.drawable.selector_contract_different_screen_text_red_transparent_bg
                        else R.drawable.selector_contract_different_screen_text_green_transparent_bg
                    )
                    binding!!.operateLayout.tvBuyShort.setBackgroundResource(
                        if (up) R.drawable.shape_contract_buy_red_bg
                        else R.drawable.shape_contract_buy_green_bg
                    )
                    binding!!.operateLayout.buyAmountText.setTextColor(
                        ContextCompat.getColor(requireContext(), if (up) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red)
                    )
                    binding!!.operateLayout.sellAmountText.setTextColor(
                        ContextCompat.getColor(requireContext(), if (up) R.color.color_contract_price_text_red else R.color.color_contract_price_text_green)
                    )
                    refreshHandicapList()
                    loadListByMode()
                }

            })
        // A same-screen toggle switches between both sides and the long side only, and refreshes
        // the depth.
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<LsTogether?>() {
                override fun onEvent(event: LsTogether?) {
                    val reverse = SmartSpUtil.getBullishBearishSameScreen()
                    setDiffBuyVisibility(true, reverse)
                    refreshHandicapList()
                }
            })
        RxBus.getDefault()
            .subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<ContractOrderUnitEvent>() {
                override fun onEvent(contractOrderUnitEvent: ContractOrderUnitEvent) {
                    // Only the unit label changes. The typed values are kept.
                    binding!!.operateLayout.tvPayWay.text = if (contractOrderUnitEvent.isUnitUsdt) "USDT" else getSymbol()
                }
            })
        RxBus.getDefault().subscribe(self, AndroidSchedulers.mainThread(), object : RxBus.Callback<NetworkChangeEvent?>() {
                override fun onEvent(event: NetworkChangeEvent?) {
                    // After a network change, a logged-in user gets the account, the open list and
                    // the risk data reloaded.
                    if (RxCacheUtil.instance.isLoggedIn()) {
                        loadAccount(false)
                        loadListByMode()
                        requestRiskCalculatorByUnit()
                    }
                }
            })
    }




    private fun showClosePositionPopup(storage: UserStorage, totalVolume: Double) {
        val self = this
        // The popup's callback closes the chosen part through requestUnwindOrder without a reverse
        // order. totalVolume carries the minimum trade limit.
        closePositionPopup = ClosePositionPopup(mContext)
            .setPosition(storage, totalVolume)
            .setListener { percent ->
                requestUnwindOrder(storage.orderNo, percent)
            }
        ContractPopupUtils.showPopup(mContext, closePositionPopup!!)
    }






    private fun initRecyclerView() {
        // Sets up the vertical list with a divider and gives the adapter the coin-name format and
        // marketType. It also adds an empty view that shows the no-record text.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding!!.listLayout.contractOrderList.layoutManager = layoutManager

        val divider = MyDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL, false)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_contract_order_item_line)
        // A missing divider drawable throws here.
        divider.setDrawable(dividerDrawable!!)

        binding!!.listLayout.contractOrderList.addItemDecoration(divider)
        binding!!.listLayout.contractOrderList.isNestedScrollingEnabled = false
        binding!!.listLayout.contractOrderList.setHasFixedSize(true)
        orderRecordAdapter = ContractOrderRecordAdapter()

        orderRecordAdapter!!.coinNameFormatRes = typeFromCode(marketType).coinNameFormat
        orderRecordAdapter?.marketType = marketType
        val notDataView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, binding!!.listLayout.contractOrderList, false)
        notDataView.findViewById<TextView>(com.mix.app.R.id.tv_empty_tips).text = getString(R.string.no_record)
        orderRecordAdapter!!.setEmptyView(notDataView)
        binding!!.listLayout.contractOrderList.adapter = orderRecordAdapter
    }

    /** 创建并订阅盘口列表辅助类 */
    private fun initHandicapView() {
        // Builds the list first, then applies the colours, then creates the order-book helper.
        // Tapping a book price fills the price field, and each bid/ask update refreshes the cost,
        // the available amounts and the amount displays.
        binding?.listLayout?.tvPositionsRecord?.isSelected = true
        initRecyclerView()
        applyKlineColors()
        handicapHelper = HandicapListHelper(
            mContext,
            binding!!.handicapLayout,
            6,
            { price: String? ->
                binding!!.operateLayout.etPrice.setText(price)
                // The cursor moves to the end of the filled price.
                binding!!.operateLayout.etPrice.setSelection(if (ObjectUtils.isNotEmpty(binding!!.operateLayout.etPrice.text)) binding!!.operateLayout.etPrice.text!!.length else 0)
            }, {
                bid1, ask1 -> updateOrderCostPreview(bid1, ask1)
                updateAvailableValues(bid1, ask1)
                updateAmountDisplay(bid1, ask1)
            }
        )
        handicapHelper?.start(viewLifecycleOwner)
        handicapHelper?.setCollectType(CollectType.PERPETUAL_CONTRACT)
    }

    private fun showCoinListDrawer() {
        // Choosing a coin clears the stored stop texts and switches the pair, and the star toggles
        // collection. The popup is kept so ticker pushes and collect replies can refresh it.
        coinListPopup = ContractPopupUtils.showCoinListDrawerPopup(
            mContext!!,
            typeFromCode(marketType),
            tickerList,
            { ticker: SocketCoinInfo.TickerBean ->
                // 切币种：清空输入态
                resetPriceTexts()
                switchSymbol(ticker.symbol)
            },
            { ticker: SocketCoinInfo.TickerBean ->
                toggleCollect(ticker)
            }
        )
    }

    /** 当前单位是否为 USDT 单位 */
    private fun isContractUnitUsdt(): Boolean {
        // Super contracts keep their own unit setting.
        return if (isSuperContract(marketType)) SmartSpUtil.isCrazyContractUnitUsdt() else SmartSpUtil.isContractUnitUsdt()
    }

    /**
     * 根据输入的数量刷新两处金额显示：
     * - USDT 单位：按 bidPrice、askPrice 两个价格换算后显示
     * - 币种单位：原样显示输入内容
     */
    private fun updateAmountDisplay(bidPrice: Double, askPrice: Double) {
        val raw = binding!!.operateLayout.etAmount.text
        if (ObjectUtils.isNotEmpty(raw) && ObjectUtils.isNotEmpty(raw.toString())) {
            val rawText = raw.toString()
            val qty = rawText.toDouble()
            if (isContractUnitUsdt()) {
                // The buy figure is converted with askPrice and the sell figure with bidPrice, so
                // swapping the two arguments swaps what the two sides show.
                val valuedQty = calculateQuantity(qty, askPrice)
                val valuedSell = calculateQuantity(qty, bidPrice)
                binding!!.operateLayout.buyAmountText.text = MoneyUtils.splitAmountByCoin(valuedQty,coinSymbol)
                binding!!.operateLayout.sellAmountText.text = MoneyUtils.splitAmountByCoin(valuedSell,coinSymbol)
            } else {
                binding!!.operateLayout.buyAmountText.text = rawText
                binding!!.operateLayout.sellAmountText.text = rawText
            }
        } else {
            binding!!.operateLayout.buyAmountText.text = "0.00"
            binding!!.operateLayout.sellAmountText.text = "0.00"
        }
        // The unit label is reset to the coin in both cases.
        binding!!.operateLayout.amountUnitText.text = coinSymbol
    }

    /** 加载止盈止损列表与风险信息，弹窗显示中时刷新弹窗数据 */
    private fun loadStopProfitLoss(price: String, riskInfoPath: String) {
        // Both requests run on the io scheduler, and zip emits once both succeed. A failure in
        // either goes to the error handler. The first argument is the position's order number and
        // the second its currency, as passed by the row tap.
        Observable
            .zip(
                contractApi.listStopLoseAndProfit(getFixedContractKind(marketType), price, 1, 10)
                    .map(ApiFunc())
                    .subscribeOn(Schedulers.io()),
                contractApi.getCfdBench(getFixedContractKind(marketType), "USDT", riskInfoPath)
                    .map(ApiFunc())
                    .subscribeOn(Schedulers.io()),
                BiFunction(::StopPopZip)
            )
            .compose(RxUtils.applySchedulers(this, false))
            .subscribe(object : ErrorHandleSubscriber<StopPopZip>(mAppComponent.rxErrorHandler()) {
                override fun onNext(zip: StopPopZip) {
                    if (stopProfitLossPopup != null) {
                        // The records are shown only while the popup is open and both parts are
                        // present.
                        if (stopProfitLossPopup!!.isShow && zip.list != null && zip.risk != null) {
                            stopProfitLossPopup!!.showStopRecords(zip.list, zip.risk.tradeMinLimit)
                        }
                    }
                }
            })
    }

    /** 重置两处金额显示为 0 */
    private fun resetAmountDisplay() {
        val zeroValue = 0.0
        binding!!.operateLayout.buyAmountText.text = MoneyUtils.splitAmountByCoin(zeroValue, coinSymbol)
        binding!!.operateLayout.sellAmountText.text = MoneyUtils.splitAmountByCoin(zeroValue, coinSymbol)
    }

    /** 合约单位设置弹窗：切换币种单位 / USDT 单位并重置输入 */
    private fun showContractUnitSettingPopup() {
        // Choosing the coin unit (true) sets the coin amount hint. Choosing the USDT unit may
        // first show the USDT tips popup unless it has been turned off. Both branches reset the
        // percent, the amount and the displays, and re-attach the amount formatter.
        ContractPopupUtils.showContractUnitSettingPopup(mContext!!, coinSymbol, isContractUnitUsdt()) { coinUnit: Boolean ->
            if (coinUnit) {
                mIsUsdtUnit = false
                saveContractUnitUsdt(mIsUsdtUnit)
                binding!!.operateLayout.tvPayWay.text = getSymbol()
                lastPrice = 0.0
                binding!!.operateLayout.percentSeekBar.setProgress(0f)
                binding!!.operateLayout.etAmount.hint = resources.getString(R.string.buy_amount1)
                binding!!.operateLayout.etAmount.setText("")
                resetAmountDisplay()
                formatQuantityInput()
            } else {
                mIsUsdtUnit = true
                saveContractUnitUsdt(mIsUsdtUnit)
                binding!!.operateLayout.tvPayWay.text = "USDT"
                lastPrice = 0.0
                binding!!.operateLayout.percentSeekBar.setProgress(0f)
                // The tips popup is skipped once the user has chosen not to be reminded.
                if (!SmartSpUtil.getContractUnitUsdtNoRemind() && !skipUnitTips) {
                    val tipsView = ContractUnitUsdtTipsPopupView(mContext).setType(marketType)
                    ContractPopupUtils.showPopup(mContext, tipsView)
                }
                binding!!.operateLayout.etAmount.hint = resources.getString(R.string.et_hint_cost_value)
                binding!!.operateLayout.etAmount.setText("")
                resetAmountDisplay()
                formatQuantityInput()
            }
        }
    }

    private fun initTabLabels() {
        // 订单类型 Tab：市价 / 限价 / 计划委托
        mxTabNames.clear()
        mxTabNames.add(getString(R.string.market_price))
        mxTabNames.add(getString(R.string.limit_price))
        mxTabNames.add(getString(R.string.plan_order))
        refreshOperateView()
        assetTypes.clear()
        assetTypes.add(getString(R.string.charge_coin))
        assetTypes.add(getString(R.string.assets_change))
    }

    /** 展示手续费等级说明弹窗，确认后跳转费率页 */
    private fun showFeeLevelPopup() {
        // Shows the maintenance-margin text in the explanation. Confirming opens the fee-rates
        // page for this pair.
        val rateValue = binding?.handicapLayout?.maintenanceMarginRateValue?.text?.toString() ?: ""
        ContractPopupUtils.showConfirmPopup(
            mContext!!,
            getString(R.string.maintianfees1),
            getString(R.string.feelevel_desc, rateValue),
            getString(R.string.str_riskleveltip),
            getString(R.string.knowed)
        ) {
            FeeRatesActivity.launch(requireActivity(), marketType, getSymbol())
        }
    }







    fun getSymbol(): String {
        return coinSymbol
    }

    fun setSymbol(symbol: String) {
        // Sets the pair without stripping "_USDT" and without reloading anything.
        coinSymbol = symbol
    }

    /**
     * 切换合约类型
     */
    fun changeMarketType(type: Int) {
        // Without a view only the field changes. A reset then happens only if the first onResume
        // has not run yet.
        if (marketType == type) return
        marketType = type
        if (view != null) {
            orderRecordAdapter?.coinNameFormatRes = typeFromCode(marketType).coinNameFormat
            orderRecordAdapter?.marketType = marketType
            resetContract()
        }
    }

    /**
     * 重置合约
     */
    private fun resetContract() {
        // Leaves the old topics before their names are replaced, then clears the pair, the inputs
        // and the list. It reloads the data and subscribes to the topics for the new type, e.g.
        // type 2 uses the crazy_cfd topics.
        clearTickerInfo("")
        resetPriceTexts()
        binding?.operateLayout?.tvLongAvailable?.text = "--"
        binding?.operateLayout?.tvShortAvailable?.text = "--"
        // An empty coinSymbol lets requestCoinInfo fall back to the saved pair.
        coinSymbol = ""
        handicapHelper?.updateSymbol("", null)
        currentStorageList.clear()
        orderRecordAdapter?.setNewData(currentStorageList)
        loadListByMode()
        requestCoinInfo()
        loadInvitePosters()
        loadPosters()
        loadAccount(false)
        // 按合约类型选择余额和持仓的推送主题
        when (marketType) {
            1 -> {
                binding?.highText?.text = "--"
                balanceTopic = "market.usdt.cfd_fixed_balance"
                channel = "market.usdt.cfd_fixed_position"
            }

            2 -> {
                balanceTopic = "market.usdt.crazy_cfd_balance"
                channel = "market.usdt.crazy_cfd_position"
            }

            3 -> {
                balanceTopic = "market.usdt.mn_cfd_balance"
                channel = "market.usdt.mn_cfd_position"
            }

            4 -> {
                balanceTopic = "market.usdt.cfd_follow_balance"
                channel = "market.usdt.cfd_follow_position"
            }

            7 -> {
                balanceTopic = "market.usdt.mn_crazy_cfd_balance"
                channel = "market.usdt.mn_crazy_cfd_position"
            }

            else -> {
                balanceTopic = "market.usdt.cfd_balance"
                channel = "market.usdt.cfd_position"
            }
        }
        // Subscribes to the topics chosen just above.
        subscribeSocketTopics()
    }

    /**
     * 切换到挂单标签页
     */
    private fun showLimitOrderTab() {
        // Limit tab: shows its indicator and loads limit orders. The one-key button then cancels
        // limit orders.
        listMode = 1
        binding!!.listLayout.positionsIndicator.visibility = View.INVISIBLE
        binding!!.listLayout.limitOrderIndicator.visibility = View.VISIBLE
        binding!!.listLayout.planOrderIndicator.visibility = View.INVISIBLE
        // 更新 tab 选中状态
        binding!!.listLayout.tvPositionsRecord.isSelected = false
        binding!!.listLayout.tvLimitOrder.isSelected = true
        binding!!.listLayout.tvPlanOrder.isSelected = false
        loadStorageData()
        binding!!.listLayout.tvOneKeyUnwind.setText(getString(R.string.one_key_recall))
    }

    /**
     * 切换价差买入、价差卖出的显示
     * @param isBuyShow 是否显示价差买入的布局
     * @param isDiffBuyShow 是否显示价差卖出的布局
     */
    private fun setDiffBuyVisibility(isBuyShow: Boolean, isDiffBuyShow: Boolean) {
        // (true, false) shows only the long side and (false, true) only the short side. (true,
        // true) shows both sides and hides the input layout and the two side tabs.
        binding!!.operateLayout.layoutOrderInput.visibility = if (isBuyShow && isDiffBuyShow) View.GONE else View.VISIBLE
        binding!!.operateLayout.tvDiffBuyLong.visibility = if (isBuyShow && isDiffBuyShow) View.GONE else View.VISIBLE
        binding!!.operateLayout.tvDiffBuyShort.visibility = if (isBuyShow && isDiffBuyShow) View.GONE else View.VISIBLE
        binding!!.operateLayout.tvDiffBuyLong.isSelected = isBuyShow
        binding!!.operateLayout.tvLongAvailableTitle.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvLongAvailable.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvLongCostTitle.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvLongCost.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvBuyLong.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvLongHint.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvDiffBuyShort.isSelected = isDiffBuyShow
        binding!!.operateLayout.tvShortAvailableTitle.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvShortAvailable.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvShortCostTitle.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvShortCost.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvBuyShort.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.operateLayout.tvShortHint.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
    }

    /**
     * 已登录时刷新账户数据，未登录不发请求
     */
    fun refreshIfLoggedIn() {
        // Also reloads the posters whose lists are empty.
        if (!RxCacheUtil.instance.isLoggedIn()) return
        resetAmountDisplay()
        loadAccount(false)
        handleMode()
        if (ObjectUtils.isEmpty(positionIds)) {
            loadInvitePosters()
        }
        if (ObjectUtils.isEmpty(coinNames)) {
            loadPosters()
        }
    }


    override fun setupFragmentComponent(mAppComponent: AppComponent) {
        // Obtains the three Retrofit services that the requests here use.
        this.mAppComponent = mAppComponent
        contractApi = mAppComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
        homeApi = mAppComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        mineApi = mAppComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // initHandicapView must run first, because it creates the adapter that bindClickListeners
        // attaches to.
        initHandicapView()   // 挂单/盘口视图初始化
        registerEventBus()    // 注册事件监听
        bindClickListeners()  // 绑定点击事件
        initTabLabels()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_perpetual_contract, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun setData(data: Any?) {

    }

    override fun onClick(v: View) {
        // Hides the keyboard first and ignores taps the debounce rejects.
        val id = v.id
        KeyboardUtils.hideSoftInput(v)
        if (!ClickUtil.isViewClickAble(id)) return
        when (id) {
            R.id.tv_funding_rate_type -> {
                showFeeRatePopup()
            }

            R.id.tv_margin_rate, R.id.tv_margin_rate_type -> {//保证金比例
                showRateDetail()
            }

            R.id.tv_profit_loss, R.id.tv_profit_loss_type -> {//收益率
                showRateDetailPopup(2)
            }

            R.id.tv_account_money, R.id.tv_account_money_type -> {//持仓金额
                showRateDetailPopup(1)
            }

            R.id.tv_buy_long -> {
                // direction is set just before submitOrder reads it.
                direction = "RISE"
                submitOrder()
            }

            R.id.tv_buy_short -> {
                direction = "FALL"
                submitOrder()
            }

            R.id.tv_diff_buy_long -> {
                setDiffBuyVisibility(true, false)
            }

            R.id.tv_diff_buy_short -> {
                setDiffBuyVisibility(false, true)
            }

            R.id.iv_check_profit_loss -> {
                // Toggling shows the stop fields when the box becomes selected and hides them when
                // it is cleared, then refreshes the depth.
                val selected = binding!!.operateLayout.ivCheckProfitLoss.isSelected
                binding!!.operateLayout.etStopProfit.visibility = if (selected) View.GONE else View.VISIBLE
                binding!!.operateLayout.etStopLoss.visibility = if (selected) View.GONE else View.VISIBLE
                binding!!.operateLayout.ivCheckProfitLoss.isSelected = !selected
                refreshHandicapList()
            }

            R.id.tv_check_profit_loss -> {
                showRateDetailPopup()
            }

            R.id.tv_multiple -> {//点击倍数 进行倍数列表弹框的弹出
                showMultipleLeveragePopup()
            }

            R.id.tv_order_type -> {
                showOrderTypePopup()
            }

            R.id.tv_plan_order -> {
                switchToRecallMode()
            }

            R.id.tv_positions_record -> {
                switchToUnwindMode()
            }

            R.id.tv_pay_way -> {
                showContractUnitSettingPopup()
            }

            R.id.tv_maintenance_margin_rate -> {
                showFeeLevelPopup()
            }

            R.id.tv_limit_order -> {
                showLimitOrderTab()
            }

            R.id.tvOneKeyUnwind -> {
                // The bulk action opens only when the shown list has rows. Otherwise a toast names
                // the empty tab.
                if (ObjectUtils.isNotEmpty(currentStorageList)) {
                    showOneKeyPopup()
                } else {
                    when (listMode) {
                        0 -> ToastUtils.showShort(getString(R.string.string_no_position))
                        1 -> ToastUtils.showShort(getString(R.string.string_no_limit_order))
                        else -> ToastUtils.showShort(getString(R.string.string_no_plan_order))
                    }
                }
            }

            R.id.iv_unwind_record -> {//查看历史记录
                // The history page follows listMode.
                val coinNameStringRes = typeFromCode(marketType).coinNameFormat
                when (listMode) {
                    0 -> HistoryPositionRecordActivity.startActivity(
                        requireActivity(), marketType, coinNameStringRes
                    )
                    1 -> HangAndHistoryActivity.start(
                        requireActivity(), 0, marketType, coinNameStringRes
                    )
                    else -> PlanOrderHistoryActivity.start(
                        requireActivity(), 0, marketType, coinNameStringRes
                    )
                }
            }

            R.id.iv_kline_mark -> {
                // Opens the K-line page for the current pair and contract type.
                KLineActivity.start(mContext, coinSymbol, marketType)
            }

            R.id.iv_more -> {
                ContractPopupUtils.showContractCommonFunctionsPopup(
                    mContext!!,
                    userAuthority,
                    marketType,
                    coinSymbol
                )
            }

            R.id.tv_contract_coin_name -> {//进入选择合约币种
                showCoinListDrawer()
            }

            R.id.tv_usdt_available, R.id.iv_usdt_add -> {
                showRechargePopup()
            }

            R.id.tvCurCoinPrice -> {
                // Copies the shown last price into the price field and puts the cursor at the end.
                binding!!.operateLayout.etPrice.setText(binding!!.handicapLayout.tvCurCoinPrice.getText())
                val editable = binding!!.operateLayout.etPrice.getText()
                binding!!.operateLayout.etPrice.setSelection(if (ObjectUtils.isEmpty(editable)) 0 else editable!!.length)
            }
        }
    }

    override fun onDestroyView() {
        // Removes this fragment's RxBus callbacks and the keyboard listener.
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Pauses the order book while the fragment is hidden.
        super.onHiddenChanged(hidden)
        if (hidden) {
            handicapHelper?.pause()
        } else {
            handicapHelper?.resume()
        }
    }

    override fun onPause() {
        // Drops pushes, leaves the topics and pauses the order book. onResume restores all three.
        super.onPause()
        LogUtils.d("fragment_live onPause PerpetualContractFragment")
        isPositionMode = false
        clearTickerInfo("")
        handicapHelper?.pause()
    }


    override fun onResume() {
        // The first resume runs resetContract, which also subscribes. Later resumes only subscribe
        // again and show the reminder if needed.
        super.onResume()
        if (isLoaded) {
            isLoaded = false
            resetContract()
        }
        isPositionMode = true
        LogUtils.d("fragment_live onResume PerpetualContractFragment")

        showGuidePopupIfNeeded()
        subscribeSocketTopics()
        handicapHelper?.resume()
    }
    companion object {
        /**
         * Raises the price by one price-precision step of the current pair.
         */
        private fun fillTriggerPriceAndFocus(fragment: ContractTranFragment, v: View?) {
            val precise = SmartSpUtil.getCoinPricePrecise(fragment.coinSymbol)
            fragment.stepInputValue(fragment.binding!!.operateLayout.etPrice, precise, true)
        }

        /**
         * Lowers the price by one price-precision step, down to 0.
         */
        private fun fillTriggerPrice(fragment: ContractTranFragment, v: View?) {
            val coinPricePrecise = SmartSpUtil.getCoinPricePrecise(fragment.coinSymbol)
            fragment.stepInputValue(fragment.binding!!.operateLayout.etPrice, coinPricePrecise, false)
        }

        /**
         * Lowers the amount by one step of the USDT precision or the coin amount precision, down
         * to 0.
         */
        private fun fillAmountPrecise(fragment: ContractTranFragment, v: View?) {
            val precise = if (fragment.isContractUnitUsdt()) {
                SmartSpUtil.getUsdtPrecise().toString()
            } else {
                SmartSpUtil.getCoinAmountPrecise(fragment.coinSymbol)
            }
            fragment.stepInputValue(fragment.binding!!.operateLayout.etAmount, precise, false)
        }


        @JvmStatic
        fun isUsdtEnabled(fragment: ContractTranFragment) = fragment.isContractUnitUsdt()


        /**
         * Raises the amount by one step of the USDT precision or the coin amount precision.
         */
        private fun onFillAmountClick(fragment: ContractTranFragment, view: View?) {
            val maxValue = with(fragment) {
                if (isContractUnitUsdt()) SmartSpUtil.getUsdtPrecise()
                    .toString() else SmartSpUtil.getCoinAmountPrecise(coinSymbol)
            }
            fragment.stepInputValue(fragment.binding!!.operateLayout.etAmount, maxValue, true)
        }

        @JvmStatic
        fun updateTradeInfo(fragment: ContractTranFragment, symbol: String, contractUnit: String) {
            fragment.loadStopProfitLoss(symbol,contractUnit)

        }

        @JvmStatic
        fun showTip(fragment: ContractTranFragment, strTips: String) {
            fragment.showMessage(strTips)
        }
    }
}
