/*
 * Lets the user pick an OTC currency from a server list and hands the choice back to the activity
 * that launched it for a result. `start` passes a "type" extra, which `initData` reads before
 * building the `CoinsAdapter`. `requestCurrencies` fills the adapter from `OtcApi.listCurrencies`,
 * triggered on first load, on pull-to-refresh and on every resume. Tapping a row sets the
 * "coinname" result and finishes.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.CoinsAdapter
import io.orange.exchange.mvp.entity.response.OTCCurrency
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.RxUtils

import kotlinx.android.synthetic.main.activity_choosecoin.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@SuppressLint("CheckResult")
class ChooseCoinActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var appComponent: AppComponent
    private lateinit var otcApi: OtcApi
    /**
     * Filled from the "type" extra in initData and passed to the CoinsAdapter constructor, so it
     * must be read before initRecyclerView runs.
     */
    var type:String?=""
    private var adapter: CoinsAdapter? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        otcApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choosecoin
    }

    companion object {
        const val requestCode = 0
        /**
         * Returns without launching when activity is null; request code 0 lets a caller tell this
         * result apart from ChoosePriceActivity, which uses 1.
         */
        fun start(activity: FragmentActivity?,type:String?) {
            val intent = Intent(activity ?: return, ChooseCoinActivity::class.java).apply {
                putExtra("type",type)
            }
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    private fun createEmptyView(): View {
        val noDataView: View = View.inflate(this, R.layout.empty_view, null)
        val emptyTextView = noDataView.findViewById<TextView>(R.id.tv_empty_tips)
        emptyTextView.text =  getString(R.string.no_record)
        return noDataView
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CoinsAdapter(type).apply {
            setOnItemClickListener { adapter, _, position ->
                val currency =
                    adapter.data[position] as OTCCurrency
                // The result joins English name and symbol with a slash, e.g. nameEn "Bitcoin" and
                // symbol "BTC" give "Bitcoin/BTC".
                intent.putExtra("coinname", currency.nameEn + "/" + currency.symbol)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        mRecyclerView?.adapter = adapter
    }



    private fun initRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            requestCurrencies(true)
        }
    }

    /**
     * The first load passes false, while refresh and resume pass true; the flag is inverted before
     * it reaches applySchedulers.
     */
    private fun requestCurrencies(showLoading: Boolean) {
        otcApi.listCurrencies("true")
                .compose(RxUtils.applySchedulers(this, !showLoading))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<OTCCurrency>>(appComponent.rxErrorHandler()) {
                    override fun onNext(list: ArrayList<OTCCurrency>) {
                        // Only a pull-to-refresh leaves the layout refreshing, so this stops the
                        // spinner just for that path.
                        if (refreshLayout.isRefreshing)
                            refreshLayout.finishRefresh()
                        // Setting the empty view only after a response arrives keeps the "no
                        // record" view from showing before the first load completes.
                        adapter?.setEmptyView(createEmptyView())
                        list.forEach {
                            // Every currency's currencyId is overwritten with -1 before the list
                            // reaches the adapter.
                            it.currencyId =-1
                        }
                        adapter?.setNewData(list)
                    }
                })
    }

    /**
     * Order matters: type first, because initRecyclerView builds the adapter with it, then the
     * request that fills that adapter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        type=intent.getStringExtra("type")
        initRefreshLayout()
        initRecyclerView()
        requestCurrencies(false)
    }

    /**
     * On first launch onResume follows initData, so opening the screen issues two list requests.
     */
    override fun onResume() {
        super.onResume()
        requestCurrencies(true)
    }
}
