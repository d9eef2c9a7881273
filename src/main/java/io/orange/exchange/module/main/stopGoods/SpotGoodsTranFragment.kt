/*
 * Runs the spot trading screen: it picks a coin, shows its order book, takes buy and sell orders,
 * and shows the open orders and assets in two child pages. The view is bound in initView. initData
 * then wires the pager, seek bar, order book helper and clicks, subscribes to bus events and
 * selects the first tab. Coin list and balance requests fill coinList, currentTicker and
 * accountInfo. The amount, quantity and price watchers, the estimate and the balance hint all read
 * those shared fields, so a coin must be selected before any amount can be converted.
 */
package io.orange.exchange.module.main.stopGoods

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.event.NetworkChangeEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.FocusEditText
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentSpotGoodsTranBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.module.main.contract.HandicapListHelper
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsCurrentEntrustFragment
import io.orange.exchange.module.main.stopGoods.entrust.SpotGoodsHistoryActivity
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.dialog.popup.SpotGoodsCommonFunctionsPopup
import io.orange.exchange.mvp.dialog.popup.SpotOrderConfirmPopup
import io.orange.exchange.mvp.entity.TransAssetSuccess
import io.orange.exchange.mvp.entity.contract.SwitchTranCoinModel
import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderType
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsPlaceOrderModel
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsType
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.toTickerBean
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.toDoubleOrZero
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The fragment has no presenter work of its own: every request is made here through Retrofit
 * services taken from the AppComponent, and the results are written straight into the binding.
 */
class SpotGoodsTranFragment : BoxExFragment<IPresenter>() {

    /**
     * Set in setupFragmentComponent; the error handler of every request subscriber comes from it,
     * so no request may start before that call.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private lateinit var mHomeApi: HomeApi
    private lateinit var mineApi: MineApi
    /**
     * Null until initView binds the layout; most methods return early when it or its
     * spotOperateBinding is missing.
     */
    private var binding: FragmentSpotGoodsTranBinding? = null
    /**
     * True only between an onResume that found the fragment visible and the next onPause; spot
     * ticker bus events are dropped while it is false.
     */
    private var isResumedVisible: Boolean = false
    private var functionsPopup: SpotGoodsCommonFunctionsPopup? = null
    private var coinListPopup: CoinListDrawerPopup? = null
    /**
     * The coin being traded; getBaseCoinName, the estimate, the order model and the handicap
     * symbol all derive from it, and it stays null until the coin list first loads or another
     * screen switches the coin.
     */
    private var currentTicker: SocketCoinInfo.TickerBean? = null
    /**
     * Latest spot account from requestAssets; getAvailableUsdt and getCoinAvailable read balances
     * from it and return 0.0 while it is null.
     */
    private var accountInfo: AssetsSpotAllAccountInfo? = null
    private var handicapHelper: HandicapListHelper? = null
    /**
     * Index into tabTitles: 0 is market price, 1 is limit price. Only the value 1 turns on the
     * limit price checks and layout.
     */
    private var orderType: Int = 0
    /**
     * True when the amount field is entered in USDT rather than in the base coin; the formatters
     * and the amount-to-quantity conversion depend on it.
     */
    private var usdtAmountMode: Boolean = false
    /**
     * True while the user drags the seek bar, so the text watchers do not reset the progress that
     * the drag is writing amounts for.
     */
    private var seeking: Boolean = false
    /**
     * Both child pages are created once with the fragment and handed to the pager, so later calls
     * on them reach the same instances the pager shows.
     */
    private val entrustFragment: SpotGoodsCurrentEntrustFragment = SpotGoodsCurrentEntrustFragment()
    private val assetsFragment: AssetsFragment = AssetsFragment()
    /**
     * Spot tickers from the last coin list request, sorted by sortParam; it is cleared and
     * refilled in place so the drawer popup can be given the same list again.
     */
    private val coinList: ArrayList<SocketCoinInfo.TickerBean> = ArrayList()
    /**
     * Labels for the order type picker, in the same order as the orderType values, so
     * tabTitles[orderType] is the current label.
     */
    private val tabTitles = arrayListOf(UiUtil.getCurrentString(R.string.market_price), UiUtil.getCurrentString(R.string.limit_price))
    private var tradeType: SpotGoodsType = SpotGoodsType.BUY

