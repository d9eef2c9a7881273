/*
 * Shows the user's points records as a paged list that can be filtered by status tab, with the
 * total points amount shown in a header. initData shows the amount passed in by the launching
 * intent and reads the cached user info. It then calls bindEvents, which sets up the list, the
 * pull-to-refresh handler and the tab handlers, and selects the "" filter, which triggers the
 * first load. loadPoints asks MineApi for the page named by pageIndex, pageSize and statusFilter,
 * and merges the result into pointsList, which the adapter shows. Refresh, load-more and filter
 * changes all share that state. mineApi and appComponent are lateinit and set only in
 * setupActivityComponent, so that method has to run before initData starts the first load.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreViewNomore
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.PointsDetailAdapter
import io.orange.exchange.mvp.entity.request.QueryVoPoints
import io.orange.exchange.mvp.entity.response.PointsRes
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import kotlinx.android.synthetic.main.activity_records_details.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.widget.QuickPopup

class ScoreDetailsActivity : BoxExActivity<IPresenter>(), IView,
    BaseQuickAdapter.RequestLoadMoreListener {

    private var layoutManager: LinearLayoutManager? = null
    /**
     * One-based page number. Refresh and filter changes reset it to 1, load-more increments it,
     * and a failed later page decrements it again.
     */
    private var pageIndex = 1
    private var pageSize = 10
    /**
     * Records gathered across all loaded pages. The same list instance is handed to the adapter
     * after every successful page.
     */
    private var pointsList = arrayListOf<PointsRes>()

    /**
     * Raw amount string read from the intent extra, parsed to a Double only for display.
     */
    private var pointsAmount = "0"

    private var popup: QuickPopup? = null
    private lateinit var appComponent: AppComponent
    private var userInfo: UserInfo? = null
    private lateinit var contractApi: ContractApi
    private lateinit var mineApi: MineApi

    private lateinit var pointsDetailAdapter: PointsDetailAdapter

    //当前筛选项：""-全部，RECEIVED-已获得，USED-已使用
    private var statusFilter = "RECEIVED"

    /**
     * Placeholder shown by the adapter when the record list is empty.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        val emptyTips: TextView = emptyView.findViewById(R.id.tv_empty_tips)
        emptyTips.text = getString(R.string.no_record)
        return emptyView
    }

    private fun setupRecyclerView() {
        // The layout manager is created and attached only once. The adapter below is rebuilt on
        // every call, though bindEvents is the only caller.
        if (layoutManager == null) {
            layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mRecyclerView.layoutManager = layoutManager
        }

        pointsDetailAdapter = PointsDetailAdapter()
        pointsDetailAdapter.setLoadMoreView(CustomLoadMoreViewNomore())
        // Registers this activity, so reaching the end of mRecyclerView calls onLoadMoreRequested.
        pointsDetailAdapter.setOnLoadMoreListener(this, mRecyclerView)
        pointsDetailAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
                onItemChildClick(adapter, view, i)
            }
        mRecyclerView?.adapter = pointsDetailAdapter
    }

    @SuppressLint("CheckResult")
    private fun bindEvents() {
        setupRecyclerView()

        //下拉刷新
        refreshLayout.setOnRefreshListener {
            // Refresh always restarts from page 1 without the loading indicator; onNext then
            // clears the old rows before adding the new page.
            pageIndex = 1
            loadPoints(false)
        }

        titAll.setOnFastClickListener {
            setStatusFilter("")
        }

        titHasGet.setOnFastClickListener {
            setStatusFilter("RECEIVED")
        }

        titHasUsed.setOnFastClickListener {
            setStatusFilter("USED")
        }
        // statusFilter starts as "RECEIVED", so this call with "" passes the equality check in
        // setStatusFilter, selects the "all" tab and makes the first request.
        setStatusFilter("")
    }

    private fun showPointsAmount() {
        pointsAmount = intent.getStringExtra(POINTS_AMOUNT_EXTRA).toString()
        // The amount comes from the extra written by start and is formatted through MoneyUtils.
        tvpointsamout.text = MoneyUtils.splitMoney2ExZeroNew(pointsAmount.toDouble())
    }

    /**
     * showLoading is forwarded to RxUtils.applySchedulers. Only filter changes pass true; refresh
     * and load-more rely on their own indicators.
     */
    private fun loadPoints(showLoading: Boolean) {
        mineApi.getPointsLog(
            QueryVoPoints(
                pageIndex.toString(),
                pageSize.toString(),
                statusFilter
            )
        )
            .compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<PointsRes>>(appComponent.rxErrorHandler()) {
                override fun onNext(data: ArrayList<PointsRes>) {
                    refreshLayout.finishRefresh()
                    // The empty view is attached only after the first response, so it never
                    // appears while the first request is still loading.
                    if (pointsDetailAdapter.emptyView == null) {
                        pointsDetailAdapter.emptyView = createEmptyView()
                    }
                    // Example: if page 3 comes back empty, loadMoreEnd is called and the list
                    // stays unchanged. If page 1 comes back empty, the list is cleared and the
                    // empty view shows.
                    if (data.isEmpty() && pageIndex != 1) {
                        pointsDetailAdapter.loadMoreEnd()
                    } else {
                        if (pageIndex == 1) {
                            pointsList.clear()
                        }
                        pointsList.addAll(data)
                        pointsDetailAdapter.setNewData(pointsList)
                        // Turns load-more off when the first page does not fill the screen, so a
                        // short list does not keep asking for more pages.
                        pointsDetailAdapter.disableLoadMoreIfNotFullPage()
                        pointsDetailAdapter.loadMoreComplete()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                    // Undoes the increment from onLoadMoreRequested so the retry asks for the same
                    // page. A failure on page 1 only stops the refresh spinner.
                    if (pageIndex > 1) {
                        pageIndex--
                        pointsDetailAdapter.loadMoreFail()
                    }
                }
            })
    }
    private fun setStatusFilter(status: String) {
        // Tapping the tab that is already active does nothing and sends no request.
        if (statusFilter == status) {
            return
        }

        when (status) {
            "RECEIVED" -> {
                titAll.setSelected(false)
                titHasGet.setSelected(true)
                titHasUsed.setSelected(false)
            }
            "USED" -> {
                titAll.setSelected(false)
                titHasGet.setSelected(false)
                titHasUsed.setSelected(true)
            }
            else -> {
                titAll.setSelected(true)
                titHasGet.setSelected(false)
                titHasUsed.setSelected(false)
            }
        }
        // Paging state is reset and the visible rows are cleared right away, so old records under
        // the previous filter do not stay on screen while the new query runs.
        pageIndex = 1
        pointsList.clear()
        pointsDetailAdapter.notifyDataSetChanged()
        // This must be assigned before loadPoints, which reads statusFilter to build the query.
        statusFilter = status
        loadPoints(true)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        SystemFunctionUtils.setStatusBarStyle(this, android.R.color.black, false)
        showPointsAmount()
        userInfo = RxCacheUtil.instance.userInfo
        bindEvents()
    }

    override fun onLoadMoreRequested() {
        // Example: once page 2 has loaded, the next scroll to the bottom requests page 3 with the
        // current filter.
        pageIndex++
        loadPoints(false)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // Both API interfaces are obtained as Retrofit services from the shared repository
        // manager.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, po: Int) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_records_details
    }

    companion object {
        /**
         * Key shared by start and showPointsAmount for the points amount string.
         */
        const val POINTS_AMOUNT_EXTRA = "Type_Order"

        fun start(context: FragmentActivity?, pointsAmount: String) {
            // With no activity to start from, nothing is launched.
            if (context == null) return
            val intent = Intent(context, ScoreDetailsActivity::class.java)
            intent.putExtra(POINTS_AMOUNT_EXTRA, pointsAmount)
            context?.startActivity(intent)
        }
    }
}
