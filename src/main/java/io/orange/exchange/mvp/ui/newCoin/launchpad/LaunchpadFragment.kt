/*
 * Shows a paged list of launchpad coins beneath a header of launchpad statistics, both loaded from
 * ContractApi. On resume it reloads page one and the statistics and keeps polling the statistics
 * on a 3000 ms timer. While the adapter has reported rows, a 1000 ms timer re-notifies those rows.
 * Both timers are disposed on pause and destroy. The adapter callback fills coinList, a successful
 * refresh empties it, and the price timer stops itself once coinList is empty; the loadingCoins
 * and loadingStatistics flags keep requests from overlapping, and pageIndex advances only when a
 * page arrives.
 */
package io.orange.exchange.mvp.ui.newCoin.launchpad

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.CustomLoadMoreViewNomore
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentLaunchpadBinding
import io.orange.exchange.mvp.entity.newCoin.LaunchpadStatisticsModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.newCoin.adapter.LaunchpadAdapter
import io.orange.exchange.mvp.ui.newCoin.details.NewCoinDetailsActivity
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.intervalSubscribe
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class LaunchpadFragment : BoxExFragment<IPresenter>() {

    /**
     * Set in initView and read null-safely everywhere, so callbacks that arrive with no bound view
     * do nothing.
     */
    private var binding: FragmentLaunchpadBinding? = null

    private lateinit var requestApi: ContractApi

    private lateinit var appComponent: AppComponent

    private var priceTimer: Disposable? = null
    private var refreshTimer: Disposable? = null

    /**
     * Mirrors the RecyclerView scroll state; while true, the price timer skips its tick so rows
     * are not rebound during a scroll.
     */
    private var scrolling = false

    /**
     * Both flags are cleared in the result callbacks; loadingCoins blocks only load-more requests,
     * while loadingStatistics blocks every statistics request while one is pending.
     */
    private var loadingCoins = false
    private var loadingStatistics = false

    /**
     * The last statistics shown, compared with each new response so unchanged counters are not set
     * again; null until the first success.
     */
    private var statistics: LaunchpadStatisticsModel? = null

    // Items reported by the adapter whose rows are refreshed by the price timer
    private val coinList = ArrayList<NewCoinDetailsModel>()

    private var pageSize = 5
    /**
     * The last page loaded successfully; load-more asks for pageIndex + 1.
     */
    private var pageIndex = 1

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_launchpad, container, false)

        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun initData(savedInstanceState: Bundle?) {

        setupViews()
        afterInit()
    }

    override fun onDestroy() {

        super.onDestroy()

        RxUtils.disposeIfActive(priceTimer)
        RxUtils.disposeIfActive(refreshTimer)
    }

    override fun onPause() {

        super.onPause()

        // Both timers stop while the fragment is paused; onResume starts them again.
        RxUtils.disposeIfActive(priceTimer)
        RxUtils.disposeIfActive(refreshTimer)
    }

    override fun onResume() {

        super.onResume()

        // The reload is posted on the list with a 150 ms delay; the price timer restarts here only
        // if coinList kept items from before the pause.
        binding?.rvList?.postDelayed({

            refreshAll()

            if (coinList.isNotEmpty()) {

                startPriceTimer()
            }
        }, 150)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

        // Both lateinit fields are assigned here, and any request made before this point throws.
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    private fun afterInit() {

    }

    /**
     * Runs on resume and on pull-to-refresh, and always reloads from page 1.
     */
    private fun refreshAll() {

        startRefreshTimer()
        loadCoins(true, 1)
        loadStatistics()
    }

    private fun startRefreshTimer() {

        // Skips when a timer is still active, so repeated refreshes do not stack pollers.
        if (!RxUtils.isActive(refreshTimer)) {

            refreshTimer = intervalSubscribe(3000L, true) {

                loadStatistics()
            }
        }
    }

    private fun loadCoins(isRefresh: Boolean, page: Int) {

        // A refresh always proceeds, even with a load-more in flight; a second load-more is
        // dropped until onCoinsLoaded clears the flag.
        if (!isRefresh && loadingCoins) {

            return
        }

        loadingCoins = true

        requestApi
                .getSubscriptionList(pageNumber = page.toString(), pageSize = pageSize.toString())
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<List<NewCoinDetailsModel>>(appComponent.rxErrorHandler()) {

                    override fun onNext(data: List<NewCoinDetailsModel>) {

                        onCoinsLoaded(isRefresh, page, data)
                    }

                    override fun onError(t: Throwable) {

                        super.onError(t)

                        // A failure passes null so that onCoinsLoaded can clear the flag and mark
                        // the load-more as failed.
                        onCoinsLoaded(isRefresh, page, null)
                    }
                })
    }

    private fun loadStatistics() {

        if (loadingStatistics) {

            return
        }

        loadingStatistics = true

        requestApi
                .getSubscriptionStatistics()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<LaunchpadStatisticsModel>(appComponent.rxErrorHandler()) {

                    override fun onNext(data: LaunchpadStatisticsModel) {

                        loadingStatistics = false

                        binding?.tvPubCount?.text = data.getProjectCountValue()

                        // On the first response both counters are set to "0" first, so the rolling
                        // text animates up from zero to the real value.
                        if (statistics == null) {

                            binding?.tvPersonCount?.setText("0")
                            binding?.tvTotalAmount?.setText("0")
                        }

                        // On the first response the safe call compares null with the new value, so
                        // the condition is true. Only changed values are set, so the 3000 ms poll
                        // does not restart the 1500 ms animation each time.
                        if (statistics?.getCurrentNumValue() != data.getCurrentNumValue()) {

                            binding?.tvPersonCount?.setText(data.getCurrentNumValue())
                        }

                        if (statistics?.getTotalAmountValue() != data.getTotalAmountValue()) {

                            binding?.tvTotalAmount?.setText(data.getTotalAmountValue())
                        }

                        statistics = data
                    }

                    override fun onError(t: Throwable) {

                        super.onError(t)

                        loadingStatistics = false
                    }
                })
    }

    // 开启价格定时
    private fun startPriceTimer() {

        // Needs both no running timer and a visible fragment; otherwise nothing starts until the
        // next adapter report or resume.
        if (!RxUtils.isActive(priceTimer) && isFragmentVisible()) {

            priceTimer = intervalSubscribe(1000L, true) {

                if (coinList.isNotEmpty()) {

                    // A skipped tick is not made up; the first tick after scrolling stops
                    // refreshes the rows.
                    if (scrolling) {

                        return@intervalSubscribe
                    }

                    coinList.forEach {

                        // Items no longer in the adapter data, for example after setNewData, give
                        // -1 and are skipped.
                        val position = adapter.data.indexOf(it)

                        if (position != -1) {

                            adapter.notifyItemChanged(position)
                        }
                    }

                } else {

                    // The timer disposes itself once nothing is tracked, instead of ticking idle
                    // until the next adapter report.
                    RxUtils.disposeIfActive(priceTimer)
                }
            }
        }
    }

    private fun clearCoins() {

        RxUtils.disposeIfActive(priceTimer)

        coinList.clear()
    }

    private fun onCoinsLoaded(isRefresh: Boolean, page: Int, data: List<NewCoinDetailsModel>?) {

        // The flag and the refresh indicator are reset for success and failure alike.
        loadingCoins = false

        binding?.refreshLayout?.finishRefresh()

        if (data == null) {

            if (adapter.isLoading) {

                adapter.loadMoreFail()
            }

            return
        }

        // A successful first load or refresh stops the price timer and empties coinList. Rows bound
        // again afterwards report back through the adapter callback, which refills the list and
        // restarts the timer. A load-more keeps them, as appending does not rebind earlier rows.
        if (adapter.isFirstLoad || isRefresh) {

            clearCoins()
        }

        // This is reached only on success, so a failed load-more leaves pageIndex unchanged: with
        // pageIndex 2, a failed request for page 3 is retried as page 3.
        pageIndex = page

        if (adapter.isFirstLoad || isRefresh) {

            // The empty view and the load-more view are set only on a first load or refresh.
            adapter.setEmptyView(createEmptyDataView(mContext, height = UiUtil.getAppDimensionPixelSize(R.dimen.dp_450)))

            adapter.setNewData(data.toMutableList())

            adapter.setLoadMoreView(CustomLoadMoreViewNomore())

        } else {

            adapter.addData(data)
        }

        if (adapter.isLoading) {

            // A short page counts as the last one: with pageSize 5, a page of 3 items ends
            // load-more, while a full page of 5 lets it ask for the next page.
            if (data.size < pageSize) {

                adapter.loadMoreEnd()

            } else {

                adapter.loadMoreComplete()
            }
        }

        if (adapter.data.isNotEmpty()) {

            // The whole adapter list is passed on, not just the new page; an empty result leaves
            // MarketDataManager's previous list in place.
            MarketDataManager.instance.setNewCoins(adapter.data)
        }
    }

    /**
     * Receives an item from the adapter; each item is tracked once, and each newly tracked item
     * calls startPriceTimer, whose own checks keep a single timer running.
     */
    private val adapter = LaunchpadAdapter {

        if (!coinList.contains(it)) {

            coinList.add(it)
            startPriceTimer()
        }
    }

    private fun setupViews() {

        adjustTopMargin(binding?.listLayout)

        binding?.refreshLayout?.setOnRefreshListener {

            refreshAll()
        }

        adapter.setOnItemClickListener { _, _, pos ->

            val detailsModel = adapter.getItem(pos) as NewCoinDetailsModel? ?: return@setOnItemClickListener

            NewCoinDetailsActivity.start(mContext, detailsModel)
        }

        adapter.setHasStableIds(true)

        binding?.rvList?.apply {

            // Starts disabled so the outer NestedScrollView handles drags until the scroll
            // listener below enables list scrolling.
            setNestedScrollingEnabled(false)
            // Without an item animator, the once-per-second notifyItemChanged calls do not play
            // change animations on every tick.
            itemAnimator = null

            layoutManager = FixedLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

            adapter = this@LaunchpadFragment.adapter

            this@LaunchpadFragment.adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

                // Requests the page after the last successful one; loadCoins drops it if another
                // load-more is pending.
                loadCoins(false, pageIndex + 1)

            }, binding?.rvList)

            setOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                }
            })
        }

        binding?.nestedScrollView?.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            val canScroll = if (scrollY > oldScrollY) { // 向下滑动

                // List scrolling is enabled only while scrolling down once the outer view reaches
                // the list's top: with the list top at 600, a move from 580 to 620 enables it, and
                // any upward scroll disables it so the header can scroll back.
                scrollY >= binding?.listLayout?.top!!

            } else { // 向上滑动

                false
            }

            binding?.rvList?.setNestedScrollingEnabled(canScroll)
        }

        // 活动参与人数
        binding?.tvPersonCount?.setAnimationDuration(1500)
        // Both counters get the same settings: a 1500 ms animation, characters rolling downward
        // through the digit order, and accelerate-decelerate easing.
        binding?.tvPersonCount?.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN))
        binding?.tvPersonCount?.addCharOrder("0123456789")
        binding?.tvPersonCount?.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        binding?.tvPersonCount?.addAnimatorListener(
                object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {


                    }
                })

        // 活动总锁仓
        binding?.tvTotalAmount?.setAnimationDuration(1500)
        binding?.tvTotalAmount?.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN))
        binding?.tvTotalAmount?.addCharOrder("0123456789")
        binding?.tvTotalAmount?.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        binding?.tvTotalAmount?.addAnimatorListener(
                object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator) {


                    }
                })
    }
}
