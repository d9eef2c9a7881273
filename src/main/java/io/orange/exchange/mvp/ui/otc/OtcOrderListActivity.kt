/*
 * Shows a paged list of OTC orders, filtered by status tabs, with pull-to-refresh and load-more.
 * initData reads the cached user info, builds the tabs and the list, then loads page 1 with a
 * loading indicator. Tab changes, refresh and onResume set page back to 1 and reload, while
 * load-more moves page forward. loadOrders sends page, pageSize and statusFilter to
 * OtcApi.listOrders and merges the results into orderList, which backs the adapter. Tapping an
 * order opens a user or business detail screen with the order as JSON, and tapping a child view
 * copies its order number.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.otc.OtcOrderAdapter
import io.orange.exchange.mvp.entity.response.OrderListVo
import io.orange.exchange.mvp.entity.response.OtcOrderDetail
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import kotlinx.android.synthetic.main.activity_otc_order_list.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * OTC 订单列表页面
 */
class OtcOrderListActivity : BoxExActivity<IPresenter>(), IView,
    BaseQuickAdapter.RequestLoadMoreListener {
    private var orderList: ArrayList<OtcOrderDetail> = ArrayList()
    private lateinit var mOtcOrderAdapter: OtcOrderAdapter
    private lateinit var appComponent: AppComponent
    /**
     * Page numbers start at 1; a failed later page is rolled back in onError.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Derived from the selected tab position; the other tabs give "1" to "4".
     */
    private var statusFilter: String = "" // "" 表示全部
    private var userInfo: UserInfo? = null
    private lateinit var requestApi: OtcApi

    /**
     * Inflated once, on the first successful response, and then reused by the adapter.
     */
    private fun createEmptyView(): View = View.inflate(this, R.layout.empty_view, null).apply {
        findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // loadOrders calls requestApi, so this must run before any load.
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otc_order_list
    }

    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mOtcOrderAdapter = OtcOrderAdapter()
        mOtcOrderAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mOtcOrderAdapter.setOnItemClickListener { adapter, view, position ->
            val order = adapter.data[position] as OtcOrderDetail
            // isSelf picks the detail screen; both receive the same JSON form of the order.
            if (order.isSelf) {
                OtcOrderDetailUserActivity.start(this, JSONUtil.toJson2(order))
            }else{
                OtcOrderDetailBusinessActivity.start(this, JSONUtil.toJson2(order))
            }

        }
        // Any child click copies the order number, whichever child view was hit.
        mOtcOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val order = adapter.data[position] as OtcOrderDetail
            ClipboardUtils.copy(order.orderNo)
            showMessage(getString(R.string.had_copy_to_clipboard))
        }
        mRecyclerView?.adapter = mOtcOrderAdapter
    }

    companion object {
        fun start(activity: FragmentActivity?) {
            // With a null activity this returns before any Intent is started.
            val intent = Intent(activity ?: return, OtcOrderListActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    private fun setupTabs() {
        refreshLayout.setOnRefreshListener {
            // Refresh always restarts at the first page under the current status filter.
            page = 1
            loadOrders(false)
        }
        // Chinese gets fixed, centered tabs with full-width indicators; other languages get
        // scrollable, start-aligned tabs.
        if (LanguageUtils.isChinese()) {
            mTabLayout.tabMode = TabLayout.MODE_FIXED
            mTabLayout.setTabIndicatorFullWidth(true)
            mTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            mTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            mTabLayout.setTabIndicatorFullWidth(false)
            mTabLayout.tabGravity = TabLayout.GRAVITY_START
        }
        // Tab order matters: each position doubles as the status code sent to the server.
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.all))) // "" 全部
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.un_payed))) // 1 未付款
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.has_payed))) // 2 已付款
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.completed))) // 3 已完成
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.canceled))) // 4 已取消
        // The listener is added after the tabs, so selecting the first tab while adding it does
        // not trigger a load.
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example, the "completed" tab at position 3 sends "3", and position 0 sends
                // "".
                statusFilter = if (tab.position == 0) "" else tab.position.toString()
                page = 1
                loadOrders(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupViews() {
        SystemFunctionUtils.setStatusBarStyle(this, R.color.transparent, true)
        setupTabs()
        setupRecyclerView()
    }

    private fun loadOrders(showLoading: Boolean) {
        requestApi.listOrders(OrderListVo(page.toString(), pageSize.toString(), statusFilter))
            .compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<OtcOrderDetail>>(appComponent.rxErrorHandler()) {
                override fun onNext(list: ArrayList<OtcOrderDetail>) {
                    refreshLayout.finishRefresh()
                    // The empty view is attached only after data arrives, so it does not show
                    // before the first response.
                    if (mOtcOrderAdapter.emptyView == null) {
                        mOtcOrderAdapter.setEmptyView(createEmptyView())
                    }
                    // An empty later page only ends load-more and leaves the current list
                    // untouched.
                    if (list.isEmpty() && page != 1) {
                        mOtcOrderAdapter.loadMoreEnd()
                    } else {
                        // Page 1 replaces the old rows; later pages append to them.
                        if (page == 1) orderList.clear()
                        orderList.addAll(list)
                        // An empty adapter is given orderList through setNewData; otherwise only
                        // notifyDataSetChanged is called.
                        if (mOtcOrderAdapter.data.isEmpty()) {
                            mOtcOrderAdapter.setNewData(orderList)
                        } else {
                            mOtcOrderAdapter.notifyDataSetChanged()
                        }
                        // A full page of 10 means more may follow; a page of 7 ends load-more.
                        if (list.size == pageSize) {
                            mOtcOrderAdapter.loadMoreComplete()
                        } else {
                            mOtcOrderAdapter.loadMoreEnd()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                    // For example, if page 3 fails, page drops back to 2, so the next load-more
                    // asks for page 3 again.
                    if (page > 1) {
                        page -= 1
                        mOtcOrderAdapter.loadMoreFail()
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo
        setupViews()
        loadOrders(true)
    }

    override fun onLoadMoreRequested() {
        // page is incremented before the request, and onError undoes the increment on failure.
        page += 1
        loadOrders(false)
    }

    override fun onResume() {
        super.onResume()
        // 重新从第一页加载，避免已加载的分页数据重复追加
        page = 1
        loadOrders(false)
    }

    fun useImmersiveStatusBar(): Boolean = true
}
