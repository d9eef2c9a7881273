/*
 * Shows the user's winning subscription records as a pull-to-refresh list, optionally limited to a
 * start/end date range picked in a date dialog. Tapping a row opens its details screen, and each
 * row's share button opens a share popup. setupFragmentComponent must run before any request,
 * because it fills the lateinit API fields. initView creates the binding, and initData then
 * attaches listeners and the adapter. The list is loaded after a pull, after a delayed resume
 * while visible, or after a date range is chosen. The invite link and person info are fetched
 * lazily and cached for later share popups.
 */
package io.orange.exchange.mvp.ui.newCoin.history.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.customview.newCoin.WinningLotterySharePopup
import io.orange.exchange.databinding.AdapterNewCoinMyWinningLotteryListBinding
import io.orange.exchange.databinding.FragmentNewCoinApplyListBinding
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.dialog.CustomDateDialog
import io.orange.exchange.mvp.dialog.TYPE
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.newCoin.details.NewCoinDetailsActivity
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * @Description: 申购记录
 */
class LaunchpadLotteryHistoryFragment : BoxExFragment<IPresenter>() {
    /**
     * Set in setupFragmentComponent; reading it, requestApi or mineApi before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appComponent : AppComponent
    private lateinit var requestApi : ContractApi
    private lateinit var mineApi : MineApi
    /**
     * Stays null until initView binds the inflated layout, so every later use goes through safe
     * calls.
     */
    private var binding : FragmentNewCoinApplyListBinding? = null
    private var dateDialog: CustomDateDialog? = null
    /**
     * startTime and endTime are set together by the date dialog callback; while null,
     * loadWinningList sends no time limit.
     */
    private var endTime: String? = null
    private var startTime: String? = null
    /**
     * Holds the most recently opened share popup so that fetchPersonInfo can deliver person info
     * that arrives after the popup is already showing.
     */
    private var sharePopup: WinningLotterySharePopup? = null
    private var personInfo: PersonInfo? = null
    /**
     * Null until the first successful poster request; showSharePopupFor uses null as the signal to
     * fetch it.
     */
    private var inviteLink: String? = null

    /**
     * Built during construction, so it exists before the view; initListeners attaches it to the
     * RecyclerView.
     */
    private var adapter : BaseAdapter<NewCoinDetailsModel, AdapterNewCoinMyWinningLotteryListBinding> = createAdapter()

