/*
 * Shows a paged, filterable list of account bill records. The integer bill type passed to start
 * decides three things: the screen title, the filter menu built into typeList, and which
 * FollowOrderApi endpoint requestBillList calls. initData reads the extras, fills typeList,
 * selects its first entry, sets up the RecyclerView and loads page 1. Load-more, pull-to-refresh
 * and picking a type in the SelectCheckDialog all call requestBillList with a page number and the
 * selected entry's typeObj as the filter. Responses land in the shared billList, and pageIndex
 * tracks the last page asked for.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreView
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.FollowBillAdapter
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.createMenuViewModel
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsBillType
import io.orange.exchange.mvp.entity.response.FollowBill
import io.orange.exchange.mvp.entity.response.OtcBillVo
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_follow_bill.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
class FollowBillActivity : BoxExActivity<IPresenter>(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Extra keys shared by start and initData; both must use the same keys for the values to
     * arrive.
     */
    companion object {
        private const val EXTRA_BILL_TYPE = "BILL_TYPE"
        private const val EXTRA_SYMBOL_VALUE = "SYMBOL_VALUE"

        /**
         * 功能描述：启动账单列表（可传货币对，用于现货账单）
         *
         * @param context     上下文
         * @param billType    账单类型：0 划转账单、1/5 合约账单、2 跟单账单、3 法币账单、4/8 疯狂合约账单、6 全仓跟单账单、7 现货账单
         * @param symbolValue 货币对或货币标识（现货账单用，如 "USDT"；可为空）
         */
        fun start(context: Context?, billType: Int, symbolValue: String? = null) {
            // A null context ends the call without starting anything. A null symbolValue reads
            // back as null in initData, which the spot list treats the same as "USDT".
            val intent = Intent(context ?: return, FollowBillActivity::class.java)
            intent.putExtra(EXTRA_BILL_TYPE, billType)
            intent.putExtra(EXTRA_SYMBOL_VALUE, symbolValue)
            context?.startActivity(intent)
        }
    }

    /**
     * Stays -1 when the extra is missing, because initData reads it with -1 as the default;
     * requestBillList sends any unmatched value to the transfer-log endpoint.
     */
    private var billType: Int? = -1
    /** 货币对或货币标识（现货账单用，如 "USDT"） */
    private var symbolValue: String? = null

    /**
     * Filter menu entries, filled once in initData by one of the add*Types builders; every builder
     * adds the "all types" entry with an empty value first.
     */
    private val typeList: ArrayList<MenuViewModel> = arrayListOf()
    /**
     * Entry whose typeObj is sent as the filter; showTypeList compares its title to decide which
     * menu item is ticked.
     */
    private var selectedType: MenuViewModel? = null

    /**
     * Both lateinit fields are set in setupActivityComponent and must be set before
     * requestBillList runs, or Kotlin throws on first access.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var followOrderApi: FollowOrderApi

    /**
     * Sent as a string with every request, so each page asks for up to 20 records.
     */
    private var pageSize = 20
    /**
     * 1-based number of the page most recently requested; selectType and reloadFirstPage set it
     * back to 1.
     */
    private var pageIndex = 1

    /**
     * Single backing list for the adapter; page 1 responses replace its contents and later pages
     * append to it.
     */
    private val billList = arrayListOf<FollowBill>()
    private var adapter: FollowBillAdapter? = null

    /**
     * Created on first use in showTypeList and reused after that.
     */
    private var typeDialog: SelectCheckDialog<MenuViewModel>? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_follow_bill
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        billType = intent.getIntExtra(EXTRA_BILL_TYPE, -1)
        symbolValue = intent.getStringExtra(EXTRA_SYMBOL_VALUE)
        // Types 1 and 5 share a title, as do 4 and 8; they differ only in the path requestBillList
        // passes to getAccountLogsByPath. Type 6 is the only one that adds the teacher-rebate
        // filter.
        when (billType) {
            0 -> {
                titleView.setTabTitleText(getString(R.string.trans_bill))
                addTransferTypes()
            }
            1 -> {
                titleView.setTabTitleText(getString(R.string.contract_bill))
                addContractTypes()
            }
            2 -> {
                titleView.setTabTitleText(getString(R.string.follow_bill))
                addFollowTypes()
            }
            3 -> {
                titleView.setTabTitleText(getString(R.string.legal_tender_bill))
                addLegalTenderTypes()
            }
            4 -> {
                titleView.setTabTitleText(getString(R.string.string_crazy_contract_bill))
                addContractTypes()
            }
            5 -> {
                titleView.setTabTitleText(getString(R.string.contract_bill))
                addContractTypes()
            }
            6 -> {
                titleView.setTabTitleText(getString(R.string.string_full_follow_bill))
                addContractTypes(true)
            }
            7 -> {
                titleView.setTabTitleText(getString(R.string.spot_goods_bill))
                addSpotGoodsTypes()
            }
            8 -> {
                titleView.setTabTitleText(getString(R.string.string_crazy_contract_bill))
                addContractTypes()
            }
        }
        // typeList[0] is the "all types" entry that every builder adds first, so the screen opens
        // unfiltered.
        selectType(typeList[0])

        setupList()
        requestBillList(pageIndex, selectedType?.typeObj.toString(), true)

        // Pull-to-refresh restarts from page 1 with the current filter.
        refreshLayout.setOnRefreshListener { layout: RefreshLayout -> reloadFirstPage(layout) }

        tvType?.setOnFastClickListener { showTypeList() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the type dialog together with the activity.
        typeDialog?.dismissWindow()
    }

    override fun onLoadMoreRequested() {
        // Pre-increments, so the first load-more asks for page 2. pageIndex is stepped back if the
        // request fails, so a retry asks for the same page.
        requestBillList(++pageIndex, selectedType?.typeObj.toString(), false)
    }

    /**
     * Each value is the server type key that requestBillList sends; the first entry's empty value
     * means no filter.
     */
    private fun addTransferTypes() {
        typeList.add(createMenuViewModel(getString(R.string.all_type), ""))
        typeList.add(createMenuViewModel(getString(R.string.withdraw_coin), "WITHDRAW"))
        typeList.add(createMenuViewModel(getString(R.string.charge_coin1), "RECHARGE"))
        typeList.add(createMenuViewModel(getString(R.string.contract_account_input), "CFD_TRANSFER_CFD_TO_COIN"))
        typeList.add(createMenuViewModel(getString(R.string.trans_to_contract_account), "CFD_TRANSFER_COIN_TO_CFD"))
        typeList.add(createMenuViewModel(getString(R.string.follow_account_input), "CFD_TRANSFER_CFD_FIXED_TO_COIN"))
        typeList.add(createMenuViewModel(getString(R.string.trans_to_follow_account), "CFD_TRANSFER_COIN_TO_CFD_FIXED"))
        typeList.add(createMenuViewModel(getString(R.string.string_crazy_contract_account_input), "CFD_TRANSFER_CRAZY_CFD_TO_COIN"))
        typeList.add(createMenuViewModel(getString(R.string.string_trans_to_crazy_contract_account), "CFD_TRANSFER_COIN_TO_CRAZY_CFD"))
        typeList.add(createMenuViewModel(getString(R.string.string_full_follow_account_input), "CFD_TRANSFER_CFD_FOLLOW_TO_COIN"))
        typeList.add(createMenuViewModel(getString(R.string.string_trans_to_full_follow_account), "CFD_TRANSFER_COIN_TO_CFD_FOLLOW"))
        typeList.add(createMenuViewModel(getString(R.string.other), "MODIFY1_SYSTEM_OTHER"))
    }

    /**
     * Used for bill types 1, 4, 5, 6 and 8. Only type 6 passes isFullFollow, which inserts the
     * teacher-rebate entry just before "other".
     */
    private fun addContractTypes(isFullFollow: Boolean = false) {
        typeList.add(createMenuViewModel(getString(R.string.all_type), ""))
        typeList.add(createMenuViewModel(getString(R.string.fee), "CFD_EX_FEE"))
        typeList.add(createMenuViewModel(getString(R.string.fee_return_p), "CFD_RATE_IN"))
        typeList.add(createMenuViewModel(getString(R.string.money_fee), "CFD_FUND_FEE"))
        typeList.add(createMenuViewModel(getString(R.string.unwind_earning), "CFD_UNWIND_REPAY_PROFITANDLOSS"))
        typeList.add(createMenuViewModel(getString(R.string.pop_loss_m), "EXPLODE_LOSE"))
        typeList.add(createMenuViewModel(getString(R.string.otc_input_to_trans), "CFD_TRANSFER_COIN_TO_CFD"))
        typeList.add(createMenuViewModel(getString(R.string.otc_output_to_trans), "CFD_TRANSFER_CFD_TO_COIN"))
        if (isFullFollow) {
            typeList.add(createMenuViewModel(getString(R.string.teacher_rebate), "CFD_TEACHER_REBATE"))
        }
        typeList.add(createMenuViewModel(getString(R.string.other), "CFD_OTHER"))
    }

    /**
     * Differs from the contract list in the fund-fee key and in using the FIXED transfer keys,
     * with the outgoing transfer listed first.
     */
    private fun addFollowTypes() {
        typeList.add(createMenuViewModel(getString(R.string.all_type), ""))
        typeList.add(createMenuViewModel(getString(R.string.fee), "CFD_EX_FEE"))
        typeList.add(createMenuViewModel(getString(R.string.fee_return_p), "CFD_RATE_IN"))
        typeList.add(createMenuViewModel(getString(R.string.money_fee), "CFD_FIXED_FUND_FEE"))
        typeList.add(createMenuViewModel(getString(R.string.unwind_earning), "CFD_UNWIND_REPAY_PROFITANDLOSS"))
        typeList.add(createMenuViewModel(getString(R.string.pop_loss_m), "EXPLODE_LOSE"))
        typeList.add(createMenuViewModel(getString(R.string.otc_output_to_trans), "CFD_TRANSFER_CFD_FIXED_TO_COIN"))
        typeList.add(createMenuViewModel(getString(R.string.otc_input_to_trans), "CFD_TRANSFER_COIN_TO_CFD_FIXED"))
        typeList.add(createMenuViewModel(getString(R.string.teacher_rebate), "CFD_TEACHER_REBATE"))
        typeList.add(createMenuViewModel(getString(R.string.other), "CFD_OTHER"))
    }

    private fun addLegalTenderTypes() {
        typeList.add(createMenuViewModel(getString(R.string.all_type), ""))
        typeList.add(createMenuViewModel(getString(R.string.otc_input_to_trans), "TRANSFER_OTC_TO_COIN"))
        typeList.add(createMenuViewModel(getString(R.string.otc_output_to_trans), "TRANSFER_COIN_TO_OTC"))
        typeList.add(createMenuViewModel(getString(R.string.otc_buy), "OTC_BUY"))
        typeList.add(createMenuViewModel(getString(R.string.otc_sell), "OWN_OTC_SALE_SUCCESS"))
    }

    private fun addSpotGoodsTypes() {
        typeList.add(createMenuViewModel(getString(R.string.all_type), ""))
        // A null, empty or "USDT" symbol counts as USDT, and entry order here is the menu order.
        // For "USDT" the menu holds 17 entries: all, four transfer and buy-frozen types, buy
        // success, sell success, fee, and nine new-currency and pre-market types. For "BTC" it
        // holds 12: all, buy success, two sell-frozen types, sell success, fee, and six
        // new-currency and pre-market types.
        val isUsdt = symbolValue.isNullOrEmpty() || "USDT" == symbolValue
        if (isUsdt) {
            addSpotTypes(
                SpotGoodsBillType.SPOT_TRANSFER_SPOT_ACCOUNT,
                SpotGoodsBillType.TRANSFER_COIN_TO_SPOT,
                SpotGoodsBillType.SPOT_BUY_PENDING_FROZEN,
                SpotGoodsBillType.SPOT_BUY_CANCEL_FROZEN
            )
        }
        addSpotTypes(SpotGoodsBillType.SPOT_BUY_SUCCESS)
        if (!isUsdt) {
            addSpotTypes(
                SpotGoodsBillType.SPOT_SELL_PENDING_FROZEN,
                SpotGoodsBillType.SPOT_SELL_CANCEL_FROZEN
            )
        }
        addSpotTypes(
            SpotGoodsBillType.SPOT_SELL_SUCCESS,
            SpotGoodsBillType.SPOT_FEE
        )
        if (isUsdt) {
            addSpotTypes(
                SpotGoodsBillType.SPOT_NEW_CURRENCY_PENDING_FROZEN,
                SpotGoodsBillType.SPOT_NEW_CURRENCY_THAW_FROZEN,
                SpotGoodsBillType.SPOT_NEW_CURRENCY_SUCCESS,
                SpotGoodsBillType.SPOT_PRE_MARKET_BUY,
                SpotGoodsBillType.SPOT_PRE_MARKET_SELL_PLEDGE,
                SpotGoodsBillType.SPOT_PRE_MARKET_CANCEL,
                SpotGoodsBillType.SPOT_PRE_MARKET_ORDER_CANCEL,
                SpotGoodsBillType.SPOT_PRE_MARKET_FAIL_DEDUCT,
                SpotGoodsBillType.SPOT_PRE_MARKET_FAIL_ENTRY
            )
        } else {
            addSpotTypes(
                SpotGoodsBillType.SPOT_NEW_CURRENCY_SUCCESS,
                SpotGoodsBillType.SPOT_NEW_CURRENCY_PLEDGE,
                SpotGoodsBillType.SPOT_NEW_CURRENCY_RELEASE,
                SpotGoodsBillType.SPOT_PRE_MARKET_BUY,
                SpotGoodsBillType.SPOT_PRE_MARKET_SELL,
                SpotGoodsBillType.SPOT_PRE_MARKET_CANCEL
            )
        }
    }

    /**
     * The title comes from the enum's des string resource, and the filter value is the constant's
     * name. Renaming a constant therefore changes what is sent to the server.
     */
    private fun addSpotTypes(vararg types: SpotGoodsBillType) {
        for (type in types) {
            typeList.add(createMenuViewModel(getString(type.des), type.name))
        }
    }

    private fun setupList() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = FollowBillAdapter(billType)
        if (adapter?.emptyView == null) {
            val emptyView = createEmptyView()
            adapter?.setEmptyView(emptyView)
        }
        // Binds load-more to mRecyclerView with this activity as the listener. loadMoreComplete,
        // loadMoreEnd and loadMoreFail in requestBillList report each attempt's outcome back to
        // the adapter.
        adapter?.setOnLoadMoreListener(this, mRecyclerView)
        adapter?.setLoadMoreView(CustomLoadMoreView())
        mRecyclerView.adapter = adapter
    }

    private fun requestBillList(page: Int, typeValue: String?, isShowDialog: Boolean) {
        // Picks the endpoint by billType. An empty or null filter is sent as null, with two
        // exceptions: type 2 sends an empty string, and type 3 wraps the raw value with page and
        // size in an OtcBillVo. Type 7 also sends symbolValue.
        val observable = when (billType) {
            0 -> followOrderApi.getUserAccountLogs(if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
            1 -> followOrderApi.getAccountLogsByPath("contract", if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
            2 -> followOrderApi.getContractFollowLogs(typeValue.orEmpty(), page.toString(), pageSize.toString())
            3 -> followOrderApi.getOtcAccountLogs(OtcBillVo(typeValue, page.toString(), pageSize.toString()))
            4 -> followOrderApi.getAccountLogsByPath("crazycfd", if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
            5 -> followOrderApi.getAccountLogsByPath("mncontract", if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
            6 -> followOrderApi.getCfdFollowLogs(if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
            7 -> followOrderApi.getSpotGoodsBill(if (typeValue.isNullOrEmpty()) null else typeValue, symbolValue, page.toString(), pageSize.toString())
            8 -> followOrderApi.getAccountLogsByPath("mncrazycfd", if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
            else -> followOrderApi.getUserAccountLogs(if (typeValue.isNullOrEmpty()) null else typeValue, page.toString(), pageSize.toString())
        }
            .compose(RxUtils.applySchedulers(this, isShowDialog))
            .map(ApiFunc())

        observable.subscribe(object : ErrorHandleSubscriber<ArrayList<FollowBill>>(appComponent.rxErrorHandler()) {
            override fun onNext(t: ArrayList<FollowBill>) {
                // A first page replaces billList wholesale, which clears old rows after a type
                // change or refresh.
                if (page == 1) {
                    billList.clear()
                    billList.addAll(t)
                    adapter?.setNewData(billList)
                } else {
                    // An empty later page tells the adapter there is nothing more, so it stops
                    // asking for further pages.
                    if (t.isEmpty()) {
                        this@FollowBillActivity.adapter?.loadMoreEnd()
                    } else {
                        billList.addAll(t)
                        // The whole billList, now with the new rows appended, is handed back to
                        // the adapter before load-more is marked complete.
                        this@FollowBillActivity.adapter?.setNewData(billList)
                        this@FollowBillActivity.adapter?.loadMoreComplete()
                    }
                }
                // Finishes the pull-to-refresh indicator once a response arrives, whichever
                // request produced it.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                // Steps back only when this failed page is still the latest one asked for. If
                // selectType or reloadFirstPage reset pageIndex to 1 in the meantime, that reset
                // is kept. Example: pageIndex is 3 and page 3 fails, so pageIndex becomes 2.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1
                }
                // Called for every failure, page 1 included.
                this@FollowBillActivity.adapter?.loadMoreFail()
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
            }
        })
    }

    /**
     * Entries are ticked by comparing titles, not object identity, so the check mark follows the
     * selected title.
     */
    private fun showTypeList() {
        typeList.forEach {
            it.isSelected = it.getTitleValue() == selectedType?.getTitleValue()
        }

        if (typeDialog == null) {
            typeDialog = SelectCheckDialog<MenuViewModel>(this, showCheck = true)
            // The click listener is registered once, when the dialog is created; later calls only
            // refresh its items and show it.
            typeDialog?.setItemClickListener { menu: MenuViewModel, _: Int -> selectType(menu) }
        }
        typeDialog?.setItems(typeList)
        typeDialog?.showWindow()
    }

    private fun selectType(type: MenuViewModel) {
        // Picking the current type again makes no request. A new type restarts paging at 1, and
        // its page-1 response replaces billList.
        if (selectedType != type) {
            selectedType = type
            tvType.text = "${getString(R.string.str_type)}: ${type.getTitleValue()}"
            pageIndex = 1
            requestBillList(1, type.typeObj.toString(), true)
        }
    }

    /**
     * Inflated without a parent; the adapter shows it with the no_record text when there are no
     * rows.
     */
    private fun createEmptyView(): View {
        val view = View.inflate(this, R.layout.empty_view, null)
        val tvTips = view.findViewById<TextView>(R.id.tv_empty_tips)
        tvTips.text = getString(R.string.no_record)
        return view
    }

    /**
     * Clears the rows and notifies the adapter so stale rows vanish at once. The request runs
     * without the dialog, and its callbacks finish the refresh.
     */
    private fun reloadFirstPage(layout: RefreshLayout) {
        pageIndex = 1
        billList.clear()
        adapter?.notifyDataSetChanged()
        requestBillList(pageIndex, selectedType?.typeObj.toString(), false)
    }
}