    /**
     * initClicks must run before resetPage: resetPage selects tab 0, and the pager and order book
     * helper it relies on are only built inside initClicks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        this.initClicks()
        this.resetPage()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent and binds the layout, keeping the binding for all later view
        // access.
        val view = inflater.inflate(R.layout.fragment_spot_goods_tran, null as ViewGroup?)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        isResumedVisible = false
        // Pauses the order book helper so it stops updating while the screen is hidden.
        handicapHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The fragment refreshes and resumes the handicap only when it is visible. isResumedVisible then
        // gates the ticker updates.
        if (isFragmentVisible()) {
            refreshAll()
            isResumedVisible = true
            handicapHelper?.resume()
        }
    }

    /**
     * The three API services are created here, before initData, so every request method can use
     * them without a null check.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
        mHomeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    private fun resetPage() {
        // Subscribes the bus listeners, shows the first page and marks its tab as selected;
        // setCurrentItem alone would not mark the tab when page 0 is already current.
        subscribeEvents()
        onTabSelected(0)
        binding?.viewPager?.setCurrentItem(0, false)
    }

    private fun subscribeEvents() {
        // One app bus listener handles three actions: spot ticker updates (only while resumed and
        // visible), account balance pushes, and coin switches coming from other screens for the
        // spot market.
        RxBusUtils.instance.bindEventApp { event ->
            if ("update_spot_market" == event.action && isResumedVisible) {
                if (event.obj is SocketCoinInfo.TickerBean) {
                    this.onCoinTickerUpdated(event.obj as SocketCoinInfo.TickerBean)
                }
            } else if ("update_account_balance" == event.action) {
                val obj = event.obj
                if (obj is SocketContractAccount) {
                    onAccountSocket(obj)
                }
            } else if ("switch_tran_coin" == event.action) {
                val obj = event.obj
                if (obj is SwitchTranCoinModel && obj.marketType == CollectType.SPOT_GOODS) {
                    // The coin switch only carries a name, so the ticker is looked up in the
                    // shared market data; a name it cannot find is ignored.
                    val coinInfo: SocketCoinInfo.TickerBean? = MarketDataManager.instance.findTicker(CollectType.SPOT_GOODS, obj.coinName)
                    if (coinInfo != null) {
                        this.selectCoin(coinInfo)
                    }
                }
            }
        }

        // A user info event and a finished asset transfer both reload the balances, and a network
        // change reloads everything; all four RxBus callbacks run on the main thread.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<UserInfo>() {
            override fun onEvent(userInfo: UserInfo?) {
                requestAssets()
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<TransAssetSuccess>() {
            override fun onEvent(transAssetSuccess: TransAssetSuccess?) {
                requestAssets()
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<NetworkChangeEvent>() {
            override fun onEvent(networkChangeEvent: NetworkChangeEvent?) {
                refreshAll()
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoSpotGoods>() {
            override fun onEvent(goSpotGoods: GoSpotGoods) {
                // Any action other than exactly "SELL" opens the buy side.
                setTradeType(if ("SELL" == goSpotGoods.action) SpotGoodsType.SELL else SpotGoodsType.BUY)
            }
        })
    }

    private fun initHandicapList() {
        val handicapListBinding = binding?.perpetualHandicapBinding
        if (handicapListBinding != null) {
            // The helper shows the order book in the handicap view. Tapping a price row copies it
            // into the limit price field and moves the caret to the end. The helper also reports
            // the top buy and sell prices, which refresh the estimated buy or sell amount.
            val handicapHelper = HandicapListHelper(this.mContext, handicapListBinding, 5, object : (String) -> Unit {
                override fun invoke(price: String) {
                    binding?.spotOperateBinding?.etTriggerPrice?.setText(price)
                    binding?.spotOperateBinding?.etTriggerPrice?.setSelection(binding?.spotOperateBinding?.etTriggerPrice?.text?.length
                            ?: 0)
                }
            }, object : (Double, Double) -> Unit {
                override fun invoke(buyPrice: Double, sellPrice: Double) {
                    updateEstimate(buyPrice, sellPrice)
                }
            })
            this.handicapHelper = handicapHelper
            // Tied to the view lifecycle owner, so updates stop when the view is destroyed, not
            // only when the fragment is.
            handicapHelper.start(this.getViewLifecycleOwner(), false)
            this.handicapHelper?.setCollectType(CollectType.SPOT_GOODS)
        }
    }

    private fun initPager() {
        val fragmentList = arrayListOf<Fragment>(this.entrustFragment, this.assetsFragment)
        this.binding?.viewPager?.setAdapter(FragmentAdapter(this.getChildFragmentManager(), fragmentList))
        // With two pages the limit is 1, so both child fragments stay alive while the other page
        // is shown.
        this.binding?.viewPager?.setOffscreenPageLimit(fragmentList.size - 1)
        // The two tab labels switch pages directly; onPageSelected then updates the tab state and
        // refreshes the page that was chosen.
        this.binding?.tvEntrustList?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@SpotGoodsTranFragment.onFirstTabClick(v)
            }
        })
        this.binding?.assetsListTab?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@SpotGoodsTranFragment.onSecondTabClick(v)
            }
        })
        this.binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                this@SpotGoodsTranFragment.onTabSelected(position)
            }
        })
    }

    private fun onFirstTabClick(view: View) {
        this.binding?.viewPager?.setCurrentItem(0, false)
    }

    private fun onSecondTabClick(view: View) {
        this.binding?.viewPager?.setCurrentItem(1, false)
    }

    private fun initSeekBar() {
        // The buy side starts selected, matching the BUY default of tradeType.
        this.binding?.spotOperateBinding?.tvDiffBuyLong?.setSelected(true)
        this.binding?.spotOperateBinding?.isbProgress?.customTickTexts(arrayOf("0%", "25%", "50%", "75%", "100%"))
        // The dollar is escaped so Kotlin keeps the placeholder text in the string for the seek
        // bar to fill in with the progress.
        this.binding?.spotOperateBinding?.isbProgress?.setIndicatorTextFormat("\${PROGRESS} %")
        this.binding?.spotOperateBinding?.isbProgress?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return this@SpotGoodsTranFragment.onSeekBarTouch(v, event)
            }
        })
        this.binding?.spotOperateBinding?.isbProgress?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only drags by the user fill the amounts: focus is cleared from both fields and
                // the keyboard is hidden first, so the focus checks in the text watchers treat the
                // new text as coming from the slider.
                if (seekParams.fromUser) {
                    binding?.spotOperateBinding?.etAmount?.clearFocus()
                    binding?.spotOperateBinding?.etQuantity?.clearFocus()
                    KeyboardUtils.hideSoftInput(requireActivity())
                    updatePercentAmount(seekParams.progressFloat.toDouble())
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                seeking = false
            }
        })
    }

    /**
     * Builds the pager, seek bar and order book helper before the click handlers, so all views and
     * the helper exist when the first coin is selected.
     */
    private fun initClicks() {
        this.initPager()
        this.initSeekBar()
        this.initHandicapList()
        this.binding?.ivUnwindRecord?.setOnFastClickListener {
            this@SpotGoodsTranFragment.startActivity(Intent(this@SpotGoodsTranFragment.mContext, SpotGoodsHistoryActivity::class.java))
        }
        this.binding?.ivMore?.setOnFastClickListener {
            this@SpotGoodsTranFragment.showMenuListDialog()
        }
        this.binding?.ivKlineMark?.setOnFastClickListener {
            val tickerBean = currentTicker
            // The chart opens only once a coin is selected; before that the tap does nothing.
            if (tickerBean != null) {
                KLineActivity.start(this@SpotGoodsTranFragment.mContext, tickerBean.symbol, 6)
            }
        }
        this.binding?.tvContractCoinName?.setOnFastClickListener {
            this@SpotGoodsTranFragment.showCoinListDrawer()
        }
        this.binding?.spotOperateBinding?.tvOrderType?.setOnFastClickListener {
            this@SpotGoodsTranFragment.showOrderTypePopup()
        }
        this.binding?.spotOperateBinding?.tvPayWay?.setOnFastClickListener {
            this@SpotGoodsTranFragment.showContractUnitSetting()
        }
        this.binding?.spotOperateBinding?.tvDiffBuyLong?.setOnFastClickListener {
            this@SpotGoodsTranFragment.setTradeType(SpotGoodsType.BUY)
        }
        this.binding?.spotOperateBinding?.tvDiffBuyShort?.setOnFastClickListener {
            this@SpotGoodsTranFragment.setTradeType(SpotGoodsType.SELL)
        }
        this.binding?.spotOperateBinding?.btnBuyCoin?.setOnFastClickListener {
            this@SpotGoodsTranFragment.submitOrder()
        }
        // The available balance label and the plus icon both open the asset transfer screen;
        // setTradeType disables the label and hides the icon on the sell side.
        this.binding?.spotOperateBinding?.tvAvailable?.setOnFastClickListener {
            TransAssetActivity.start(this@SpotGoodsTranFragment.getContext(), 6)
        }
        this.binding?.spotOperateBinding?.ivUsdtAdd?.setOnFastClickListener {
            TransAssetActivity.start(this@SpotGoodsTranFragment.getContext(), 6)
        }
        // Pull to refresh reloads everything; only the balance request ends the refresh spinner,
        // on success or on error.
        this.binding?.srRefresh?.setOnRefreshListener { refreshLayout ->
            this@SpotGoodsTranFragment.onRefreshRequested(refreshLayout)
        }
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        this.refreshAll()
    }

