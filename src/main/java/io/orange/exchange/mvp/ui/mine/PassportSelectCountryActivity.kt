/*
 * Lets the user search for and pick a country for passport KYC. initData wires the views, then
 * loads the unfiltered list with an empty keyword. Typing is debounced and reloads only when the
 * trimmed keyword changes, and pull-to-refresh repeats the current query. Tapping a row posts the
 * chosen NationalNew on RxBus and closes the screen, so the receiver gets the pick through the bus
 * rather than an activity result.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalnedor.common.utils.ClickUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.CountryListAdapter
import io.orange.exchange.mvp.entity.response.NationalNew
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.concurrent.TimeUnit

class PassportSelectCountryActivity : BoxExActivity<IPresenter>(),IView {

    /**
     * Last keyword sent to the API; it starts empty so the first load is unfiltered.
     */
    private var keyword: String = ""
    private  var searchInput: EditText? = null
    private  var countryList: RecyclerView? = null

    private  var layoutManager:LinearLayoutManager? = null
    private  var countryAdapter: CountryListAdapter? = null
    private var appComponent: AppComponent? = null
    private var mineApi: MineApi? = null
    private var refreshLayout: SmartRefreshLayout? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    /**
     * Returns the layout id. The no-argument initView below is a separate overload that looks up
     * the views.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_passport_select_country
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initListener()
        prepareData()
        bindListeners()
        reloadCountries()
    }

    override fun initListener() {
    }


    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        countryAdapter = CountryListAdapter()
        countryList?.setHasFixedSize(true)
        countryList?.layoutManager = layoutManager
        countryList?.adapter = countryAdapter
        countryAdapter?.setEmptyView(createEmptyDataView(this))
    }


    /**
     * Every step is null-safe, so nothing is requested if mineApi is still unset. The list from
     * ApiFunc replaces the adapter data, and doFinally stops the refresh spinner on success or
     * error.
     */
    private fun loadCountries(keyword:String) {
        mineApi?.searchNational(keyword)?.compose(RxUtils.applySchedulers(this, false))
            ?.map(ApiFunc())?.doFinally { refreshLayout?.finishRefresh() }?.subscribe(object :
                ErrorHandleSubscriber<List<NationalNew>>(appComponent?.rxErrorHandler()) {
                override fun onNext(nationals: List<NationalNew>) {
                    countryAdapter?.setNewData(nationals)
                }
            })
    }


    /**
     * Must run before bindListeners, which registers listeners on the views and adapter found here
     * and does nothing if they are null.
     */
    fun initView() {
        setToolbarTitle(R.string.string_kyc_select_country)
        this.searchInput = findViewById<EditText>(R.id.et_search)
        this.countryList = findViewById<RecyclerView>(R.id.rv_country_list)
        this.refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh)
        this.setupRecyclerView()
    }

    fun reloadCountries() {
        this.loadCountries(this.keyword)
    }

    fun prepareData() {

    }

    fun bindListeners() {
        this.refreshLayout?.setOnRefreshListener {
            loadCountries(keyword)
        }
        this.countryAdapter?.let {
            it.setOnItemClickListener { adapter, view, position ->
                if (ClickUtil.isViewClickAble(view.id)) {
                    val itemData: NationalNew?
                    val items: MutableList<NationalNew>? = it.data
                    // A null data list or a null entry ends the click without posting anything.
                    itemData = items?.get(position)
                    if (itemData == null) {
                        return@setOnItemClickListener
                    }
                    // Any RxBus subscriber for NationalNew receives the selection; finish() then
                    // returns to the previous screen.
                    RxBus.getDefault().post(itemData)
                    finish()
                }
            }
        }

        this.searchInput?.let {
            // Emits at most once per 500 ms pause in typing. skip(1) drops the first emission, the
            // field's current text at subscription, which would otherwise repeat the initial load.
            it.textChanges().debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .subscribe { sequence: CharSequence ->
                    val text: String = sequence.toString()
                    val keyword = text.trim()
                    // Compared after trimming, so "abc" followed by "abc " does not trigger a new
                    // request.
                    if (keyword != this@PassportSelectCountryActivity.keyword) {
                        this@PassportSelectCountryActivity.keyword = keyword
                        this@PassportSelectCountryActivity.reloadCountries()
                    }
                }
        }
    }

    companion object {
        /**
         * Lets Java callers invoke it as a static method without going through Companion.
         */
        @JvmStatic
        fun startActivity(activity: FragmentActivity){
            val intent =
                Intent(activity, PassportSelectCountryActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
