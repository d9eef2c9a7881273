/*
 * Shows a paged list of transfer records for one of several account tabs, fetched through MineApi
 * and displayed by TransRecordAdapter with pull-to-refresh and load-more. The starting tab comes
 * from the account_type extra. Selecting a tab, pulling to refresh or scrolling to the end each
 * reset or advance pageIndex and then call loadRecords. loadRecords picks the endpoint by
 * currentTab and hands tab 5 to loadOtcRecords. Both loaders fill the records list and use
 * requestSeq so only the newest request may change the list, paging or refresh state.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreView
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.TransRecordAdapter
import io.orange.exchange.mvp.entity.response.OtcTransRecord
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class TransRecordActivity : BoxExActivity<IPresenter>(), BaseQuickAdapter.RequestLoadMoreListener {

    private var userInfo: UserInfo? = null

    private var adapter: TransRecordAdapter? = null
    /**
     * 0 账户总资产 (titAccountAll)
     * 1 跟单账户资产 (titFollowAccount)
     * 2 疯狂合约资产 (titCrazyContract)
     * 4 titFullFollow
     * 5 C2C资产 (titC2C)
     * 6 现货跟单 (titSpotGoodsFollow)
     */
    private var currentTab = 0

    /**
     * 1-based page number sent to the API. Tab changes and refresh reset it to 1, load-more raises
     * it, and a failed load-more page lowers it again.
     */
    private var pageIndex = 1
    private var pageSize = 10
    /**
     * Every load increments this and each callback keeps the value it started with. A result is
     * ignored when a newer load has begun since, e.g. switching from tab 1 to tab 4 while page 1
     * of tab 1 is still in flight.
     */
    private var requestSeq = 0

    /**
     * The list handed to TransRecordAdapter and to setNewData on page 1. OTC rows are converted
     * into TransRecord before being added here.
     */
    private val records = ArrayList<TransRecord>()
    private val recordKeys = ArrayList<String>()


    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent
    /**
     * Sets both lateinit fields that every load reads, so no load may start before this runs.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    companion object {

        const val EXTRA_ACCOUNT_TYPE = "account_type"

        /**
         * A null context starts nothing. The value is stored under EXTRA_ACCOUNT_TYPE and read
         * back as the starting tab, with 0 used when the extra is missing.
         */
        fun start(context: Context?, integer: Int?) {
            val starter = Intent(context ?: return, TransRecordActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_TYPE, integer)
            }
            context?.startActivity(starter)
        }

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_trans_record
    }

    private fun initView() {
        setupRecyclerView()
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo
        // The RecyclerView and adapter are built before tabs are bound and data loaded, because
        // selectTab and the load callbacks update the adapter.
        initView()
        bindTabListeners()
        loadInitialData()
    }

    private fun bindTabListeners() {
        findViewById<TabItemTitle>(R.id.titAccountAll).setOnFastClickListener { selectTab(0) }
        findViewById<TabItemTitle>(R.id.titFollowAccount).setOnFastClickListener { selectTab(1) }
        findViewById<TabItemTitle>(R.id.titCrazyContract).setOnFastClickListener { selectTab(2) }
        findViewById<TabItemTitle>(R.id.titC2C).setOnFastClickListener { selectTab(5) }
        findViewById<TabItemTitle>(R.id.titFullFollow).setOnFastClickListener { selectTab(4) }
        findViewById<TabItemTitle>(R.id.titSpotGoodsFollow).setOnFastClickListener { selectTab(6) }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            onRefresh(it)
        }
        // The crazy-contract tab is hidden, so no click selects tab 2; it can only be reached
        // through the start extra.
        findViewById<TabItemTitle>(R.id.titCrazyContract).visibility = View.GONE
    }

    /**
     * Pull-to-refresh restarts at page 1 without the loading indicator. finishRefresh in the load
     * callbacks ends the pull animation on both success and error.
     */
    private fun onRefresh(it: RefreshLayout) {
        pageIndex = 1
        records.clear()
        recordKeys.clear()
        loadRecords(false)
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
        return emptyView
    }

    private fun setupRecyclerView() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = TransRecordAdapter(records)

        adapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as TransRecord
        }
        adapter?.setLoadMoreView(CustomLoadMoreView())
        // Reaching the end of the list calls onLoadMoreRequested on this activity.
        adapter?.setOnLoadMoreListener(this, mRecyclerView)
        mRecyclerView.adapter = adapter
    }

    override fun onLoadMoreRequested() {
        // Moves to the next page before loading. onError steps it back, so a failed page is asked
        // for again: if page 3 fails, pageIndex returns to 2 and the next load-more requests 3.
        pageIndex++
        loadRecords(false)
    }

    private fun loadInitialData() {
        // With the default tab 0, selectTab returns at once because currentTab is already 0, so
        // only the next line fetches. For any other tab, selectTab starts a load and the next line
        // starts a second one; requestSeq lets only the second result apply.
        selectTab(intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 0))
        loadRecords(true)
    }

    private fun loadRecords(showLoading: Boolean) {
        // Tab 5 returns a different record type, so it is handled by loadOtcRecords instead of the
        // shared when.
        if (currentTab == 5) {
            loadOtcRecords(showLoading)
            return
        }
        // No tab button selects 3. Tab 0 and any other unmapped index fall through to the contract
        // transfer log.
        val apiCall = when (currentTab) {
            1 -> mineApi.getFixedFollowTransferLog(pageIndex.toString(), pageSize.toString()) //跟单账户资产
            2 -> mineApi.getCrazyCfdTransferLog(pageIndex.toString(), pageSize.toString()) //疯狂合约
            3 -> mineApi.getMarginTransferLog(pageIndex.toString(), pageSize.toString())
            4 -> mineApi.getFollowTransferLog(pageIndex.toString(), pageSize.toString())
            6 -> mineApi.getSpotTransferLog(pageIndex.toString(), pageSize.toString()) //现货跟单
            else -> mineApi.getContractTransferLog(pageIndex.toString(), pageSize.toString())
        }
        val seq = ++requestSeq
        apiCall.compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<TransRecord>>(appComponent.rxErrorHandler()) {
                override fun onNext(data: ArrayList<TransRecord>) {
                    // Drops responses from superseded requests.
                    if (seq != requestSeq) return
                    // Redraws at once, so rows cleared by a tab change or refresh disappear even
                    // when this page is empty.
                    adapter?.notifyDataSetChanged()
                    // An empty page ends load-more. On page 1 it leaves records empty, so the
                    // empty view is shown.
                    if (data.isEmpty()) {
                        adapter?.loadMoreEnd()
                    } else {
                        // Page 1 replaces the list and later pages append to it.
                        if (pageIndex == 1) {
                            records.clear()
                        }
                        data.forEach { records.add(it) }
                        if (pageIndex == 1) {
                            adapter?.setNewData(records)
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                        adapter?.loadMoreComplete()
                        // Turns load-more off when the rows do not fill the RecyclerView, so a
                        // short first page does not trigger a request for page 2.
                        adapter?.disableLoadMoreIfNotFullPage()
                    }
                    // The empty view is created once and then reused by every later load.
                    if (adapter?.emptyView == null) {
                        adapter?.setEmptyView(createEmptyView())
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }

                override fun onError(t: Throwable) {
                    // The error handler reports the error even for superseded requests, since it
                    // runs before the seq check returns.
                    super.onError(t)
                    if (seq != requestSeq) return
                    // Only load-more pages are rolled back, so a failed page 1 stays at 1.
                    if (pageIndex > 1) pageIndex--
                    adapter?.loadMoreFail()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }


    /**
     * Uses the same paging, seq and refresh handling as loadRecords, but converts each
     * OtcTransRecord to a TransRecord before adding it.
     */
    private fun loadOtcRecords(showLoading: Boolean) {
        val seq = ++requestSeq
        mineApi.getOtcTransferLog(pageIndex.toString(), pageSize.toString())
            .compose(RxUtils.applySchedulers(this, showLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<OtcTransRecord>>(appComponent.rxErrorHandler()) {
                override fun onNext(data: ArrayList<OtcTransRecord>) {
                    if (seq != requestSeq) return
                    adapter?.notifyDataSetChanged()
                    if (data.isEmpty()) {
                        adapter?.loadMoreEnd()
                    } else {
                        if (pageIndex == 1) {
                            records.clear()
                        }
                        data.forEach{record->
                            val transRecord = TransRecord(true, record.time)
                            // OTC time, amount and type are copied into createTime, operateAmount
                            // and logType, while symbol and status keep their names.
                            transRecord.createTime = record.time
                            transRecord.symbol = record.symbol
                            transRecord.operateAmount = record.amount
                            transRecord.logType = record.type
                            transRecord.status = record.status
                            records.add(transRecord)
                        }
                        if (pageIndex == 1) {
                            adapter?.setNewData(records)
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                        adapter?.loadMoreComplete()
                        adapter?.disableLoadMoreIfNotFullPage()
                    }
                    if (adapter?.emptyView == null) {
                        adapter?.setEmptyView(createEmptyView())
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (seq != requestSeq) return
                    if (pageIndex > 1) pageIndex--
                    adapter?.loadMoreFail()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }

    private fun selectTab(index: Int) {
        // Tapping the tab that is already current does nothing and keeps the loaded pages.
        if (index == currentTab) return
        currentTab = index

        findViewById<TabItemTitle>(R.id.titAccountAll).isSelected = index == 0
        findViewById<TabItemTitle>(R.id.titFollowAccount).isSelected = index == 1
        findViewById<TabItemTitle>(R.id.titCrazyContract).isSelected = index == 2
        findViewById<TabItemTitle>(R.id.titC2C).isSelected = index == 5
        findViewById<TabItemTitle>(R.id.titFullFollow).isSelected = index == 4
        findViewById<TabItemTitle>(R.id.titSpotGoodsFollow).isSelected = index == 6

        // Rows and paging are reset so the new tab loads from page 1 with the loading indicator.
        records.clear()
        recordKeys.clear()
        pageIndex = 1
        loadRecords(true)
        if (adapter?.emptyView == null) {
            adapter?.setEmptyView(createEmptyView())
        }
    }
}