    // A limit order needs a valid price before amounts can be converted
    private fun hasInvalidPrice(): Boolean {
        // On a market order the price field is hidden, so the check always passes. Example:
        // orderType 1 with an empty price field gives true and the amount watchers do nothing.
        if (this.orderType == 1) {
            return !RegexMatcher.isFloatNumber(this.binding?.spotOperateBinding?.etTriggerPrice?.text.toString())
        }
        return false
    }

    /**
     * Validates the quantity, and for limit orders the price, showing a toast and returning on the
     * first failure. It then builds the order model from the three input fields and either asks
     * for confirmation or places the order at once, depending on the saved preference.
     */
    private fun submitOrder() {
        val spotOperateBinding = this.binding?.spotOperateBinding ?: return
        val orderAmount = spotOperateBinding.etQuantity.text.toString().trim()
        if (TextUtils.isEmpty(orderAmount)) {
            ToastUtils.showShort(this.getString(io.orange.exchange.R.string.please_order_amount))
            return
        }
        // Example: "0" or "0.000" reach this check because they are not empty, and are rejected
        // with the button's own text, such as the buy label, at the start of the message.
        if (toDoubleOrZero(orderAmount) <= 0.0) {
            ToastUtils.showShort(spotOperateBinding.btnBuyCoin.text.toString() + this.getString(io.orange.exchange.R.string.quantity_less_than_zero))
            return
        }
        val goodsOrderType: SpotGoodsOrderType
        if (this.orderType == 1) {
            if (!RegexMatcher.isDigitsAndDots(spotOperateBinding.etTriggerPrice.text.toString())) {
                ToastUtils.showShort(this.getString(io.orange.exchange.R.string.string_please_input_price))
                return
            }
            goodsOrderType = SpotGoodsOrderType.LIMIT_PRICE
        } else {
            goodsOrderType = SpotGoodsOrderType.MARKET_PRICE
        }

        // The pair is written as symbol and baseSymbol joined by a slash; the price and amount
        // fields are sent as they stand, so on a market order the price is the empty text left by
        // updateOrderInputs.
        val placeOrderModel = SpotGoodsPlaceOrderModel(this.tradeType, goodsOrderType, this.currentTicker?.symbol + "/" + this.currentTicker?.baseSymbol,
                orderAmount, spotOperateBinding.etTriggerPrice.text.toString(), spotOperateBinding.etAmount.text.toString())
        if (SmartSpUtil.getIsNeedConfirmOrderBySpotGoods()) {
            this.showOrderConfirmPopup(placeOrderModel)
        } else {
            this.placeOrder(placeOrderModel)
        }
    }

    /**
     * Balances and open orders need a login; the coin list is always requested.
     */
    private fun refreshAll() {
        if (RxCacheUtil.instance.isLoggedIn()) {
            this.requestAssets()
            this.entrustFragment.refreshIfReady()
        }
        this.requestCoinList()
    }

    /**
     * Selecting the ticker that is already current does nothing. Otherwise it saves the base coin
     * name, resets the seek bar and price field, relabels the units and the button, rebinds the
     * input formatters for the new coin, points the order book at the new pair and passes the
     * ticker to the assets page.
     */
    private fun selectCoin(item: SocketCoinInfo.TickerBean) {
        if (this.currentTicker == item) {
            return
        }
        this.currentTicker = item
        val coinName = this.getBaseCoinName()
        SmartSpUtil.saveCurrentCoinName(coinName)
        this.binding?.tvContractCoinName?.setText(item.symbol + "/" + item.baseSymbol)
        val spotOperateBinding = this.binding?.spotOperateBinding
        if (spotOperateBinding != null) {
            spotOperateBinding.tvPayWay.setText(if (this.usdtAmountMode) "USDT" else coinName)
            spotOperateBinding.tvQuantityUnit.setText(coinName)
            spotOperateBinding.isbProgress.setProgress(0f)
            spotOperateBinding.etTriggerPrice.setText("")
            // Non-Chinese languages get a space between the action word and the coin name, such as
            // a buy label followed by " BTC"; Chinese text has none.
            var isEmpty = if (LanguageUtils.isChinese()) {
                ""
            } else {
                " "
            }
            if (this.tradeType == SpotGoodsType.BUY) {
                spotOperateBinding.btnBuyCoin.setText(this.getString(io.orange.exchange.R.string.entrust_buy) + isEmpty + coinName)
            } else {
                spotOperateBinding.btnBuyCoin.setText(this.getString(io.orange.exchange.R.string.entrust_sell) + isEmpty + coinName)
            }
        }
        bindInputFormatters()
        // The order book symbol is the base coin name, an underscore and the base symbol; for
        // example symbol "btc_usdt" with base symbol "USDT" gives "BTC_USDT".
        this.handicapHelper?.updateSymbol(coinName + "_" + currentTicker?.baseSymbol, item.depthLevel)
        this.assetsFragment.setMarketData(this.currentTicker, accountInfo)
    }

