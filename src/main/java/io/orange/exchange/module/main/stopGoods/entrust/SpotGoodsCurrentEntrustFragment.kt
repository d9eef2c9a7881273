/*
 * Shows the logged-in user's open spot orders in a list and lets the user cancel one order or all
 * of them. Orders are fetched through ContractApi into entrustList. That list is given to the
 * adapter through setNewData, then changed in place and followed by notifyDataSetChanged. Either
 * kind of cancel goes through cancelDeal, which reloads the list after a successful request.
 * setupFragmentComponent must run before any load or cancel, because loadData and cancelDeal use
 * the lateinit requestApi and appComponent.
 */
package io.orange.exchange.module.main.stopGoods.entrust

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentSpotGoodsCurrentEntrustBinding
import io.orange.exchange.module.main.stopGoods.adapter.CurrentEntrustAdapter
import io.orange.exchange.mvp.entity.request.stopGoods.CancelEntrust
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class SpotGoodsCurrentEntrustFragment : BoxExFragment<IPresenter>() {

    /**
     * Filled only by loadData. The one-key cancel also reads it to collect order numbers, so
     * whatever it holds when the user confirms is what gets cancelled.
     */
    private val entrustList = ArrayList<SpotGoodsOrderEntrustModel>()
    private var entrustAdapter: CurrentEntrustAdapter? = null
    private var binding: FragmentSpotGoodsCurrentEntrustBinding? = null
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: ContractApi
    /**
     * The listeners and the adapter are set up before the first load, so the load's result reaches
     * an attached adapter. onResume asks for the same refresh again.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListeners()
        triggerInitialLoad()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_spot_goods_current_entrust, null)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, so orders changed elsewhere show up when the user
        // returns.
        refreshIfReady()
    }

    fun refreshIfReady() {
        // Every refresh replaces the list (isPull = true) and shows no loading indicator. Open orders
        // need a login: a logged-out request would be refused, and the refusal logs the app out.
        if (canLoadData() && RxCacheUtil.instance.isLoggedIn()) loadData(loading = false, isPull = true)
    }

    private fun triggerInitialLoad() {
        refreshIfReady()
    }

    private fun initListeners() {
        binding?.oneKeyUnwindText?.run {
            setOnFastClickListener {
                // A tap on an empty list does nothing, and showRecallDialog checks for this again.
                if (entrustList.isNotEmpty()) showRecallDialog()
            }
        }

        // This is the single-order cancel. An item whose entrustNo is null is skipped, and no
        // request is sent for it.
        entrustAdapter = CurrentEntrustAdapter { bean ->
            bean.entrustNo?.let { cancelDeal(mutableListOf(it)) }
        }
        // mContext!! throws if the fragment has no context at this point.
        binding?.contractOrderList?.layoutManager = FixedLinearLayoutManager(mContext!!, RecyclerView.VERTICAL, false)
        entrustAdapter?.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_view, binding?.contractOrderList, false))
        binding?.contractOrderList?.adapter = entrustAdapter
        entrustAdapter?.setNewData(entrustList)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    /**
     * loading turns the indicator in applySchedulers on or off. isPull decides whether the result
     * replaces the list or is appended to it. For example, with 3 orders shown and 2 returned,
     * isPull true leaves 2 and false leaves 5. An empty response with isPull true clears the list,
     * so the empty view appears.
     */
    private fun loadData(loading: Boolean, isPull: Boolean) {
        requestApi.getUserEntrustListBySpotGoods()
            .compose(RxUtils.applySchedulers(this, loading))
            .map(ApiFunc<List<SpotGoodsOrderEntrustModel>>())
            .subscribe(object : ErrorHandleSubscriber<List<SpotGoodsOrderEntrustModel>>(appComponent.rxErrorHandler()) {
                // Only forwards the error to rxErrorHandler, so the current list stays as it is.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(t: List<SpotGoodsOrderEntrustModel>) {
                    if (isPull) {
                        entrustList.clear()
                    }
                    if (t.isNotEmpty()) {
                        entrustList.addAll(t)
                    }
                    entrustAdapter?.notifyDataSetChanged()
                }

            })
    }

    /**
     * Sends all the given order numbers in one CancelEntrust request. The single cancel passes one
     * number and the one-key cancel passes them all.
     */
    private fun cancelDeal(orderId: List<String>) {
        requestApi
            .cancelSpotGoodsOrder(CancelEntrust(orderId))
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    showMessage(getString(R.string.withdraw_scuc))
                    // Reloads with the indicator on and replaces the list, so the cancelled orders
                    // disappear.
                    loadData(loading = true, isPull = true)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    private fun showRecallDialog() {
        if (entrustList.isEmpty()) return
        val popupConfig = QuickPopupBuilder.with(requireContext())
            .contentView(R.layout.popup_one_key_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        // Each cast throws if the popup layout lacks the id or the view is not a TextView.
        val tv_cancel = popupConfig.findViewById(R.id.tv_cancel) as TextView
        val tv_sure = popupConfig.findViewById(R.id.tv_sure) as TextView

        val textType = popupConfig.findViewById(R.id.tvTitleType) as TextView
        textType.text = getString(R.string.one_key_recall)
        // This id is taken from com.mix.app.R, while the other ids come from this app's R.
        val tvRemind = popupConfig.findViewById(com.mix.app.R.id.tvRemind1) as TextView
        tvRemind.text = getString(R.string.sure_recall_order)

        tv_sure.setOnClickListener {
            popupConfig.dismiss()
            // Built when the user confirms, not when the popup opens. mapNotNull drops orders that
            // have no entrustNo.
            val entrustNos = entrustList.mapNotNull { it.entrustNo }
            cancelDeal(entrustNos)
        }
        tv_cancel.setOnClickListener {
            popupConfig.dismiss()
        }
    }
}
