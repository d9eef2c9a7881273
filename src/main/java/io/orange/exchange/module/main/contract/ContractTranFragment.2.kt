package io.orange.exchange.module.main.contract

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.request.AddPositionRequest
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.request.CancelOrderVo
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.getPlanKind
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    private var coinListPopup: CoinListDrawerPopup? = null
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var addPositionPopup: AddPositionPopup? = null
    private var binding: FragmentPerpetualContractBinding? = null
    private lateinit var mAppComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private lateinit var mineApi: MineApi
    private var lastPrice = 0.0
    private var markPrice = 0.0
    private var coinName: String? = null
    private var coinNameCache: String? = null
    private var quickPopup: QuickPopup? = null
    private var orderRecordAdapter: ContractOrderRecordAdapter? = null
    private var marketType = MarketKindConstant.SWAP
    private lateinit var currentSymbol: String
    private val coinNames = ArrayList<String>()
    private lateinit var direction: String
    private val dataSource = ArrayList<SocketCoinInfo.TickerBean>()
    private var selectScale = 0
    private var riskCalculator: RiskForCalculator? = null
    private var tradeMode = 0 //0-市价，1-限价，2-计划委托
    private val collectedCoinIds: MutableList<String> = ArrayList()
    private var listMode = 0 //0-未结单，1-当前委托， 2-我的计划

    private var enabled = false

    private fun loadAccount(showLoading: Boolean) {
        // Market type 1 uses its own account endpoint. Every other type goes through getAccount
        // with the kind from getFixedContractKind.
        val observable = if (marketType == 1)
            requestApi.getFixedAccount("USDT", "")
        else
            requestApi.getAccount(
                getFixedContractKind(marketType),
                BaseSymbolVO("USDT")
            )
        observable.compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<SocketContractAccount.TickerBean>(mAppComponent.rxErrorHandler()) {
                override fun onNext(contractAccount: SocketContractAccount.TickerBean) {
                    // Refresh is finished on both success and error so the pull-to-refresh
                    // indicator always stops.
                    binding!!.refreshLayout.finishRefresh()
                    val riskRateStr = contractAccount.riskRate
                    if (ObjectUtils.isNotEmpty(riskRateStr)) {
                        // riskRate is a fraction. Multiplying by 100 gives a percent, so "0.0125"
                        // becomes 1.25 before formatting and "%" is appended.
                        val rate = riskRateStr.toDouble() * 100
                        val riskRate = MoneyUtils.splitMoney2ExZeroNew(rate) + "%"
                        binding!!.handicapLayout.maintenanceMarginRateValue.text = riskRate
                    } else {
                        // An empty rate is shown as "--".
                        binding!!.handicapLayout.maintenanceMarginRateValue.text = "--"
                    }

                    setTicker(contractAccount)
                    refreshAccountViews()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding!!.refreshLayout.finishRefresh()
                }
            })

    }

    private fun refreshOperateView() {
        binding!!.run {
            // tradeMode is used as an index into collectedCoinIds, so the list must hold one label
            // for each mode 0–2 in that order. Otherwise this throws IndexOutOfBoundsException.
            operateLayout.orderTypeText.text = collectedCoinIds[tradeMode]
            // The price field reads "price" only for limit orders. Plan orders show it as a
            // trigger price, and market orders hide the field.
            operateLayout.priceEdit.setHint(if (tradeMode == 1) R.string.string_price else R.string.string_trigger_price)
            operateLayout.priceEdit.visibility = if (tradeMode == 0) View.GONE else View.VISIBLE
            operateLayout.priceUnitView.visibility = if (tradeMode == 0) View.GONE else View.VISIBLE
            operateLayout.priceDivider.visibility = if (tradeMode == 0) View.GONE else View.VISIBLE
            val params = operateLayout.leverageView.layoutParams
            // Only plan mode gives the leverage view a fixed width. Other modes set its width to
            // 0.
            if (tradeMode == 2) {
                params.width = resources.getDimensionPixelOffset(R.dimen.contract_level_width)
            } else {
                params.width = 0
            }
            // The leverage view is hidden in limit mode.
            operateLayout.leverageView.visibility = if (tradeMode == 1) View.GONE else View.VISIBLE
            operateLayout.leverageView.layoutParams = params
            operateLayout.profitLossLabel.visibility = if (tradeMode == 2) View.GONE else View.VISIBLE
            operateLayout.profitLossCheck.visibility = if (tradeMode == 2) View.GONE else View.VISIBLE
            // The take-profit and stop-loss inputs never show in plan mode. In other modes they
            // follow the check's selected state.
            operateLayout.takeProfitEdit.visibility =
                if (tradeMode == 2) View.GONE else if (operateLayout.profitLossCheck.isSelected) View.VISIBLE else View.GONE
            operateLayout.stopLossEdit.visibility =
                if (tradeMode == 2) View.GONE else if (operateLayout.profitLossCheck.isSelected) View.VISIBLE else View.GONE
        }

        refreshHandicapList()

    }

    private fun showOrderTypePopup() {
        // collectedCoinIds is the option list here too. The picked index becomes tradeMode.
        ContractPopupUtils.showMultiOptionsPopup(
            mContext!!,
            collectedCoinIds,
            tradeMode
        ) {
            // Changing mode clears the amount, resets the slider to 0 and recomputes the open
            // amount before the form is rebuilt, so no amount carries over.
            tradeMode = it
            binding?.operateLayout?.amountEdit?.setText("")
            refreshOpenAmount()
            binding?.operateLayout?.amountSeekBar?.setProgress(0f)
            refreshOperateView()
            if (tradeMode == 1) {
                // Limit orders start from the current price
                val price = binding?.handicapLayout?.curCoinPriceText?.text?.toString() ?: ""
                binding?.operateLayout?.priceEdit?.setText(price)
                // The limit-order popup is shown only while the flag stored for the current
                // account is unset.
                if (!SharedPreferenceInstance.getInstanceLazy().getFlag(RxCacheUtil.getInstanceLazy().getAccount())) {
                    ContractPopupUtils.showLimitOrderPopup(mContext!!)
                }
            }
        }


    }

    /**
     * listMode selects the list to reload: 0 positions, 1 current orders, 2 plan orders. Any other
     * value loads nothing.
     */
    private fun handleMode() {
        when (listMode) {
            0 -> loadStorageList()
            1 -> loadCurrentOrders()
            2 -> loadPlanOrders(false)
        }
    }

    private fun switchToRecallMode() {
        // listMode is set before loading so a later handleMode reloads this same tab.
        listMode = 2
        binding!!.run {
            listLayout.positionIndicator.visibility = View.INVISIBLE
            listLayout.currentOrderIndicator.visibility = View.INVISIBLE
            listLayout.planOrderIndicator.visibility = View.VISIBLE
            listLayout.positionTab.isSelected = false
            listLayout.currentOrderTab.isSelected = false
            listLayout.planOrderTab.isSelected = true
            loadPlanOrders(true)
            listLayout.batchActionText.text = getString(R.string.one_key_recall)
        }
    }

    private fun addPosition(side: String, num: String) {
        // Both amounts come from the same num. A non-numeric num throws before any request is
        // made.
        val confirmVO = AddPositionRequest(
            totalAmount = num.toDouble(),
            marginCoin = "usdt",
            tradeAmount = num.toDouble(),
            orderFromType = "AMOUNT",
            positionSide = side
        )
        requestApi.addPosition(getFixedContractKind(marketType), confirmVO)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    addPositionPopup?.dismiss()
                    // The success toast appears only when the returned text contains "suc" or the
                    // Chinese success text. The popup is dismissed and positions are refreshed in
                    // every case.
                    if (emptyData.contains("suc") || emptyData.contains("成功")) {
                        ToastUtils.showShort(getString(R.string.string_increased_position_successfully))
                    }
                    refreshPositionData()
                }
            })
    }

    private fun switchToUnwindMode() {
        listMode = 0
        binding!!.run {
            listLayout.positionIndicator.visibility = View.VISIBLE
            listLayout.currentOrderIndicator.visibility = View.INVISIBLE
            listLayout.planOrderIndicator.visibility = View.INVISIBLE
            listLayout.positionTab.isSelected = true
            listLayout.currentOrderTab.isSelected = false
            listLayout.planOrderTab.isSelected = false
            loadStorageList()
            listLayout.batchActionText.text = getString(R.string.all_unwind)
            // Load-more is turned off for the position list.
            orderRecordAdapter?.setEnableLoadMore(false)
        }
    }

    private fun cancelOrder(editId: String) {
        // Market type 1 has dedicated cancel endpoints. Other types build the path from the
        // contract kind.
        val observable = if (marketType == 1) {
            requestApi.cancelFixedOrder(CancelOrderVo(editId))
        } else {
            // The cancel path suffix depends on the market type. Type 4 appends "/cancel" and the
            // other non-1 types append "/cancle". Both strings are part of the request path.
            val url = if (marketType == 4) {
                getFixedContractKind(marketType) + "/cancel"
            } else {
                getFixedContractKind(marketType) + "/cancle"
            }
            requestApi.cancelOrder(url, CancelOrderVo(editId))
        }
        observable.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(emptyData)
                    // After a cancel, current orders and the account are reloaded. The account
                    // reload shows no loading indicator.
                    loadCurrentOrders()
                    loadAccount(false)
                }
            })
    }

    /**
     * The tip popup is centered and closes only through its confirm button.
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

    private fun cancelPosition(editId: String) {
        val observable = if (marketType == 1) {
            requestApi.cancelFixedPlanOrder(CancelOrderVo(editId))
        } else {
            // Plan cancels use the plan kind path with "/cancel" for every non-1 type.
            val url = getPlanKind(marketType) + "/cancel"
            requestApi.cancelOrder(url, CancelOrderVo(editId))
        }
        observable.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(emptyData)
                    // Only the plan list is reloaded here. The account is not.
                    loadPlanOrders(false)
                }
            })
    }

}