    /**
     * Choosing the side that is already active changes nothing. Otherwise it clears the price,
     * amount and quantity fields and the slider. It then swaps the labels, button text and colour,
     * and re-estimates from the current top prices. The balance hint is redrawn when an account is
     * known.
     */
    private fun setTradeType(tradeType: SpotGoodsType) {
        val spotOperateBinding = this.binding?.spotOperateBinding ?: return
        if (this.tradeType == tradeType) {
            return
        }
        this.tradeType = tradeType
        spotOperateBinding.etTriggerPrice.getText()?.clear()
        spotOperateBinding.etAmount.getText()?.clear()
        spotOperateBinding.etQuantity.getText()?.clear()
        spotOperateBinding.isbProgress.setProgress(0f)
        val isBuy = tradeType == SpotGoodsType.BUY
        spotOperateBinding.tvDiffBuyLong.setSelected(isBuy)
        spotOperateBinding.tvDiffBuyShort.setSelected(!isBuy)
        // Buying spends USDT, so the USDT add icon and the tappable available label are only
        // active on the buy side.
        spotOperateBinding.ivUsdtAdd.setVisibility(if (isBuy) View.VISIBLE else View.GONE)
        spotOperateBinding.tvAvailable.setEnabled(isBuy)
        val value: String = if (LanguageUtils.isChinese()) {
            ""
        } else {
            " "
        }
        if (isBuy) {
            // The two tags swap on each side: on buy the first tag names the usable balance and
            // the second the amount that can be bought; on sell the first names the amount that
            // can be sold.
            spotOperateBinding.tvAvailableTag.setText(this.getString(io.orange.exchange.R.string.canuser_b))
            spotOperateBinding.tvEnableBuyTag.setText(this.getString(io.orange.exchange.R.string.enable_buy))
            spotOperateBinding.btnBuyCoin.setText(this.getString(io.orange.exchange.R.string.entrust_buy) + value + this.getBaseCoinName())
            spotOperateBinding.btnBuyCoin.setBackgroundResource(io.orange.exchange.R.drawable.shape_contract_buy_green_bg)
            updateEstimate(handicapHelper?.getTopPrice(true) ?: 0.0, handicapHelper?.getTopPrice(false) ?: 0.0)
        } else {
            spotOperateBinding.tvAvailableTag.setText(this.getString(io.orange.exchange.R.string.enable_sell))
            spotOperateBinding.tvEnableBuyTag.setText(this.getString(io.orange.exchange.R.string.canuser_b))
            spotOperateBinding.btnBuyCoin.setText(this.getString(io.orange.exchange.R.string.entrust_sell) + value + this.getBaseCoinName())
            spotOperateBinding.btnBuyCoin.setBackgroundResource(io.orange.exchange.R.drawable.shape_contract_buy_red_bg)
            updateEstimate(handicapHelper?.getTopPrice(true) ?: 0.0, handicapHelper?.getTopPrice(false) ?: 0.0)
        }
        this.accountInfo?.let { updateBalanceHint(it) }
    }

    // Shows the inputs of the selected order type and re-chains the constraints accordingly
    private fun updateOrderInputs() {
        // Shows the label of the chosen order type first, then changes which inputs are visible
        // and re-links the vertical constraints so there is no gap where hidden fields were.
        val spotOperateBinding = this.binding?.spotOperateBinding ?: return
        spotOperateBinding.tvOrderType.setText(this.tabTitles[this.orderType])

        val constraintSet = ConstraintSet()
        if (this.orderType == 1) {
            spotOperateBinding.etQuantity.visibility = View.VISIBLE
            spotOperateBinding.tvQuantityUnit.visibility = View.VISIBLE
            spotOperateBinding.etTriggerPrice.visibility = View.VISIBLE
            spotOperateBinding.tvMarketPrice.visibility = View.GONE
            // Limit order chain, top to bottom: price field, quantity, seek bar, amount, available
            // tag. The constants 3 and 4 are ConstraintSet.TOP and ConstraintSet.BOTTOM.
            constraintSet.clone(spotOperateBinding.rootLayout)
            constraintSet.clear(spotOperateBinding.isbProgress.id, ConstraintSet.TOP)
            constraintSet.connect(spotOperateBinding.isbProgress.id, ConstraintSet.TOP, spotOperateBinding.etQuantity.id, ConstraintSet.BOTTOM)
            constraintSet.clear(spotOperateBinding.etAmount.id, ConstraintSet.TOP)
            constraintSet.connect(spotOperateBinding.etAmount.id, ConstraintSet.TOP, spotOperateBinding.isbProgress.id, ConstraintSet.BOTTOM, UiUtil.getAppDimensionPixelSize(io.orange.exchange.R.dimen.padding))
            constraintSet.clear(spotOperateBinding.tvAvailableTag.id, 3)
            constraintSet.connect(spotOperateBinding.tvAvailableTag.id, 3, spotOperateBinding.etAmount.id, 4)
            // Limit orders fix the amount to USDT: the unit picker loses its arrow, is disabled,
            // and applyAmountMode(false) switches to USDT mode.
            TextViewUtils.setRightDrawableIfAny(spotOperateBinding.tvPayWay, 0)
            spotOperateBinding.tvPayWay.setEnabled(false)
            applyAmountMode(false)
            // The limit price starts at the latest price shown in the order book view.
            spotOperateBinding.etTriggerPrice.setText(binding?.perpetualHandicapBinding?.tvCurCoinPrice?.text.toString())
        } else {
            spotOperateBinding.etQuantity.visibility = View.GONE
            spotOperateBinding.tvQuantityUnit.visibility = View.GONE
            spotOperateBinding.etTriggerPrice.visibility = View.GONE
            spotOperateBinding.tvMarketPrice.visibility = View.VISIBLE
            // Market order chain, top to bottom: price view, amount, seek bar, available tag. The
            // quantity and price fields are hidden and the price is cleared.
            constraintSet.clone(spotOperateBinding.rootLayout)
            constraintSet.clear(spotOperateBinding.etAmount.id, ConstraintSet.TOP)
            constraintSet.connect(spotOperateBinding.etAmount.id, ConstraintSet.TOP, spotOperateBinding.clPriceView.id, ConstraintSet.BOTTOM, UiUtil.getAppDimensionPixelSize(io.orange.exchange.R.dimen.padding))
            constraintSet.clear(spotOperateBinding.isbProgress.id, ConstraintSet.TOP)
            constraintSet.connect(spotOperateBinding.isbProgress.id, ConstraintSet.TOP, spotOperateBinding.etAmount.id, ConstraintSet.BOTTOM)
            constraintSet.clear(spotOperateBinding.tvAvailableTag.id, 3)
            constraintSet.connect(spotOperateBinding.tvAvailableTag.id, 3, spotOperateBinding.isbProgress.id, 4)
            TextViewUtils.setRightDrawableIfAny(spotOperateBinding.tvPayWay, R.drawable.ic_down_black)
            spotOperateBinding.tvPayWay.setEnabled(true)
            // A market order starts with the amount in the coin, whichever type was picked before.
            this.applyAmountMode(true)
            spotOperateBinding.etTriggerPrice.setText("")
        }
        // The delayed transition must start before applyTo so the constraint change is animated
        // instead of jumping.
        TransitionManager.beginDelayedTransition(spotOperateBinding.rootLayout)
        constraintSet.applyTo(spotOperateBinding.rootLayout)
        refreshHandicap()
    }

