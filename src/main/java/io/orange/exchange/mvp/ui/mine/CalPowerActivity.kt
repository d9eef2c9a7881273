/*
 * Shows a mining power screen with a header holding the total power amount and a paged list of
 * power records, both fetched through MineApi. setupActivityComponent has to run before initData,
 * because it stores the AppComponent and builds mineApi, and both loaders need them. initData sets
 * up the list, then loads the total and the first page. Load-more advances pageNum, while
 * pull-to-refresh resets pageNum and the shared records list before reloading both. Each non-empty
 * page is appended to records and handed to the adapter, and an empty page marks the list as
 * ended.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.PowerRecordAdapter
import io.orange.exchange.mvp.entity.response.PowerInfo
import io.orange.exchange.mvp.entity.response.PowerRecord
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CalPowerActivity : BoxExActivity<IPresenter>(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var appComponent: AppComponent

    private var adapter: PowerRecordAdapter? = null
    /**
     * 1-based page index sent to the server; a failed load of a later page steps it back, so a
     * retry asks for the same page.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Holds every page loaded so far; the adapter is given this same list, so clearing it on
     * refresh empties what is shown.
     */
    private val records: ArrayList<PowerRecord> = ArrayList()
    private lateinit var mineApi: MineApi

    /**
     * Builds the placeholder shown while the list has no rows, with a bottom background picked
     * from the saved theme flag.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        if (!SmartSpUtil.isNightTheme()) {
            emptyView.findViewById<RelativeLayout>(R.id.rl_bottom).setBackgroundColor(resources.getColor(R.color.home_black2_night))
        } else {
            emptyView.findViewById<RelativeLayout>(R.id.rl_bottom).setBackgroundColor(resources.getColor(R.color.home_black2))
        }
        emptyView.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
        return emptyView
    }

    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {
        setStatusBar()
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.cal_power)
        // The header background depends on the saved app language and country
        val locaLanguage = SpUtil.getString("locale_language")
        val locaCountry = SpUtil.getString("locale_country")
        // With no saved language the default image is used; otherwise a language starting with
        // "en" (any case) wins over the country, e.g. language "en" with country "TW" still gets
        // the English image.
        if (locaLanguage.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llTopBg).setBackgroundResource(R.mipmap.cal_power)
        } else {
            if (locaLanguage.startsWith("en", true)) {
                findViewById<LinearLayout>(R.id.llTopBg).setBackgroundResource(R.mipmap.cal_power_en)
            } else if (locaCountry.startsWith("tw", true)) {
                findViewById<LinearLayout>(R.id.llTopBg).setBackgroundResource(R.mipmap.cal_power_tw)
            } else {
                findViewById<LinearLayout>(R.id.llTopBg).setBackgroundResource(R.mipmap.cal_power)
            }
        }


        initViews()
        loadPowerInfo()
        // Only this first load passes true, so the loading view can show; later loads pass false.
        loadRecords(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { resetAndReload(it) }
    }

    override fun onLoadMoreRequested() {
        // Advances the page before requesting it; onError in loadRecords undoes the step if the
        // request fails.
        pageNum++
        loadRecords(false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun resetAndReload(refreshLayout: RefreshLayout) {
        // pageNum and records are reset before reloading, so the first page replaces the old rows
        // instead of being appended after them.
        pageNum = 1
        records.clear()
        adapter?.notifyDataSetChanged()
        // Passing false keeps the loading view off here; the refresh layout's own indicator is
        // finished in loadRecords' callbacks.
        loadRecords(false)
        loadPowerInfo()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PowerRecordAdapter()
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            val recordSrc = adapter.getItem(i) as TransRecord
        }
        if (adapter?.emptyView == null) {
            adapter?.setEmptyView(createEmptyView())
        }
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter?.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.mRecyclerView))
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
    }

    private fun initViews() {
        setupRecyclerView()
        findViewById<ImageView>(R.id.ivQuestion).setOnClickListener {
            openRuleActivity()
        }
    }


    private fun openRuleActivity() {
        PowerRuleActivity.start(this, 0)
    }


    private fun loadPowerInfo() {
        mineApi.getMiningAccountInfo()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc<PowerInfo>())
                .subscribe(object : ErrorHandleSubscriber<PowerInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: PowerInfo) {
                        // A missing amount shows as 0.00; otherwise the amount is converted to
                        // Double and formatted by MoneyUtils.splitMoney.
                        if (t.amount == null) {
                            findViewById<TextView>(R.id.tvTotalPower).text = "0.00"
                        } else {
                            findViewById<TextView>(R.id.tvTotalPower).text = MoneyUtils.splitMoney(t.amount.toDouble())
                        }
                    }

                })
    }

    private fun loadRecords(showLoading: Boolean) {
        // The loading view shows only when requested and on page 1, e.g. loadRecords(true) with
        // pageNum 2 shows none.
        mineApi.getMiningLogList(pageNum.toString(), pageSize.toString())
                .compose(RxUtils.applySchedulers(this, showLoading && pageNum == 1))
                .map(ApiFunc<ArrayList<PowerRecord>>())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<PowerRecord>>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: ArrayList<PowerRecord>) {
                        // An empty page means there is no more data: the list is marked as ended
                        // and records is left unchanged.
                        if (t.isEmpty()) {
                            adapter?.loadMoreEnd()
                        } else {
                            records.addAll(t)
                            // The adapter gets the whole accumulated list, not just this page,
                            // e.g. after pages 1 and 2 of size 10 it holds 20 rows.
                            adapter?.setNewData(records)
                            adapter?.loadMoreComplete()
                        }
                        // Finishes a pull-to-refresh that triggered this load; a plain load-more
                        // finds it not refreshing and skips this.
                        if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        adapter?.loadMoreFail()
                        // Undoes the increment from onLoadMoreRequested; page 1 is never lowered,
                        // so the index stays at least 1.
                        if (pageNum > 1) pageNum--
                        if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        }
                    }
                })
    }


    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity makes start return without launching anything.
            val intent = Intent(activity ?: return, CalPowerActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the status bar is made transparent again when this screen
        // comes back into view.
        BarUtils.transparentStatusBar(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // Builds the Retrofit MineApi service from the repository manager; loadPowerInfo and
        // loadRecords both call through it.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cal_power
    }

    override fun hasTitleBar(): Boolean {
        return true
    }
}
