package io.orange.exchange.module.main.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.utils.ClickUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentPerpetualContractBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.module.contract.HistoryPositionRecordActivity
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity
import io.orange.exchange.mvp.ui.contract.PlanOrderHistoryActivity
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxCacheUtil

/**
 * marketType picks the push topics in resetContract and the adapter's coin name format. Types 0,
 * 5, 6 and any unknown code share the default topics.
 */
class ContractTranFragment(private var marketType: Int = 0) : BoxExFragment<IPresenter>(), View.OnClickListener {

    private var binding: FragmentPerpetualContractBinding? = null
    private lateinit var appComponent: AppComponent
    private lateinit var contractApi: ContractApi
    private lateinit var homeApi: HomeApi
    private lateinit var mineApi: MineApi

    private var userAuthority: UserAuthority? = null
    private var orderRecordAdapter: ContractOrderRecordAdapter? = null
    private var handicapHelper: HandicapListHelper? = null

    // 0: 持仓, 1: 挂单, 其他: 计划委托
    private var listMode = 0

    private val positionIds = ArrayList<String>()
    private val coinNames = ArrayList<String>()

    private var currentStorageList: ArrayList<UserStorage> = ArrayList()

    private var coinSymbol = ""
    private var direction = ""
    private var channel: String? = null
    private var balanceTopic: String? = null
    private var isLoaded = false

    fun getSymbol(): String {
        return coinSymbol
    }

    fun setSymbol(s: String) {
        coinSymbol = s
    }

    /**
     * 切换合约类型
     */
    fun changeMarketType(type: Int) {
        // Choosing the same type again is a no-op, so the lists are not cleared and the topics are
        // not resubscribed.
        if (marketType == type) return
        marketType = type
        // Before the view exists only marketType is stored. The adapter and topics pick up the new
        // type on a later resetContract call.
        if (isViewCreated()) {
            orderRecordAdapter?.coinNameFormat = typeFromCode(marketType).coinNameFormat
            orderRecordAdapter?.marketType = marketType
            resetContract()
        }
    }

