/*
 * Shows the first few spot bills for one symbol and links to the full bill screen.
 * setupFragmentComponent must run first, because every load uses the appComponent and requestApi
 * it sets. The symbol comes from setRelationBean, and loads start from setRelationBean while the
 * fragment is visible, from initData and from onResume. The last two skip the load while
 * relationBean is null. Each load replaces recordList, then either attaches the footer link or
 * removes it, depending on whether a full page came back.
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
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentCoinRecordBinding
import io.orange.exchange.mvp.adapter.FollowBillAdapter
import io.orange.exchange.mvp.entity.response.FollowBill
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.ui.mine.FollowBillActivity
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.fragment_coin_record.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class CoinBuySellRecordFragment : BoxExFragment<IPresenter>() {
    private var binding: FragmentCoinRecordBinding? = null
    private val recordList: ArrayList<FollowBill> = ArrayList()
    private var relationBean: AssetsSpotAllAccountInfo.RelationListBean? = null
    private lateinit var requestApi: FollowOrderApi
    private lateinit var appComponent: AppComponent
    /**
     * Rows asked for in one request. A reply that reaches this count is taken to mean more rows
     * exist, which is when the footer is shown.
     */
    private var pageSize: Int = 3
    private val adapter = FollowBillAdapter(7)

    override fun initData(savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = adapter
        adapter.setEmptyView(createEmptyDataView(mContext))
        // Without a relation there is no symbol to query, so nothing loads until setRelationBean
        // supplies one.
        if(relationBean != null)
            loadRecords()
    }

    private fun addFooterView() {
        // The footer is added only once, even when the records are reloaded
        if(adapter.footerLayoutCount <= 0) {
            val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
            // The list is passed only so the footer gets proper layout params, and false leaves
            // attaching it to the adapter.
            val footerView = layoutInflater.inflate(R.layout.layout_coin_record_footer_view, binding?.recordList, false)
            adapter.addFooterView(footerView)
            footerView.setOnFastClickListener {
                // The symbol is read on tap, so the footer opens the full list for whichever
                // relation is current at that moment.
                FollowBillActivity.start(mContext, 7, relationBean?.symbol)
            }
        }
    }

    private fun loadRecords() {
        // Always asks for page "1" of pageSize rows, so this view never pages further and the full
        // list lives behind the footer.
        requestApi.getSpotGoodsBill(symbol = relationBean?.symbol, pageNo = "1", pageSize = pageSize.toString())
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<FollowBill>>(appComponent.rxErrorHandler()) {
            override fun onNext(t: ArrayList<FollowBill>) {
                // Cleared first so a reload replaces rows rather than appending. An empty reply
                // leaves the list empty and the adapter shows its empty view.
                recordList.clear()
                if(t.isNotEmpty()) {
                    recordList.addAll(t)
                    if(recordList.size >= pageSize) {
                        addFooterView()
                    }
                }
                // With pageSize 3, three rows add the footer above, while two rows or none remove
                // a footer left by an earlier load.
                if(recordList.size < pageSize) {
                    adapter.removeAllFooterView()
                }
                adapter.setNewData(recordList)
            }
        })
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.fragment_coin_record, container, false)
        binding = DataBindingUtil.bind(root)
        return root
    }

    fun setRelationBean(data: AssetsSpotAllAccountInfo.RelationListBean) {
        this.relationBean = data
        // When the fragment is not visible, the load waits for onResume or initData, which check
        // relationBean again.
        if(isFragmentVisible())
            loadRecords()
    }


    override fun onResume() {
        super.onResume()
        if(relationBean != null)
            loadRecords()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }
}
