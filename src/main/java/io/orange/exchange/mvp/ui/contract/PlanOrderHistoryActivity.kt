/*
 * Shows a paged history of plan orders for one account type, filtered by status tabs, and lets the
 * user copy an order number, open an ADL explanation popup or cancel an order from a row. Launch
 * extras are read once, then the list is built and the "all" tab triggers the first load. The
 * tabs, pull-to-refresh and a successful cancel all reset the page to 1, clear the shared orders
 * list and reload. Load-more raises the page and appends. When accountType is 1 the fixed-plan
 * endpoints are used; otherwise the endpoint path comes from getPlanKind.
 */
package io.orange.exchange.mvp.ui.contract

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.event.CancelOrderEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreView
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.ActivityPlanorderHistoryBinding
import io.orange.exchange.mvp.adapter.ContractRecordPlanEntrustAdapterNew
import io.orange.exchange.mvp.entity.request.CancelOrderVo
import io.orange.exchange.mvp.entity.request.PlanOrderAllVo
import io.orange.exchange.mvp.entity.request.PlanOrderlistVo
import io.orange.exchange.mvp.enums.ContractOrderType
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getPlanKind
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.Observable
import io.orange.exchange.mvp.entity.BaseResponse
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Acts as the load-more listener for its own adapter, so scrolling to the end calls
 * onLoadMoreRequested here.
 */
