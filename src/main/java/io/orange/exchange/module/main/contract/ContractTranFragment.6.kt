package io.orange.exchange.module.main.contract

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.module.contract.PositionRecordDetailActivity
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo
import io.orange.exchange.mvp.entity.request.PlanOrderlistVo
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getPlanKind
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.websocket.response.SocketUserStorage
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.widget.QuickPopup
import android.view.View
import android.widget.TextView

/**
 * Description   :合约下单
 */
@SuppressLint("CheckResult")
class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private var accountTicker: SocketContractAccount.TickerBean? = null
    private var riskCalculator: RiskForCalculator? = null

    private var itemClickPosition = 0

    private var listMode = 0

    private var tradeMode = 0
    private var coinListPopup: CoinListDrawerPopup? = null
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var addPositionPopup: AddPositionPopup? = null

    /**
     * 为 true 时 socket 推送的仓位数据才会刷新到 UI
     */
    private var isPositionMode = false
    private var unwindConfirmPopup: UnwindOrderConfirmPopup? = null
    private var handicapHelper: HandicapListHelper? = null
    private var channel: String? = null


    private var binding: FragmentPerpetualContractBinding? = null
    private lateinit var appComponent: AppComponent
    private lateinit var contractApi: ContractApi
    private lateinit var mineApi: MineApi
    private var lastPrice = 0.0
    private var markPrice = 0.0


    private var marginModePopup: QuickPopup? = null

    private var coinName: String? = null
    private var coinNameCache: String? = null


    private var orderRecordAdapter: ContractOrderRecordAdapter? = null

    /**
     * 记录 当前交易市场
     */
    private var marketType = MarketType.CRYPTO.type
    private lateinit var currentSymbol: String
    private val positionIds = ArrayList<String>()
    private val coinNames = ArrayList<String>()
    private lateinit var currentStorageList: ArrayList<UserStorage>
    private lateinit var coinSymbol: String
    private val tickerList: ArrayList<SocketCoinInfo.TickerBean> = ArrayList()

    private val collectedCoinIds: List<String> = mutableListOf()

    @SuppressLint("ClickableViewAccessibility")
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Clicks are ignored whenever ClickUtil reports this view id as not clickable.
        if (ClickUtil.isViewClickAble(view.id)) {
            // Remembered so later socket pushes can refresh open popups with this same row.
            itemClickPosition = i
            val data = orderRecordAdapter!!.data
            if (ObjectUtils.isNotEmpty(data)) {
                val storage = data[i] as UserStorage
                if (ObjectUtils.isNotEmpty(storage)) {
                    when (view.id) {
                        R.id.tvOrderNo -> {
                            ClipboardUtils.copyText(storage.orderNo)
                            ToastUtils.showShort(getString(R.string.copy_success))
                        }

                        R.id.tv_contract_record_coin_name -> {
                            // 点币种名称切换当前交易对
                            val cfd = storage.cfdCurrency
                            // Price texts are reset before switching so old values don't show
                            // against the new pair. A tap on the pair already shown does nothing.
                            if (cfd != null && coinSymbol != cfd) {
                                resetPriceTexts()
                                switchSymbol(cfd)
                            }
                        }


                        R.id.tv_estimated_liquidation_price_type -> {
                            showForceUnwindTip()
                        }

                        R.id.tv_cancel_order -> {
                            // Type 2 rows are cancelled as positions, all other rows as orders.
                            if (storage.type == 2) cancelPosition(storage.orderNo) else cancelOrder(
                                storage.orderNo
                            )
                        }

                        R.id.tv_reverse_opening -> {
                            // No reverse-open popup is shown while the close-position popup is
                            // visible.
                            closePositionPopup?.takeIf { it.isShow }?.let { return }
                            ContractPopupUtils.showUnwindNewPopup(
                                mContext,
                                storage,
                                reverseOpenCallback(this@ContractTranFragment)
                            )
                        }

                        R.id.tv_close_position -> {

                            // Account type 1 opens the close popup directly with 0.0. Other types
                            // load risk data first.
                            if (storage.accountType != 1) {
                                requestRiskCalculator(storage)
                            } else {
                                showClosePositionPopup(storage, 0.0)
                            }
                        }

                        R.id.tv_lightning_close_position -> {
                            unwindConfirmPopup = ContractPopupUtils.showUnwindOrderConfirmPopup(
                                mContext, storage, marketType,
                                lightningCloseCallback(this@ContractTranFragment)
                            )
                        }

                        R.id.iv_contract_record_share -> {
                            val profitAndLoss = storage.profitAndLoss
                            // A loss is recognised only by a minus sign in the profit text.
                            val isLoss = profitAndLoss.contains("-")
                            // Share resources are fetched only once, when their lists are still
                            // empty.
                            if (isLoss && ObjectUtils.isEmpty(coinNames)) loadLossStorage()
                            if (!isLoss && ObjectUtils.isEmpty(positionIds)) loadInvitePosters()
                            shareStorage(storage)
                        }

                        R.id.iv_position_record -> {
                            PositionRecordDetailActivity.startActivity(
                                activity,
                                marketType,
                                storage,
                                typeFromCode(marketType)!!.getCoinNameFormat()
                            )
                        }

                        R.id.tv_add_position_btn -> showAddPositionPopup(storage)
                        R.id.tv_stop_profit_loss, R.id.tv_stop_profit_loss_type -> {
                            // Stop profit/loss applies only to type 0 rows. The row is selected
                            // before its settings are loaded.
                            if (storage.type == 0) {
                                selectStorage(storage)
                                loadStopProfitLoss(storage.orderNo, storage.cfdCurrency)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateStorageFromSocket(storage: SocketUserStorage?) {
        try {
            // Pushes for another channel, or any push while not in position mode, are dropped
            // before touching the UI.
            if (storage == null || storage.channel != channel || !isPositionMode) {
                return
            }
            var storageList = storage.data
            // 持仓
            if (storageList == null) {
                // A push without data carries its positions in ticker instead.
                storageList = storage.ticker
            }
            // The count is shown even when both lists are null, as 0.
            binding!!.listLayout.storageSizeText.text =
                getString(R.string.storage_size, if (storageList == null) 0 else storageList.size)
            // An empty push updates the count only, and the displayed list stays as it was.
            if (storageList != null && storageList.isEmpty()) {
                return
            }
            when (listMode) {
                0 -> {
                    if (storageList!!.isEmpty() && marketType == 1) {
                        binding?.highText?.text = "--"
                    }
                    updateStorageList(storageList, 0)
                    // itemClickPosition is the row last clicked. The list may have shrunk since
                    // then, so the index is checked before the open popups are refreshed from that
                    // row.
                    if (currentStorageList.size > itemClickPosition) {
                        val item = currentStorageList[itemClickPosition]
                        if (!ObjectUtils.isNotEmpty(item)) return

                        // 同步更新 popup 的持仓浮盈实时显示
                        if (stopProfitLossPopup != null && stopProfitLossPopup!!.isShow) {
                            stopProfitLossPopup!!.updateStorage(item)
                        }

                        // Refreshing the add-position popup needs the taker fee rate, so it waits
                        // until the risk calculator has loaded.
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
                            closePrice.text =
                                MoneyUtils.splitMoneyByCoin(item.currentPrice, item.cfdCurrency)

                            // An empty profit ends the whole update, leaving the earning text and
                            // its color as they were.
                            if (ObjectUtils.isEmpty(item.profitAndLoss)) {
                                return
                            }
                            val profitAndLoss = item.profitAndLoss
                            // The color setting swaps the meaning of red and green. When it is
                            // true a loss is red and a gain is green, otherwise the reverse.
                            val predicate = SmartSpUtil.getKlineColorGreenUp()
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
                                    val rate =
                                        if (depositAmount == 0.0) 0.0 else profitAndLoss_ * 100 / depositAmount
                                    text = MoneyUtils.splitMoney(rate)
                                    // Negative rates already carry their minus sign, so "+" is
                                    // added only to the rest.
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
            // Any failure while applying a push is only logged, and the push is skipped.
            e.printStackTrace()
        }
    }

    private fun onLayoutChangeClearFocus(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Any layout change drops focus from all four inputs and hides the keyboard.
        binding!!.operateLayout.amountInput.clearFocus()
        binding!!.operateLayout.quantityInput.clearFocus()
        binding!!.operateLayout.stopProfitInput.clearFocus()
        binding!!.operateLayout.stopLossInput.clearFocus()
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    private fun resetOrderInput() {
        // The amount is cleared before resetAmountDisplay runs, so that method sees the empty
        // input.
        binding!!.operateLayout.amountInput.setText("")
        resetAmountDisplay()
        binding!!.operateLayout.quantityInput.setText("")
        binding!!.operateLayout.stopProfitInput.setText("")
        binding!!.operateLayout.stopLossInput.setText("")
        binding!!.operateLayout.percentSeekBar.setProgress(0f)
        resetPriceTexts()
        // Only the list for the current mode is reloaded: 0 positions, 1 the position list, 2 plan
        // orders. The account is reloaded in every case.
        when (listMode) {
            0 -> loadStorageList()
            1 -> loadPositionList()
            2 -> {
                loadPlanOrders(false)
            }
        }
        loadAccount(false)
    }

    private fun fillAmountByPercent(percentage: Double, changed: Boolean) {
        val quantity = binding!!.operateLayout.quantityInput.getText()
        var hasQuantity = false
        if (ObjectUtils.isNotEmpty(quantity) && quantity.toString().toDouble() > 0) {
            hasQuantity = true
        }
        // && binds tighter than ||. Mode 0 always fills the amount, while modes 1 and 2 fill it
        // only when a positive quantity is already entered.
        if (tradeMode == 0 || (tradeMode == 1 || tradeMode == 2) && hasQuantity) {
            if (ObjectUtils.isNotEmpty(accountTicker)) {
                val usableAmount = accountTicker!!.getUsableAmount()
                if (ObjectUtils.isNotEmpty(usableAmount)) {
                    val amountBeforePercent = usableAmount.toDouble()
                    // Despite its name, markPrice acts as a percentage of the usable amount here:
                    // usable 200 with markPrice 25 gives lastPrice 200 * 25 / 100 = 50. The
                    // percentage argument only matters for the max check below.
                    lastPrice = amountBeforePercent * markPrice / 100

                    if (changed) {
                        // A markPrice of 0 or less yields an empty amount, which clears the input
                        // instead of writing a number.
                        val usdt = markPrice > 0
                        val amount = if (usdt) {
                            val price = readInputPrice().toDouble()
                            updateOrderCostPreview(price, price)
                            if (isContractUnitUsdt()) MoneyUtils.splitMoneyByPrecise(
                                lastPrice,
                                SmartSpUtil.getUsdtPrecise()
                            ) else {
                                // 点击百分比后，保证不大于最大值一点点
                                if (percentage >= binding!!.operateLayout.percentSeekBar.getMax()) {
                                    // When the bar is at its maximum, the quantity is computed
                                    // from 99% of the amount (50 becomes 49.5), so the order stays
                                    // just under the full usable balance.
                                    lastPrice *= 0.99
                                }
                                MoneyUtils.splitAmountByCoin(
                                    calculateQuantity(lastPrice, price),
                                    coinSymbol
                                )
                            }
                        } else ""
                        binding!!.operateLayout.amountInput.setText(amount)
                        binding!!.operateLayout.amountInput.isFocusableInTouchMode = true
                        val text = binding!!.operateLayout.amountInput.getText()
                        // Put the cursor after the filled text, or at 0 when the text is empty.
                        binding!!.operateLayout.amountInput.setSelection(if (ObjectUtils.isNotEmpty(text)) text!!.length else 0)
                    }
                }
            }
        }
    }

    private fun onKeyboardVisibilityChanged(height: Int) {
        // A keyboard height under 50 is treated as hidden, so the inputs lose focus.
        if (height < 50) {
            binding!!.operateLayout.amountInput.clearFocus()
            binding!!.operateLayout.quantityInput.clearFocus()
            binding!!.operateLayout.stopProfitInput.clearFocus()
            binding!!.operateLayout.stopLossInput.clearFocus()
        }
    }

    private fun loadPlanOrders(isLoading: Boolean) {
        loadOrderCounts()
        // Market type 1 uses its own plan-order endpoint. Other markets are routed by their plan
        // kind and pass "USDT".
        val observable = if (marketType == 1)
            contractApi.getFixedPlanOrderList(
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
            .subscribe(object : ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent.rxErrorHandler()) {
                override fun onNext(response: ArrayList<UserStorage>) {
                    // The view may be gone by the time the response arrives, so the binding is
                    // checked first.
                    if (binding != null) binding!!.refreshLayout?.finishRefresh()
                    updateStorageList(response, 2)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // The refresh indicator is stopped on failure too, so it never keeps spinning.
                    if (binding != null) binding!!.refreshLayout?.finishRefresh()
                }
            })
    }

}