    private fun refreshHandicap() {
        // Asks the order book helper to adjust its depth for the current order type; the second
        // argument is true only for limit orders.
        handicapHelper?.adjustDepth(true, orderType == 1)
    }

    /**
     * Position 1 is the assets page, which gets the current ticker and account again; any other
     * position refreshes the open orders. The tab highlight follows the page.
     */
    private fun onTabSelected(position: Int) {
        if (position == 1) {
            assetsFragment.setMarketData(this.currentTicker, accountInfo)
        } else {
            entrustFragment.refreshIfReady()
        }
        binding?.tvEntrustList?.setSelected(position == 0)
        binding?.assetsListTab?.setSelected(position == 1)
    }

    // Fills amount and quantity with the given percentage of the available balance
    private fun updatePercentAmount(percent: Double) {
        // Reads the base from the label on screen: on buy it is the estimated coin amount that can
        // be bought, on sell the coin balance available. The " COIN" suffix is stripped before
        // parsing. Example: sell side, label "3 BTC", 50% gives quantity 1.5, and amount is
        // getPrice() times 1.5 in USDT.
        val spotOperateBinding = this.binding?.spotOperateBinding ?: return
        val totalText = if (tradeType == SpotGoodsType.BUY) {
            spotOperateBinding.tvEnableBuy.text.toString().trim()
        } else {
            spotOperateBinding.tvAvailable.text.toString().trim()
        }
        val available = if (!TextUtils.isEmpty(totalText)) toDoubleOrZero(totalText.replace(" " + this.getBaseCoinName(), "")) else 0.0
        var quantityText = ""
        // A zero percent or a zero balance leaves both texts empty, which clears the fields.
        val amountText = if (percent > 0.0 && available > 0.0) {
            val quantity = percent / 100.0 * available
            if (quantity > 0.0) {
                quantityText = MoneyUtils.splitAmountByCoin(quantity, this.getBaseCoinName())
            }
            if (quantity > 0.0) {
                MoneyUtils.splitMoney(this.getPrice() * quantity)
            } else {
                ""
            }
        } else {
            ""
        }
        // On market orders the amount field shows the quantity in coin mode and the USDT value in
        // USDT mode; on limit orders the amount field is always the USDT value.
        if (this.orderType == 0) {
            this.setEditTextValue(spotOperateBinding.etAmount, if (!this.usdtAmountMode) quantityText else amountText)
        } else {
            this.setEditTextValue(spotOperateBinding.etAmount, amountText)
        }

        // The quantity field is always filled; on market orders it is hidden but still read by
        // submitOrder.
        this.setEditTextValue(spotOperateBinding.etQuantity, quantityText)
    }

