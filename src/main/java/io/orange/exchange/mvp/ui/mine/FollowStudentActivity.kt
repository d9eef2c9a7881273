/*
 * Shows a paged list of follow orders for one teacher order number, and can copy an order's number
 * to the clipboard. The intent extras set by start pick the data source: getFollowOrderList when
 * isHoldOrder is true, getUnwindOrderList otherwise. setupActivityComponent must store the API
 * service and component before any request runs. initData reads the extras and loads page 1.
 * Pull-to-refresh and load-more then reuse the same request method, and each response merges into
 * the shared orders list, which is handed back to the adapter.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.FollowStudentAdapter
import io.orange.exchange.mvp.entity.response.TeacherFollowOrder
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_follow_bill.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class FollowStudentActivity : BoxExActivity<IPresenter>(),
    IView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in setupActivityComponent; because it is lateinit, a request made before that call
     * throws instead of silently doing nothing.
     */
    private lateinit var requestApi: MineApi;
    private var selectedIndex: Int? = -1;
    private var teacherOrderNo: String = ""
    private lateinit var appComponent: AppComponent
    /**
     * One-based page of the latest request. refresh resets it to 1, load-more raises it before
     * asking, and a failed later page lowers it again.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    var adapter: FollowStudentAdapter? = null
    /**
     * Rows gathered across all loaded pages. The same list is passed to setNewData after every
     * successful page, so the adapter always shows the full set.
     */
    var orders: ArrayList<TeacherFollowOrder> = ArrayList()
    /**
     * Decides which endpoint every request uses. It falls back to true when the intent carries no
     * isHoldOrder extra.
     */
    private var holdOrder: Boolean = true
    companion object {
        fun start(context: FragmentActivity?, teacherOrderNo: String,isHoldOrder: Boolean) {
            // A null context returns here, so nothing is started.
            val intent = Intent(context ?: return, FollowStudentActivity::class.java)
            intent.putExtra("teacherOrderNo", teacherOrderNo)
            intent.putExtra("isHoldOrder",isHoldOrder)
            context?.startActivity(intent)
        }
    }

    private fun createEmptyView(): View {
        val view = View.inflate(this, R.layout.empty_view, null)
        val textView: TextView = view.findViewById(R.id.tv_empty_tips)
        textView.text = getString(R.string.no_record)
        return view
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(
            this, RecyclerView.VERTICAL,
            false
        )
        adapter = FollowStudentAdapter(holdOrder)
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            onOrderChildClick(adapter, view, position)
        }
        // Sets the "no record" view only once, so a repeated setup does not replace an empty view
        // that is already there.
        if (adapter?.emptyView == null) {
            adapter?.setEmptyView(createEmptyView())
        }
        adapter?.setOnLoadMoreListener(this, mRecyclerView)

        mRecyclerView.adapter = adapter
    }

    private fun onOrderChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on rlOrderId1 do anything: they copy the row's orderNo and show a toast. Other
        // child ids are ignored.
        val data = adapter.getItem(position) as TeacherFollowOrder
        when (view.id) {
            R.id.rlOrderId1 -> {
                ClipboardUtils.copy(data.orderNo)
                ToastUtils.showShort(getString(R.string.copy_success))
            }
            else -> {
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initViews() {
        initRecyclerView()
        if (!SmartSpUtil.isNightTheme()) {
            refreshLayout.setBackgroundColor(resources.getColor(R.color.black1_night))
            mRecyclerView.setBackgroundColor(resources.getColor(R.color.black1_night))
        } else {
            refreshLayout.setBackgroundColor(resources.getColor(R.color.black1))
            mRecyclerView.setBackgroundColor(resources.getColor(R.color.black1))
        }
        // A pull restarts from page 1 through refresh; finishRefresh is called in both the success
        // and error callbacks.
        refreshLayout.setOnRefreshListener {refresh() }
        if (holdOrder)
            requestBillList(pageNum, false)
        else
            requestHistoryOrders(pageNum,false)
    }

    private fun refresh() {
        pageNum = 1
        orders.clear()
        if (holdOrder)
            requestBillList(pageNum, false)
        else
            requestHistoryOrders(pageNum,false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is missing, toString on the null result produces the text "null", and that
        // text is sent as the teacher order number.
        teacherOrderNo = intent.getStringExtra("teacherOrderNo").toString()
        holdOrder = intent.getBooleanExtra("isHoldOrder",true)
        initViews()
    }

    override fun onLoadMoreRequested() {
        // The page is raised before the request. If it fails, onError moves it back so the next
        // load-more asks for the same page again.
        pageNum += 1
        if (holdOrder)
            requestBillList(pageNum, false)
        else
            requestHistoryOrders(pageNum,false)
    }

    private var initialPage: Int = 1

    /**
     * pageNum here is the page being requested and shadows the field. The callbacks use it to tell
     * a first page from a later one.
     */
    private fun requestBillList(pageNum: Int, showDialog: Boolean) {
        requestApi.getFollowOrderList(pageNum.toString(), pageSize.toString(),teacherOrderNo)
            .compose(RxUtils.applySchedulers(this, showDialog))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<TeacherFollowOrder>>(
                appComponent.rxErrorHandler()
            ) {
                override fun onNext(t: ArrayList<TeacherFollowOrder>) {
                    // Page 1, from the first load or a refresh, replaces the list. Any later page
                    // is appended instead.
                    if (pageNum == 1) {
                        orders.clear()
                        orders.addAll(t)
                        adapter?.setNewData(orders)
                        adapter?.disableLoadMoreIfNotFullPage()
                    } else {
                        // An empty later page means there is no more data, so the load-more footer
                        // switches to its end state instead of appending.
                        if (t.isEmpty()) {
                            adapter?.loadMoreEnd()
                        } else {
                            orders.addAll(t)
                            adapter?.setNewData(orders)
                            adapter?.disableLoadMoreIfNotFullPage()
                            adapter?.loadMoreComplete()
                        }
                    }
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Example: load-more raises the field from 2 to 3 and page 3 fails, so the
                    // field goes back to 2. If a refresh has already reset the field to 1, the
                    // values no longer match and it is left alone.
                    if (pageNum > 1 && this@FollowStudentActivity.pageNum == pageNum)
                        this@FollowStudentActivity.pageNum = pageNum - 1
                    adapter?.loadMoreFail()
                    if (refreshLayout.isRefreshing)
                        refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Same page handling as requestBillList, including the page rollback on error, but against the
     * unwind-order endpoint.
     */
    private fun requestHistoryOrders(pageNum: Int, showDialog: Boolean) {
        requestApi.getUnwindOrderList(pageNum.toString(), pageSize.toString(),teacherOrderNo)
            .compose(RxUtils.applySchedulers(this, showDialog))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<TeacherFollowOrder>>(
                appComponent.rxErrorHandler()
            ) {
                override fun onNext(t: ArrayList<TeacherFollowOrder>) {
                    if (pageNum == 1) {
                        orders.clear()
                        orders.addAll(t)
                        adapter?.setNewData(orders)
                        adapter?.disableLoadMoreIfNotFullPage()
                    } else {
                        if (t.isEmpty()) {
                            adapter?.loadMoreEnd()
                        } else {
                            orders.addAll(t)
                            adapter?.setNewData(orders)
                            adapter?.disableLoadMoreIfNotFullPage()
                            adapter?.loadMoreComplete()
                        }
                    }
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (pageNum > 1 && this@FollowStudentActivity.pageNum == pageNum)
                        this@FollowStudentActivity.pageNum = pageNum - 1
                    adapter?.loadMoreFail()
                    if (refreshLayout.isRefreshing)
                        refreshLayout.finishRefresh()
                }
            })
    }



    override fun setupActivityComponent(appComponent: AppComponent) {
        // Kept for rxErrorHandler, which every request subscriber needs.
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // This layout supplies the refreshLayout and mRecyclerView views used above.
        return R.layout.activity_follow_bill
    }

    override fun hasTitleBar(): Boolean {
        return false
    }
}
