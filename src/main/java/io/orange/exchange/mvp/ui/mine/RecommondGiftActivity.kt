/*
 * Shows the user's invite-and-follow earnings screen, with two tabs that switch between two
 * RecyclerViews. setupActivityComponent gets the FollowOrderApi service; initData then wires up
 * the lists and the tab clicks and loads the summary. The summary sets the earnings text and fills
 * the reward list. The recommended tab fetches its rows page by page, keeps them in recommendList
 * and uses page as state shared by the tab click, the load-more callback and the error handler.
 * The next button posts a ShowGifPop event and closes the screen, and start launches it from a
 * FragmentActivity.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.bean.response.RecommendInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreView
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.RecommendAdapterDetail
import io.orange.exchange.mvp.adapter.RecomondAdapter
import io.orange.exchange.mvp.entity.ShowGifPop
import io.orange.exchange.mvp.entity.response.InventFollowDetail
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_recmond_gift_new.*
import kotlinx.android.synthetic.main.empty_view.view.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Implements RequestLoadMoreListener so the detail adapter can call onLoadMoreRequested when
 * rlvRecommendedList reaches its end.
 */
class RecommondGiftActivity : BoxExActivity<IPresenter>(), IView,
    BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var appComponent: AppComponent

    /**
     * loadSummary and loadRecommendList read both lateinit fields set here, so this must run
     * before initData.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_recmond_gift_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupRecyclerViews()

        // The reward tab relabels the column headers, shows rlvRewardList and reloads the summary,
        // whose list feeds that view; page is left unchanged.
        titRewardDetails.setOnFastClickListener {
            titRewardDetails.isSelected = true
            titRecommendedDetails.isSelected = false

            tvRewardTag.text = getString(R.string.usdt_reccommond)
            tvFollowUserTag.text = getString(R.string.follow_usr)
            tvRewardTimeTag.text = getString(R.string.reward_time)

            rlvRewardList.visibility = View.VISIBLE
            rlvRecommendedList.visibility = View.GONE

            loadSummary()
        }

        // Resetting page to 1 makes loadRecommendList replace the rows instead of appending to
        // them.
        titRecommendedDetails.setOnFastClickListener {
            titRewardDetails.isSelected = false
            titRecommendedDetails.isSelected = true

            tvRewardTag.text = getString(R.string.follow_usr)
            tvFollowUserTag.text = getString(R.string.follow_traders)
            tvRewardTimeTag.text = getString(R.string.follow_times)

            rlvRewardList.visibility = View.GONE
            rlvRecommendedList.visibility = View.VISIBLE
            page = 1
            loadRecommendList()
        }

        // Posts the event with an empty string, then closes this screen.
        btnNext.setOnClickListener {
            RxBus.getDefault().post(ShowGifPop(""))
            finish()
        }

        loadSummary()
    }

    /**
     * Each list gets its own layout manager and empty view; the adapters are crossed by name, so
     * RecommendAdapterDetail drives rlvRecommendedList and RecomondAdapter drives rlvRewardList.
     */
    private fun setupRecyclerViews() {
        // rlvRecommendedList
        val recommendedManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlvRecommendedList.layoutManager = recommendedManager
        mRecommondAdapter = RecomondAdapter()
        if (mRecommondAdapter.emptyView == null) {
            mRecommondAdapter.emptyView = createEmptyView()
        }
        mRecommondAdapter.setLoadMoreView(CustomLoadMoreView())


        // rlvRewardList
        val rewardManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlvRewardList.layoutManager = rewardManager
        mRecommondAdapterDetaiil = RecommendAdapterDetail()
        if (mRecommondAdapterDetaiil.emptyView == null) {
            mRecommondAdapterDetaiil.emptyView = createEmptyView()
        }
        mRecommondAdapterDetaiil.setLoadMoreView(CustomLoadMoreView())
        rlvRecommendedList.adapter = mRecommondAdapterDetaiil
        rlvRewardList.adapter = mRecommondAdapter
        // Only rlvRecommendedList gets a load-more listener; rlvRewardList never asks for more.
        mRecommondAdapterDetaiil.setOnLoadMoreListener(this, rlvRecommendedList)
    }

    /**
     * Inflates a new view on every call, because a view can sit in only one parent and each
     * adapter needs its own.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        emptyView.tv_empty_tips.text = getString(R.string.no_record)
        return emptyView
    }

    /**
     * Holds every page loaded so far for the recommended tab; this same list is handed to the
     * adapter through setNewData.
     */
    private val recommendList = ArrayList<RecommendInfo>()
    private lateinit var requestApi: FollowOrderApi
    private lateinit var mRecommondAdapter: RecomondAdapter
    private lateinit var mRecommondAdapterDetaiil: RecommendAdapterDetail
    var page = 1
    /**
     * page counts from 1; each request asks for up to pageSize rows, sent as strings.
     */
    var pageSize = 100
    /**
     * page grows before the request is made, and the request runs only while the recommended tab
     * is selected.
     */
    override fun onLoadMoreRequested() {
        page += 1
        if (titRecommendedDetails.isSelected) {
            loadRecommendList()
        }
    }

    /**
     * Blank yesterdayPnl or totalPnl show as "0", and shareRate gets a percent sign before it goes
     * into get_eranper, so a shareRate of 10 shows as "10%".
     */
    private fun loadSummary() {
        requestApi
            .getCfdInviteFollowDetail("USDT")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<InventFollowDetail>(appComponent.rxErrorHandler()) {
                override fun onNext(inventFollowDetail: InventFollowDetail) {
                    tvYesterdayEarn.text =
                        if (!TextUtils.isEmpty(inventFollowDetail.yesterdayPnl)) inventFollowDetail.yesterdayPnl else "0"
                    tvTotalEarn.text =
                        if (!TextUtils.isEmpty(inventFollowDetail.totalPnl)) inventFollowDetail.totalPnl else "0"
                    tvEarnRate.text = getString(R.string.get_eranper, "${inventFollowDetail.shareRate}%")
                    // The summary's list fills the adapter of rlvRewardList, the list shown
                    // by the reward tab.
                    mRecommondAdapter.setNewData(inventFollowDetail.list)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /**
     * Fetches the page currently held in page and merges it into recommendList.
     */
    private fun loadRecommendList() {
        requestApi
            .getCfdInviteDetails(page.toString(), pageSize.toString())
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<ArrayList<RecommendInfo>>(appComponent.rxErrorHandler()) {
                override fun onNext(datas: ArrayList<RecommendInfo>) {
                    // Puts the empty view back if the adapter has none.
                    if (mRecommondAdapterDetaiil.emptyView == null) {
                        mRecommondAdapterDetaiil.emptyView = createEmptyView()
                    }
                    // An empty later page means there are no more rows, so loadMoreEnd stops
                    // further requests; an empty first page falls through, clears the list and
                    // leaves the empty view showing.
                    if (datas.isEmpty() && page != 1) {
                        mRecommondAdapterDetaiil.loadMoreEnd()
                    } else {
                        // For example, if page 1 returns 100 rows, the list holds 100; if page 2
                        // then returns 40, the list holds 140 and all of them are shown.
                        if (page == 1) recommendList.clear()
                        recommendList.addAll(datas)
                        mRecommondAdapterDetaiil.setNewData(recommendList)
                        // The adapter may switch load-more off when the rows do not fill the view;
                        // loadMoreComplete then ends the current loading state.
                        mRecommondAdapterDetaiil.disableLoadMoreIfNotFullPage()
                        mRecommondAdapterDetaiil.loadMoreComplete()
                    }
                }

                override fun onError(t: Throwable) {
                    // A failed later page steps the page number back so the retry asks for it again.
                    if (page > 1) {
                        // For example, if page 3 fails it becomes 2, and the next load-more
                        // request raises it to 3 again; a failed first page only reaches
                        // super.onError.
                        page--
                        mRecommondAdapterDetaiil.loadMoreFail()
                    }
                    super.onError(t)
                }
            })
    }

    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity returns here, so nothing is started.
            val intent = Intent(activity ?: return, RecommondGiftActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