class PlanOrderHistoryActivity : BoxExActivity<IPresenter>(), IView,
    BaseQuickAdapter.RequestLoadMoreListener {

    private var binding: ActivityPlanorderHistoryBinding? = null
    private var popup: QuickPopup? = null
    private lateinit var contractApi: ContractApi
    private var userInfo: UserInfo? = null
    private lateinit var mineApi: MineApi
    private var orderType = 0
    private lateinit var adapter: ContractRecordPlanEntrustAdapterNew
    private lateinit var appComponent: AppComponent
    private var accountType = 0
    /**
     * String resource id passed to the adapter as its title; it defaults to forever_contract when
     * no extra is given.
     */
    private var coinNameId = R.string.forever_contract
    /**
     * One-based page sent with each request; any value other than 1 means the results are appended
     * to the list instead of replacing it.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Backing list shared by every load; it is cleared on each reset and handed to the adapter
     * after each non-empty or first-page result.
     */
    private val orders = arrayListOf<UserStorage>()
    /**
     * Status filter sent with each request, set by the tabs to COMMISSIONED, COMPLETED, CANCELLED
     * or an empty string.
     */
    private var status = ""

    companion object {
        /**
         * Packs the three values under the keys that readIntentExtras reads back; a null activity
         * means nothing is started.
         */
        fun start(
            activity: FragmentActivity?, orderType: Int, accountType: Int,
            coinNameId: Int = R.string.forever_contract
        ) {
            val intent = Intent(activity, PlanOrderHistoryActivity::class.java)
            intent.putExtra("Type_Order", orderType)
            intent.putExtra("account_type", accountType)
            intent.putExtra("coin_name_id", coinNameId)
            activity?.startActivity(intent)
        }
    }

    /**
     * Built lazily the first time a response arrives, so the "no record" view does not show before
     * any data has loaded.
     */
    private fun createEmptyView(): View {
        val view = View.inflate(this, R.layout.empty_view, null)
        view.findViewById<TextView>(R.id.tv_empty_tips).setText(getString(R.string.no_record))
        return view
    }


    /**
     * Must run before showAllOrders, because loadOrders and resetTabs both use the lateinit
     * adapter set here.
     */
    private fun initRecyclerView() {
        binding?.mRecyclerView?.setLayoutManager(
            FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        adapter = ContractRecordPlanEntrustAdapterNew(titleRes = coinNameId)
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setOnLoadMoreListener(this, binding?.mRecyclerView)
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The outer adapter is used because the callback's own adapter parameter is
                // nullable and untyped.
                val data = this@PlanOrderHistoryActivity.adapter.getItem(position) as UserStorage
                when (view.id) {
                    // Tapping the order id row or the number itself copies orderNo and confirms it
                    // with a toast.
                    R.id.rlOrderId, R.id.tvOrderNo -> {
                        ClipboardUtils.copyText(data.orderNo)
                        ToastUtils.showShort(getString(R.string.copy_success))
                    }
                    R.id.rllineadl -> showAdlPopup()
                    R.id.tvRecall, com.mix.app.R.id.tvStatus -> cancelOrder(data.orderNo)
                    else -> {}
                }
            }
        })
        binding?.mRecyclerView?.setAdapter(adapter)
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        initRecyclerView()
        showAllOrders()
        // A refresh clears the list and reloads page 1 with the current status; finishRefresh is
        // called in both onNext and onError so the spinner stops either way.
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            page = 1
            orders.clear()
            loadOrders(true)
        }
        // Each tab filters the plan orders by its status
        binding?.tvTypeApplying?.clicks()?.subscribe {
            resetTabs()
            binding?.tvTypeApplying?.isSelected =true
            binding?.tvTypeApplyingLine?.visibility =View.VISIBLE
            status = "COMMISSIONED"
            page = 1
            orders.clear()
            loadOrders(true)
        }
        binding?.tvTypeCompleted?.clicks()?.subscribe {
            resetTabs()

            binding?.tvTypeCompleted?.isSelected =true
            binding?.tvTypeCompletedLine?.visibility =View.VISIBLE

            status = "COMPLETED"
            page = 1
            orders.clear()
            loadOrders(true)
        }
        binding?.tvTypeCanceled?.clicks()?.subscribe {
            resetTabs()

            binding?.tvTypeCanceled?.isSelected =true
            binding?.tvTypeCanceledLine?.visibility =View.VISIBLE

            status = "CANCELLED"
            page = 1
            orders.clear()
            loadOrders(true)
        }

        binding?.tvTypeAll?.clicks()?.subscribe {
            showAllOrders()
        }

    }

    /**
     * Falls back to -1 for the order type, 0 for the account type and forever_contract for the
     * title when an extra is missing.
     */
    private fun readIntentExtras() {
        orderType = intent.getIntExtra("Type_Order", -1)
        accountType = intent.getIntExtra("account_type", 0)
        coinNameId = intent.getIntExtra("coin_name_id", R.string.forever_contract)
    }

    /**
     * Cancels one order by number, then posts CancelOrderEvent so other listeners can react, and
     * reloads page 1 of the current tab.
     */
    private fun cancelOrder(orderNo: String) {
        var observable: Observable<BaseResponse<String>>? = null
        // Account type 1 has its own cancel call; every other type posts to "<planKind>/cancel".
        observable = if (accountType == 1) {
            contractApi.cancelFixedPlanOrder(
                CancelOrderVo(
                    orderNo
                )
            )
        } else {
            val planKind = getPlanKind(accountType)
            contractApi.submitOrderByPath(planKind + "/cancel", CancelOrderVo(orderNo))
        }
        observable!!.compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent!!.rxErrorHandler()) {
                // Runs only on success; errors go to the app's rxErrorHandler, which leaves the
                // list unchanged.
                override fun onNext(message: String) {
                    RxBus.getDefault().post(CancelOrderEvent())
                    page = 1
                    orders.clear()
                    loadOrders(true)
                    showMessage(message)
                }
            })
    }

    /**
     * The request sends the current page with size "100"; page also decides below whether
     * results replace the list or are appended.
     */
    private fun loadOrders(showLoading: Boolean) {
        var observable: Observable<BaseResponse<ArrayList<UserStorage>>>? = null
        observable = if (accountType == 1) {
            contractApi.getFixedPlanOrderListplan(
                PlanOrderlistVo(
                    status,
                    page.toString(),
                    "100"
                )
            )
        } else {
            contractApi.getPlanListByPath(
                getPlanKind(accountType), PlanOrderAllVo(
                    status,
                    page.toString(), "100", "USDT"
                )
            )
        }
        // showLoading is forwarded to RxUtils.applySchedulers; every call in this class passes
        // true.
        observable!!.compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<UserStorage>>(appComponent!!.rxErrorHandler()) {
                override fun onNext(list: ArrayList<UserStorage>) {
                    binding?.refreshLayout?.finishRefresh()
                    // The empty view is attached only once, on the first response.
                    if (adapter.getEmptyView() == null) adapter.setEmptyView(createEmptyView())
                    // Each row is stamped with the hang-order status and this screen's account
                    // type before the adapter receives it.
                    for (i in list.indices) {
                        list[i].type = ContractOrderType.STATUS_HANG_ORDER.status
                        list[i].accountType = accountType
                    }
                    // An empty later page ends load-more. For example, page 2 returning nothing
                    // calls loadMoreEnd and keeps page at 2 until a reset sets it back to 1. An
                    // empty first page still takes the else branch, so the list is emptied and the
                    // empty view shows.
                    if (list.isEmpty() && page != 1) {
                        adapter.loadMoreEnd()
                    } else {
                        // This clear repeats the one the callers already make, so a page-1 result
                        // always replaces the rows. For example, 5 rows on page 1 give a list of
                        // 5, and 3 more on page 2 give 8.
                        if (page == 1) orders.clear()
                        orders.addAll(list)
                        // disableLoadMoreIfNotFullPage turns load-more off when the rows do not
                        // fill the screen, so a short first page never triggers a page 2 request.
                        adapter.setNewData(orders)
                        adapter.disableLoadMoreIfNotFullPage()
                        adapter.loadMoreComplete()
                    }
                }

                // super.onError passes the error to the shared handler, then the refresh spinner
                // is stopped.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding?.refreshLayout?.finishRefresh()
                }
            })
    }

    /**
     * Clears all four tabs and their underline views; each tab handler then selects only its own
     * tab and line.
     */
    private fun resetTabs() {
        // Dropping recycled rows and notifying the adapter redraws the visible rows before the new
        // status loads.
        binding?.mRecyclerView?.recycledViewPool?.clear()
        adapter.notifyDataSetChanged()
        binding?.tvTypeApplying?.isSelected =false
        binding?.tvTypeCompleted?.isSelected =false
        binding?.tvTypeCanceled?.isSelected =false
        binding?.tvTypeAll?.isSelected =false
        binding?.tvTypeApplyingLine?.visibility =View.GONE
        binding?.tvTypeCompletedLine?.visibility =View.GONE
        binding?.tvTypeCanceledLine?.visibility =View.GONE
        binding?.tvTypeAllLine?.visibility =View.GONE

    }


    /**
     * The popup is kept in a field so that the Sure button's listener can dismiss it.
     */
    private fun showAdlPopup() {
        popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.item_rate_detail_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        // These views are looked up after show(), from the inflated content view.
        val sure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val title = popup?.contentView?.findViewById<TextView>(R.id.tvRateTitle)
        val desc = popup?.contentView?.findViewById<TextView>(R.id.tvRateDesc)
        title?.text = getString(R.string.adl_title)
        sure?.text = getString(R.string.sure1)
        desc?.text = getString(R.string.str_adl_desc)
        sure?.setOnClickListener { popup?.dismiss() }
    }

    // An empty status requests orders of every status
    private fun showAllOrders() {
        resetTabs()
        binding?.tvTypeAll?.isSelected =true
        binding?.tvTypeAllLine?.visibility =View.VISIBLE
        status = ""
        page = 1
        orders.clear()
        loadOrders(true)

    }
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        readIntentExtras()
        userInfo = RxCacheUtil.instance.userInfo
        initWidget()
    }

    /**
     * binding is assigned before super.onCreate runs, so any code reached from inside
     * super.onCreate sees it set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_planorder_history)
        super.onCreate(savedInstanceState)
    }

    /**
     * Advances to the next page and appends its rows; loadOrders ends load-more when that page
     * comes back empty.
     */
    override fun onLoadMoreRequested() {
        page++
        loadOrders(true)
    }

    /**
     * Stores the component for its rxErrorHandler and builds the Retrofit services that every
     * request and cancel in this class goes through.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        contractApi =
            appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }
}
