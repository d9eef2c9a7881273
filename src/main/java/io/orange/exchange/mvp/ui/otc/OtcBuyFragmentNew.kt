/*
 * Shows OTC orders in a pull-to-refresh list that is filled from two sources: the
 * OtcApi.listTransGoods request run on setup, on pull-to-refresh and from refresh(), and RxBus
 * "update_otc_order_list" events that replace the whole list. Both sources change the shared
 * orders list and then tell the adapter to redraw. Tapping a row's deal button stores that order
 * as selectedOrder and posts it on the default RxBus. requestApi and mAppComponent are lateinit
 * and set only in setupFragmentComponent, so that call must come before any load.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.utils.ClickUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.adapter.otc.OtcTransAdapter
import io.orange.exchange.mvp.entity.response.OtcOrderlistSub
import io.orange.exchange.mvp.entity.response.OtcTransOrder
import io.orange.exchange.mvp.entity.response.UserqryGoodsVo
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.fragment_otc_buy.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OtcBuyFragmentNew : BoxExFragment<IPresenter>() {

    private var baseCoin = ""
    /**
     * Changed in place by both the event handler and loadOrders; after each change the adapter is
     * told to redraw.
     */
    private val orders = ArrayList<OtcTransOrder>()
    private var adapter: OtcTransAdapter? = null
    /**
     * Set on any child click that passes ClickUtil, not only on the deal button.
     */
    private var selectedOrder: OtcTransOrder? = null
    private var pageNo = 1
    private var pageSize = 100
    private lateinit var requestApi: OtcApi
    private lateinit var mAppComponent: AppComponent
    fun getSelectedOrder(): OtcTransOrder? = selectedOrder
    private fun createEmptyView(): View {
        val emptyView = View.inflate(
            requireContext(), R.layout.empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips).apply {
            text = getString(R.string.no_record)
        }
        return emptyView
    }

    private fun loadBaseCoin() {
        // Throws if arguments are missing or have no "basecoin" entry, because of the !!.
        baseCoin = arguments?.getString("basecoin")!!
    }

    fun registerOrderEvents() {
        // Uses viewLifecycleOwner, so this only works while the fragment has a view.
        RxBusUtils.instance.bindEvent(this@OtcBuyFragmentNew.viewLifecycleOwner) {
            val payload = it.obj
            if (it.action == "update_otc_order_list") {
                if(payload is OtcOrderlistSub) {
                    // Only this exact channel is taken; payloads on any other channel are ignored.
                    if(payload.channel == "market.usdt_cny.own_otc_list.2"){
                        // The ticker is copied before the shared list is cleared, so the list ends
                        // up holding exactly the ticker's orders.
                        val orders = ArrayList<OtcTransOrder>()
                        orders.addAll((payload.ticker))
                        this.orders.clear()
                        this.orders.addAll(orders)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun setupRecyclerView() {
        mRecyclerViewotcbuy?.layoutManager = FixedLinearLayoutManager(this@OtcBuyFragmentNew.requireContext(), RecyclerView.VERTICAL, false)
        adapter = OtcTransAdapter()
        mRecyclerViewotcbuy?.adapter = adapter
        adapter?.bindToRecyclerView(mRecyclerViewotcbuy)
        adapter?.setOnItemChildClickListener { baseAdapter, view, position ->
            if (ClickUtil.isViewClickAble(view.id)) {
                // The cast fails if the adapter holds items of another type.
                selectedOrder = baseAdapter.data[position] as OtcTransOrder
                when (view.id) {
                    R.id.btnDeal -> {
                        RxBus.getDefault().post(selectedOrder)
                    }
                }
            }
        }
        adapter?.setEmptyView(createEmptyView())
        // Starts from the shared list, which stays empty until the first response or event
        // arrives.
        adapter?.setNewData(orders)
    }

    @SuppressLint("CheckResult")
    fun setupRefresh() {
        // The adapter must exist before loadOrders runs, otherwise every adapter?. call in the
        // response handler is skipped.
        setupRecyclerView()
        refreshLayout.apply {
            setOnRefreshListener { onRefreshLayout(it) }
        }
        loadOrders()
    }

    private fun onRefreshLayout(refreshLayout: RefreshLayout) {
        loadOrders()
    }

    private fun loadOrders() {
        // This local value hides the baseCoin field; the request uses the user's current currency.
        // When no currency is set, no request is made.
        val baseCoin = UserInfoDataManager.instance.currentCurrency
        if(baseCoin==null) {
            return;
        }

        val ordersRequest = UserqryGoodsVo(
            "2",
            "100",
            pageNo.toString(),
            baseCoin.symbol,
            "",
            baseCoin.nameEn
        )
        requestApi.listTransGoods(ordersRequest)
            .compose(RxUtils.applySchedulers(this as IView, false))
            .map<ArrayList<OtcTransOrder>>(ApiFunc<ArrayList<OtcTransOrder>>()).apply {
                subscribe(object : ErrorHandleSubscriber<ArrayList<OtcTransOrder>>(mAppComponent.rxErrorHandler()) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Stops the refresh indicator, because onNext never runs after an error.
                        refreshLayout.finishRefresh()
                    }

                    override fun onNext(data: ArrayList<OtcTransOrder>) {
                        refreshLayout.finishRefresh()
                        if (adapter?.emptyView == null)
                            adapter?.emptyView = createEmptyView()
                        // An empty result on page 1 takes the else branch and clears the list, so
                        // the empty view shows. An empty result on a later page only ends
                        // load-more.
                        if (data.isEmpty() && this@OtcBuyFragmentNew.pageNo != 1) {
                            adapter?.loadMoreEnd()
                        } else {
                            if (this@OtcBuyFragmentNew.pageNo == 1) {
                                orders.clear()
                            }
                            orders.addAll(data)
                            // The first filled result goes through setNewData, which also disables
                            // load-more when the page is short. Later results only redraw the
                            // list.
                            if (adapter?.data.isNullOrEmpty()) {
                                adapter?.setNewData(orders)
                                adapter?.disableLoadMoreIfNotFullPage()
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                            adapter?.loadMoreComplete()
                        }
                    }
                })
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        registerOrderEvents()
        loadBaseCoin()
        setupRefresh()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_otc_buy, container, false)
    }
    fun refresh() {
        // Setting pageNo to 1 makes the response replace the list instead of being appended to it.
        pageNo = 1
        loadOrders()
    }

    override fun setData(data: Any?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        // Sets the lateinit fields that loadOrders reads.
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }
}
