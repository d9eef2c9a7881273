/*
 * Lists the user's own ads in pages and lets each row be withdrawn, re-edited or switched on and
 * off. loadData requests a page from OtcApi using the shared page counter and writes the result
 * into advList, which backs the adapter. Pull-to-refresh resets the counter to 1 and load-more
 * raises it. Row actions either go through the host AdvertiseManageActivity or fetch the ad's
 * detail and open OtcPubAdvActivity. initData must run first: it casts the host and creates the
 * adapter that every later callback uses.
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
import kotlinx.android.synthetic.main.fragment_otc_ad_sell.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OtcAdSellFragment : BoxExFragment<IPresenter>(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned on every row child click before the action is chosen; other classes can read it,
     * but only this fragment writes it.
     */
    var selectedAdv: AdvResVo? = null
        private set
    private lateinit var mAppComponent: AppComponent
    private var adapter: OtcAdvsAdapter? = null
    /**
     * Withdrawing an ad and toggling its status are delegated to this host rather than requested
     * here.
     */
    private var activity: AdvertiseManageActivity? = null
    private val advList = ArrayList<AdvResVo>()
    /**
     * One-based page index shared by refresh, load-more and the error rollback in loadData.
     */
    private var page = 1
    private var pageSize = 100
    private lateinit var requestApi: OtcApi


    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_otc_ad_sell, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // The cast throws if another activity hosts the fragment, and it must run before the
        // listeners, whose handlers call into it.
        activity = requireActivity() as AdvertiseManageActivity
        initParams()
        initListeners()
    }


    private fun initParams() {


    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        // The adapter must exist before loadData runs, because its callbacks write into the
        // adapter and refreshLayout.
        initRecyclerView()
        refreshLayout.setOnRefreshListener { reloadData() }
        loadData()
    }

    private fun createEmptyView(): View {

        val emptyView = View.inflate(requireContext(), R.layout.empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips)
                .text = getString(R.string.no_record)
        return emptyView
    }

    private fun initRecyclerView() {
        mRecyclerList?.layoutManager = FixedLinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false)

        adapter = OtcAdvsAdapter()
        mRecyclerList?.adapter = adapter
        adapter?.apply {
            bindToRecyclerView(mRecyclerList)
            // The position indexes the adapter's data, so the ad picked is the row that was
            // tapped.
            setOnItemChildClickListener { adapter, view, position ->
                selectedAdv = adapter.data[position] as AdvResVo
                selectedAdv ?: return@setOnItemChildClickListener

                when (view.id) {
                    com.mix.app.R.id.btnNext -> {
                        // 下架
                        activity?.offAdvertise(selectedAdv!!.id)
                    }
                    // The list entry is not passed on directly: the full detail is fetched by id,
                    // and only a successful response is serialized to JSON and handed to the edit
                    // screen.
                    R.id.reeditad -> {
                        //跳转到编辑广告页
                        requestApi.getGoodsDetail(selectedAdv!!.id.toString())
                                .compose(RxUtils.applySchedulers(this@OtcAdSellFragment))
                                .map(ApiFunc())
                                .subscribe(object : ErrorHandleSubscriber<AdvResVo>(mAppComponent.rxErrorHandler()) {
                                    override fun onNext(resp: AdvResVo) {
                                        OtcPubAdvActivity.start(requireActivity(), JSONUtil.toJson2(resp))
                                    }

                                    override fun onError(t: Throwable) {
                                        super.onError(t)
                                    }
                                })
                    }
                    R.id.startstopoder -> {
                        // 开启关闭
                        val status = selectedAdv?.status ?: return@setOnItemChildClickListener
                        activity?.toggleGoodStatus(selectedAdv!!.id, status)

                    }
                }

            }
            // Each load-more request calls onLoadMoreRequested on this fragment.
            setOnLoadMoreListener(this@OtcAdSellFragment, mRecyclerList)
            emptyView = this@OtcAdSellFragment.createEmptyView()
            // advList starts empty, so the empty view shows until the first page arrives.
            setNewData(advList)
        }

    }

    fun reloadData() {
        page = 1
        loadData()
    }

    override fun onLoadMoreRequested() {
        page += 1
        loadData()
    }

    private fun loadData() {
        // page and pageSize go as strings along with a fixed third argument; with pageSize 100,
        // page 2 asks for the second block of 100.
        requestApi.listUserGoods(QryUserGoodsVo(page.toString(), pageSize.toString(), "2"))
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<AdvResVo>>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(newList: ArrayList<AdvResVo>) {
                        refreshLayout.finishRefresh()
                        // Restores the empty view if it was cleared after initRecyclerView set it.
                        if (adapter?.emptyView == null) {
                            //没有设置空布局
                            adapter?.emptyView = createEmptyView()
                        }
                        // The first page replaces everything, so a refresh never leaves stale rows
                        // from earlier pages.
                        if (page == 1) {
                            advList.clear()
                            if (newList.isNotEmpty()) {
                                advList.addAll(newList)
                            }
                            adapter?.setNewData(advList)
                        } else {
                            // A later page with no rows ends load-more. A page with rows is
                            // appended, for example 40 rows on page 2 after 100 on page 1 gives
                            // 140.
                            if (newList.isEmpty()) {
                                adapter?.loadMoreEnd()
                            } else {
                                advList.addAll(newList)
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreComplete()
                                adapter?.disableLoadMoreIfNotFullPage()
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        refreshLayout.finishRefresh()
                        // Undoes the increment from onLoadMoreRequested: if page 3 fails, page
                        // returns to 2 and the next load-more asks for 3 again. A failed refresh
                        // keeps page at 1.
                        if (page > 1) {
                            page -= 1
                            adapter?.loadMoreFail()
                        }
                    }
                })
    }

    override fun setData(data: Any?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
