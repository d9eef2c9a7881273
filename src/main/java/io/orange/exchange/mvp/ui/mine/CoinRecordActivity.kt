/*
 * Shows a paged list of coin deposit or withdrawal records, with one tab for each kind. The
 * activity keeps the current tab, the page number and the shared record list. Tab switches,
 * pull-to-refresh and load-more requests all go through loadRecords. That method fetches a page
 * from MineApi and either replaces the list (page 1) or appends to it. Responses are checked
 * against the tab and page that are current when they arrive. initRecyclerView must run before the
 * first switchTab, because switchTab notifies the adapter.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.CustomLoadMoreView
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.CoinRecordAdapter
import io.orange.exchange.mvp.entity.response.ChargeWIthdrawVO
import io.orange.exchange.mvp.entity.response.RecordLog
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils

import kotlinx.android.synthetic.main.activity_coin_record.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CoinRecordActivity :BoxExActivity<IPresenter>(),BaseQuickAdapter.RequestLoadMoreListener{





    /**
     * Page number that loadRecords requests. It is reset to 1 on a tab switch or refresh, raised
     * on load-more, and lowered again when a later page fails.
     */
    private var pageIndex=1
    private var pageSize=10
    private var recordType=CHARGE_TYPE
    /**
     * The adapter is given this same list instance, both at construction and in setNewData.
     * Clearing or appending to it changes what the adapter shows once the adapter is notified.
     */
    private var records=ArrayList<RecordLog>()
    private  lateinit  var  mCoinRecordAdapter :CoinRecordAdapter
    private lateinit var appComponent: AppComponent


    private lateinit  var requestApi:MineApi
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent=appComponent
        requestApi=appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)

    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // The adapter is created here first, because the switchTab calls below use
        // mCoinRecordAdapter, and a lateinit field that is not yet set would throw.
        initRecyclerView()
        // A missing extra becomes the string "null", which is not CHARGE_TYPE, so the check below
        // opens the withdrawal tab.
        recordType=intent.getStringExtra("type").toString()
        refreshLayout.setOnRefreshListener {
            pageIndex=1
            records.clear()
            loadRecords(recordType, false)
        }
        tvChargeCoin?.setOnFastClickListener {
            switchTab(getString(R.string.charge_coin1))
        }
        tvWithdrawCoin?.setOnFastClickListener {
            switchTab(getString(R.string.withdraw_coin))
        }
        // The initial switchTab call sets the tab UI, resets the page and starts the first load,
        // so it also sets recordType to one of the two constants.
        if(recordType== CHARGE_TYPE){
            switchTab(getString(R.string.charge_coin1))
        }else{
            switchTab(getString(R.string.withdraw_coin))
        }

        refreshLayout.setOnRefreshListener {
            pageIndex=1
            loadRecords(recordType, false)
        }
    }

    override  fun initView(savedInstanceState: Bundle?): Int {
        return  R.layout.activity_coin_record
    }

    override fun hasTitleBar(): Boolean {
        return true
    }


    private fun initRecyclerView() {

        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mCoinRecordAdapter = CoinRecordAdapter(records)
        // Only records whose type is "0" (the same value as WITHDRAW_TYPE) open a detail screen,
        // passing the record id as a string.
        mCoinRecordAdapter.onItemClickListener= BaseQuickAdapter.OnItemClickListener{adapter,view,i->
            val recordLog=adapter.getItem(i)as RecordLog
            if(recordLog?.type.toString()=="0"){
                WithdrawDetailActivity.start(this,recordLog?.id.toString())
            }
        }


        mCoinRecordAdapter.setLoadMoreView(CustomLoadMoreView())
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        mCoinRecordAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mRecyclerView.adapter = mCoinRecordAdapter
    }


    override fun onLoadMoreRequested() {
        // The page is raised before the request. If the request fails, onError lowers it again, so
        // the next attempt asks for the same page.
        pageIndex++
        loadRecords(recordType, false)
    }


    private fun loadRecords(recordType: String, showsLoading: Boolean = true) {


        // The page is captured when the request is built; a response whose tab or page is no
        // longer current is dropped when it arrives.
        val requestPage = pageIndex
        requestApi.getCurrencyRecords(ChargeWIthdrawVO(recordType, requestPage.toString(), pageSize.toString() ))
            .compose(RxUtils.applySchedulers(this as IView, showsLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<List<RecordLog>>(appComponent.rxErrorHandler()) {
                override fun onNext(t: List<RecordLog>) {
                    // Example: the user is on page 2 and asks for page 3, then refreshes, which
                    // sets pageIndex to 1. When page 3 arrives, requestPage 3 differs from 1, so
                    // the response is ignored and does not corrupt the refreshed list.
                    if (recordType != this@CoinRecordActivity.recordType || requestPage != pageIndex) return
                    // Page 1 replaces the whole list, so a refresh also drops rows that were
                    // appended before.
                    if (requestPage == 1) {
                        records.clear()
                        if(!t.isNullOrEmpty()){
                            records.addAll(t)
                        }
                        mCoinRecordAdapter.setNewData(records)

                    } else {
                        // An empty later page means no more data, so load-more stops for good.
                        if (t.isNullOrEmpty()) {
                            mCoinRecordAdapter.loadMoreEnd()
                        } else{
                            records.addAll(t)
                            mCoinRecordAdapter.notifyDataSetChanged()
                            mCoinRecordAdapter.loadMoreComplete()
                            mCoinRecordAdapter.disableLoadMoreIfNotFullPage()
                        }

                    }


                    // The empty view is attached only after the first successful response, so "no
                    // record" does not appear before any data has loaded. It is created once and
                    // then reused.
                    if (mCoinRecordAdapter.emptyView==null) {
                        mCoinRecordAdapter.emptyView = this@CoinRecordActivity.createEmptyView()
                    }
                    refreshLayout.finishRefresh()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Example: loading page 3 fails while page 3 is still current, so pageIndex
                    // goes back to 2. Page 1 and stale requests leave the counter alone.
                    if (requestPage > 1 && requestPage == pageIndex && recordType == this@CoinRecordActivity.recordType) {
                        pageIndex--
                    }
                    mCoinRecordAdapter.loadMoreFail()
                    refreshLayout.finishRefresh()
                }
            })
    }

    private fun switchTab(tabName: String) {

        // Any name other than the withdrawal string falls into the deposit branch. Both branches
        // reset the page, empty the list, notify the adapter so old rows disappear at once, and
        // then load with the loading indicator shown.
        if (tabName == getString(R.string.withdraw_coin)) {
            titleView.setTabTitleText(getString(R.string.withdraw_coin_record))
            tvChargeCoin.isSelected = false
            tvChargeCoinLine.visibility = View.GONE
            tvWithdrawCoin.isSelected = true
            tvWithdrawCoinLine.visibility = View.VISIBLE
            recordType= WITHDRAW_TYPE
            pageIndex=1
            records.clear()
            mCoinRecordAdapter.notifyDataSetChanged()
            loadRecords(recordType)
        } else {
            titleView.setTabTitleText(getString(R.string.charge_coin_record))
            tvChargeCoin.isSelected = true
            tvChargeCoinLine.visibility = View.VISIBLE
            tvWithdrawCoin.isSelected = false
            tvWithdrawCoinLine.visibility = View.GONE
            recordType= CHARGE_TYPE
            pageIndex=1
            records.clear()
            mCoinRecordAdapter.notifyDataSetChanged()
            loadRecords(recordType)

        }
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        val emptyTips = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
        emptyTips.setText(getString(R.string.no_record))
        // The background of the bottom area follows the stored night-theme flag.
        var isNight = SmartSpUtil.isNightTheme()
        if(isNight){
            val bottom = emptyView.findViewById<RelativeLayout>(R.id.rl_bottom)
            bottom.setBackgroundResource(R.color.optinabg_night)
        }else{
            val  bottom = emptyView.findViewById<RelativeLayout>(R.id.rl_bottom)
            bottom.setBackgroundResource(R.color.optinabg)
        }

        return emptyView
    }
    companion object {
        const val  CHARGE_TYPE = "1"
        const val  WITHDRAW_TYPE = "0"

        fun start(context: Context?, type: String) {
            // A null context makes start return without doing anything.
            val intent = Intent(context ?: return, CoinRecordActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }


}
