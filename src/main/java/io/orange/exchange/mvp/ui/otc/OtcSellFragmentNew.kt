/*
 * Shows a list of OTC trade orders for the user's current currency, loaded from the OTC API and
 * reloaded by pull-to-refresh, by outside calls to refresh(), or by bus events that carry a
 * replacement list. setupFragmentComponent must run before initData, because loading needs
 * requestApi and mAppComponent. initData then registers the bus handler, reads the "basecoin"
 * argument, sets up the list and starts the first load. The orders list is the adapter's backing
 * data: both the network callback and the bus handler change it in place and then notify the
 * adapter. Tapping the deal button on a row stores that order and posts it on RxBus.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.utils.ClickUtil

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.adapter.otc.OtcTransAdapter
import io.orange.exchange.mvp.entity.response.OtcOrderlistSub
import io.orange.exchange.mvp.entity.response.OtcTransOrder
import io.orange.exchange.mvp.entity.response.UserqryGoodsVo
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.RxUtils

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_otc_sell.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OtcSellFragmentNew : BoxExFragment<IPresenter>() {


    private var baseCoin = ""
    /**
     * Handed to the adapter by setNewData, so any change here shows after the adapter is notified.
     */
    private val orders = ArrayList<OtcTransOrder>()
    private var adapter: OtcTransAdapter? = null

    private lateinit var requestApi: OtcApi
    private lateinit var mAppComponent: AppComponent
    /**
     * Set by any row child click that passes ClickUtil, not only the deal button, and read through
     * getSelectedOrder.
     */
    private var selectedOrder: OtcTransOrder? = null

    private var pageSize = 10
    /**
     * Sent with each request; at 1 a result replaces orders, at any other value it appends or ends
     * load-more.
     */
    private var pageIndex = 1

    private fun createEmptyView(): View {
        val v = View.inflate(requireContext(), R.layout.empty_view, null)
        val tvEmptyTips: TextView = v.findViewById(R.id.tv_empty_tips)
        tvEmptyTips.text = getString(R.string.no_record)
        return v
    }

    @SuppressLint("CheckResult")
    private fun setupRefresh() {
        setupRecyclerView()

        refreshLayout.setOnRefreshListener { onRefresh(it) }

        loadOrders()
    }


    private fun setupRecyclerView() {
        mRecyclerViewotcsell?.layoutManager = FixedLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = OtcTransAdapter()
        mRecyclerViewotcsell?.adapter = adapter
        adapter?.bindToRecyclerView(mRecyclerViewotcsell)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        // Shown while orders is empty, for example before the first load returns.
        adapter?.setEmptyView(createEmptyView())
        adapter?.setNewData(orders)

    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtil.isViewClickAble(view.id)) {
            // The cast relies on the adapter holding OtcTransOrder items.
            selectedOrder = adapter.data[position] as OtcTransOrder
            if (view.id == R.id.btnDeal) {
                RxBus.getDefault().post(selectedOrder)
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadOrders()
    }

    private fun loadOrders() {
        val currentCurrency = UserInfoDataManager.instance.currentCurrency
        currentCurrency?.let {
            // Built from the current currency's symbol and English name, fixed "1" and "100", and
            // the current page. With no current currency nothing is requested and the refresh
            // spinner is not finished.
            val params = UserqryGoodsVo("1", "100", pageIndex.toString(), it.symbol, "", it.nameEn)
            requestApi.listTransGoods(params)
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<OtcTransOrder>>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(list: ArrayList<OtcTransOrder>) {
                        refreshLayout.finishRefresh()
                        if (adapter?.emptyView == null) {
                            adapter?.setEmptyView(createEmptyView())
                        }
                        // With pageIndex 2 and an empty result, only loadMoreEnd runs and orders
                        // stays as it was. With pageIndex 1 and an empty result, orders is cleared
                        // and the empty view shows.
                        if (list.isEmpty() && pageIndex != 1) {
                            adapter?.loadMoreEnd()
                        } else {
                            if (pageIndex == 1) {
                                orders.clear()
                            }
                            orders.addAll(list)
                            // An adapter with no data is rebound with setNewData; otherwise it
                            // already holds orders, so notifying it is enough.
                            if (adapter?.data.isNullOrEmpty()) {
                                adapter?.setNewData(orders)
                                adapter?.disableLoadMoreIfNotFullPage()
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                            adapter?.loadMoreComplete()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Stops the spinner after the error handler has reported the failure, so a
                        // failed pull does not leave it spinning.
                        refreshLayout.finishRefresh()
                    }

                })


        }
    }

    fun refresh() {
        // Resetting to page 1 makes the next result replace the list instead of appending to it.
        pageIndex = 1
        loadOrders()
    }

    private fun placeholder() {
    }

    private fun registerBusEvents() {
        RxBusUtils.instance.bindEvent(viewLifecycleOwner) { event: BusEvent ->
            val action = event.action
            val obj = event.obj
            // Only this action, with an OtcOrderlistSub payload on this exact channel, changes the
            // list; every other event is ignored.
            if ("update_otc_order_list" == action && obj is OtcOrderlistSub) {
                val otcOrderlistSub = obj
                val channel = otcOrderlistSub.channel
                if ("market.usdt_cny.own_otc_list.1" == channel) {
                    val newList = ArrayList<OtcTransOrder>()
                    // The ticker items are copied first, so the whole list is replaced rather than
                    // merged.
                    for (orderNew in otcOrderlistSub.ticker) {
                        newList.add(orderNew)
                    }
                    //替换旧数据
                    orders.clear()
                    orders.addAll(newList)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        registerBusEvents()

        // The non-null assertion throws if the fragment was created without a "basecoin" argument.
        baseCoin = arguments?.getString("basecoin")!!

        placeholder()
        setupRefresh()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        // Both fields are set here and are read later in loadOrders.
        requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun setData(data: Any?) {

    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_otc_sell, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Bus events from RxBusUtils are bound to viewLifecycleOwner, while the fragment itself is
        // unregistered from RxBus here.
        RxBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Returns the last clicked order, or null before any click.
     */
    fun getSelectedOrder() = selectedOrder
}