    /**
     * 重置合约
     */
    private fun resetContract() {
        // Ticker, symbol and price labels are blanked before the reloads below, so stale values
        // from the previous type never show next to new data.
        clearTickerInfo("")
        resetSymbolState()
        binding?.layoutOperate?.tvLongPrice?.text = "--"
        binding?.layoutOperate?.tvShortPrice?.text = "--"
        coinSymbol = ""
        handicapHelper?.updateSymbol("", null)
        // The same list instance is cleared and handed to the adapter. The unwind button checks
        // this list, so it reads as empty until new data arrives.
        currentStorageList.clear()
        orderRecordAdapter?.setNewData(currentStorageList)
        refreshOrderCountsAndLists()
        refreshAccountList()
        // Here positionIds and coinNames are reloaded unconditionally, unlike refreshIfLoggedIn,
        // which only fills them when empty.
        getPositionIds()
        getCoinNameList()
        loadAccount(false)
        // 按合约类型选择余额和持仓的推送主题
        when (marketType) {
            1 -> {
                // Only type 1 shows the fixed value, so only it is reset to "--".
                binding?.tvFixedValue?.text = "--"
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
        subscribeSocketTopics()
    }

    /**
     * 切换到挂单标签页
     */
    private fun showLimitOrderTab() {
        listMode = 1
        // This uses binding!! and assumes the view is created. It is reached only from a click on
        // the view.
        binding!!.layoutOrderTabs.positionsIndicator.visibility = View.INVISIBLE
        binding!!.layoutOrderTabs.limitOrderIndicator.visibility = View.VISIBLE
        binding!!.layoutOrderTabs.planOrderIndicator.visibility = View.INVISIBLE
        // 更新 tab 选中状态
        binding!!.layoutOrderTabs.tvPositionsRecord.isSelected = false
        binding!!.layoutOrderTabs.tvLimitOrder.isSelected = true
        binding!!.layoutOrderTabs.tvPlanOrder.isSelected = false
        refreshOrderTabs()
        binding!!.layoutOrderTabs.tvOneKeyUnwind.setText(getString(R.string.one_key_recall))
    }

    /**
     * 切换价差买入、价差卖出的显示
     * @param isBuyShow 是否显示价差买入的布局
     * @param isDiffBuyShow 是否显示价差卖出的布局
     */
    private fun setDiffBuyVisibility(isBuyShow: Boolean, isDiffBuyShow: Boolean) {
        // The input and both toggle buttons hide only when both flags are true. onClick only
        // passes (true, false) or (false, true), so from clicks they stay visible.
        binding!!.layoutOperate.layoutOrderInput.visibility = if (isBuyShow && isDiffBuyShow) View.GONE else View.VISIBLE
        binding!!.layoutOperate.tvDiffBuyLong.visibility = if (isBuyShow && isDiffBuyShow) View.GONE else View.VISIBLE
        binding!!.layoutOperate.tvDiffBuyShort.visibility = if (isBuyShow && isDiffBuyShow) View.GONE else View.VISIBLE
        binding!!.layoutOperate.tvDiffBuyLong.isSelected = isBuyShow
        binding!!.layoutOperate.tvLongPriceTitle.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvLongPrice.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvLongSpreadTitle.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvLongSpread.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.viewLongDivider.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvLongHint.visibility = if (isBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvDiffBuyShort.isSelected = isDiffBuyShow
        binding!!.layoutOperate.tvShortPriceTitle.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvShortPrice.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvShortSpreadTitle.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvShortSpread.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.viewShortDivider.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
        binding!!.layoutOperate.tvShortHint.visibility = if (isDiffBuyShow) View.VISIBLE else View.GONE
    }

    /**
     * 已登录时刷新账户数据，未登录不发请求
     */
    fun refreshIfLoggedIn() {
        // Logged out means nothing is cleared and no request is sent.
        if (!RxCacheUtil.instance.isLoggedIn()) return
        resetAmountFields()
        loadAccount(false)
        handleMode()
        // These lists are fetched once and kept across refreshes. resetContract refetches them on
        // a type change.
        if (ObjectUtils.isEmpty(positionIds)) {
            getPositionIds()
        }
        if (ObjectUtils.isEmpty(coinNames)) {
            getCoinNameList()
        }
    }


    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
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
        val id = v.id
        // The keyboard is hidden before the click check, so a rejected click still dismisses it.
        KeyboardUtils.hideSoftInput(v)
        if (!ClickUtil.isViewClickAble(id)) return
        when (id) {
            R.id.tv_funding_rate_type -> {
                showFundingRateDetail()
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
                // direction must be set before submitOrder, which sends the order for this side.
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
                // The state is read before it flips. The take-profit and stop-loss inputs appear
                // when the box was unchecked and hide when it was checked.
                val selected = binding!!.layoutOperate.ivCheckProfitLoss.isSelected
                binding!!.layoutOperate.layoutTakeProfit.visibility = if (selected) View.GONE else View.VISIBLE
                binding!!.layoutOperate.layoutStopLoss.visibility = if (selected) View.GONE else View.VISIBLE
                binding!!.layoutOperate.ivCheckProfitLoss.isSelected = !selected
                updateProfitLossViews()
            }

            R.id.tv_check_profit_loss -> {
                toggleProfitLossCheck()
            }

            R.id.tv_multiple -> {//点击倍数 进行倍数列表弹框的弹出
                showMultiplePopup()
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
                // Any entry in the current list runs the bulk action. Otherwise the toast names
                // what is missing for the active tab: 0 positions, 1 limit orders, anything else
                // plan orders.
                if (ObjectUtils.isNotEmpty(currentStorageList)) {
                    unwindAllOrders()
                } else {
                    when (listMode) {
                        0 -> ToastUtils.showShort(getString(R.string.string_no_position))
                        1 -> ToastUtils.showShort(getString(R.string.string_no_limit_order))
                        else -> ToastUtils.showShort(getString(R.string.string_no_plan_order))
                    }
                }
            }

            R.id.iv_unwind_record -> {//查看历史记录
                val coinNameStringRes = typeFromCode(marketType).coinNameFormat
                // The history screen follows the active tab, using the same listMode values as the
                // toast above.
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
                showAddMarginPopup()
            }

            R.id.tvCurCoinPrice -> {
                // Tapping the current price copies it into the price field and puts the cursor at
                // its end. An empty text puts the cursor at 0.
                binding!!.layoutOperate.etPrice.setText(binding!!.layoutHandicap.tvCurCoinPrice.getText())
                val editable = binding!!.layoutOperate.etPrice.getText()
                binding!!.layoutOperate.etPrice.setSelection(if (ObjectUtils.isEmpty(editable)) 0 else editable!!.length)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops RxBus from delivering events to this fragment after its view is
        // gone.
        RxBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The order book updates pause while the fragment is hidden and resume when it is shown.
        // onPause and onResume do the same for lifecycle pauses.
        if (hidden) {
            handicapHelper?.pause()
        } else {
            handicapHelper?.resume()
        }
    }

    private var isPositionMode = false
    override fun onPause() {
        super.onPause()
        LogUtils.d("fragment_live onPause PerpetualContractFragment")
        isPositionMode = false
        clearTickerInfo("")
        handicapHelper?.pause()
    }


    override fun onResume() {
        super.onResume()
        // isLoaded is cleared before resetContract, so one flagged resume triggers exactly one
        // reset.
        if (isLoaded) {
            isLoaded = false
            resetContract()
        }
        // isPositionMode is true only between onResume and onPause.
        isPositionMode = true
        LogUtils.d("fragment_live onResume PerpetualContractFragment")

        showGuidePopupIfNeeded()
        subscribeSocketTopics()
        handicapHelper?.resume()
    }
}
