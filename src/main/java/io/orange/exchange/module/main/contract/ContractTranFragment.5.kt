package io.orange.exchange.module.main.contract

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.JtxcTimeUtils
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.request.ContractDoorder
import io.orange.exchange.mvp.entity.request.PlanOrderNum
import io.orange.exchange.mvp.entity.response.BaseResponse
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.getPlanKind
import io.orange.exchange.mvp.ui.main.market.isSuperContract
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.widget.QuickPopup

/**
 * 永续合约交易
 */
class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private var tradeMode = 0
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var binding: FragmentPerpetualContractBinding? = null
    private lateinit var appComponent: AppComponent
    private var mUserAuthority: UserAuthority? = null
    private var lastPrice: Double = 0.0
    private var markPrice: Double = 0.0
    private lateinit var contractApi: ContractApi
    private lateinit var mineApi: MineApi
    private var pendingText: String? = null
    private var quickPopup: QuickPopup? = null


    private var orderRecordAdapter: ContractOrderRecordAdapter? = null

    private var marketType = 0
    private lateinit var currentSymbol: String

    private val coinNameList = java.util.ArrayList<String>()


    private var leverageIndex = 0
    private lateinit var leftAmountText: String
    private lateinit var currencyUnit: String
    private val isCrazyMode = false
    private lateinit var coinSymbol: String
    private lateinit var direction: String
    private val tickerList = java.util.ArrayList<SocketCoinInfo.TickerBean>()
    private val labelList: List<String> = java.util.ArrayList()
    private var isPositionMode = false
    private var isCrossMode = false
    private var isLoaded = false

    /**
     * For marketType 1, the fixed-plan endpoint is called with an empty PlanOrderNum. Every other
     * market cancels through the plan-kind path for the USDT symbol. Both branches must emit a
     * String so they share the ApiFunc mapping and one subscriber.
     */
    private fun refreshOrderData() {
        (if (marketType == 1) contractApi.cancelFixedPlanOrderNum(PlanOrderNum("")) else contractApi.cancelOneKeyOrdersOnPath(
            getPlanKind(
                marketType
            ), BaseSymbolVO("USDT")
        )).compose(
            RxUtils.applySchedulers(
                this, false
            )
        )
            .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(data: String) {
                    // The order list is reloaded only while it shows mode 2. The success toast
                    // appears in every mode.
                    if (getOrderMode(this@ContractTranFragment) == 2) {
                        reloadOrders(this@ContractTranFragment, false)
                    }
                    showMessage(getString(R.string.withdraw_scuc))
                }
            })
    }


    private fun updateFundRate(ticker: SocketCoinInfo.TickerBean) {
        // fundTimeRemaining is kept in currentSymbol and later parsed as epoch milliseconds.
        ticker.fundTimeRemaining?.let {
            currentSymbol = it
        }

        val fundRate = ticker.fundRate
        val fundRateF = fundRate.toDouble()
        if (ticker.fundRate == null || fundRateF == 0.0) {
            binding!!.handicapLayout.fundRateView.text =
                "0.00%"
        }
        // The rate is shown as a percentage, so a fundRate of 0.0001 becomes 0.01%.
        val rate =
            java.lang.String.valueOf(MoneyUtils.splitMoney4ExZero(100 * fundRateF)) + "%"
        // The countdown is the target time minus now, formatted as HH:mm:ss. A target one hour
        // ahead (now + 3,600,000 ms) shows 01:00:00.
        var spend =
            java.lang.String.valueOf(JtxcTimeUtils.millis2StringHHmmss(java.lang.Long.valueOf(currentSymbol).toLong() - System.currentTimeMillis()))
        currentSymbol = spend
        binding!!.handicapLayout.fundRateView.text =
            "$rate / $currentSymbol"
        // The popup text is refreshed only when a popup exists and isShowing is true. A positive
        // rate picks one description and zero or a negative rate picks the other.
        if (ObjectUtils.isNotEmpty(quickPopup) && quickPopup!!.isShowing) {
            val tvRateDesc = quickPopup!!.findViewById<TextView>(R.id.tvRateDesc)
            tvRateDesc!!.text =
                getString(
                    if (fundRateF > 0) R.string.feepop_desc else R.string.feedesc_down,
                    currentSymbol
                )
        }
    }


    private var handicapHelper: HandicapListHelper? = null
    private fun submitOrder() {
        val quantityText = binding!!.operateLayout.amountInput.text
        // An empty amount is rejected with a toast.
        if (ObjectUtils.isEmpty(quantityText) || ObjectUtils.isEmpty(quantityText.toString())) {
            ToastUtils.showShort(getString(R.string.please_order_amount));
            return
        }
        val numberText = quantityText.toString()
        try {
            val numberDouble = numberText.toDouble()
            // A zero or negative amount is rejected with a toast. Text that does not parse as a
            // number returns without any message.
            if (numberDouble <= 0) {
                ToastUtils.showShort(getString(R.string.please_order_amount));
                return
            }
        } catch (e: Exception) {

            return
        }
        // The leverage list has to be loaded before an order can go out. If leverageIndex is out
        // of range, the options are rebuilt instead and this tap places no order.
        if (coinNameList.size > leverageIndex) {
            // A leverage label such as "10X" is sent as "10".
            val multipleText = coinNameList[leverageIndex]
                .replace("X", "", false)

            var currentPriceText = ""
            // In mode 2 the price field is required and must be above zero.
            if (tradeMode == 2) {
                val priceText = binding!!.operateLayout.priceInput.text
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
                    binding!!.operateLayout.leftAmountInput.text
                val currencyUnitQuantityText =
                    binding!!.operateLayout.currencyUnitInput.text
                val priceText = binding!!.operateLayout.priceInput.text
                // In mode 1 the price field is required and must be above zero.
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
                // Both optional fields fall back to an empty string, and the checks below skip
                // empty values.
                leftAmountText = if (ObjectUtils.isNotEmpty(leftAmountQuantityText)) {
                    leftAmountQuantityText.toString()
                } else ""
                currencyUnit = if (ObjectUtils.isNotEmpty(currencyUnitQuantityText)) {
                    currencyUnitQuantityText.toString()
                } else ""
                currentPriceText = inputCurrentPriceText
                try {
                    // This local shadows the lastPrice field and reads the price shown in the
                    // handicap view. If that text does not parse, the catch below skips every
                    // range check and the order still proceeds.
                    val lastPrice =
                        java.lang.Double.valueOf(binding!!.handicapLayout.lastPriceView.text.toString())
                    if (tradeMode == 1) {
                        // In mode 1, with direction RISE, leftAmountText must be strictly above
                        // the entered price and currencyUnit strictly below it. With price 100, a
                        // leftAmountText of 100 is refused. Any other direction reverses both
                        // comparisons.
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
                        // In the remaining modes the same rules apply, but they are measured
                        // against the displayed last price instead of the entered one.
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
            // When the confirmation setting is on, it takes precedence and the dialog receives
            // every value. Otherwise mode 2 goes to the plan-order path and all other modes place
            // the order directly.
            if (SmartSpUtil.getIsNeedConfirmOrder()) {
                showOrderConfirmDetailed(
                    marketType, direction, multipleText, numberText, tradeMode, currentPriceText
                )
            } else if (tradeMode == 2) {
                placePlanOrder(numberText, multipleText, currentPriceText)
            } else {
                placeOrderNow(numberText, multipleText, currentPriceText)
            }
        } else loadLeverageOptions()

    }

    private fun refreshHandicapList() {
        if (null != handicapHelper) {
            // Depth is true only when the toggle is visible and selected. A hidden toggle always
            // means false.
            val depth = if (binding!!.operateLayout.toggleView.visibility == View.VISIBLE)
                binding!!.operateLayout.toggleView.isSelected else false

            handicapHelper?.run {
                setShowMode(
                    SmartSpUtil.getBullishBearishSameScreen(),
                    depth
                )
            }
        }
    }

    private fun placeOrder(
        openQuantity: String,
        leverage: String,
        currentPrice: String,
        takeProfit: String,
        stopLoss: String
    ) {
        // openQuantity fills both the first and the tenth argument, and the asset is fixed to
        // USDT.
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
                // Fixed-market orders are converted and stamped with the current user id. The cast
                // gives both branches the same BaseResponse<String> type.
                customerId = RxCacheUtil.getInstance().getCurrentUserId()
            }
        )
            .map { it as BaseResponse<String> } else contractApi.applyOrderByPath(
            getFixedContractKind(
                marketType
            ), order
        )).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // On success, all inputs and the progress bar are cleared and balances are
                // refreshed. Only order mode 0 or 1 triggers a matching list reload.
                override fun onNext(data: String) {
                    ToastUtils.showShort(getString(R.string.order_success))
                    binding!!.operateLayout.amountInput.setText("")
                    refreshBalances(this@ContractTranFragment)
                    binding!!.operateLayout.priceInput.setText("")
                    binding!!.operateLayout.leftAmountInput.setText("")
                    binding!!.operateLayout.currencyUnitInput.setText("")
                    binding!!.operateLayout.progressBar.progress = 0f
                    refreshAfterOrder(this@ContractTranFragment)
                    if (getOrderMode(this@ContractTranFragment) == 0)
                        loadCurrentOrders(this@ContractTranFragment)
                    else if (getOrderMode(this@ContractTranFragment) == 1)
                        loadPositionOrders(this@ContractTranFragment)

                }
            })
    }

    // Builds the leverage options of the current symbol and restores the saved one.
    private fun loadLeverageOptions() {
        coinNameList.clear()
        // The first ticker whose symbol matches is used. A missing ticker or null leverage leaves
        // the list empty, the index at 0 and the label blank.
        val ticker = tickerList.firstOrNull { it.symbol == coinSymbol }
        val leverage = ticker?.leverage
        if (leverage != null) {
            // A value of "10,20,50" produces the options 10X, 20X and 50X.
            for (item in leverage.split(",")) {
                coinNameList.add(item + "X")
            }
            // Super-contract markets keep their saved leverage under a separate setting.
            val savedLeverage = if (isSuperContract(marketType)) {
                SmartSpUtil.getCrazyMultipleLeverage(coinSymbol)
            } else {
                SmartSpUtil.getMultipleLeverage(coinSymbol)
            }
            val index = coinNameList.indexOf(savedLeverage)
            if (index != -1) {
                leverageIndex = index
                binding!!.operateLayout.leverageText.text = savedLeverage
            } else {
                val lastLeverage = coinNameList.last()
                leverageIndex = coinNameList.lastIndex
                binding!!.operateLayout.leverageText.text = lastLeverage
                applyLeverage(lastLeverage)
            }
        } else {
            leverageIndex = 0
            binding!!.operateLayout.leverageText.text = ""
        }
    }

    companion object {

        @JvmStatic
        fun isUsdtEnabled(fragment: ContractTranFragment) = fragment.isContractUnitUsdt()


        private fun onFillAmountClick(fragment: ContractTranFragment, view: View?) {
            // The value handed to stepInputValue uses the USDT precision when the contract unit is
            // USDT, and the coin's amount precision otherwise.
            val maxValue = with(fragment) {
                if (isContractUnitUsdt()) SmartSpUtil.getUsdtPrecise()
                    .toString() else SmartSpUtil.getCoinAmountPrecise(coinSymbol)
            }
            fragment.stepInputValue(fragment.binding!!.operateLayout.amountInput, maxValue, true)
        }

        @JvmStatic
        fun updateTradeInfo(fragment: ContractTranFragment, symbol: String, contractUnit: String) {
            fragment.loadStopProfitLoss(symbol,contractUnit)

        }

        @JvmStatic
        fun showTip(fragment: ContractTranFragment, strTips: String) {
            fragment.showTipMessage(strTips)
        }
    }
}
