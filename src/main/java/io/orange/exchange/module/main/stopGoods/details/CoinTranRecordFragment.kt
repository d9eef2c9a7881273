/*
 * Shows the first few contract transfer records, with a footer that links to the full transfer
 * list. setupFragmentComponent supplies appComponent and requestApi before initData starts the
 * single load. The reply refills the shared records list in place, and the adapter built over that
 * same list is notified to redraw.
 */
package io.orange.exchange.module.main.stopGoods.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentCoinRecordBinding
import io.orange.exchange.mvp.adapter.TransRecordAdapter
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.TransRecordActivity
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.fragment_coin_record.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CoinTranRecordFragment : BoxExFragment<IPresenter>() {
    private var binding: FragmentCoinRecordBinding? = null
    private val records: ArrayList<TransRecord> = ArrayList()
    /**
     * Rows requested per load. A reply of this size is what adds the footer.
     */
    private var pageSize: Int = 3
    private var adapter: TransRecordAdapter = TransRecordAdapter(records)
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent

    override fun initData(savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Rebuilt over the same records list, so the refill in onNext reaches whichever instance
        // is attached.
        adapter = TransRecordAdapter(records)
        mRecyclerView.adapter = adapter
        adapter.setEmptyView(createEmptyDataView(mContext))
        loadRecords()
    }

    private fun addFooterView() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        val footerView = layoutInflater.inflate(R.layout.layout_coin_record_footer_view, binding?.recordList, false)
        adapter.addFooterView(footerView)
        footerView.setOnFastClickListener {
            // The footer does not depend on any row, so the same screen opens whatever was loaded.
            TransRecordActivity.start(mContext, 6)
        }
    }

    /**
     * Suppresses the lint warning for the full refresh done in onNext.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecords() {
        // Asks for page "1" of pageSize rows, and this fragment never requests later pages.
        requestApi.getContractTransferLog("1", pageSize.toString())
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<TransRecord>>(appComponent.rxErrorHandler()) {
                // Only defers to the base subscriber, which passes the error to the rxErrorHandler
                // from appComponent. records is left untouched, so earlier rows stay on screen.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(logs: ArrayList<TransRecord>) {
                    // Cleared first so a reload replaces rows rather than appending. With an empty
                    // reply the empty view shows instead.
                    records.clear()
                    if(logs.isNotEmpty()) {
                        records.addAll(logs)
                        // Three rows meet pageSize 3 and add the footer, while two rows leave it
                        // off.
                        if(records.size >= pageSize)
                            addFooterView()
                    }

                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.fragment_coin_record, container, false)
        binding = DataBindingUtil.bind(root)
        return root
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }
}
