/*
 * Shows a two-tab screen of rebate records and invite records, with today's and yesterday's rebate
 * totals above them. setupActivityComponent gets the MineApi service that every load uses.
 * initData binds the views and sets up both lists, wires the tab clicks, then selects the rebate
 * tab and loads its list and the totals. A tab click toggles the selected state and the visibility
 * of two root layouts, then resets that tab's page and reloads it. Only the invite list pages: the
 * type field decides whether a load-more request from an adapter fetches anything.
 */
package io.orange.exchange.module.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.InventAdapter
import io.orange.exchange.mvp.adapter.RebateAdapter
import io.orange.exchange.mvp.entity.request.RebateListVo
import io.orange.exchange.mvp.entity.response.InventRecordvo
import io.orange.exchange.mvp.entity.response.RebateRecord
import io.orange.exchange.mvp.entity.response.RebateTodayYes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Registers itself as both the invite adapter's load-more listener and the tabs' click listener,
 * so both callbacks arrive in this class.
 */
class InviteRebateDetailActivity : BoxExActivity<IPresenter>(), BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private var rlTitle: RelativeLayout? = null
    private var line: View? = null
    private var tvYesterday: TextView? = null//昨日返佣
    private var tvDayRebate: TextView? = null//今日返佣
    private var tvRebateAccount: TextView? = null//累计返佣

    private var tvRebate: TextView? = null//返佣记录

    private var mRebateRecyclerView: RecyclerView? = null
    private var llRootViewRebate: LinearLayout? = null
    private var tvInventTime: TextView? = null
    private var tvInventAccount: TextView? = null
    private var mInventRecyclerView: RecyclerView? = null
    private var llRootViewInvent: LinearLayout? = null
    private var tv_my_rebate: TextView? = null
    private var tv_my_invite: TextView? = null
    /**
     * 0 means the rebate tab is showing and 1 means the invite tab; onLoadMoreRequested pages only
     * when this is 1.
     */
    private var type = 0
    private var appComponent: AppComponent? = null
    private var mineApi: MineApi? = null
    private var ivNavigation: ImageView? = null
    private var tvTitle: TextView? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // Every load reaches the network through mineApi?. and appComponent?., so while these are
        // unset a load silently does nothing.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invite_rebate_detail
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    private fun setListener() {
        tv_my_rebate?.setOnClickListener(this)
        tv_my_invite?.setOnClickListener(this)
    }

    /**
     * initView must run before setListener and initDefaultView, because both work through the
     * bound view fields and would silently no-op on nulls.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setToolbarTitle(R.string.string_invite_details)
        initView()
        initListener()
        setListener()
        initDefaultView()
    }

    private fun initView(){
        ivNavigation = findViewById(R.id.ivNavigation)
        tvTitle = findViewById(com.mix.app.R.id.tvTitle)

        rlTitle = findViewById(R.id.rlTitle)
        line = findViewById(R.id.line_title)
        tvYesterday = findViewById(R.id.tvYesterday)
        tvDayRebate = findViewById(R.id.tvDayRebate)
        tvRebateAccount = findViewById(R.id.tvRebateAccount)
        tvRebate = findViewById(R.id.tvRebate)

        mRebateRecyclerView = findViewById(R.id.mRebateRecyclerView)
        llRootViewRebate = findViewById(R.id.llRootViewRebate)
        tvInventTime = findViewById(R.id.tvInventTime)
        tvInventAccount = findViewById(R.id.tvInventAccount)
        mInventRecyclerView = findViewById(R.id.mInventRecyclerView)
        llRootViewInvent = findViewById(R.id.llRootViewInvent)
        tv_my_rebate = findViewById(R.id.tv_my_rebate)
        tv_my_invite = findViewById(R.id.tv_my_invite)
        // Runs after the findViewById calls because both setups read the recycler view fields.
        initRebateRecyclerView()
        initInventRecyclerView()
    }

    /**
     * Only the rebate data is requested at start; invite records are first fetched when the invite
     * tab is clicked.
     */
    private fun initDefaultView() {
        tv_my_rebate?.isSelected = true
        tv_my_invite?.isSelected = false
        loadRebateRecords()
        loadTodayRebate()
    }

    /**
     * 初始化返佣记录列表
     */
    private fun initRebateRecyclerView() {
        mRebateRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The rebate adapter gets no load-more listener, so the rebate list comes from a single
        // request.
        rbAdapter = RebateAdapter()
        rbAdapter!!.emptyView = getEmptyView()
        mRebateRecyclerView?.adapter = rbAdapter
    }
    /**
     * 初始化邀请记录数据
     */
    private fun initInventRecyclerView() {
        mInventRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        inventAdapter = InventAdapter()
        // Binds paging to this recycler: when the user scrolls to the end, the adapter calls
        // onLoadMoreRequested on this activity.
        inventAdapter!!.setOnLoadMoreListener(this, mInventRecyclerView)
        inventAdapter?.emptyView = getEmptyView()
        mInventRecyclerView?.adapter = inventAdapter
    }
    // -------------------------------------------
    private var rbAdapter:RebateAdapter? = null
    private val REBATE_PAGE_SIZE = 20
    private var rbPageNo = 1
    private var rbDatas = ArrayList<RebateRecord>()

    //----------------------
    private var inventAdapter:InventAdapter? = null
    /**
     * Sent as the page-size parameter, and also compared with each page's length to decide whether
     * more pages exist.
     */
    private val INVENT_PAGE_SIZE = 20
    private var inventPageNo = 1
    /**
     * Accumulates all fetched invite pages; the adapter is given this same list, so later appends
     * show after a notifyDataSetChanged.
     */
    private val inventDatas = ArrayList<InventRecordvo>()
    /**
     * 获取 空布局 view
     */
    private fun getEmptyView(): View {
        // Inflates a fresh view on each call, so each adapter gets its own empty view.
        val view = View.inflate(this, R.layout.empty_view, null)

        val tv_empty_tips = view.findViewById<View>(com.mix.app.R.id.tv_empty_tips) as TextView
        tv_empty_tips.text = getString(R.string.no_record)
        return view
    }

    override fun onClick(v: View) {
        var id = v.id
        // The click is ignored whenever ClickUtil.isViewClickAble returns false for this view id.
        if(!ClickUtil.isViewClickAble(id)) return
        when(id){
            R.id.tv_my_rebate->{
                myRebateClick()
            }
            R.id.tv_my_invite->{
                myInviteClick()
            }
        }
    }

    /**
     * 我的邀请
     */
    private fun myInviteClick() {
        // Resetting to page 1 makes the next successful response clear the earlier pages before
        // adding its rows.
        this.type = 1
        tv_my_rebate?.isSelected = false
        tv_my_invite?.isSelected = true
        llRootViewRebate?.visibility = View.GONE
        llRootViewInvent?.visibility = View.VISIBLE
        inventPageNo = 1
        loadInvents()
    }

    /**
     * 我的返佣
     */
    private fun myRebateClick() {
        this.type = 0
        tv_my_rebate?.isSelected = true
        tv_my_invite?.isSelected = false
        llRootViewRebate?.visibility = View.VISIBLE
        llRootViewInvent?.visibility = View.GONE
        rbPageNo = 1
        loadRebateRecords()
    }

    /**
     * 邀请记录
     */
    private fun loadInvents(){
        val errorHandler = appComponent?.rxErrorHandler()
        // The page number and page size are sent as strings, for example "1" and "20".
        mineApi?.getInviteList(RebateListVo(inventPageNo.toString(),INVENT_PAGE_SIZE.toString()))
            ?.compose(RxUtils.applySchedulers(this, false))
            ?.map(ApiFunc<java.util.ArrayList<InventRecordvo>>())
            ?.subscribe(object : ErrorHandleSubscriber<java.util.ArrayList<InventRecordvo>>(errorHandler) {
                override fun onNext(datas: java.util.ArrayList<InventRecordvo>) {

                    // An empty response only ends load-more; inventDatas and the adapter keep
                    // whatever rows they already held.
                    if (ObjectUtils.isEmpty(datas)) {
                        inventAdapter?.loadMoreEnd()
                        return
                    }

                    if (inventPageNo == 1) {
                        inventDatas.clear()
                    }

                    inventDatas.addAll(datas)

                    // On the first fill the adapter gets inventDatas itself; after that it already
                    // holds that list, so a refresh is enough.
                    if (ObjectUtils.isEmpty(inventAdapter?.data)) {
                        inventAdapter?.setNewData(inventDatas)

                    } else {
                        inventAdapter?.notifyDataSetChanged()
                    }

                    // For example, page 1 returns 20 rows and calls loadMoreComplete; page 2
                    // returns 7, bringing the total to 27, and calls loadMoreEnd.
                    if (datas.size < INVENT_PAGE_SIZE) {
                        inventAdapter?.loadMoreEnd()
                    } else {
                        inventAdapter?.loadMoreComplete()
                    }
                }

                override fun onError(t: Throwable) {
                    // A failed later page steps the page number back so the retry asks for it again.
                    if (inventPageNo > 1) {
                        inventPageNo--
                        inventAdapter?.loadMoreFail()
                    }
                    // Passes the error on to the app's rx error handler; a page-1 failure gets
                    // only this, with no loadMoreFail.
                    super.onError(t)
                }
            })
    }

    /**
     * 返佣记录
     */
    private fun loadRebateRecords(){
        val errorHandler = appComponent?.rxErrorHandler()
        mineApi?.getRebateList()
            ?.compose(RxUtils.applySchedulers(this, false))
            ?.map(ApiFunc<java.util.ArrayList<RebateRecord>>())
            ?.subscribe(object : ErrorHandleSubscriber<java.util.ArrayList<RebateRecord>>(errorHandler) {
                override fun onNext(datas: java.util.ArrayList<RebateRecord>) {

                    // Each load replaces the whole rebate list with the response; nothing is
                    // appended.
                    rbDatas = datas
                    rbAdapter?.setNewData(rbDatas)

                }
            })
    }

    /**
     * 今天\昨天返佣
     */
    private fun loadTodayRebate(){
        val errorHandler = appComponent?.rxErrorHandler()
        mineApi?.getRebateTodayAndYesterday()
            ?.compose(RxUtils.applySchedulers(this, false))
            ?.map(ApiFunc<RebateTodayYes>())
            ?.subscribe(object : ErrorHandleSubscriber<RebateTodayYes>(errorHandler) {
                // Both totals are formatted with the USDT precision read from SmartSpUtil.
                override fun onNext(datas: RebateTodayYes) {
                    // 今日返佣
                    tvDayRebate?.text = MoneyUtils.splitMoneyByPrecise(datas.todayRebate, SmartSpUtil.getUsdtPrecise())
                    // 昨日返佣
                    tvYesterday?.text = MoneyUtils.splitMoneyByPrecise(datas.yesterdayRebate, SmartSpUtil.getUsdtPrecise())
                }
            })
    }

    /**
     * On the rebate tab this does nothing; on the invite tab it moves to the next page, and
     * onError moves back if the request fails.
     */
    override fun onLoadMoreRequested() {
        if(type == 1){
            inventPageNo ++
            loadInvents()
        }
    }

    /**
     * 展示UI
     */
    companion object {
        /**
         * Launches this screen from the given activity with a plain intent that carries no extras.
         */
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, InviteRebateDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