    // ---- BoxExFragment overrides ----
    
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment host adds the view; DataBindingUtil.bind
        // wraps the inflated root.
        return inflater.inflate(R.layout.fragment_new_coin_apply_list, container, false).also {
            this.binding = DataBindingUtil.bind(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initListeners()
        setupExtras()
    }

    /**
     * 延迟 150ms 后刷新列表
     */
    override fun onResume() {
        super.onResume()
        // The delay runs only if the binding exists, and visibility is checked when the delay
        // ends, not at resume time.
        binding?.recyclerView?.postDelayed({ refreshIfVisible() }, 150)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager()
            .obtainRetrofitService(ContractApi::class.java)
        mineApi = appComponent.repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
    }

    // ---- Private Methods ----

    private fun setupExtras() {}

    /**
     * 创建默认的适配器
     */
    private fun createAdapter(): BaseAdapter<NewCoinDetailsModel, AdapterNewCoinMyWinningLotteryListBinding> {
        return object : BaseAdapter<NewCoinDetailsModel, AdapterNewCoinMyWinningLotteryListBinding>(
            R.layout.adapter_new_coin_my_winning_lottery_list
        ) {
            /**
             * 适配器绑定数据
             *
             * @param binding 绑定的实体
             * @param item 绑定的内容
             * @param position 绑定的postion
             */
            override fun bindItem(binding: AdapterNewCoinMyWinningLotteryListBinding, item: NewCoinDetailsModel, position: Int) {
                binding.tvCoinName.text = item.coinNameValue
                binding.tvIdNum.text = item.noValue
                ImageViewUtil.loadImageWithDefault(binding.ivIcon, item.coinIconValue, 0)
                binding.tvApplyTotalAmount.text = item.myApplyTotalAmountValue
                binding.tvWinningLottery.text = item.winningLotteryNumberValue
                binding.tvWinningLotteryTotalAmount.text = item.winningLotteryTotalAmountValue
                binding.tvPledgeDays.text = item.pledgeDaysValue
                binding.tvDecompressionDate.text = item.pledgeTimeRangeValue
                // A missing winning time shows as blank text.
                binding.tvWinningLotteryDate.text = item.winningTime ?: ""
                binding.tvPrice.text = item.unitPriceValue
                
                // Both branches set the type label, background and apply-number visibility,
                // because row views are recycled and would otherwise keep the previous item's
                // state.
                if( item.isIDOApplyType ) {
                    binding.tvType.text = UiUtil.getCurrentString(R.string.ido_apply)
                    binding.tvType.setBackgroundResource(R.drawable.bg_ido_apply)
                    binding.tvApplyNumberTag.visibility = View.GONE
                    binding.tvApplyNumber.visibility = View.GONE
                } else {
                    binding.tvType.text = UiUtil.getCurrentString(R.string.ico_apply)
                    binding.tvType.setBackgroundResource(R.drawable.bg_ico_apply)
                    binding.tvApplyNumberTag.visibility = View.VISIBLE
                    binding.tvApplyNumber.visibility = View.VISIBLE
                    binding.tvApplyNumber.text = item.myApplyNumberValue
                }
                // The listener is replaced on every bind so that it captures the item now bound to
                // this row.
                binding.tvShare.setOnFastClickListener(click = {
                    showSharePopupFor(item)
                })
            }
        }
    }

    /**
     * 分享邀请链接
     */
    private fun showSharePopupFor(item: NewCoinDetailsModel) {
        // The first tap fetches the poster and then calls this method again, which takes the else
        // branch. If the request fails, no popup opens and a later tap retries.
        if( inviteLink == null ){
            mineApi.getPosterByType("1")
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc<InventPoster>())
                .subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                    override fun onNext(posterData: InventPoster) {
                        inviteLink = posterData.inviteLink
                        showSharePopupFor(item)
                    }
                })
        } else {
            // inviteLink cannot be null in this branch because of the check above.
            val popup = WinningLotterySharePopup(mContext, inviteLink!!)
            sharePopup = popup
            // Without cached person info, the popup opens at once, and fetchPersonInfo fills it in
            // when the response arrives.
            if( null != personInfo ){
                popup.setPersonInfo(personInfo!!)
            } else {
                fetchPersonInfo()
            }
            popup.setCoinDetails(item)
            ContractPopupUtils.showPopupWithDefaults(mContext, popup)
        }
    }

    /**
     * 请求账户信息
     */
    private fun fetchPersonInfo() {
        mineApi.getUserNickName()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc<PersonInfo>())
            .subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                override fun onNext( data : PersonInfo) {
                    personInfo = data
                    // Info is pushed only into a popup that is still showing; otherwise it is just
                    // cached for the next popup.
                    if( null != sharePopup && sharePopup!!.isShow) {
                        sharePopup?.setPersonInfo(data)
                    }
                }
            })
    }

    /**
     * 初始化监听
     */
    private fun initListeners() {
        binding?.refreshLayout?.setOnRefreshListener { onRefreshAction(it) }
        adapter.setOnItemClickListener(){a,v,p -> onItemClickAction(a,v,p)}
        // Turning off the item animator stops change animations when setNewData replaces the whole
        // list.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.layoutManager = FixedLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * 刷新列表
     */
    private fun onRefreshAction(it: RefreshLayout) {
        loadWinningList()
    }

    /**
     * 点击列表
     */
    private fun onItemClickAction(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // getItem returns null for a position outside the data, so such a tap does nothing.
        val item = this.adapter.getItem(i)
        if (item == null) return
        NewCoinDetailsActivity.start(mContext, item)
    }

    /**
     * 刷新
     */
    private fun refreshIfVisible() {
        // Skips the network call when the fragment is hidden, such as when it is an inactive page.
        if( isFragmentVisible() ) loadWinningList()
    }

    /**
     * 加载中签的记录
     */
    private fun loadWinningList() {
        // Asks only for records in the "WINNING" state, filtered by winning time with startTime
        // and endTime.
        requestApi.getMySubscriptionList("WINNING", winningTimeStartTime = startTime, winningTimeEndTime = endTime)
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc<List<NewCoinDetailsModel>>())
            .subscribe(object : ErrorHandleSubscriber<List<NewCoinDetailsModel>>(appComponent.rxErrorHandler()) {
                override fun onNext(data: List<NewCoinDetailsModel>) {
                    // finishRefresh stops the pull spinner whether the load came from a pull, a
                    // resume or the date dialog.
                    binding?.refreshLayout?.finishRefresh()
                    // The response replaces the whole list; no paging is done here.
                    adapter.setNewData(data.toMutableList())
                    // The empty view is set only after the first response, so no empty placeholder
                    // appears while data is still loading.
                    adapter.setEmptyView(createEmptyDataView(mContext))
                }
                override fun onError(t: Throwable) {
                    // super lets the shared error handler report the failure, and the spinner is
                    // then stopped so it does not hang.
                    super.onError(t)
                    binding?.refreshLayout?.finishRefresh()
                }
            })
    }

    /**
     * 显示选择日期的弹窗
     */
    fun showDateDialog() {
        // The dialog is created once and reused, so its callback always writes the chosen range
        // into startTime and endTime and then reloads the list.
        if (dateDialog == null) {
            dateDialog = CustomDateDialog(mContext, TYPE.START_END_CANCEL) { monthIndex, dateTime ->
                startTime = dateTime.start
                endTime = dateTime.end
                loadWinningList()
            }
        }
        dateDialog?.showWindow()
    }

}
