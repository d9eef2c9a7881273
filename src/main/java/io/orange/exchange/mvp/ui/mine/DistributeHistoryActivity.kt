/*
 * Shows a vertical list of TransRecord entries under the distribute-record title, with an
 * empty-state view, pull-to-refresh and load-more. The page counter and the records list are the
 * shared state. A refresh resets the page to 0 and empties records. A load-more request advances
 * the page. Both paths end by stopping the refresh layout's spinner through finishRefreshing.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.TransRecordAdapter
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.mvp.model.api.MineApi
import kotlinx.android.synthetic.main.activity_distribute_record.*

class DistributeHistoryActivity : BoxExActivity<IPresenter>(), BaseQuickAdapter.RequestLoadMoreListener {
    private var pageSize = 10
    private var page = 0

    private var records = arrayListOf<TransRecord>()
    private var adapter: TransRecordAdapter? = null

    // Set only in setupActivityComponent, so reading it before that call throws
    // UninitializedPropertyAccessException.
    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_distribute_record
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        toolbar_title.text = getString(R.string.distribute_record)
        initRecyclerView()
        // The lambda receives the RefreshLayout that fired, and onRefresh passes it along.
        refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(
            this@DistributeHistoryActivity,
            RecyclerView.VERTICAL,
            false
        )
        // The adapter is built over this activity's records list, which is the same list onRefresh
        // clears.
        adapter = TransRecordAdapter(records)
        adapter!!.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        // The empty view is created only once, and only if the adapter has none yet.
        if (adapter!!.emptyView == null) {
            adapter!!.emptyView = createEmptyView()
        }
        // Registers this activity as the load-more listener bound to mRecyclerView, so scrolling
        // near the end calls onLoadMoreRequested.
        adapter!!.setOnLoadMoreListener(this@DistributeHistoryActivity, mRecyclerView)
        mRecyclerView.adapter = adapter
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging so the next load-more increments the page from 0 to 1.
        page = 0
        records.clear()
        finishRefreshing()
    }

    override fun onLoadMoreRequested() {
        page ++
        finishRefreshing()
    }

    private fun finishRefreshing() {
        // Only stops the pull-to-refresh spinner. Load-more state on the adapter is not touched
        // here.
        refreshLayout.finishRefresh()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val record = adapter.getItem(position) as TransRecord
    }


    private fun createEmptyView(): View {
        val emptyView = View.inflate(this@DistributeHistoryActivity, R.layout.empty_view, null)
        val title = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
        title.text = this.getString(R.string.no_record)
        return emptyView
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Keeps the component and builds the MineApi Retrofit service from its repository manager.
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    companion object {
        /**
         * Sends no extras. The safe call skips startActivity when activity is null.
         */
        fun launchDistributeHistory(activity: FragmentActivity?) {
            val intent = Intent(activity, DistributeHistoryActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}
