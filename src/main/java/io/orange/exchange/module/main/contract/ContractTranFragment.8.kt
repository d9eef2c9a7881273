package io.orange.exchange.module.main.contract

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.UnwindVo
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.isSuperContract
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.widget.QuickPopup

/**
 * Description: 合约交易Fragment
 */
class ContractTranFragment : BoxExFragment<IPresenter>(),
    View.OnClickListener {
    private var binding: FragmentPerpetualContractBinding? = null

    private lateinit var mAppComponent: AppComponent

    private lateinit var requestApi: ContractApi

    private lateinit var mineApi: MineApi
    private var isCrossMode = false

    private var enabled = false
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var riskCalculator: RiskForCalculator? = null
    private var lastPrice = 0.0
    private var accountTicker: SocketContractAccount.TickerBean? = null
    private var markPrice = 0.0
    private var guidePopup: QuickPopup? = null
    private var marketType = 0
    private var tradeMode = 0
    private var balanceTopic: String? = null
    private var channel: String? = null
    private var selectedText: String? = null
    private var currentSymbol: String = ""
    private var leftAmountText: String = ""
    private var currencyUnit: String = ""
    private var coinSymbol: String = ""
    private val labelList = ArrayList<String>()
    private val tickerList = ArrayList<SocketCoinInfo.TickerBean>()
    /**
     * 保存硬币名称
     */
    private fun saveCoinName(coinName: String) {
        // Super-contract markets keep their own stored coin, so switching market type does not
        // overwrite the other's selection.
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
        // Leverage is stored per coinSymbol and per market kind. coinSymbol must be set before
        // saving.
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
        // The unit choice is kept separately for super-contract and regular markets.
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
        EditTextUtils.formatAmount(
            binding!!.i.d,
            coinSymbol, marketType
        ) { text ->
            if (ObjectUtils.isNotEmpty(text)) {
                val usableAmount = accountTicker?.usableAmount
                if (ObjectUtils.isNotEmpty(usableAmount)) {
                    val usableBalance = usableAmount!!.toDouble()
                    if (isContractUnitUsdt()) {
                        lastPrice = text.toDouble()
                        // In USDT units, lastPrice holds the typed USDT amount and markPrice holds
                        // its share of the usable balance in percent. For example, 50 against a
                        // balance of 200 gives 25. A zero or negative balance yields 0 instead of
                        // dividing by it.
                        markPrice = if (usableBalance <= 0) 0.0 else lastPrice * 100 / usableBalance
                    } else {
                        val inputAmount = text.toDouble()
                        // In coin units, the typed amount is compared with the largest quantity
                        // the balance can open at the entered price. For example, 1 out of a max
                        // of 4 gives 25 percent, and with a balance of 200 that is 50 USDT.
                        val maxCoinAmount = calculateQuantity(
                            usableBalance, readInputPrice().toDouble()
                        )
                        // A zero max (for example, no price yet) gives 0 rather than dividing by
                        // zero.
                        markPrice = if (maxCoinAmount <= 0) 0.0 else inputAmount * 100 / maxCoinAmount
                        lastPrice = markPrice * usableBalance / 100
                    }
                }
            } else {
                // An empty quantity resets both values, so the slider returns to 0.
                lastPrice = 0.0
                markPrice = 0.0
            }
            // The slider follows the input only outside cross mode. Its value is the percentage
            // just computed.
            if (!isCrossMode) {
                binding!!.i.h.progress = markPrice.toFloat()
            }
        }
    }

    /**
     * 格式化价格输入框
     */
    private fun formatPriceInput() {
        EditTextUtils.formatPrice(binding!!.i.g, coinSymbol) { text ->
            if (ObjectUtils.isNotEmpty(text)
                && text.replace(",", "").toDouble() > 0.0) {
                // Until account data has arrived, the labels are left as they are rather than
                // reset.
                if (accountTicker == null) return@formatPrice
                val effectivePrice = readInputPrice()
                if (ObjectUtils.isNotEmpty(effectivePrice)) {
                    val price = effectivePrice.toDouble()
                    updateOrderCostPreview(price, price)
                }
            } else {
                binding!!.i.B.setText("-- USDT")
                binding!!.i.L.setText("-- USDT")
            }
        }
    }

    /**
     * 格式化输入框
     */
    private fun formatInputFields() {
        formatQuantityInput()
        formatPriceInput()
        // These two fields are formatted without a change callback, so they do not update the
        // previews.
        EditTextUtils.formatPrice(binding!!.i.f, coinSymbol)
        EditTextUtils.formatPrice(binding!!.i.e, coinSymbol)
    }

    /**
     * 请求风险计算按单位币种
     */
    private fun requestRiskCalculatorByUnit() {
        // No coin is selected yet, so no request is sent.
        if (TextUtils.isEmpty(coinSymbol)) return
        requestApi.getRiskForCalculator(getFixedContractKind(marketType), "USDT", coinSymbol)
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<RiskForCalculator>(mAppComponent.rxErrorHandler()) {
                override fun onNext(riskForCalculator: RiskForCalculator) {
                    applyRiskCalculator(riskForCalculator)
                }
            })
    }


    /**
     * 请求撤销订单
     */
    private fun requestUnwindOrder(
        orderId: String,
        kind: String,
        needReverseOrder: Boolean = false,
        itemBean: UserStorage? = null
    ) {
        val unwindRequest: Observable<BaseResponse<String>>
        // Market type 1 uses a different endpoint with an empty kind. Its raw result is wrapped in
        // BaseResponse so the same ApiFunc mapping applies to both branches.
        if (marketType == 1) {
            unwindRequest = requestApi.unwindOrder(UnwindVo("", orderId, "USDT"))
                .map { data -> BaseResponse(data) }
        } else {
            unwindRequest = requestApi.unwindByPath(getFixedContractKind(marketType), UnwindVo(kind, orderId, "USDT"))
        }
        unwindRequest.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    showMessage(getString(R.string.unwind_suc))
                    // With a reversal requested, a market order is placed on the opposite side
                    // with the same leverage and currency. In that case the order data is not
                    // refreshed here.
                    if (needReverseOrder && itemBean != null) {
                        placeOrder(
                            kind,
                            itemBean.leveraged.toString(),
                            "MARKET",
                            itemBean.cfdCurrency,
                            if ("RISE" == itemBean.cfdApplyType) "FALL" else "RISE"
                        )
                    } else {
                        forwardF1(false)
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
            // The leverage label reads like "20X", so the suffix is dropped before parsing. A
            // non-numeric value throws into the outer catch, and the labels stay unchanged.
            val leverageText = binding!!.i.F.text.toString().replace("X", "")
            if (!ObjectUtils.isNotEmpty(leverageText)) return
            val leverage = leverageText.toInt()
            val quantityStr = binding!!.i.d.text

            // 判断是否使用订单价格
            var price = calculationPrice
            var sellingPrice = orderPrice
            // For trade modes 1 and 2, the typed order price replaces both passed-in prices.
            if ((tradeMode == 1 || tradeMode == 2)) {
                val orderPriceText = binding!!.i.g.text
                if (ObjectUtils.isNotEmpty(orderPriceText)) {
                    try {
                        price = orderPriceText.toString().trim().toDouble()
                        sellingPrice = price
                    } catch (e: Exception) {
                        binding!!.i.B.setText("-- USDT")
                        binding!!.i.L.setText("-- USDT")
                    }
                }
            }

            val takerFeeRate: Double

            // Modes 0 and 2 use the taker rate and other modes the maker rate. Before the risk
            // data loads, no fee is applied.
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
                    // In USDT units, the fee is taken on the leveraged size. For example, 100 at
                    // fee 0.0005 and 20x gives 100 - 1 = 99.
                    marginAmount = qty.toDouble() - qty.toDouble() * takerFeeRate * leverage
                    costAmount = marginAmount
                } else {
                    // In coin units, the value is quantity times price over leverage. For example,
                    // 2 at 30000 and 20x gives 3000. A missing or non-positive price shows 0.
                    marginAmount = if (ObjectUtils.isNotEmpty(qty) && sellingPrice > 0)
                        qty.toDouble() * sellingPrice / leverage
                    else 0.0
                    costAmount = if (ObjectUtils.isNotEmpty(qty) && price > 0)
                        qty.toDouble() * price / leverage
                    else 0.0
                }

                // Both values are rounded to the stored USDT precision before display.
                val estimatedCost =
                    MoneyUtils.splitMoneyByPrecise(marginAmount, SmartSpUtil.getUsdtPrecise()) + " USDT"
                val marginDisplay =
                    MoneyUtils.splitMoneyByPrecise(costAmount, SmartSpUtil.getUsdtPrecise()) + " USDT"
                binding!!.i.B.setText(estimatedCost)
                binding!!.i.L.setText(marginDisplay)
            } else {
                binding!!.i.B.setText("-- USDT")
                binding!!.i.L.setText("-- USDT")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新可开张数/空张数
     */
    private fun updateAvailableValues(price: Double, sellPrice: Double) {
        // Without account data, both labels keep their previous text.
        if (accountTicker == null) return
        try {
            val usableAmountStr = accountTicker!!.usableAmount
            // An empty usable amount also leaves the labels untouched.
            if (ObjectUtils.isNotEmpty(usableAmountStr)) {
                var numericPrice = price
                var numericSellPrice = sellPrice
                val usableBalance = usableAmountStr.toDouble()

                // For trade modes 1 and 2, the typed price is used for both the buy and the sell
                // quantity.
                if (tradeMode == 1 || tradeMode == 2) {
                    val orderPriceText = binding!!.i.g.text
                    if (ObjectUtils.isNotEmpty(orderPriceText)) {
                        numericSellPrice = orderPriceText.toString().trim().also { numericPrice = it.toDouble() }.toDouble()
                    }
                }

                // A zero or negative balance shows 0.00 for both directions.
                if (usableBalance > 0 && ObjectUtils.isNotEmpty(numericPrice) && ObjectUtils.isNotEmpty(numericSellPrice)) {
                    val buyQty = calculateQuantity(usableBalance, numericPrice)
                    val sellQty = calculateQuantity(usableBalance, numericSellPrice)
                    val buyText = MoneyUtils.splitAmountByCoin(buyQty, coinSymbol) + " " + coinSymbol
                    val sellText = MoneyUtils.splitAmountByCoin(sellQty, coinSymbol) + " " + coinSymbol

                    binding!!.i.y.setText(buyText)
                    binding!!.i.I.setText(sellText)
                } else {
                    binding!!.i.y.setText("0.00 " + coinSymbol)
                    binding!!.i.I.setText("0.00 " + coinSymbol)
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
        requestApi.withdrawOrder(getFixedContractKind(marketType), kind, "USDT")
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    // Success is decided by the response text alone. Any other text shows nothing
                    // and skips the refresh.
                    if (emptyData.contains("suc") || emptyData.contains("成功")) {
                        showMessage(getString(R.string.withdraw_scuc))
                        refreshOrderData()
                        // orderId and kind2 are used only here, after a confirmed withdrawal.
                        updateTradeInfo(orderId, kind2)
                    }
                }
            })
    }

    /**
     * 请求风险投资计算
     */
    private fun requestRiskCalculator(storage: UserStorage?) {
        // A null storage or currency sends no request.
        val currency = storage?.cfdCurrency ?: return
        requestApi.getRiskForCalculator(getFixedContractKind(marketType), "USDT", currency)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<RiskForCalculator>(mAppComponent.rxErrorHandler()) {
                override fun onNext(riskForCalculator: RiskForCalculator) {
                    val minimumLimit = riskForCalculator.tradeMinLimit
                    applyTradeMinLimit(storage, minimumLimit)
                }
            })
    }

    /**
     * 显示指南弹出框
     */
    private fun showGuidePopupIfNeeded() {
        if (RxCacheUtil.getInstance().isLoggedIn()) {
            val currentAccount = RxCacheUtil.getInstance().account
            val isConfirmed = SharedPreferenceInstance.getInstanceLazy()
                .isContractRisk(currentAccount)
            // Nothing is shown while guidePopup is null. The reminder is replaced only when an
            // instance already exists.
            if (!isConfirmed && guidePopup != null && !guidePopup!!.isShowing) {
                guidePopup = ContractPopupUtils.showContractRemindPopup(
                    mContext!!
                )
            } else if (isConfirmed && guidePopup != null) {
                // Once the risk notice is confirmed, the existing popup is acted on instead of
                // showing a new one.
                guidePopup!!.dismiss()
            }
        }
    }

    /**
     * 取消订阅Socket主题
     */
    private fun unsubscribeSocketTopics() {
        // Null topics are skipped, so this can be called before any topic was set.
        balanceTopic?.let { SocketMsgManager.subscribeAuthorized(it) }
        channel?.let { SocketMsgManager.subscribeAuthorizedChannel(it) }
    }

    /**
        * 重置文本
     */
    private fun resetPriceTexts() {
        leftAmountText = ""
        currencyUnit = ""
    }

}
