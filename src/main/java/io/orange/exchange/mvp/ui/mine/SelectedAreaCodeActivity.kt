/*
 * Lets the user search a server-side list of countries, then returns the chosen one's area code,
 * localized name and id to the caller through setResult. setupActivityComponent fills appComponent
 * and requestApi. initData then reads needShowNum and calls initSearch, which wires
 * pull-to-refresh and a debounced search box, starts the first unfiltered load and builds the
 * adapter. Every load goes through loadCountries, whose results replace the whole adapter data
 * rather than being appended. Tapping a row finishes the activity with that row's values under
 * countryIdKey, countryNameKey and "areaid".
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.AreaAdapter
import io.orange.exchange.mvp.adapter.localizedCountryName
import io.orange.exchange.mvp.entity.response.Country
import io.orange.exchange.mvp.entity.response.NationalNew
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_selected_area.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.concurrent.TimeUnit

class SelectedAreaCodeActivity : BoxExActivity<IPresenter>(), IView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Last debounced search text; pull-to-refresh reloads with it, so a refresh keeps the current
     * filter.
     */
    private var keyword: String = ""
    private lateinit var mAreaAdapter: AreaAdapter
    private val keywordList = ArrayList<String>()
    /**
     * Only read in loadCountries to decide whether to show loading; it is not sent to
     * searchNational.
     */
    private var page = 1
    private var pageSize = 20
    private var showNum = true
    private lateinit var appComponent: AppComponent
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_selected_area
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(this, R.layout.empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
        return emptyView
    }

    private fun setupAdapter() {
        mRecyclerView.layoutManager =  FixedLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // showNum must already be read from the intent, since the adapter takes it at
        // construction.
        mAreaAdapter = AreaAdapter(LanguageUtils.getCurrentLanguage().type, showNum)
        mAreaAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as NationalNew
            val intent = Intent()
            // Example: an item with areaCode 86 returns "+86" under countryIdKey.
            intent.putExtra(countryIdKey, "+" + item.areaCode)
            intent.putExtra(countryNameKey, item.localizedCountryName())
            intent.putExtra("areaid", item.id.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mRecyclerView?.adapter = mAreaAdapter
    }

    private fun initSearch() {
        refreshLayout.setOnRefreshListener {
            refreshList()
        }
        // textChanges emits the box's current text on subscribe, and skip(1) drops that first
        // debounced value so opening the screen doesn't repeat the unfiltered load started below.
        // Typing then waits for 500 ms of quiet before searching.
        etSearch.textChanges().debounce(500, TimeUnit.MILLISECONDS).skip(1).subscribe {
            keyword = it.toString()
            loadCountries(false, it.toString())
        }
        // This request starts before setupAdapter, and its onNext uses mAreaAdapter, so the
        // adapter has to exist by the time the first response is delivered.
        loadCountries(true, "")
        setupAdapter()
    }

    private fun refreshList() {
        // Resets paging so the reload counts as a first page again; showLoading false still hides
        // the loading indicator.
        page = 1
        keywordList.clear()
        loadCountries(false, keyword)
    }

    private fun loadCountries(showLoading: Boolean, searchText: String) {
        // Loading is shown only when it is requested and page is 1. onLoadMoreRequested passes
        // true but has already raised page to 2, so that call loads silently.
        requestApi.searchNational(searchText)
                .compose(RxUtils.applySchedulers(this, showLoading && page == 1))
                .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<List<NationalNew>>(appComponent.rxErrorHandler()) {

                    // super reports the error through the shared rxErrorHandler; stopping the
                    // refresh here keeps the pull-to-refresh spinner from staying on after a
                    // failed request.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        if (refreshLayout.isRefreshing) {
                            refreshLayout.finishRefresh()
                        }
                    }

                    override fun onNext(info: List<NationalNew>) {
                        if (refreshLayout.isRefreshing) {
                            refreshLayout.finishRefresh()
                        }

                        // The empty view is attached only once, on the first successful response,
                        // so it isn't attached before any data has come back.
                        if (mAreaAdapter.emptyView == null) {
                            mAreaAdapter.setEmptyView(createEmptyView())
                        }
                        // Replaces rather than appends, so each search or refresh shows only its
                        // own results.
                        mAreaAdapter.setNewData(info)
                    }
                })

    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to true when the caller didn't set the extra.
        showNum = intent.getBooleanExtra("needShowNum", true)
       initSearch()
    }

    override fun onLoadMoreRequested() {
        // Raises page and reloads with an empty search text, ignoring keyword.
        page++
        loadCountries(true, "")
    }

    private var countries = ArrayList<Country>()
    private var names = ArrayList<String>()
    private lateinit var requestApi: MineApi

    companion object {
        /**
         * Extra names callers use to read the result; requestCode is the code start passes to
         * startActivityForResult.
         */
        var countryIdKey = "intent_country_id"
        var countryNameKey = "intent_country_name"
        var requestCode = 1005

        /**
         * A null activity makes start return without launching.
         */
        fun start(activity: FragmentActivity?, needShowNum: Boolean) {
            val intent = Intent(activity ?: return, SelectedAreaCodeActivity::class.java)
            intent.putExtra("needShowNum", needShowNum)
            activity?.startActivityForResult(intent, requestCode)
        }
    }
}