    private fun placeOrder(model: SpotGoodsPlaceOrderModel) {
        // The response is mapped through ApiFunc and handled by the shared error handler; only a
        // successful result clears the form and reloads data.
        this.requestApi.addSpotGoodsOrder(model).compose(RxUtils.applySchedulers(this, true)).map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<String>(this.appComponent.rxErrorHandler()) {
                    override fun onNext(response: String) {
                        this@SpotGoodsTranFragment.onOrderSuccess()
                    }
                })
    }

    private fun toggleCollect(info: SocketCoinInfo.TickerBean) {
        // A colFlag of "1" means the coin is already collected, so the tap removes it by its
        // colId; anything else adds it.
        val collected = "1" == info.colFlag
        val observable = if (collected) {
            val ids: MutableList<String> = ArrayList()
            ids.add(info.colId)
            requestApi.cancelCollectCoin(RemoveCollectCoinInfo().apply {
                this.ids = ids
            })
        } else {
            val collects: MutableList<CollectCoinInfo> = ArrayList()
            // The add request uses the upper-cased symbol without the "_USDT" suffix as the coin
            // and "USDT" as the quote, such as "eth_usdt" becoming "ETH".
            var baseCoin = info.symbol.uppercase(Locale.ROOT)
            if (baseCoin.endsWith("_USDT")) {
                baseCoin = baseCoin.replace("_USDT", "")
            }
            collects.add(CollectCoinInfo(CollectType.SPOT_GOODS.value, "USDT", baseCoin, "0"))
            requestApi.addCollectCoin(AddCollectCoinInfo().apply {
                this.info = collects
            })
        }
        observable.compose(RxUtils.applySchedulers(this, true)).map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<String>(this.appComponent.rxErrorHandler()) {
                    override fun onNext(response: String) {
                        // After either request succeeds the collect list is fetched again, so the
                        // flags come from the server instead of being flipped locally.
                        this@SpotGoodsTranFragment.requestCollectCoins()
                    }
                })
    }

      /**
       * Writes the estimate into tvEnableBuy. On buy it shows how much coin the USDT balance buys
       * after the taker fee, for example 100 USDT at price 20 with fee 0.001 gives 100 / (20 ×
       * 1.001) ≈ 4.995 coin. On sell it shows the USDT received, for example 2 coin at 20 gives 2
       * × 20 × 0.999 = 39.96 USDT. A zero balance, price or fee rate shows "--" with the unit.
       */
      private fun updateEstimate(buyPrice: Double, sellPrice: Double) {
          val spotOperateBinding = this.binding?.spotOperateBinding ?: return
          val takerFeeRate = toDoubleOrZero(this.currentTicker?.takerFeeRate)
          val coinName = this.getBaseCoinName()
          if (this.tradeType == SpotGoodsType.BUY) {
              val available = getAvailableUsdt()
              // The top order book price is passed in, but on limit orders getPrice uses the typed
              // price instead when it is not empty.
              val price = getPrice(buyPrice.toString())
              if (available > 0.0 && takerFeeRate > 0.0 && price > 0.0) {
                  spotOperateBinding.tvEnableBuy.setText(MoneyUtils.splitAmountByCoin(available / (price * (1 + takerFeeRate)), coinName) + " " + coinName)
              } else {
                  spotOperateBinding.tvEnableBuy.setText("-- " + coinName)
              }
          } else {
              val available2 = getCoinAvailable()
              val price2 = getPrice(sellPrice.toString())
              if (available2 > 0.0 && takerFeeRate > 0.0 && price2 > 0.0) {
                  spotOperateBinding.tvEnableBuy.setText(MoneyUtils.splitMoney(available2 * (price2 * (1 - takerFeeRate))) + " USDT")
              } else {
                  spotOperateBinding.tvEnableBuy.setText("-- USDT")
              }
          }
      }

    /**
     * Converts between the amount in USDT and the coin quantity at getPrice(). Example: toCoin
     * with "100" at price 20 gives 5 formatted for the coin; the other direction gives 100 × 20 =
     * 2000 formatted as money. Text that is not digits and dots counts as 0, and a product of 0
     * returns "".
     */
    private fun convertAmount(value: String, toCoin: Boolean): String {
        val amount = if (RegexMatcher.isDigitsAndDots(value)) value.toDouble() else 0.0
        val price = this.getPrice()
        var format = ""
        if (toCoin) {
            if (amount * 1.0 / price > 0.0) {
                format = MoneyUtils.splitAmountByCoin(amount * 1.0 / price, this.getBaseCoinName())
            }
        } else if (amount * price > 0.0) {
            format = MoneyUtils.splitMoney(amount * price)
        }
        return format
    }

    /**
     * The formatters take the coin name and the USDT mode, so this runs again whenever the coin or
     * amount mode changes. It needs the binding to exist, since it uses the non-null assertion.
     */
    private fun bindInputFormatters() {
        EditTextUtils.formatAmount(binding!!.spotOperateBinding.etAmount, this.getBaseCoinName(), this.usdtAmountMode) { newText ->
                onAmountTextChanged(newText)
        }

        EditTextUtils.formatAmount(binding!!.spotOperateBinding.etQuantity, this.getBaseCoinName(), false) { newText ->
                onQuantityTextChanged(newText)
        }

        EditTextUtils.formatPrice(binding!!.spotOperateBinding.etTriggerPrice, this.getBaseCoinName()) { newText ->
                onPriceTextChanged(newText)
        }
    }

    /**
     * Mirrors the amount field into the quantity field. It runs only while the quantity field has
     * no focus, that is when the user types the amount or code sets it. In USDT mode the amount is
     * converted at the current price, e.g. "100" at 20 becomes "5".
     */
    private fun onAmountTextChanged(newText: String) {
        if (this.hasInvalidPrice()) {
            return
        }
        if (!binding!!.spotOperateBinding.etQuantity.hasFocus()) {
            var quantity = newText
            if (this.usdtAmountMode) {
                quantity = this.convertAmount(newText, true)
            }
            var logMsg = "Amount（$newText）${"根结金额计算数量（"}$quantity）"
            Logger.info(logMsg)
            binding?.spotOperateBinding?.etQuantity?.setText(quantity)
            // Typing resets the slider to zero, since the amount no longer matches a percentage;
            // during a drag the slider keeps its value.
            if (!seeking) {
                binding?.spotOperateBinding?.isbProgress?.setProgress(0f)
            }
        }
    }

    /**
     * Acts only while the user is typing the quantity. On limit orders it writes quantity times
     * price into the amount field. That write triggers onAmountTextChanged, which skips the
     * quantity field while it has focus, so the two watchers do not loop.
     */
    private fun onQuantityTextChanged(newText: String) {
        if (this.hasInvalidPrice()) {
            return
        }
        if (binding!!.spotOperateBinding.etQuantity.hasFocus() && !binding!!.spotOperateBinding.etAmount.hasFocus()) {
            if (this.orderType == 1) {
                val amount = this.convertAmount(newText, false)
                val logMsg = "Quantity（$newText）${"根结数量计算金额（"}$amount）"
                Logger.info(logMsg)
                // Setting only changed text avoids firing the amount watcher again for the same
                // value.
                if (amount != binding?.spotOperateBinding?.etAmount?.text.toString()) {
                    binding?.spotOperateBinding?.etAmount?.setText(amount)
                }
            }
            if (!seeking) {
                binding?.spotOperateBinding?.isbProgress?.setProgress(0f)
            }
        }
    }

    /**
     * A new limit price first refreshes the estimate, since getPrice now returns the typed price,
     * and then recomputes the amount from the quantity already entered.
     */
    private fun onPriceTextChanged(newText: String) {
        val topPrice = if (tradeType == SpotGoodsType.BUY) handicapHelper?.getTopPrice(true) else handicapHelper?.getTopPrice(true)
        updateEstimate(topPrice ?: 0.0, (if (tradeType == SpotGoodsType.BUY) handicapHelper?.getTopPrice(false) else handicapHelper?.getTopPrice(false)) ?: 0.0)
        val quantity = toDoubleOrZero(binding!!.spotOperateBinding.etQuantity.text.toString())

        // Example: quantity 2 and price "30" give 60, formatted by splitMoney; with no quantity
        // the amount is left as it is.
        if (quantity > 0.0) {
            val amount = quantity * toDoubleOrZero(newText)
            val amountText = if (amount > 0.0) {
                MoneyUtils.splitMoney(amount)
            } else {
                ""
            }
            if (amountText != binding?.spotOperateBinding?.etAmount?.text.toString()) {
                binding?.spotOperateBinding?.etAmount?.setText(amountText)
            }
        }
    }

    /**
     * Example: symbol "btc_usdt" gives "BTC". With no ticker selected it is the empty string.
     */
    private fun getBaseCoinName(): String {
        return this.currentTicker?.symbol?.uppercase()?.replace("_USDT", "")?: ""
    }

    // Limit orders use the entered price; otherwise the given price or the latest handicap price
    private fun getPrice(price: String? = null) : Double {
        // The argument takes priority over the order book price; on limit orders a typed price
        // takes priority over both. Text that is not digits and dots returns 0.0, which the
        // callers treat as no price.
        var priceValue = price ?: this.binding?.perpetualHandicapBinding?.tvCurCoinPrice?.text.toString()

        if (this.orderType == 1) {
            val triggerPrice = this.binding?.spotOperateBinding?.etTriggerPrice?.text.toString()
            if (!TextUtils.isEmpty(triggerPrice)) {
                priceValue = triggerPrice
            }
        }

        return  if (RegexMatcher.isDigitsAndDots(priceValue)) priceValue.toDouble() else 0.0
    }

    /**
     * The update is stored in the shared market data; the open coin drawer is then redrawn from
     * coinList.
     */
    private fun onCoinTickerUpdated(updated: SocketCoinInfo.TickerBean) {
        MarketDataManager.instance.updateTicker(CollectType.SPOT_GOODS, updated)
        val popup = this.coinListPopup
        if (popup != null && popup.isShow()) {
             popup.updateCoins(this.coinList)
        }
    }

    private fun onAccountSocket(account: SocketContractAccount) {
    }

    /**
     * Only the USDT account is requested; its spot account info also carries the coin balances
     * that getCoinAvailable searches. The pull-to-refresh spinner is ended on both success and
     * error.
     */
    private fun requestAssets() {
        mineApi.getAccountInfoBySymbol("USDT").compose(RxUtils.applySchedulers(this, false)).map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(account: AssetsInfo) {
                        binding?.srRefresh?.finishRefresh()
                        // Stored even when null, so a missing spot account makes both balance
                        // getters return 0.0 afterwards.
                        accountInfo = account.spotAllAccountInfoVO
                        val spotAccount = account.spotAllAccountInfoVO
                        if (spotAccount != null) {
                            ensureUsdtRelation(spotAccount)
                            updateBalanceHint(spotAccount)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        binding?.srRefresh?.finishRefresh()
                    }
                })
    }

    /**
     * Also passes the account to the assets page. On buy the label shows the USDT balance at the
     * stored USDT precision; on sell it shows the balance of the current coin with its name.
     */
    private fun updateBalanceHint(account: AssetsSpotAllAccountInfo) {
        this.assetsFragment.setMarketData(this.currentTicker, account)
        val usdtAvailable = getAvailableUsdt()
        val coinAvailable = getCoinAvailable()
        if (this.tradeType == SpotGoodsType.BUY && ObjectUtils.isNotEmpty(usdtAvailable)) {
            binding?.spotOperateBinding?.tvAvailable?.text = MoneyUtils.splitMoneyByPrecise(usdtAvailable, SmartSpUtil.getUsdtPrecise()) + " USDT"
        } else if (this.tradeType != SpotGoodsType.BUY && ObjectUtils.isNotEmpty(coinAvailable)) {
            val coinName = this.getBaseCoinName()
            binding?.spotOperateBinding?.tvAvailable?.text = MoneyUtils.splitAmountByCoin(coinAvailable, coinName) + " " + coinName
        }
    }

    private fun getAvailableUsdt(): Double {
        // Returns 0.0 when no account is loaded or the amount text is not made only of digits and
        // dots.
        val available = accountInfo?.getAvailableAmount()
        return if (available != null && RegexMatcher.isDigitsAndDots(available)) available.toDouble() else 0.0
    }

    private fun getCoinAvailable(): Double {
        // The relation whose symbol equals the base coin name, such as "BTC", holds the coin
        // balance; no match gives 0.0.
        val relation: AssetsSpotAllAccountInfo.RelationListBean? = this.accountInfo?.relationList?.firstOrNull {it.symbol == getBaseCoinName()}
        return if (relation != null && RegexMatcher.isFloatNumber(relation.availableAmount)) relation.availableAmount.toDouble() else 0.0
    }

    private fun requestCoinList() {
        mHomeApi.getSpotGoodsAllCoin().compose(RxUtils.applySchedulers(this, false)).map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<MainCoin>>(appComponent.rxErrorHandler()) {
                    // Rebuilds coinList sorted by sortParam and converted to spot tickers. On the
                    // first load it selects the coin whose symbol matches the saved name, or the
                    // first coin. Later, the first coin is selected only when the current one is
                    // gone from the list. An empty response clears the list and keeps the
                    // selection.
                    override fun onNext(list: ArrayList<MainCoin>) {
                        coinList.clear()
                        if (list.isNotEmpty()) {
                            if (list.size > 1) {
                                list.sortBy { it.sortParam }
                            }
                            for (coin in list) {
                                val info = toTickerBean(CollectType.SPOT_GOODS, coin)
                                coinList.add(info)
                            }
                            if (coinList.isNotEmpty()) {
                                if (currentTicker == null) {
                                    val currentCoinName = SmartSpUtil.getCurrentCoinName()
                                    selectCoin(coinList.firstOrNull {it.symbol == currentCoinName} ?: coinList[0])
                                } else {
                                    if (coinList.firstOrNull {it.symbol == currentTicker?.symbol} == null) {
                                        selectCoin(coinList.first())
                                    }
                                }
                            }
                        }
                        // The shared market data is replaced even when the list is empty, and an
                        // open coin drawer is refreshed with the new list.
                        MarketDataManager.instance.setTickers(CollectType.SPOT_GOODS, coinList)
                        if (coinListPopup != null) {
                            if (coinListPopup!!.isShow()) {
                                coinListPopup!!.updateCoins(coinList)
                            }
                        }
                    }
                })
    }

    /**
     * Clears the inputs and the slider after a placed order, then reloads the balances and the
     * open orders so both show the new order.
     */
    private fun onOrderSuccess() {
        ToastUtils.showShort(this.getString(R.string.order_success))
        val spotOperateBinding = this.binding?.spotOperateBinding ?: return
        spotOperateBinding.etAmount.setText("")
        spotOperateBinding.etQuantity.setText("")
        spotOperateBinding.etTriggerPrice.setText("")
        spotOperateBinding.isbProgress.setProgress(0f)
        this.requestAssets()
        this.entrustFragment.refreshIfReady()
    }

    private fun showMenuListDialog() {
        // A new popup is built on each open; its collect action uses the ticker current at tap
        // time and does nothing when none is selected.
        this.functionsPopup = SpotGoodsCommonFunctionsPopup(this.mContext) { this.currentTicker?.let { ticker -> this.toggleCollect(ticker) } }
        ContractPopupUtils.showPopup(this.mContext, this.functionsPopup, false, PopupAnimation.TranslateFromBottom)
        // The collected state is set after the popup is shown, from the current ticker's flag.
        this.functionsPopup?.setCollected(this.currentTicker != null && this.currentTicker!!.isCollect())
    }

    private fun showCoinListDrawer() {
        // The drawer is shown with the shared coinList; choosing a coin selects it, and its
        // collect action toggles the collection. The returned popup is kept so ticker and collect
        // updates can refresh it while it is open.
        coinListPopup = ContractPopupUtils.showCoinListDrawerPopup(this.mContext, CollectType.SPOT_GOODS, coinList, { selectCoin(it) }, { toggleCollect(it) })
    }

    private fun showOrderTypePopup() {
        // Choosing a type clears the amount and slider, then relays out the inputs. For limit
        // orders the price is filled from the order book view again, and an explanation popup is
        // shown while the flag stored for this account is not set.
        ContractPopupUtils.showMultiOptionsPopup(this.mContext, this.tabTitles, this.orderType) { index ->
            this.orderType = index
            binding?.spotOperateBinding?.etAmount?.setText("")
            binding?.spotOperateBinding?.isbProgress?.setProgress(0f)
            this.updateOrderInputs()
            if (this.orderType == 1) {
                binding?.spotOperateBinding?.etTriggerPrice?.setText(binding?.perpetualHandicapBinding?.tvCurCoinPrice?.text?.toString() ?: "")
                if (!SharedPreferenceInstance.INSTANCE.getFlag(RxCacheUtil.instance.getAccount())) {
                    ContractPopupUtils.showLimitOrderPopup(this.mContext)
                }
            }
        }
    }

    private fun showContractUnitSetting() {
        // The unit setting popup gets applyAmountMode as its callback, so its choice switches the
        // amount between coin and USDT.
        ContractPopupUtils.showContractUnitSettingPopup(this.mContext, this.getBaseCoinName(), this.usdtAmountMode, ::applyAmountMode)
    }

    // coinUnit true: amount is entered in the coin, false: in USDT
    private fun applyAmountMode(coinUnit: Boolean) {
        val spotOperateBinding = this.binding?.spotOperateBinding ?: return
        // Sets the mode, relabels the unit and hint, then clears the amount and slider so no value
        // stays in the old unit. The formatters are rebound last because they depend on the new
        // mode.
        this.usdtAmountMode = !coinUnit
        if (coinUnit) {
            spotOperateBinding.tvPayWay.setText(this.getBaseCoinName())
            spotOperateBinding.etAmount.setHint(this.getString(io.orange.exchange.R.string.amount))
        } else {
            spotOperateBinding.tvPayWay.setText("USDT")
            spotOperateBinding.etAmount.setHint(this.getString(io.orange.exchange.R.string.transaction_amount))
        }
        spotOperateBinding.isbProgress.setProgress(0f)
        spotOperateBinding.etAmount.setText("")
        this.bindInputFormatters()
    }

    private fun showOrderConfirmPopup(orderModel: SpotGoodsPlaceOrderModel) {
        // Confirming places the order given back by the popup; when the user asks not to be
        // reminded, the preference is turned off so later orders skip the popup.
        ContractPopupUtils.showPopup(this.mContext, SpotOrderConfirmPopup(this.mContext).setPlaceOrderModel(orderModel).setConfirmCallback(object : Function2<SpotGoodsPlaceOrderModel, Boolean, Unit> {
            override fun invoke(model: SpotGoodsPlaceOrderModel, noLongRemind: Boolean) {
                this@SpotGoodsTranFragment.placeOrder(model)
                if (noLongRemind) {
                    SmartSpUtil.saveIsNeedConfirmOrderBySpotGoods(false)
                }
            }
        }))
    }

    private fun requestCollectCoins() {
        // Only logged-in users have a collect list; otherwise nothing is requested.
        if (RxCacheUtil.instance.isLoggedIn()) {
            requestApi.getCollectList("").compose(RxUtils.applySchedulers(this, true)).map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<CollectCoinInfo>>(appComponent.rxErrorHandler()) {
                    override fun onNext(list: ArrayList<CollectCoinInfo>) {
                        // The shared collect list is replaced and the flags are applied to
                        // coinList and the open drawer.
                        MarketDataManager.instance.setCollectCoins(list)
                        ContractPopupUtils.updateCollectFlags(CollectType.SPOT_GOODS, coinList, coinListPopup)
                        val findTicker = coinList.firstOrNull { it.symbol == currentTicker?.symbol }
                        if (findTicker != null) {
                            // currentTicker may be an object outside coinList, such as one found
                            // through the shared market data, so its flag and id are copied from
                            // the matching list entry.
                            currentTicker?.colFlag = findTicker.colFlag
                            currentTicker?.colId = findTicker.colId
                        }
                        // An open menu popup is updated so its collect state matches the new list.
                        if (functionsPopup != null && functionsPopup!!.isShow()) {
                            functionsPopup!!.setCollected(currentTicker != null && currentTicker!!.isCollect())
                        }
                    }
                })
        }
    }

    /**
     * Sets the text, keeps the field focusable by touch and puts the caret at the end of the new
     * text.
     */
    private fun setEditTextValue(editText: FocusEditText, value: String) {
        editText.setText(value)
        editText.setFocusableInTouchMode(true)
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Returning false leaves the touch unconsumed, so the seek bar still handles the drag itself.
     */
    private fun onSeekBarTouch(view: View?, event: MotionEvent?): Boolean {
        return false
    }
}
