/*
 * Shows the signed-in user's quick OTC orders as a paged list, filtered by a status tab, with
 * pull-to-refresh and load-more. Every load goes through requestData, which first asks MineApi for
 * the KYC status and only then asks OtcApi for one page of orders. The page, status and orders
 * fields are shared by all paths: refresh, tab changes and onResume set page to 1, load-more
 * raises it, and loadFailed lowers it again after a failed load-more. setupActivityComponent has
 * to run before any request because both APIs and appComponent are lateinit.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.boxex.exchange.mvp.entity.response.OtcOrder
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.OtcQuickOrderAdapter
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_otc_order_list.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The activity is its own IView with a generic presenter, and it is the adapter's load-more
 * listener, so the adapter calls onLoadMoreRequested when the list is scrolled near its end.
 */
@Deprecated("废弃使用")
class OtcQuickOrderListActivity: BoxExActivity<IPresenter>(), IView, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity makes the elvis return from start, so nothing is launched.
            val intent = Intent(activity ?: return, OtcQuickOrderListActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    /**
     * Set in setupActivityComponent. Every request also uses it for the rxErrorHandler.
     */
    private lateinit var appComponent: AppComponent // AppComponent
    private lateinit var requestApi: OtcApi // 法币交易Api
    private lateinit var mineApi: MineApi // 个人中心API
    lateinit var mOtcOrderAdapter: OtcQuickOrderAdapter // 适配器
    private var userInfo: UserInfo? = null // 用户信息
    /**
     * 1-based. The page-1 response is the one that clears orders, so any path that restarts the
     * list must set this to 1 before requesting.
     */
    var page = 1 // 分页页码
    var pageSize = 10 // 分页大小
    /**
     * Holds every page loaded so far. A page-1 response clears it first, and later pages are
     * appended.
     */
    val orders = arrayListOf<OtcOrder>() // 存储数据
    /**
     * Sent as the status form field. It is empty for the first tab and "1" to "4" for tabs 1 to 4,
     * in the order the tabs are added.
     */
    private var status = "" // 状态


    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otc_order_list
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

        userInfo = RxCacheUtil.instance.userInfo

        setupViews()

        // Only this first load passes true, so only it can show the loading dialog. All later
        // loads pass false.
        requestData(true)
    }

    /**
     * 请求刷新数据的时候触发
     * 刷新页码数据并重新加载
     */
    private fun onRefreshRequested(it: RefreshLayout) {
        // Restarting at page 1 makes the response replace the list instead of appending to it.
        page = 1
        requestData(false)
    }

    private fun setupViews() {
        toolbar_title.text = getString(R.string.orderlists)

        // 设置刷新
        refreshLayout.setOnRefreshListener { it ->
            onRefreshRequested(it)
        }

        // 设置Tabs
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.all)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.unpayed)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.has_payed)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.completed)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.canceled)))

        // 选中后事件
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reset before the new status is set, so the response replaces rows of the
                // previous tab. A null or out-of-range position still resets page but sends no
                // request.
                page = 1
                when (tab?.position) {
                    0 -> {
                        status = ""
                        requestData(false)
                    }
                    1 -> {
                        status = "1"
                        requestData(false)
                    }
                    2 -> {
                        status = "2"
                        requestData(false)
                    }
                    3 -> {
                        status = "3"
                        requestData(false)
                    }
                    4 -> {
                        status = "4"
                        requestData(false)
                    }
                }
            }
        })

        // 设置适配器
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mOtcOrderAdapter = OtcQuickOrderAdapter()
        // Passing the RecyclerView ties load-more to scrolling, which triggers
        // onLoadMoreRequested.
        mOtcOrderAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // 点击事件
        mOtcOrderAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
        // 孩子的点击事件
        mOtcOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClicked(adapter, view, position)
        }
        mRecyclerView?.adapter = mOtcOrderAdapter
    }

    /**
     * 子项被点击的情况
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Casts the row to OtcOrder and passes the detail screen the order as a JSON string, not
        // as an object.
        val order: OtcOrder = adapter.data[position] as OtcOrder
        OtcQuickOrderDetailActivity.start(this, JSONUtil.toJson2(order))
    }

    /**
     * 子项的孩子被点击的情况
     */
    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A child click copies this row's order number and then shows a toast.
        val order = adapter.data[position] as OtcOrder
        // 先拷贝到粘贴板
        ClipboardUtils.copyToClipboard(order.orderNum)
        // 给出适当提示
        showMessage(getString(R.string.had_copy_to_clipboard))
    }

    internal fun createEmptyView(): View {
        // A new view is inflated on every call. The KYC branch calls this on each load, while the
        // order branch only calls it when the adapter has no empty view yet.
        val view = View.inflate(this, R.layout.empty_view, null)
        view.findViewById<TextView>(R.id.tv_empty_tips).text =getString(R.string.no_record)
        return view
    }

    /**
     * 加载数据的方法
     */
    private fun requestData(showDialog: Boolean) {
        // Each load, load-more included, first fetches the KYC status. The order request is nested
        // in onNext, so it runs only after this call succeeds. The dialog flag applies only to the
        // order request.
        mineApi.getKycStatus()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                    override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
                        // 未去KYC直接返回空视图
                        val isKycLevelOne = kycRealNameStatus.kycLevel == "KYC_LEVEL_1"
                        // An exact match on "KYC_LEVEL_1" blanks the adapter, stops refresh and
                        // ends load-more without requesting orders. The orders field itself is
                        // left as it was.
                        if(isKycLevelOne) {
                            // 设置空视图
                            mOtcOrderAdapter.setEmptyView(createEmptyView())
                            // 设置空的内容
                            mOtcOrderAdapter.setNewData(null)
                            refreshLayout.finishRefresh()
                            mOtcOrderAdapter.loadMoreEnd()
                            return
                        }

                        // 实际调用Api, 获取OTC订单数据
                        requestApi.listQuickOrders(
                                page.toString().toRequestBody(),
                                pageSize.toString().toRequestBody(),
                                status.toRequestBody())
                                .compose(RxUtils.applySchedulers(this@OtcQuickOrderListActivity, showDialog))
                                .map(ApiFunc())
                                .subscribe(object : ErrorHandleSubscriber<ArrayList<OtcOrder>>(appComponent.rxErrorHandler()) {

                                    // Example with pageSize 10: page 1 returns 10 rows, so orders
                                    // is cleared, filled with 10, and load-more stays enabled.
                                    // Page 2 then returns 4 rows, so orders grows to 14 and
                                    // load-more ends. An empty page 1 clears orders, lets the
                                    // empty view show and ends load-more.
                                    override fun onNext(list: ArrayList<OtcOrder>) {
                                        // 先停止刷新
                                        refreshLayout.finishRefresh()
                                        // 空视图尚未设置时设置空视图
                                        if (mOtcOrderAdapter.emptyView == null) {
                                            mOtcOrderAdapter.setEmptyView(createEmptyView())
                                        }
                                        // 从远端读取不到数据，且当前页码不为第一页，则停止加载动画。然后直接返回
                                        if (list.isEmpty() && page != 1) {
                                            mOtcOrderAdapter.loadMoreEnd()
                                            return
                                        }
                                        // 如果从远端读取到当前页的内容，且当前页码为第一页，则清空集合
                                        if (page == 1) {
                                            orders.clear()
                                        }
                                        // 添加从远端读取到的值
                                        orders.addAll(list)
                                        // 设置存储的数据
                                        if (mOtcOrderAdapter.data.isEmpty()) {
                                            mOtcOrderAdapter.setNewData(orders)
                                        } else {
                                            mOtcOrderAdapter.notifyDataSetChanged()
                                        }

                                        // 若当前读取到的内容不足pageSize，则认为后续已经读取到底部了
                                        if (list.size == pageSize) {
                                            mOtcOrderAdapter.loadMoreComplete()
                                        } else{
                                            mOtcOrderAdapter.loadMoreEnd()
                                        }
                                    }

                                    // The default error handling runs first, and then the paging
                                    // state is rolled back.
                                    override fun onError(t: Throwable) {
                                        super.onError(t)
                                        loadFailed()
                                    }
                                })

                    }

                    // A failed KYC call is handled like a failed order call, so refresh and
                    // load-more do not stay stuck.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        loadFailed()
                    }
                })

    }

    /** A failed load ends the refresh; a failed load-more goes back to the page before it. */
    private fun loadFailed() {
        refreshLayout.finishRefresh()
        // Example: a load-more to page 3 fails, so page drops back to 2 and the next load-more
        // asks for page 3 again. A failure on page 1 only stops the refresh.
        if (page > 1) {
            page--
            mOtcOrderAdapter.loadMoreFail()
        }
    }

    /**
     * 加载更多的回调接口
     */
    override fun onLoadMoreRequested() {
        // Raised before requesting. requestData reads the field, and loadFailed lowers it if the
        // request fails.
        page++
        requestData(false)
    }

    override fun onResume() {
        super.onResume()
        // This reloads from the first page with the current status each time the screen comes back. On first
        // launch it runs in addition to the request from initData.
        page = 1
        requestData(false)
    }


}
