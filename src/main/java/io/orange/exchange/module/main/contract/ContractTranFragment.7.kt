package io.orange.exchange.module.main.contract

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.toDoubleOrZero
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ContractTranFragment : BoxExFragment<IPresenter>(), View.OnClickListener {
    private var riskCalculator: RiskForCalculator? = null
    private var lastPrice: Double = 0.0
    private var markPrice: Double = 0.0
    private var coinName: String? = null
    private var coinNameCache: String? = null
    private var mBinding: FragmentPerpetualContractBinding? = null

    // 1 is the fixed-margin CFD account
    private var marketType = 0

    // 0 and 2 pay the taker fee, 1 and 2 take their price from the price input
    private var tradeMode = 0
    private lateinit var mAppComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private lateinit var homeApi: HomeApi
    private lateinit var mineApi: MineApi
    private var currentSymbol: String = ""
    private var coinSymbol: String = ""
    private var coinListPopup: CoinListDrawerPopup? = null
    private var balanceTopic: String? = null
    private var currentStorageList = ArrayList<UserStorage>()
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var orderRecordAdapter: ContractOrderRecordAdapter? = null
    private val symbol = ""
    private val tickerList = ArrayList<SocketCoinInfo.TickerBean>()
    private val collect: MutableList<String> = ArrayList()
    private var accountTicker: SocketContractAccount.TickerBean? = null

    private fun updateStorageList(list: ArrayList<UserStorage>, type: Int) {
        val bb: Double? = if (marketType == 1) {
            riskCalculator?.cfdFixedWarnRisk
        } else {
            riskCalculator?.cfdWarnRisk
        }
        // This reads the percent that updateAccountInfo wrote into highText, with "--" stored as
        // "0.0". Fixed-margin rows keep their own bzjfee.
        val bzjfee = mBinding?.highText?.text.toString()
        for (userStorage in list) {
            if (marketType != 1) {
                userStorage.bzjfee = if ("--" == bzjfee) "0.0" else bzjfee
            }
            // Rows keep their existing bumpriskrates when the calculator has no value for this
            // account type.
            if (bb != null) {
                userStorage.bumpriskrates = bb
            }
            userStorage.type = type
            userStorage.accountType = marketType
        }
        // The list is copied into currentStorageList, so the adapter and the size label both see
        // the same rows.
        currentStorageList.clear()
        currentStorageList.addAll(list)
        orderRecordAdapter?.setNewData(currentStorageList)
    }

    private fun toggleCollect(data: SocketCoinInfo.TickerBean) {
        // A colFlag of "1" means the coin is already collected, so it is removed by colId. Any
        // other value adds it.
        val observable = if ("1" == data.colFlag) {
            val ids = arrayListOf<String>()
            ids.add(data.colId)
            val collectCoinInfo = RemoveCollectCoinInfo().also {
                it.ids = ids
            }
            requestApi.removeCollectCoins(collectCoinInfo)
        } else {
            val info = arrayListOf<CollectCoinInfo>()
            // Only the base coin is sent, so "btc_usdt" becomes "BTC".
            var symbol = data.symbol.uppercase(Locale.getDefault())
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
            requestApi.addCollectCoins(addCollectCoinInfo)
        }
        observable.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                // The coin list refreshes only after the server accepts the change.
                override fun onNext(s: String) {
                    refreshCoinList()
                }
            })
    }

    private fun loadInvitePosters() {
        mineApi.getInvitePoster("1")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<InventPoster>(mAppComponent.rxErrorHandler()) {
                override fun onNext(inventPoster: InventPoster) {
                    setInviteLink(inventPoster.inviteLink)
                    // Poster URLs are replaced, not appended, on each load.
                    getPosterUrls().clear()
                    for (poster in inventPoster.posters) {
                        getPosterUrls().add(poster.posterUrl)
                    }
                }
            })
    }

    private fun updateAccountInfo() {
        val initAssets = accountTicker?.totalAsset
        if (initAssets != null) {
            mBinding!!.priceText.text =
                MoneyUtils.splitMoneyByPrecise(initAssets, SmartSpUtil.getUsdtPrecise())
        } else {
            mBinding!!.priceText.text = "--"
        }
        val floatPl = accountTicker?.profitAndLoss
        if (floatPl != null) {
            mBinding!!.tvProfitLoss.text =
                MoneyUtils.splitMoneyByPrecise(floatPl, SmartSpUtil.getUsdtPrecise())
        } else {
            mBinding!!.tvProfitLoss.text = "--"
        }
        TextViewUtils.setChangeTextColor(mBinding!!.tvProfitLoss, floatPl.toDoubleOrZero())
        val userAssetAmount = accountTicker?.usableAmount
        if (userAssetAmount != null) {
            mBinding!!.operateLayout.cfdBalance.text =
                "${
                    MoneyUtils.splitMoneyByPrecise(
                        userAssetAmount,
                        SmartSpUtil.getUsdtPrecise()
                    )
                } USDT"
        } else {
            mBinding!!.operateLayout.cfdBalance.text = "-- USDT"
        }
        val bzjfee = accountTicker?.risk
        if (null != bzjfee) {
            // Fixed-margin accounts always show "--" here.
            if (marketType == 1) {
                mBinding!!.highText.text = "--"
            } else {
                // The literal "999" is shown as "--" and is neither saved nor colored.
                if ("999" == bzjfee) {
                    mBinding!!.highText.text = "--"
                } else {
                    // Risk is a ratio shown as a percent, so "0.85" shows as 85%.
                    mBinding!!.highText.text =
                        "${MoneyUtils.splitMoney((bzjfee.toDouble() * 100).toDouble())}%"

                    // The shown percent is stored so it can be read back under "lastbzjfee".
                    SpUtil.putString("lastbzjfee", mBinding!!.highText.text.toString())
                    try {
                        // Above the warn risk the text is green. At or below it, or with no
                        // calculator loaded, it is red. A risk string that is not a number throws
                        // here, and the color stays as it was.
                        if (riskCalculator != null && bzjfee.toDouble() > riskCalculator?.cfdWarnRisk!!) {
                            mBinding!!.highText.setTextColor(resources.getColor(R.color.color_contract_price_text_green))
                        } else {
                            mBinding!!.highText.setTextColor(resources.getColor(R.color.color_contract_price_text_red))
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            mBinding!!.highText.text = "--"
        }
    }

    private fun stepInputValue(editText: EditText, precise: String, isIncrease: Boolean) {
        val editable = editText.text
        // An empty precise value leaves the field untouched. An empty field counts as 0.
        if (ObjectUtils.isNotEmpty(precise)) {
            val scale = precise.toInt()
            // The step is one unit of the last shown decimal. Scale 2 gives 0.01, so "1.2" steps
            // up to "1.21".
            val step = 0.1.pow(scale.toDouble())
            val current = if (ObjectUtils.isNotEmpty(editable)) editable.toString().toDouble() else 0.0
            val next = if (isIncrease) current + step else current - step
            // A step below zero clamps to "0" instead of showing a negative value.
            if (next < 0.0) {
                editText.setText("0")
            } else {
                // Going through next.toString() and rounding to the scale hides double noise such
                // as 1.2100000000000002. stripTrailingZeros then turns "1.20" into "1.2".
                val stepPlain = BigDecimal(next.toString()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                editText.setText(stepPlain)
            }
        }
    }

    private fun showRateDetail() {
        // Without a selected coin no request is made and no popup shows.
        if (ObjectUtils.isEmpty(coinSymbol)) {
            return
        }
        requestApi.getUserRiskByPath(getFixedContractKind(marketType) , "USDT", coinSymbol)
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
                    // The same rate fills both placeholders of the description.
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
     * Quantity is the order amount divided by the cost per unit, which is price times (1/leverage
     * + fee rate). For example, amount 100, price 50, "10X" leverage and a 0.0005 fee rate give
     * 100 / (50 × 0.1005) ≈ 19.90.
     */
    private fun calculateQuantity(amount: Double, price: Double): Double {
        return try {
            // Leverage text is expected in a form like "10X". Text that does not parse drops into
            // the catch, so the result is 0.
            val leverage =
                mBinding!!.operateLayout.leverage.text.toString().replace("X", "").toInt()
            val feeRate = riskCalculator?.run {
                when (tradeMode) {
                    0 -> takerFeeRate
                    2 -> takerFeeRate
                    else -> makerFeeRate
                }
            } ?: 0.0
            // Modes 1 and 2 use the typed price when the field is not empty, and otherwise fall
            // back to the price passed in.
            var effectivePrice = price
            if (tradeMode == 1 || tradeMode == 2) {
                val priceText = mBinding!!.operateLayout.priceInput.text
                if (ObjectUtils.isNotEmpty(priceText)) {
                    effectivePrice = priceText.toString().toDouble()
                }
            }
            // A zero price returns 0 rather than letting the division produce Infinity.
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
        loadCurrentOrders()
        var contractKind = getFixedContractKind(marketType)
        // The fixed-margin account reads positions from the "/exchange" sub-path.
        if (marketType == 1) {
            contractKind += "/exchange"
        }
        requestApi.getPositionsByPath(contractKind, "USDT", "1", symbol)
            .compose(RxUtils.applySchedulers(this, true))
            .map(
                ApiFunc()
            )
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<UserStorage>>(mAppComponent.rxErrorHandler()) {

                // The refresh indicator is finished on error as well, so it never stays spinning.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mBinding?.refreshLayout?.finishRefresh()
                }

                override fun onNext(list: ArrayList<UserStorage>) {
                    mBinding?.refreshLayout?.finishRefresh()
                    updateStorageList(list, 0)
                    // The count is set after updateStorageList so that it reflects the new rows.
                    mBinding?.listLayout?.positionsRecordText?.text =
                        this@ContractTranFragment.getString(
                            R.string.storage_size,
                            currentStorageList.size
                        )
                }
            })
    }

    private fun readInputPrice(): String {
        // Mode 0 prices from the last-trade text and mode 1 from the input. Any other mode, an
        // empty field or "--" yields "0.0".
        val priceText = if (tradeMode == 0) {
            mBinding!!.handicapLayout.lastPrice.text.let {
                if (ObjectUtils.isNotEmpty(it)) it.toString() else "0.0"
            }
        } else if (tradeMode == 1) {
            mBinding!!.operateLayout.priceInput.text.let {
                if (ObjectUtils.isNotEmpty(it)) it.toString() else "0.0"
            }
        } else "0.0"
        return if (priceText == "--") "0.0" else priceText
    }
}
