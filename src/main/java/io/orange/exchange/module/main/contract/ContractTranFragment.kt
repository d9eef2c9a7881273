package io.orange.exchange.module.main.contract

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.UserStorage
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.dialog.popup.AddPositionPopup
import io.orange.exchange.mvp.dialog.popup.ClosePositionPopup
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.ContractDoorder
import io.orange.exchange.mvp.entity.request.PlanOrderVoAll
import io.orange.exchange.mvp.entity.response.RiskForCalculator
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.getPlanKind
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class ContractTranFragment(private var marketType : Int)  : BoxExFragment<IPresenter>(), View.OnClickListener
{

    private var coinListPopup: CoinListDrawerPopup? = null

    private var channel : String? = null

    private var binding: FragmentPerpetualContractBinding? = null
    private lateinit var mAppComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private lateinit var homeApi: HomeApi
    private lateinit var mineApi: MineApi
    private var userAuthority: UserAuthority? = null

    private var lastPrice = 0.0
    private var markPrice = 0.0
    private var guidePopup: QuickPopup? = null
    private var marginModePopup: QuickPopup? = null
    private var coinName: String? = null
    private var coinNameCache: String? = null
    private var quickPopup: QuickPopup? = null

    private var currentCoinId = "0"
    
    private val collectedCoinIds = ArrayList<String>()
    private val assetTypes = ArrayList<String>()
    private var leftAmountText = ""
    private var currencyUnit = ""
    private val mMultipleLeverageList = ArrayList<String>()

    private var isLoaded = true
    private var currentStorageList: ArrayList<UserStorage> = ArrayList()
    private val isCrazyMode = true

    private var coinSymbol = "" //币币种
    private val baseSymbol = "100"

    private var direction = "RISE"                          //多空
    private var currentIndex = 0
    private var selectedTabType = 0
    private var isChecked = false
    private val tabTitles: List<String> = ArrayList()
    private var tradeMode = 0
    private var leverageIndex = 0
    private val tickerList = ArrayList<SocketCoinInfo.TickerBean>()
    private var stopProfitLossPopup: StopProfitLossPopup? = null
    private var closePositionPopup: ClosePositionPopup? = null
    private var addPositionPopup: AddPositionPopup? = null
    private var isPositionMode: Boolean = false
    private val menuItems: List<String> = ArrayList()
    private var isCrossMode:Boolean = false
    private var unwindConfirmPopup: UnwindOrderConfirmPopup? = null
    private var handicapHelper: HandicapListHelper? = null
    private var balanceTopic: String? = null

    private var layoutManager: LinearLayoutManager? = null
    private var orderRecordAdapter : ContractOrderRecordAdapter? = null


    private var accountTicker: SocketContractAccount.TickerBean? = null
    private var riskCalculator: RiskForCalculator? = null

    /** 按新的币种更新两个推送订阅 */
    private fun updateSubscriptions(symbol: String) {
        // Each subscription is moved to the new symbol only if it already exists. A null topic or
        // channel stays unsubscribed.
        balanceTopic?.let { SocketMsgManager.updateTopic(it, symbol) }
        channel?.let { SocketMsgManager.updateChannel(it, symbol) }
    }

    private fun showFeeRatePopup() {
        // binding must be non-null here, so this may only run while the view exists.
        val feeRate = binding!!.handicapLayout.feeRateText.text.toString()
        // The popup is skipped when the text is empty or shows the "--" placeholder.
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
                // Example: "0.02% / 0.05%" gives mToFee "0.02" and mByFee "0.05%". Trailing empty
                // pieces are dropped, so input "/" yields an empty array.
                val feeContent =
                    feeRate.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                // Index 0 is read before the isNotEmpty check, so an empty split throws here and
                // lands in the catch below rather than reaching the size check.
                var mToFee: String? = feeContent[0].trim { it <= ' ' }
                var mByFee: String? = ""
                if (feeContent.isNotEmpty()) {
                    val size = feeContent.size
                    if (size >= 2) mByFee = feeContent[1].trim { it <= ' ' }
                }
                mToFee = mToFee!!.replace("%", "")
                // The sign of the first value picks the description: zero or positive uses
                // feepop_desc, negative uses feedesc_down. A first value that is not a number
                // throws NumberFormatException and is caught.
                if (mToFee.toDouble() >= 0) feeV.text =
                    getString(R.string.feepop_desc, mByFee)
                else feeV.text = getString(R.string.feedesc_down, mByFee)
            } catch (e: Exception) {
                quickPopup?.dismiss()
            }
            // The listener is attached even when parsing failed and the catch ran.
            sureTv.setOnClickListener { v: View? -> quickPopup?.dismiss() }
        }
    }






    private fun loadUserAuthority(){
         mineApi.getUserAuthority()
            .compose(RxUtils.applySchedulers(this,false))
            .map(ApiFunc<UserAuthority>())
            .subscribe(object : ErrorHandleSubscriber<UserAuthority>(mAppComponent.rxErrorHandler()){
                override fun onNext(userAuthority: UserAuthority) {
                     setAuthority(userAuthority)
                }
            })
    }

    /** 请求市价 或者限价委托 */
    private fun realRequestMarketOrLimitOrder(
        count: String,
        currentMarketPrice: String,
        commissionPositions: String,
    ) {
        // tradeMode 0 means a market order, and any other value means a limit order.
        val mPrice = tradeMode == 0

        // count fills two fields. The last field is "PRICE" when the contract unit is USDT,
        // otherwise "AMOUNT".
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
            // The fixed-account endpoint takes the converted data, with the customer id filled
            // from the cache before sending.
            requestApi.applyFixedOrder(request.convertData().apply {
                customerId = RxCacheUtil.getInstance().userId
            }).map {
                // The cast is unchecked because of erasure. A body of another type is not caught
                // here and fails later, when ApiFunc<String> reads the value.
                @Suppress("UNCHECKED_CAST")
                it as BaseResponse<String>
            }
        } else {
            // Every market type except 1 posts the same request to a path chosen by
            // getFixedContractKind.
            requestApi.applyOrderByPath(getFixedContractKind(marketType), request)
        }

        // Both branches share one pipeline, so success handling is the same for every market type.
        mResponse.compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(getString(R.string.order_success))
                    // The list is refreshed only on success. Errors go to the rxErrorHandler and
                    // leave the list as it is.
                    refreshOrderList()
                }
            })
    }



    /** 杠杆倍数选择弹窗 */
    private fun showMultipleLeveragePopup() {
        ContractPopupUtils.showMultiOptionsPopup(mContext!!, mMultipleLeverageList, leverageIndex) { position ->
            setSortIndex(position)
            // The chosen entry is read once, so onTickerSelected and the label always get the same
            // string.
            val li = mMultipleLeverageList[position]
            onTickerSelected(li)
            binding?.operateLayout?.leverageText?.text = li
        }
    }

    /**
     * 一键撤销、一键平仓、一键撤销全部仓位订单
     */
    private fun showOneKeyPopup() {
        val title: String
        val content: String
        when (selectedTabType) {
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
            // selectedTabType is read again when the user confirms, not when the popup is shown.
            // Tab 1 cancels all orders, tab 2 cancels plan orders, and any other value closes all
            // positions.
            when (selectedTabType) {
                1 -> cancelAllOrders()
                2 -> cancelAllPlanOrders()
                else -> closeAllPositions()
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
            requestApi.applyFixedPlanOrder(request.convertData())
        } else {
            requestApi.applyPlanOrderByPath(getPlanKind(marketType), request)
        }
        mResponse
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(getString(R.string.order_success))
                    refreshOrderList()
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
                // Confirm type 2 builds a plan order, and every other type goes through the market
                // or limit path.
                processPlanOrderParams(amount, leveraged, triggerPrice)
            }else{
                processOrderParams(amount, leveraged, triggerPrice)
            }
        }
    }

}
