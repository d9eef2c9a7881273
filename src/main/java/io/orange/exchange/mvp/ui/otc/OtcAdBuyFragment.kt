/*
 * Shows the user's own OTC adverts in a paged, pull-to-refresh list inside
 * AdvertiseManageActivity. setupFragmentComponent supplies the API service and error handler, and
 * initData then builds the list and starts the first load. Each load asks for page `page` of
 * pageSize items. Page 1 replaces advList and later pages append to it; refresh resets the page to
 * 1 and load-more increments it. Row buttons either pass the advert id to the host activity or
 * fetch the advert's details and open the publish screen with them as JSON.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.OtcAdvsAdapter
import io.orange.exchange.mvp.entity.request.QryUserGoodsVo
import io.orange.exchange.mvp.entity.response.AdvResVo
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.ui.c2c.AdvertiseManageActivity
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OtcAdBuyFragment : BoxExFragment<IPresenter?>(), BaseQuickAdapter.RequestLoadMoreListener {

    private var adapter: OtcAdvsAdapter? = null
    /**
     * The row last tapped. It is assigned before the null check, so the branches below read it
     * through !!.
     */
    private var selectedAdv: AdvResVo? = null

    /**
     * Assigned in initData, whose cast throws ClassCastException unless the hosting activity is an
     * AdvertiseManageActivity.
     */
    private var manageActivity: AdvertiseManageActivity? = null
    /**
     * requestApi and mAppComponent are assigned in setupFragmentComponent. Loading or tapping a
     * row before that throws UninitializedPropertyAccessException.
     */
    private lateinit var requestApi: OtcApi
    private lateinit var mAppComponent: AppComponent


    /**
     * The list given to the adapter. A page-1 result clears and refills it, and later pages are
     * appended to it.
     */
    private val advList = ArrayList<AdvResVo>()
    /**
     * Page numbers start at 1. onLoadMoreRequested increments this before loading, and refresh
     * sets it back to 1.
     */
    private var page = 1
    private var pageSize = 100

    private fun createEmptyView(): View {
        val view = View.inflate(requireContext(), R.layout.empty_view, null)
        view.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
        return view
    }

    private fun initRecyclerView() {
        (getCachedView(R.id.mRecyclerList) as RecyclerView?)?.layoutManager = FixedLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = OtcAdvsAdapter()
        (getCachedView(R.id.mRecyclerList) as RecyclerView?)?.adapter = adapter
        adapter?.bindToRecyclerView(getCachedView(R.id.mRecyclerList) as RecyclerView?)
        // Handles taps on child views of a row. The data item at position i is cast to AdvResVo
        // before the view id picks the action.
        adapter?.setOnItemChildClickListener { baseAdapter, v, i ->
            val adv = baseAdapter.data[i] as AdvResVo
            selectedAdv = adv
            if(adv == null) return@setOnItemChildClickListener
            when (v.id) {
                com.mix.app.R.id.btnNext -> {
                    manageActivity?.offAdvertise(selectedAdv!!.id)
                }
                R.id.reeditad -> {
                    // Fetches the advert's full details by id instead of reusing the row data,
                    // then starts OtcPubAdvActivity with the result serialized by JSONUtil.
                    requestApi.getGoodsDetail(selectedAdv!!.id.toString())
                        .compose(RxUtils.applySchedulers(this))
                        .map(ApiFunc<AdvResVo>())
                        .subscribe(object : ErrorHandleSubscriber<AdvResVo>(mAppComponent.rxErrorHandler()) {
                            override fun onNext(t: AdvResVo) {
                                OtcPubAdvActivity.start(requireActivity(), JSONUtil.toJson2(t))
                            }

                            override fun onError(t: Throwable) {
                                super.onError(t)
                            }
                        })
                }

                R.id.startstopoder -> {
                    // A null status skips the toggle, so the status!! on the next line cannot
                    // throw.
                    if (selectedAdv!!.status == null) return@setOnItemChildClickListener
                    manageActivity?.toggleGoodStatus(selectedAdv!!.id, selectedAdv!!.status!!)
                }
            }


        }

        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter?.setOnLoadMoreListener(
            this, getCachedView(R.id.mRecyclerList) as RecyclerView?
        )

        adapter?.setEmptyView(createEmptyView())

        // Shows whatever advList holds, which is empty until the first response arrives.
        adapter?.setNewData(advList)
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        initRecyclerView()

        (getCachedView(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshListener { _ -> // 刷新
            refresh()
        }
        // Starts the first load once the list and the refresh listener are in place.
        loadAdvs()
    }

    private fun loadAdvs() {
        requestApi.listUserGoods(QryUserGoodsVo(page.toString(), pageSize.toString(), "1"))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc<ArrayList<AdvResVo>>())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<AdvResVo>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: ArrayList<AdvResVo>) {

                    // Sets the empty view again if the adapter no longer has one.
                    if (adapter?.emptyView == null) {
                        adapter?.setEmptyView(createEmptyView())
                    }
                    // Page 1 comes from the first load or from refresh, so it replaces the shown
                    // rows instead of adding to them.
                    if (page == 1) {
                        advList.clear()
                        if (!t.isEmpty()) advList.addAll(t)
                        adapter?.setNewData(advList)
                    } else {
                        // An empty later page ends paging through loadMoreEnd. Otherwise the rows
                        // are appended and load-more completes, and load-more is turned off when
                        // the rows do not fill the screen.
                        if (t.isEmpty()) {
                            adapter?.loadMoreEnd()
                        } else {
                            advList.addAll(t)
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreComplete()
                            adapter?.disableLoadMoreIfNotFullPage()
                        }
                    }
                    (getCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
                }

                // Also stops the refresh indicator, so a failed pull-to-refresh does not keep
                // spinning.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    (getCachedView(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
                }
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        manageActivity = requireActivity() as AdvertiseManageActivity
        initExtras()
        setupListeners()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_otc_ad_sell, container, false)
    }

    override fun setData(data: Any?) {}

    override fun onLoadMoreRequested() {
        // The page is advanced before the request, so the next loadAdvs asks for the following
        // page.
        page++
        loadAdvs()
    }

    /**
     * Public entry point, also used by the pull-to-refresh listener.
     */
    fun refresh() {
        page = 1
        loadAdvs()
    }

    private fun initExtras() {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    /**
     * Views keyed by resource id. clearViewCache empties it so that later lookups search the
     * current root view again.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks the view up once in the fragment's root and caches it; nothing is cached when it is missing
    override fun getCachedView(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            cached = view?.findViewById(resId) ?: return null
            viewCache[resId] = cached
        }
        return cached
    }
}
