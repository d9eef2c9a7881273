/*
 * Shows the first few currency records of one type, with a footer that links to the full record
 * screen. setupFragmentComponent must run before initData, because loadRecords needs the
 * requestApi and appComponent it sets. initData builds the adapter over the shared records list,
 * wires taps and starts the load. onNext refills records in place and notifies the adapter, so the
 * list the adapter wraps must stay the same instance.
 */
package io.orange.exchange.module.main.stopGoods.details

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
import io.orange.exchange.mvp.adapter.CoinRecordAdapter
import io.orange.exchange.mvp.entity.response.ChargeWIthdrawVO
import io.orange.exchange.mvp.entity.response.RecordLog
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.CoinRecordActivity
import io.orange.exchange.mvp.ui.mine.WithdrawDetailActivity
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.withArguments
import kotlinx.android.synthetic.main.fragment_coin_record.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * loadType is sent as the record type. Only "0" also opens withdraw details on tap. It is kept in
 * the arguments, so a fragment the system recreates loads the same type.
 */
class CoinRecordFragment() : BoxExFragment<IPresenter>() {
    constructor(loadType: String) : this() { withArguments("loadType" to loadType) }
    /**
     * Falls back to "1" when the fragment was built without arguments, such as through the empty
     * constructor.
     */
    private val loadType: String get() = arguments?.getString("loadType") ?: "1"
    private var binding: FragmentCoinRecordBinding? = null
    private val records: ArrayList<RecordLog> = ArrayList()
    /**
     * Never changes here, so every request is for the first page.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 3
    /**
     * Replaced in initData, and both instances wrap the same records list that onNext fills.
     */
    private var adapter: CoinRecordAdapter = CoinRecordAdapter(records)
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent

    override fun initData(savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = CoinRecordAdapter(records)
        adapter.setOnItemClickListener { adapter, _, position ->
            val record = adapter.getItem(position) as RecordLog
            if(loadType == "0")
                WithdrawDetailActivity.start(mContext, record.id.toString())
        }
        mRecyclerView.adapter = adapter
        adapter.setEmptyView(createEmptyDataView(mContext))
        loadRecords(loadType)
    }

    private fun addFooterView() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        // The list is passed only so the footer gets proper layout params, and false leaves
        // attaching it to the adapter.
        val footerView = layoutInflater.inflate(R.layout.layout_coin_record_footer_view, binding?.recordList, false)
        adapter.addFooterView(footerView)
        footerView.setOnFastClickListener {
            // The footer carries the same loadType, so the full screen opens on the record type
            // shown here.
            CoinRecordActivity.start(mContext, loadType)
        }
    }

    private fun loadRecords(type: String) {
        // ChargeWIthdrawVO takes the type and the paging values as strings, so pageNum 1 and
        // pageSize 3 go out as "1" and "3".
        requestApi.getCurrencyRecords(ChargeWIthdrawVO(type, pageNum.toString(), pageSize.toString()))
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<List<RecordLog>>(appComponent.rxErrorHandler()) {
            override fun onNext(t: List<RecordLog>) {
                records.clear()
                if(t.isNotEmpty()) {
                    records.addAll(t)
                    // A full page, for example three rows against pageSize 3, is taken as a sign
                    // that more exist, so only then is the footer added. This method never removes
                    // a footer.
                    if(records.size >= pageSize)
                        addFooterView()
                }

                // The adapter reads records directly, so this refresh is enough. With an empty
                // reply it shows the empty view set in initData.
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
