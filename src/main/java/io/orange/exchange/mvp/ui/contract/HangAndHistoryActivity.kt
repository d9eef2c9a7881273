/*
 * Shows a paged list of contract orders for one account type: either open orders split into four
 * status tabs, or closed-position records with no tabs. The intent extras choose the mode, the
 * account type and the coin label. initData reads them, builds the list and the tab click streams,
 * and starts two poster downloads. It then either clicks the first tab itself or loads the first
 * page of records. Tab clicks, pull-to-refresh, load-more and order cancellation all change the
 * shared orders list, pageNum and orderStatus, then call the loader that matches orderType and
 * orderStatus. Each loader's callbacks stop the refresh animation and feed the adapter.
 */
package io.orange.exchange.mvp.ui.contract

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.event.CancelOrderEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.utils.ClickUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreView
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.ActivityHangAndHistoryBinding
import io.orange.exchange.mvp.adapter.ContractRecordEntrustAdapterNew
import io.orange.exchange.mvp.entity.request.CancelOrderVo
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.enums.ContractOrderType
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.doAsync
import razerdp.widget.QuickPopup

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
class HangAndHistoryActivity : BoxExActivity<IPresenter>(), IView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Nullable and read only through safe calls, so a missing binding skips UI updates instead of
     * throwing.
     */
    private var binding: ActivityHangAndHistoryBinding? = null
    private var popup: QuickPopup? = null
    private lateinit var contractApi: ContractApi
    private var userInfo: UserInfo? = null
    private lateinit var mineApi: MineApi
    /**
     * 0 selects the open-order tabs, and any other value selects records. A missing extra reads as
     * -1 and so opens records.
     */
    private var orderType = 0
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var contractRecordAdapter: ContractRecordEntrustAdapterNew
    private lateinit var appComponent: AppComponent
    /**
     * Selects the endpoints. 1 uses the dedicated fixed-order calls, and every other value builds
     * a path from getFixedContractKind.
     */
    private var accountType = 0
    /**
     * 1-based page number sent to the server. Tab switches, refreshes and successful cancels set
     * it back to 1.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * One backing list shared by every tab and both modes. setNewData hands this same list to the
     * adapter, so clearing or appending to it changes what the adapter shows.
     */
    private val orders: ArrayList<UserStorage> = ArrayList()
    /**
     * Status filter sent with open-order requests. "" means the All tab, and "COMMISSIONED" sends
     * loading to loadCommissionedOrders instead.
     */
    private var orderStatus = ""
    /**
     * Set only from the poster response handled in requestLossPoster.
     */
    var inviteLink: String? = null
    private var coinNameId = R.string.forever_contract
    /**
     * Both bitmap lists are filled from background threads, so every access in this class holds
     * the list's own lock. Bitmaps are added as downloads finish, so their order can differ from
     * the URL lists.
     */
    val lossPosterBitmaps = ArrayList<Bitmap>()
    val profitPosterBitmaps = ArrayList<Bitmap>()
    var profitPosterUrls = ArrayList<String>()
    var lossPosterUrls = ArrayList<String>()

    /**
     * Returns 0 because onCreate already sets the content view through data binding.
     */
    override fun initView(savedInstanceState: Bundle?): Int = 0

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        readIntentExtras()
        userInfo = RxCacheUtil.instance.userInfo
        initWidget()
        // Posters are requested in both modes, before any order data.
        requestProfitPoster()
        requestLossPoster()
        if (orderType == 0) {
            binding?.titleView?.setTabTitleText(getString(R.string.hang_order1))
            binding?.rootContainer?.visibility = View.VISIBLE
            // Firing the tab's click goes through the clicks() subscription set up in initWidget,
            // so initWidget must run before this line. It loads the COMMISSIONED list with the
            // loading indicator shown.
            binding?.typeApplyingText?.performClick()
        } else {
            binding?.titleView?.setTabTitleText(getString(R.string.history_storage))
            // Records mode hides the tab row and loads page 1 directly.
            binding?.rootContainer?.visibility = View.GONE
            loadRecords(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate so its views exist for any setup the base
        // class does in that call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hang_and_history)
        super.onCreate(savedInstanceState)
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
        return emptyView
    }

    private fun setupRecyclerView() {
        // Creates the layout manager only when none exists yet, and installs it on the
        // RecyclerView in the same step.
        layoutManager ?: FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false).also {
            layoutManager = it
            binding?.recyclerView?.layoutManager = it
        }
        val language = SpUtil.getString("locale_language")

        // Any saved locale other than "zh" gives 1, for example "en" gives 1. A missing, empty or
        // "zh" value gives 0.
        val languageType = if (!language.isNullOrEmpty() && language != "zh") 1 else 0
        contractRecordAdapter = ContractRecordEntrustAdapterNew(languageType, coinNameId)
        with(contractRecordAdapter) {
            setLoadMoreView(CustomLoadMoreView())
            // Load-more is attached to the RecyclerView looked up by the id mRecyclerView.
            setOnLoadMoreListener(
                this@HangAndHistoryActivity,
                findViewById<RecyclerView>(R.id.mRecyclerView)
            )
            setOnItemChildClickListener { adapter, view, position ->
                handleItemChildClick(adapter, view, position)
            }
        }
        binding?.recyclerView?.adapter = contractRecordAdapter
    }

    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click is handled only when ClickUtil.isViewClickAble allows it for this view id.
        if (ClickUtil.isViewClickAble(view.id)) {
            // Every row is a UserStorage, since orders is the adapter's only data source.
            val order = contractRecordAdapter.getItem(position) as UserStorage
            when (view.id) {
                R.id.tvOrderNo -> {
                    ClipboardUtils.copyText(order.orderNo)
                    ToastUtils.showShort(getString(R.string.copy_success))
                }

                // Tapping a row's status view cancels that order by its order number.
                com.mix.app.R.id.tvStatus -> {
                    cancelOrder(order.orderNo)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        setupRecyclerView()

        binding?.refreshLayout?.run {
            // Reloads the current tab or the records list from page 1 without the loading dialog,
            // because the refresh header already shows progress.
            setOnRefreshListener { refreshOrders(it) }
        }

        binding?.typeApplyingText?.run {
            // Each of the four tabs runs the same steps: clear every tab, select this one and show
            // its underline, set the status filter, reset to page 1, and empty the list so old
            // rows disappear before the response arrives.
            clicks()
                .subscribe {
                    resetTabs()
                    isSelected = true
                    binding?.typeApplyingLine?.visibility = View.VISIBLE
                    orderStatus = "COMMISSIONED"
                    pageNum = 1
                    orders.clear()
                    contractRecordAdapter.notifyDataSetChanged()
                    // Only this tab uses the single-request commissioned endpoint. The other three
                    // page through loadHangOrders with their status.
                    loadCommissionedOrders(true)
                }
        }

        binding?.typeCanceledText?.run {
            clicks()
                .subscribe {
                    resetTabs()
                    isSelected = true
                    binding?.typeCanceledLine?.visibility = View.VISIBLE
                    orderStatus = "CANCELLED"
                    pageNum = 1
                    orders.clear()
                    contractRecordAdapter.notifyDataSetChanged()
                    loadHangOrders(true)
                }
        }

        binding?.typeCompletedText?.run {
            clicks()
                .subscribe {
                    resetTabs()
                    isSelected = true
                    binding?.typeCompletedLine?.visibility = View.VISIBLE
                    orderStatus = "COMPLETED"
                    pageNum = 1
                    orders.clear()
                    contractRecordAdapter.notifyDataSetChanged()
                    loadHangOrders(true)
                }
        }

        binding?.typeAllText?.run {
            clicks()
                .subscribe {
                    resetTabs()
                    isSelected = true
                    binding?.typeAllLine?.visibility = View.VISIBLE
                    // An empty status asks for open orders of every status.
                    orderStatus = ""
                    pageNum = 1
                    orders.clear()
                    contractRecordAdapter.notifyDataSetChanged()
                    loadHangOrders(true)
                }
        }
    }

    override fun onLoadMoreRequested() {
        // pageNum is advanced before the request and stepped back if the request fails.
        // The COMMISSIONED list is loaded in one request, so it has no further pages.
        if (orderType == 0 && orderStatus == "COMMISSIONED") {
            contractRecordAdapter.loadMoreEnd()
            return
        }
        pageNum++
        if (orderType == 0) {
            loadHangOrders(false)
        } else {
            loadRecords(false)
        }
    }

    private fun refreshOrders(refreshLayout: RefreshLayout) {
        // The loaders replace the list when pageNum is 1, so this reset turns their response into
        // a full reload.
        pageNum = 1
        if (orderType == 0) {
            if (orderStatus == "COMMISSIONED") {
                loadCommissionedOrders(false)
            } else {
                loadHangOrders(false)
            }
        } else {
            loadRecords(false)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // appComponent and both APIs are lateinit, so this must run before any request is made.
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    private fun readIntentExtras() {
        // Defaults are -1 for the mode (records), 0 for the account type, and the forever_contract
        // string for the label.
        orderType = intent.getIntExtra(EXTRA_TYPE_ORDER, -1)
        accountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 0)
        coinNameId = intent.getIntExtra(EXTRA_COIN_NAME_ID, R.string.forever_contract)
    }

    private fun cancelOrder(orderNo: String) {
        // Account type 1 calls the fixed-order cancel endpoint. Other types post to a path made of
        // the contract kind plus a suffix, and type 4 gets a different suffix from the rest.
        val observable = if (accountType == 1) {
            contractApi.cancelFixedOrder(CancelOrderVo(orderNo))
        } else {
            contractApi.submitOrderByPath(
                if (accountType == 4) {
                    "${getFixedContractKind(accountType)}/cancel"
                } else {
                    "${getFixedContractKind(accountType)}/cancle"
                },
                CancelOrderVo(orderNo)
            )
        }
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())


        // Errors go only to the shared error handler, which leaves the list unchanged.
        val rxErrorHandler = appComponent.rxErrorHandler()
        observable.subscribe(object : ErrorHandleSubscriber<String>(rxErrorHandler) {
            override fun onNext(it: String) {
                // After a cancel, page 1 of the current view is reloaded.
                pageNum = 1
                if (orderType == 0) {
                    if (orderStatus == "COMMISSIONED") {
                        loadCommissionedOrders(false)
                        // Posting CancelOrderEvent on the default RxBus lets other subscribers
                        // react to the cancel.
                        RxBus.getDefault().post(CancelOrderEvent())
                    } else {
                        loadHangOrders(false)
                    }
                } else {
                    loadRecords(false)
                }
            }

        })
    }

    @SuppressLint("CheckResult")
    private fun loadHangOrders(isShowLoading: Boolean) {
        val baseKind = getFixedContractKind(accountType)
        // Account type 1 appends "/exchange" to the kind. Every request asks for USDT orders, with
        // the page and size sent as strings.
        val kind = if (accountType == 1) "$baseKind/exchange" else baseKind
        val observable = contractApi.getLimitHistoryByPath(
            kind,
            "USDT",
            orderStatus,
            pageNum.toString(),
            pageSize.toString()
        )

        // isShowLoading is true only for tab clicks. Refresh and load-more show their own
        // indicators.
        val orderObservable = observable.compose(
            RxUtils.applySchedulers(
                this,
                isShowLoading
            )
        )
            .map(ApiFunc())

        val rxErrorHandler = appComponent.rxErrorHandler()
        orderObservable.subscribe(object :
            ErrorHandleSubscriber<ArrayList<UserStorage>>(rxErrorHandler) {

            // A failed later page steps pageNum back so the next load-more asks for the same page
            // again. A failure on page 1 leaves the list as it is.
            override fun onError(t: Throwable) {
                super.onError(t)
                binding?.refreshLayout?.finishRefresh()
                if (pageNum > 1) {
                    pageNum--
                    contractRecordAdapter.loadMoreFail()
                }
            }

            override fun onNext(t: ArrayList<UserStorage>) {
                binding?.refreshLayout?.finishRefresh()
                // The "no record" view is installed on the first successful response, so it cannot
                // show before any data has arrived.
                if (null == contractRecordAdapter.emptyView) {
                    contractRecordAdapter.setEmptyView(createEmptyView())
                }
                // Tags each row with the open-order type and the account type so the adapter can
                // choose how to draw it.
                t.forEach {
                    it.type = ContractOrderType.STATUS_HANG_ORDER.status
                    it.accountType = accountType
                }
                // An empty later page marks the end of the list. An empty page 1 falls through,
                // clears the list and shows the empty view.
                if (t.isEmpty() && pageNum != 1) {
                    contractRecordAdapter.loadMoreEnd()
                } else {
                    // Page 1 replaces the list and later pages append. With pageSize 10, a second
                    // full page grows orders from 10 to 20 rows.
                    if (pageNum == 1) {
                        orders.clear()
                    }
                    orders.addAll(t)
                    contractRecordAdapter.setNewData(orders)
                    // Turns load-more off when the first page does not fill the screen.
                    contractRecordAdapter.disableLoadMoreIfNotFullPage()
                    contractRecordAdapter.loadMoreComplete()
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun loadCommissionedOrders(isShowLoading: Boolean) {
        val observable = if (accountType == 1) {
            // One request for page 1 with up to 100 orders. pageNum is not sent, and
            // onLoadMoreRequested never asks this endpoint for more pages.
            contractApi.getFixedPlanOrderList("USDT", "1", "100")
        } else {
            contractApi.getLimitListByPath(getFixedContractKind(accountType), "USDT", "1", "100")
        }

        val orderObservable = observable.compose(
            RxUtils.applySchedulers(
                this,
                isShowLoading
            )
        )
            .map(ApiFunc())

        val rxErrorHandler = appComponent.rxErrorHandler()
        orderObservable.subscribe(object :
            ErrorHandleSubscriber<ArrayList<UserStorage>>(rxErrorHandler) {

            // Only ends the refresh, since this list has no page to step back.
            override fun onError(t: Throwable) {
                super.onError(t)
                binding?.refreshLayout?.finishRefresh()
            }

            override fun onNext(t: ArrayList<UserStorage>) {
                binding?.refreshLayout?.finishRefresh()
                // Every row from this endpoint is marked COMMISSIONED.
                t.forEach { it.cfdLimitPriceOrderStatus = "COMMISSIONED" }
                if (null == contractRecordAdapter.emptyView) {
                    contractRecordAdapter.setEmptyView(createEmptyView())
                }
                t.forEach {
                    it.type = ContractOrderType.STATUS_HANG_ORDER.status
                    it.accountType = accountType
                }
                if (t.isEmpty() && pageNum != 1) {
                    contractRecordAdapter.loadMoreEnd()
                } else {
                    if (pageNum == 1) {
                        orders.clear()
                    }
                    orders.addAll(t)
                    contractRecordAdapter.setNewData(orders)
                    contractRecordAdapter.disableLoadMoreIfNotFullPage()
                    contractRecordAdapter.loadMoreComplete()
                }
            }
        })
    }

    // 亏损海报
    private fun requestLossPoster() {
        // Requests the poster set of type "2" and keeps its invite link.
        val observable = mineApi
            .getPosterByType("2")
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())

        val rxErrorHandler = appComponent.rxErrorHandler()
        observable.subscribe(object : ErrorHandleSubscriber<InventPoster>(rxErrorHandler) {
            override fun onNext(t: InventPoster) {
                inviteLink = t.inviteLink
                // The list is cleared under the same lock the download tasks use to add bitmaps.
                synchronized(lossPosterBitmaps) { lossPosterBitmaps.clear() }
                lossPosterUrls.clear()
                // URLs are stored on the calling thread in response order. Each bitmap is
                // downloaded in its own doAsync task and added when that task finishes.
                t.posters.forEach {
                    lossPosterUrls.add(it.posterUrl!!)
                    doAsync {
                        val bitmap = ImageViewUtil.getBitmapFromUrl(it.posterUrl!!)!!
                        synchronized(lossPosterBitmaps) { lossPosterBitmaps.add(bitmap) }
                    }
                }
            }
        })
    }

    // 盈利海报
    private fun requestProfitPoster() {
        // Same flow as requestLossPoster for poster type "1", except that the invite link is not
        // stored.
        val observable = mineApi
            .getPosterByType("1")
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())

        val rxErrorHandler = appComponent.rxErrorHandler()
        observable.subscribe(object : ErrorHandleSubscriber<InventPoster>(rxErrorHandler) {
            override fun onNext(t: InventPoster) {
                synchronized(profitPosterBitmaps) { profitPosterBitmaps.clear() }
                profitPosterUrls.clear()
                t.posters.forEach {
                    profitPosterUrls.add(it.posterUrl!!)
                    doAsync {
                        val bitmap = ImageViewUtil.getBitmapFromUrl(it.posterUrl!!)!!
                        synchronized(profitPosterBitmaps) { profitPosterBitmaps.add(bitmap) }
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun loadRecords(isShowLoading: Boolean) {
        // Account type 1 reads the fixed-order history, and every other type reads the unwind list
        // for its contract kind.
        val observable = if (accountType == 1) {
            contractApi.getFixedOrderHistory("USDT", pageNum.toString(), pageSize.toString())
        } else {
            contractApi.getUnwindListByPath(
                getFixedContractKind(accountType),
                "USDT",
                pageNum.toString(),
                pageSize.toString()
            )
        }
        val observable1 = observable
            .compose(RxUtils.applySchedulers(this, isShowLoading))
            .map(ApiFunc())

        val rxErrorHandler = appComponent.rxErrorHandler()
        observable1.subscribe(object :
            ErrorHandleSubscriber<ArrayList<UserStorage>>(rxErrorHandler) {

            // Same page rollback as loadHangOrders, so a failed later page is requested again on
            // the next load-more.
            override fun onError(t: Throwable) {
                super.onError(t)
                binding?.refreshLayout?.finishRefresh()
                if (pageNum > 1) {
                    pageNum--
                    contractRecordAdapter.loadMoreFail()
                }
            }

            override fun onNext(t: ArrayList<UserStorage>) {
                binding?.refreshLayout?.finishRefresh()
                if (null == contractRecordAdapter.emptyView) {
                    contractRecordAdapter.setEmptyView(createEmptyView())
                }
                t.forEach {
                    // Rows are tagged as records instead of open orders, which changes how the
                    // adapter draws them.
                    it.type = ContractOrderType.STATUS_RECORD.status
                    it.accountType = accountType
                }
                if (t.isEmpty() && pageNum != 1) {
                    contractRecordAdapter.loadMoreEnd()
                } else {
                    if (pageNum == 1) {
                        orders.clear()
                    }
                    orders.addAll(t)
                    // The adapter is given the orders list only while it holds no rows. After that
                    // it already holds the same list, so notifying is enough. For example, page 1
                    // calls setNewData, and page 2 appends and notifies.
                    if (contractRecordAdapter.data.isEmpty()) {
                        contractRecordAdapter.setNewData(orders)
                        contractRecordAdapter.disableLoadMoreIfNotFullPage()
                    } else {
                        contractRecordAdapter.notifyDataSetChanged()
                    }
                    contractRecordAdapter.loadMoreComplete()
                }
            }
        })
    }

    private fun resetTabs() {
        // Dropping recycled views and notifying makes every row bind again for the newly chosen
        // tab.
        binding?.recyclerView?.recycledViewPool?.clear()
        contractRecordAdapter.notifyDataSetChanged()
        // Clears the selection and underline of all four tabs. The calling click handler then
        // marks one tab.
        binding?.typeApplyingText?.isSelected = false
        binding?.typeCanceledText?.isSelected = false
        binding?.typeCompletedText?.isSelected = false
        binding?.typeAllText?.isSelected = false
        binding?.typeApplyingLine?.visibility = View.GONE
        binding?.typeCanceledLine?.visibility = View.GONE
        binding?.typeCompletedLine?.visibility = View.GONE
        binding?.typeAllLine?.visibility = View.GONE
    }

    companion object {
        const val EXTRA_TYPE_ORDER = "Type_Order"
        const val EXTRA_ACCOUNT_TYPE = "account_type" // 账户类型
        const val EXTRA_COIN_NAME_ID = "coin_name_id"
        /**
         * type 0 opens the open-order tabs, and any other value opens records. coinNameId is a
         * string resource id passed to the list adapter.
         */
        fun start(
            context: Context?,
            type: Int,
            accountType: Int,
            coinNameId: Int = R.string.forever_contract // 交易对名称
        ) {
            val intent = Intent(context, HangAndHistoryActivity::class.java)
            intent.putExtra(EXTRA_TYPE_ORDER, type)
            intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType)
            intent.putExtra(EXTRA_COIN_NAME_ID, coinNameId)
            context?.startActivity(intent)
        }
    }
}
