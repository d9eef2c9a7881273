/*
 * Shows one historical position record at the top of the screen and, below it, a paged list of
 * that record's trade records fetched from the contract API. startActivity packs the record and
 * its display flags into the intent, and readIntentExtras reads them back, binds the header and
 * requests page 1. Pull-to-refresh resets to page 1, while the adapter's load-more callback moves
 * to the next page only when the previous page was full. loadRecords either replaces or appends
 * the list, and on a failed later page it rolls pageIndex back. pageIndex and records are shared
 * between these callbacks and the response handler.
 */
package io.orange.exchange.module.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.bean.request.ContractTradeRecordRequest
import com.jalnedor.common.data.bean.response.ContractTradeRecordInfo
import com.jalnedor.common.data.bean.response.UserStorage
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.ActivityHistoryPositionRecordDetailBinding
import io.orange.exchange.mvp.adapter.PositionRecordDetailAdapter
import io.orange.exchange.mvp.adapter.bindRecord
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 历史仓位记录详情页，展示该笔记录并分页加载其成交记录
 */
class HistoryPositionRecordDetailActivity : BoxExActivity<IPresenter>() {

    private var binding: ActivityHistoryPositionRecordDetailBinding? = null
    private var appComponent: AppComponent? = null
    private var contractApi: ContractApi? = null
    private var adapter: PositionRecordDetailAdapter? = null
    private var positionInfo: UserStorage? = null
    private var isShowPrecise = false
    /**
     * Holds only the most recently received page, not the accumulated list; onLoadMore uses its
     * size to decide whether another page exists.
     */
    private var records: List<ContractTradeRecordInfo>? = null
    private var accountType = 0
    /**
     * One-based page number sent with each request.
     */
    private var pageIndex = 1
    private var coinNameResId = R.string.forever_contract

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflates through data binding before super.onCreate, so binding is already set while the
        // base class runs its setup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_position_record_detail)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() { super.onDestroy() }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int = 0

    /**
     * The order matters: initView creates the adapter, which initListeners needs in order to
     * register load-more; otherwise `adapter?.` would silently skip the registration.
     * readIntentExtras runs last so the first request goes out once the list and listeners exist.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListener()
        initView()
        initListeners()
        readIntentExtras()
    }

    override fun initListener() {}

    private fun initListeners() {
        // Tapping the order number copies it to the clipboard.
        binding?.detailText?.setOnFastClickListener {
            ClipboardUtils.copyText(positionInfo?.orderNo)
            ToastUtils.showShort(getString(R.string.copy_success))
        }
        binding?.backIcon?.setOnFastClickListener {
            ClipboardUtils.copyText(positionInfo?.orderNo)
            ToastUtils.showShort(getString(R.string.copy_success))
        }
        binding?.refreshLayout?.setOnRefreshListener { onRefresh(this, it) }
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { onLoadMore(this) }, binding?.recyclerView)
    }

    private fun onRefresh(activity: HistoryPositionRecordDetailActivity, refreshLayout: RefreshLayout) {
        activity.pageIndex = 1
        // Passes false for the progress dialog, since the refresh header already shows progress.
        activity.loadRecords(false)
    }

    private fun onLoadMore(activity: HistoryPositionRecordDetailActivity) {
        // Acts only when the last page was non-empty. For example, a last page of 13 items ends
        // paging, while a page of exactly 20 requests page pageIndex + 1.
        if (ObjectUtils.isNotEmpty(activity.records)) {
            // 上一页不足一整页说明已无更多数据
            if (activity.records?.size!! < PAGE_SIZE) {
                activity.adapter?.loadMoreEnd()
            } else {
                activity.pageIndex++
                activity.loadRecords(true)
            }
        }
    }

    private fun loadRecords(isShowProgressDialog: Boolean) {
        // Nothing is requested when no position record came in the intent.
        if (ObjectUtils.isNotEmpty(positionInfo)) {
            // The record's orderNo selects the trades, and PAGE_SIZE is also the threshold
            // onLoadMore compares against.
            val request = ContractTradeRecordRequest(positionInfo?.orderNo, pageIndex, PAGE_SIZE)

            contractApi?.queryTradeRecordsByPath(getFixedContractKind(accountType), request)?.compose(RxUtils.applySchedulers(this, isShowProgressDialog))?.map(ApiFunc())?.subscribe(object : ErrorHandleSubscriber<List<ContractTradeRecordInfo>>(appComponent?.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // On page 1 only the refresh indicator is stopped. On later pages the
                    // increment made in onLoadMore is undone, so a retry asks for the same page
                    // again.
                    if (pageIndex == 1) {
                        binding?.refreshLayout?.finishRefresh()
                    } else {
                        pageIndex--
                        adapter?.loadMoreFail()
                    }
                }

                override fun onNext(result: List<ContractTradeRecordInfo>) {
                    records = result
                    // Page 1 replaces the whole list and applies the precise-amount flag first.
                    // Later pages are appended, and an empty later page marks the end of paging.
                    if (pageIndex == 1) {
                        this@HistoryPositionRecordDetailActivity.binding?.refreshLayout?.finishRefresh()
                        adapter?.setAmountRaw(this@HistoryPositionRecordDetailActivity.isShowPrecise)
                        adapter?.setNewData(result)
                    } else {
                        adapter?.loadMoreComplete()
                        if (ObjectUtils.isNotEmpty(result)) {
                            adapter?.addData(result)
                        } else {
                            adapter?.loadMoreEnd()
                        }
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = PositionRecordDetailAdapter()
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = adapter
    }

    private fun readIntentExtras() {
        val intent = intent
        positionInfo = intent.getParcelableExtra("position_info")
        isShowPrecise = intent.getBooleanExtra("is_show_precise", false)
        accountType = intent.getIntExtra("accountType", 0)
        coinNameResId = intent.getIntExtra("coinNameRId", R.string.forever_contract)
        bindPositionInfo()
        loadRecords(true)
    }

    private fun bindPositionInfo() {
        val tradeInfo = binding?.recordItem
        val info = positionInfo
        if (tradeInfo != null && info != null) {
            bindRecord(info, tradeInfo, this, accountType, false, coinNameResId)
            binding?.detailText?.text = info.orderNo
        }
    }

    private fun initView() {
        // bottomLine ends up INVISIBLE with a transparent background, because the second
        // visibility assignment overrides GONE. It therefore keeps its layout space.
        binding?.recordItem?.ivRightIcon?.visibility = View.GONE
        binding?.recordItem?.bottomLine?.visibility = View.GONE
        binding?.recordItem?.bottomLine?.visibility = View.INVISIBLE
        binding?.recordItem?.bottomLine?.setBackgroundResource(R.color.transparent)
        initRecyclerView()
    }

    companion object {
        /**
         * Used both as the request page size and as the full-page threshold.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        @JvmOverloads
        fun startActivity(activity: FragmentActivity, positionInfo: UserStorage?, isShowPrecise: Boolean = false, accountType: Int, coinNameResId: Int) {
            val intent = Intent(activity, HistoryPositionRecordDetailActivity::class.java)
            intent.putExtra("position_info", positionInfo)
            intent.putExtra("is_show_precise", isShowPrecise)
            intent.putExtra("accountType", accountType)
            intent.putExtra("coinNameRId", coinNameResId)
            activity.startActivity(intent)
        }
    }
}
