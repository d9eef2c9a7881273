/*
 * Shows the user's paged GifsHisRes history from MineApi.getOrderList, with pull-to-refresh,
 * load-more and an empty view. Every page received is appended to the shared records list, which
 * is handed to historyAdapter, and pageIndex names the page being asked for.
 * setupActivityComponent must set appComponent and requestApi before setupViews runs, because
 * loadPage uses both. Tapping an item's address row either fetches its recipient details and opens
 * AddressDetailActivity, or opens AddressMangerActivity to fill one in. An AddaddreassRe event on
 * RxBus reloads the list from page 1.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.GifsHisAdapter
import io.orange.exchange.mvp.entity.request.AddaddreassDetail
import io.orange.exchange.mvp.entity.request.AddaddreassRe
import io.orange.exchange.mvp.entity.request.QueryVo
import io.orange.exchange.mvp.entity.response.GifsHisRes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_trans_history.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody.Companion.toRequestBody

class GifsHisActivity : BoxExActivity<IPresenter>(), IView,BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity makes the method return without starting anything.
            val intent = Intent(activity ?: return, GifsHisActivity::class.java)
            activity?.startActivity(intent)
        }

    }

    /**
     * Starts at 1 and is raised by onLoadMoreRequested. A failed load lowers it again, and
     * reloadFirstPage puts it back to 1.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 20
    private lateinit var historyAdapter: GifsHisAdapter
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    /**
     * Holds every page loaded so far. Each successful response appends to it and passes the same
     * list to the adapter.
     */
    private val records = arrayListOf<GifsHisRes>()
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_trans_history
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Built lazily, on the first response only, so the "no record" tip cannot appear before any
     * data has arrived.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
        return emptyView
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyAdapter = GifsHisAdapter().apply {
            setOnItemChildClickListener { adapter,view,position ->
                val item = adapter.data[position] as GifsHisRes
                when(view.id){
                    R.id.rladdressmanger ->{
                        // A null isFillAddress counts as false, so such items go to
                        // AddressMangerActivity.
                        if(item.isFillAddress == true){
                            // item.id is asserted non-null here and on the other branch, so an
                            // item without an id throws when its row is tapped.
                            requestApi.getRecipientInfo(item.id!!.toRequestBody())
                                .compose(RxUtils.applySchedulers(this@GifsHisActivity, true))
                                .map(ApiFunc())
                                .subscribe(object : ErrorHandleSubscriber<AddaddreassDetail>(appComponent.rxErrorHandler()){
                                    override fun onNext(t: AddaddreassDetail) {
                                        // The fetched detail is passed to the next screen as a
                                        // JSON string.
                                        AddressDetailActivity.start(this@GifsHisActivity,JSONUtil.toJson2(t))
                                    }
                                    override fun onError(t: Throwable) {
                                        super.onError(t)
                                    }
                                })
                        }else{
                            AddressMangerActivity.start(this@GifsHisActivity,item.id!!)
                        }

                    }
                }
            }
            // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
            setOnLoadMoreListener(this@GifsHisActivity,mRecyclerView)
        }
        mRecyclerView?.adapter = historyAdapter

    }
override fun initListener() {
    super.initListener()
    // The subscription is tied to this activity and delivers on the main thread, so it can touch
    // the adapter.
    RxBus.getDefault().subscribe(this,AndroidSchedulers.mainThread(),object : RxBus.Callback<AddaddreassRe>(){
        override fun onEvent(re: AddaddreassRe?) {
            reloadFirstPage()
        }

    })
}

    private fun setupViews() {
        refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        // loadPage runs before initRecyclerView, so historyAdapter must be assigned before the
        // first response is handled.
        loadPage(true)
        initRecyclerView()
    }

    private fun reloadFirstPage() {
        pageIndex = 1
        // Clearing first makes page 1 replace the list instead of being appended to stale rows.
        records.clear()
        historyAdapter.notifyDataSetChanged()
        // No loading dialog here, since the refresh indicator or the event already shows the
        // reload.
        loadPage(false)
    }

    private fun loadPage(isShowLoading: Boolean) {
        // The dialog appears only when asked for and on page 1. For example, load-more for page 3
        // passes true but shows none.
        requestApi.getOrderList(QueryVo(pageIndex.toString(), pageSize.toString()))
            .compose(RxUtils.applySchedulers(this@GifsHisActivity, isShowLoading && pageIndex == 1))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<GifsHisRes>>(appComponent.rxErrorHandler()){
                override fun onNext(results: ArrayList<GifsHisRes>) {
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                    if (historyAdapter.emptyView == null) {
                        historyAdapter.setEmptyView(createEmptyView())
                    }
                    // An empty page leaves records unchanged and tells the adapter there is
                    // nothing more to load.
                    if (results.isEmpty()) {
                        historyAdapter.loadMoreEnd()
                    } else {
                        records.addAll(results)
                        historyAdapter.setNewData(records)
                        historyAdapter.loadMoreComplete()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                    // Stepping back lets the next load-more ask for the same page again. For
                    // example, if page 3 fails, pageIndex returns to 2, and the next request
                    // raises it to 3 again. Page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    historyAdapter.loadMoreFail()
                }

            })

    }


    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun onLoadMoreRequested() {
        // Raised before the call, so loadPage fetches the next page.
        pageIndex++
        loadPage(true)
    }
}
