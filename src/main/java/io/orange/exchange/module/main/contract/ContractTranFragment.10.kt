package io.orange.exchange.module.main.contract

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.mvp.dialog.ContractUnitUsdtTipsPopupView
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.StopPopZip
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.getMarketScene
import io.orange.exchange.mvp.ui.main.market.isSuperContract
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity
import io.orange.exchange.utils.MyDividerItemDecoration
import io.orange.exchange.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private lateinit var mAppComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private lateinit var mineApi: MineApi

    private var lastPrice = 0.0
    private var markPrice = 0.0

    private var leverageIndex = 0
    private var tradeMode = 0
    private var mIsUsdtUnit = false

    private var mBinding: FragmentPerpetualContractBinding? = null

    private var mCoinListPopup: CoinListDrawerPopup? = null
    private var mCoinName: String? = null
    private var mUnitText: String? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mContractOrderRecordAdapter: ContractOrderRecordAdapter? = null
    private var mCurrentSymbol: String = ""
    private val mPositionIds = arrayListOf<String>()
    private val mOrderIds = arrayListOf<String>()
    private val mTabNames = mutableListOf<String>()
    private val mxTabNames = mutableListOf<String>()
    private val mWrList = arrayListOf<SocketCoinInfo.TickerBean>()
    private var itemClickPosition: Int = 0
    private var selectedIndex: Int = 0
    private var mHandicapHelper: HandicapListHelper? = null
    private var mMarketType: Int = 0
    private var riskCalculator: RiskForCalculator? = null
    private var mClosePositionPopup: ClosePositionPopup? = null
    private var mAccountTicker: SocketContractAccount.TickerBean? = null
    private var mStopProfitLossPopup: StopProfitLossPopup? = null
    private val skipUnitTips = false
    private var coinSymbol: String = ""
    private var mContractCode: String = ""

    private fun initRecyclerView() {
        mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding!!.listLayout.contractOrderList.layoutManager = mLayoutManager

        val divider = MyDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL, false)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_contract_order_item_line)
        divider.setDrawable(dividerDrawable!!)

        mBinding!!.listLayout.contractOrderList.addItemDecoration(divider)
        // The list scrolls with its parent, and its size does not change with adapter contents.
        mBinding!!.listLayout.contractOrderList.isNestedScrollingEnabled = false
        mBinding!!.listLayout.contractOrderList.setHasFixedSize(true)
        mContractOrderRecordAdapter = ContractOrderRecordAdapter()

        // The format and market type are set before the adapter is attached to the list.
        mContractOrderRecordAdapter!!.coinNameFormatRes = getMarketScene(mMarketType).coinNameFormat
        mContractOrderRecordAdapter?.marketType = mMarketType
        // Inflating with attachToRoot false gives the empty view the list's layout params without
        // adding it to the list.
        val notDataView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, mBinding!!.listLayout.contractOrderList, false)
        notDataView.findViewById<TextView>(com.mix.app.R.id.tv_empty_tips).text = getString(R.string.no_record)
        mContractOrderRecordAdapter!!.setEmptyView(notDataView)
        mBinding!!.listLayout.contractOrderList.adapter = mContractOrderRecordAdapter
    }

    /** 创建并订阅盘口列表辅助类 */
    private fun initHandicapView() {
        mBinding?.listLayout?.positionsRecordText?.isSelected = true
        initRecyclerView()
        applyKlineColors()
        mHandicapHelper = HandicapListHelper(
            mContext,
            mBinding!!.llHandicap,
            6,
            { price: String? ->
                mBinding!!.operateLayout.priceEdit.setText(price)
                // This moves the cursor to the end of the filled price, using 0 when the text is
                // empty so the length is never read from null.
                mBinding!!.operateLayout.priceEdit.setSelection(if (ObjectUtils.isNotEmpty(mBinding!!.operateLayout.priceEdit.text)) mBinding!!.operateLayout.priceEdit.text!!.length else 0)
            }, {
                // The same two prices from the order book feed the cost limits and both amount
                // refreshes on every update.
                bid1, ask1 -> updateCostLimits(bid1, ask1)
                refreshSellAmounts(bid1, ask1)
                refreshBuyAmounts(bid1, ask1)
            }
        )
        // The subscription is bound to the view's lifecycle, not the fragment's.
        mHandicapHelper?.subscribeBus(viewLifecycleOwner)
        mHandicapHelper?.setCollectType(CollectType.PERPETUAL_CONTRACT)
    }

    private fun showCoinListDrawer() {
        mCoinListPopup = ContractPopupUtils.showCoinListDrawerPopup(
            mContext!!,
            getMarketScene(mMarketType),
            mWrList,
            { ticker: SocketCoinInfo.TickerBean ->
                // 切币种：清空输入态
                clearOrderInputs()
                // Inputs are cleared before the switch so values typed for the old symbol don't
                // carry over to the new one.
                switchSymbol(ticker.symbol)
            },
            { ticker: SocketCoinInfo.TickerBean ->
                forwardTicker(ticker)
            }
        )
    }

    /** 当前单位是否为 USDT 单位 */
    private fun isContractUnitUsdt(): Boolean {
        // Super contracts keep their unit choice in a separate preference from other contracts.
        return if (isSuperContract(mMarketType)) SmartSpUtil.isCrazyContractUnitUsdt() else SmartSpUtil.isContractUnitUsdt()
    }

    /**
     * 根据输入的数量刷新两处金额显示：
     * - USDT 单位：按 d、p 两个价格换算后显示
     * - 币种单位：原样显示输入内容
     */
    private fun updateAmountDisplay(d: Double, p: Double) {
        val raw = mBinding!!.operateLayout.amountEdit.text
        // Both the Editable and its string must be non-empty before parsing. Otherwise both sides
        // fall back to "0.00".
        if (ObjectUtils.isNotEmpty(raw) && ObjectUtils.isNotEmpty(raw.toString())) {
            val rawText = raw.toString()
            val qty = rawText.toDouble()
            if (isContractUnitUsdt()) {
                // The buy figure is converted with p and the sell figure with d, so swapping the
                // two arguments swaps what the two sides show.
                val valuedQty = calculateQuantity(qty, p)
                val valuedSell = calculateQuantity(qty, d)
                mBinding!!.operateLayout.buyAmountText.text = MoneyUtils.splitAmountByCoin(valuedQty,coinSymbol)
                mBinding!!.operateLayout.sellAmountText.text = MoneyUtils.splitAmountByCoin(valuedSell,coinSymbol)
            } else {
                mBinding!!.operateLayout.buyAmountText.text = rawText
                mBinding!!.operateLayout.sellAmountText.text = rawText
            }
        } else {
            // This is a literal here, while resetAmountDisplay formats zero by coin.
            mBinding!!.operateLayout.buyAmountText.text = "0.00"
            mBinding!!.operateLayout.sellAmountText.text = "0.00"
        }
        // The unit label is set to coinSymbol in both branches, because the USDT branch also
        // formats its converted figures by coin.
        mBinding!!.operateLayout.amountUnitText.text = coinSymbol
    }

    /** 加载止盈止损列表与风险信息，弹窗显示中时刷新弹窗数据 */
    private fun loadStopProfitLoss(price: String, riskInfoPath: String) {
        // zip emits only once both requests succeed. Each request is subscribed on the io
        // scheduler, so they run in parallel. If either fails, onNext is skipped and the error
        // goes to the rx error handler.
        Observable
            .zip(
                requestApi.listStopLoseAndProfit(getFixedContractKind(mMarketType), price, 1, 10)
                    .map(ApiFunc())
                    .subscribeOn(Schedulers.io()),
                requestApi.getUserRiskByPath(getFixedContractKind(mMarketType), "USDT", riskInfoPath)
                    .map(ApiFunc())
                    .subscribeOn(Schedulers.io()),
                BiFunction(::StopPopZip)
            )
            .compose(RxUtils.applySchedulers(this, false))
            .subscribe(object : ErrorHandleSubscriber<StopPopZip>(mAppComponent.rxErrorHandler()) {
                override fun onNext(zip: StopPopZip) {
                    if (mStopProfitLossPopup != null) {
                        // Results that arrive after the popup is closed, or that lack the list or
                        // the risk info, are dropped rather than shown.
                        if (mStopProfitLossPopup!!.isShow && zip.list != null && zip.risk != null) {
                            mStopProfitLossPopup!!.showStopRecords(zip.list, zip.risk.tradeMinLimit)
                        }
                    }
                }
            })
    }

    /** 重置两处金额显示为 0 */
    private fun resetAmountDisplay() {
        val zeroValue = 0.0
        mBinding!!.operateLayout.buyAmountText.text = MoneyUtils.splitAmountByCoin(zeroValue, coinSymbol)
        mBinding!!.operateLayout.sellAmountText.text = MoneyUtils.splitAmountByCoin(zeroValue, coinSymbol)
    }

    /** 合约单位设置弹窗：切换币种单位 / USDT 单位并重置输入 */
    private fun showContractUnitSettingPopup() {
        // coinUnit true means the coin unit is chosen. Both branches zero lastPrice, the seek bar
        // and the amount, because a number typed in one unit would mean something else in the
        // other.
        ContractPopupUtils.showContractUnitSettingPopup(mContext!!, coinSymbol, isContractUnitUsdt()) { coinUnit: Boolean ->
            if (coinUnit) {
                mIsUsdtUnit = false
                mBinding!!.operateLayout.unitText.text = getSymbol()
                lastPrice = 0.0
                mBinding!!.operateLayout.amountSeekBar.setProgress(0f)
                mBinding!!.operateLayout.amountEdit.hint = resources.getString(R.string.buy_amount1)
                mBinding!!.operateLayout.amountEdit.setText("")
                resetLeverageDisplay()
                resetOrderInputs()
            } else {
                mIsUsdtUnit = true
                mBinding!!.operateLayout.unitText.text = "USDT"
                lastPrice = 0.0
                mBinding!!.operateLayout.amountSeekBar.setProgress(0f)
                // The USDT tips popup appears only while the no-remind preference is unset.
                if (!SmartSpUtil.getContractUnitUsdtNoRemind() && !skipUnitTips) {
                    val tipsView = ContractUnitUsdtTipsPopupView(mContext).withMarketType(mMarketType)
                    ContractPopupUtils.showPopup(mContext, tipsView)
                }
                mBinding!!.operateLayout.amountEdit.hint = resources.getString(R.string.et_hint_cost_value)
                mBinding!!.operateLayout.amountEdit.setText("")
                resetLeverageDisplay()
                resetOrderInputs()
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
        mTabNames.clear()
        mTabNames.add(getString(R.string.charge_coin))
        mTabNames.add(getString(R.string.assets_change))
    }

    /** 展示手续费等级说明弹窗，确认后跳转费率页 */
    private fun showFeeLevelPopup() {
        // The rate is read from the displayed text and falls back to an empty string when the view
        // is absent.
        val rateValue = mBinding?.llHandicap?.maintenanceMarginRateValue?.text?.toString() ?: ""
        ContractPopupUtils.showConfirmPopup(
            mContext!!,
            getString(R.string.maintianfees1),
            getString(R.string.feelevel_desc, rateValue),
            getString(R.string.str_riskleveltip),
            getString(R.string.knowed)
        ) {
            // This opens the fee rates page only on confirm, passing the current market type and
            // symbol.
            FeeRatesActivity.start(requireActivity(), mMarketType, getSymbol())
        }
    }
}
