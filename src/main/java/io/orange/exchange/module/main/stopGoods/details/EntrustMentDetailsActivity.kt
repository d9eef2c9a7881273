/*
 * Shows one spot-goods entrust order passed in from a list, and loads its trade records into a
 * list below it. setupActivityComponent obtains the ContractApi service. onCreate then sets up the
 * RecyclerView with an empty view, binds the passed model and requests the records by the model's
 * entrustNo. The expanded flag is toggled by tapping the content area and is bound to the layout
 * through setEntrustEnabled.
 */
package io.orange.exchange.module.main.stopGoods.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityEntrustmentDetailBinding
import io.orange.exchange.databinding.ItemEntrustmentDetailBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 币币委托详情页
 *
 * 从订单列表点击单条委托后进入，展示当前委托的基础信息，
 * 并尝试补充对应委托号下的成交明细。
 */
class EntrustMentDetailsActivity : BaseModelActivity<ActivityEntrustmentDetailBinding>() {

    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: ContractApi

    /**
     * Starts true, so the base order information shows when the page first opens.
     */
    private var expanded = true

    private val entrustAdapter: BaseAdapter<SpotGoodsOrderEntrustModel, ItemEntrustmentDetailBinding> =
        object : BaseAdapter<SpotGoodsOrderEntrustModel, ItemEntrustmentDetailBinding>(R.layout.item_entrustment_detail) {
            public override fun bindItem(
                binding: ItemEntrustmentDetailBinding,
                item: SpotGoodsOrderEntrustModel,
                position: Int
            ) {
                // Every row item has isDeal set to true on the model itself before it is handed to
                // the item layout.
                item.isDeal = true
                binding.setEntrustModel(item)
            }
        }

    override fun initContentViewId(): Int = R.layout.activity_entrustment_detail

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // requestApi is lateinit, so it must be assigned here before loadEntrustDetails runs.
        requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /** 初始化成交明细列表及其空数据视图 */
    private fun initView() {
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mBinding.recyclerView.setAdapter(entrustAdapter)
        // When the request returns an empty list, the adapter shows this empty view instead of
        // rows.
        entrustAdapter.setEmptyView(createEmptyDataView(this))
    }

    /** 首屏先渲染列表传入的单条委托，再异步补充详情接口返回的成交记录；点击内容区可折叠委托基础信息 */
    private fun initData() {
        // Requires the extra written by start; the cast has no fallback for any other value.
        val entrustBean = intent.getSerializableExtra(EXTRA_DATA) as SpotGoodsOrderEntrustModel
        mBinding.setEntrustModel(entrustBean)
        mBinding.setEntrustEnabled(expanded)

        mBinding.contentLayout.setOnClickListener { view ->
            expanded = !expanded
            mBinding.setEntrustEnabled(expanded)
        }

        loadEntrustDetails(entrustBean.entrustNo)
    }

    private fun loadEntrustDetails(entrustNo: String?) {
        // ApiFunc unwraps the response into the record list. Failures go to the app's
        // rxErrorHandler, and onNext is not called for them.
        requestApi.getTradeDetailBySpotGoods(entrustNo = entrustNo)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<List<SpotGoodsOrderEntrustModel>>())
            .subscribe(object : ErrorHandleSubscriber<List<SpotGoodsOrderEntrustModel>>(
                appComponent.rxErrorHandler()
            ) {
                override fun onNext(t: List<SpotGoodsOrderEntrustModel>) {
                    // Replaces any rows already shown with a mutable copy of the result.
                    entrustAdapter.setNewData(t.toMutableList())
                }
            })
    }

    companion object {
        private const val EXTRA_DATA = "data"

        fun start(ctx: Context, model: SpotGoodsOrderEntrustModel) {
            ctx.startActivity(Intent(ctx, EntrustMentDetailsActivity::class.java).apply {
                putExtra(EXTRA_DATA, model)
            })
        }
    }
}
