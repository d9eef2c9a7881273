/*
 * Shows a list of reward records in a vertical RecyclerView that the user can pull to refresh.
 * setupActivityComponent gets the MineApi Retrofit service. initData then sets the background
 * colours, builds the adapter, makes the first request and registers a refresh listener that
 * repeats the same request. Each successful response replaces the contents of records and passes
 * the list to the adapter. Both success and failure end a refresh that is in progress.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.CardsrewardRecordAdapter
import io.orange.exchange.mvp.entity.response.RewardRecord
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_advertise_record.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

// 广告记录Activity
class AdvertiseRecordActivity : BoxExActivity<IPresenter>(), IView {

    private var pageIndex = 1
    private var pageSize = 100

    companion object {
        /**
         * If activity is null, this returns without starting anything.
         */
        fun start(activity: FragmentActivity?) {
            val intent =
                Intent(activity ?: return, AdvertiseRecordActivity::class.java).apply {
                }
            activity?.startActivity(intent)
        }
    }

    /**
     * These lateinit fields are set in setupActivityComponent, so nothing may read them before
     * that runs. Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    private var recordAdapter: CardsrewardRecordAdapter? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_advertise_record
    }

    /**
     * This list is reused across responses. It is cleared and refilled on each success, so a
     * refresh replaces the rows instead of adding to them.
     */
    private val records = arrayListOf<RewardRecord>()

    /**
     * The view is inflated without a parent and given the no-record text. The adapter shows it
     * when its data is empty.
     */
    private fun createEmptyView(): View {
        return View.inflate(this, R.layout.empty_view, null)
            .apply {
                findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        setStatusBar()

        if (!SmartSpUtil.isNightTheme()) {
            refreshLayout.setBackgroundColor(resources.getColor(R.color.black1_night))
            mRecyclerView.setBackgroundColor(resources.getColor(R.color.black1_night))
        } else {
            refreshLayout.setBackgroundColor(resources.getColor(R.color.black1))
            mRecyclerView.setBackgroundColor(resources.getColor(R.color.black1))
        }
        // The adapter must exist before requestRecords runs. onNext reaches it through
        // recordAdapter?., so a null adapter would silently drop the data.
        setupRecyclerView()
        requestRecords()

        // A pull-to-refresh repeats the same full request from the first page.
        refreshLayout.setOnRefreshListener {
            requestRecords()
        }
    }

    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recordAdapter = CardsrewardRecordAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
        }
        if (recordAdapter?.emptyView == null) {
            recordAdapter?.emptyView = createEmptyView()
        }
        // Load-more is turned off because the whole list arrives in one request.
        recordAdapter?.setEnableLoadMore(false)
        mRecyclerView.adapter = recordAdapter
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val rec = (adapter.getItem(position) as RewardRecord)
    }


    // 请求奖励记录
    private fun requestRecords() {
        // Every call asks for page "1" with page size "100", passed as strings.
        mineApi.getRewardList("1","100")
            .compose(RxUtils.applySchedulers(this@AdvertiseRecordActivity, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<List<RewardRecord>>(appComponent.rxErrorHandler()) {
                override fun onNext(t: List<RewardRecord>) {
                    records.clear()

                    records.addAll(t)

                    recordAdapter?.setNewData(records)

                    // The first load from initData is not a pull refresh, so finishRefresh is
                    // called only when the layout is actually refreshing.
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                }

                override fun onError(t: Throwable) {
                    // super.onError passes the error to the app's rxErrorHandler. The records list
                    // is left untouched, so the rows shown before stay on screen.
                    super.onError(t)
                    recordAdapter?.loadMoreFail()

                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                }

            })
    }

}
