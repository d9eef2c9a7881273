/*
 * Shows a list of banks and hands the tapped bank back to the caller as JSON. A bankType of 0
 * lists all banks, and any other value lists the user's own banks. start opens the screen for a
 * result. initData reads the extras, wires pull-to-refresh and the list, then loads. onResume and
 * every pull reload the same source. Both loaders send their C2CApi call through
 * RxUtils.applySchedulers and ApiFunc, stop the refresh spinner on success or error, and replace
 * the adapter's data. They depend on appComponent and requestApi, which only
 * setupActivityComponent assigns.
 */
package io.orange.exchange.mvp.ui.c2c

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.adapter.c2c.BankAdapter
import io.orange.exchange.mvp.entity.response.Bank
import io.orange.exchange.mvp.model.api.C2CApi
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_bank_list.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class BankListActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * Read from the "type" extra and 0 when it is missing; 0 picks getBanks, anything else picks
     * getBankList.
     */
    private var bankType = 0
    /**
     * Passed unchanged to BankAdapter; null when the caller sent no name.
     */
    private var bankCardName: String? = null
    private var adapter: BankAdapter? = null
    private lateinit var requestApi: C2CApi
    private lateinit var appComponent: AppComponent

    /**
     * The getter inflates a new view on each access, so each successful load gives the adapter a
     * fresh empty view showing the no-record text.
     */
    private val emptyView: View
        get() {
            val view = View.inflate(this, R.layout.empty_view, null)
            view.findViewById<TextView>(R.id.tv_empty_tips).text = getString(R.string.no_record)
            return view
        }

    private fun readIntentArgs() {
        bankType = intent.getIntExtra("type", 0)
        bankCardName = intent.getStringExtra("bankCardName")
    }

    private fun setupRecyclerView() {

        mRecyclerView!!.layoutManager = FixedLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = BankAdapter(bankCardName)
        // A tap serializes the tapped Bank with JSONUtil.toJson2 under EXTRA_BANK_DATA, sets
        // RESULT_OK and closes, so the caller reads it in onActivityResult.
        adapter!!.setOnItemClickListener { adapter, v, position ->
            val bank = adapter.data[position] as Bank
            val intent = Intent()
            intent.putExtra(EXTRA_BANK_DATA, JSONUtil.toJson2(bank))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mRecyclerView?.adapter = adapter
    }

    private fun setupRefreshLayout() {
        // A pull reloads whichever source bankType picked, passing true so RxUtils.applySchedulers
        // receives false as its second argument.
        refreshLayout!!.setOnRefreshListener { refreshlayout ->
            if (bankType == 0) {
                loadAllBanks(true)
            } else {
                loadUserBanks(true)
            }
        }
    }


    /**
     * Loads the user's own banks; the first load passes false and refreshes pass true, and
     * applySchedulers gets the opposite value.
     */
    private fun loadUserBanks(isRefresh: Boolean) {
        requestApi!!
                .getBankList()
                .compose(RxUtils.applySchedulers(this, !isRefresh))
                .map(ApiFunc<ArrayList<Bank>>())
                .subscribe(
                        object : ErrorHandleSubscriber<ArrayList<Bank>>(appComponent!!.rxErrorHandler()) {
                            // super hands the failure to the shared rxErrorHandler; the spinner is
                            // then stopped so a failed pull does not keep spinning, and the old
                            // list stays shown.
                            override fun onError(t: Throwable) {
                                super.onError(t)
                                if (refreshLayout!!.isRefreshing) {
                                    refreshLayout!!.finishRefresh()
                                }
                            }

                            // The empty view is set before setNewData, so an empty result shows
                            // the no-record view instead of a blank list.
                            override fun onNext(t: ArrayList<Bank>) {
                                if (refreshLayout!!.isRefreshing) {
                                    refreshLayout!!.finishRefresh()
                                }
                                if (adapter != null)
                                    adapter!!.setEmptyView(emptyView)
                                adapter?.setNewData(t)
                            }
                        }
                )
    }

    /**
     * Same flow as loadUserBanks, but it calls getBanks to list every bank.
     */
    private fun loadAllBanks(isRefresh: Boolean) {
        requestApi!!.getBanks()
                .compose(RxUtils.applySchedulers(this, !isRefresh))
                .map(ApiFunc<ArrayList<Bank>>())
                .subscribe(
                        object : ErrorHandleSubscriber<ArrayList<Bank>>(appComponent!!.rxErrorHandler()) {
                            override fun onError(t: Throwable) {
                                super.onError(t)
                                if (refreshLayout!!.isRefreshing) {
                                    refreshLayout!!.finishRefresh()
                                }
                            }

                            override fun onNext(t: ArrayList<Bank>) {
                                if (refreshLayout!!.isRefreshing) {
                                    refreshLayout!!.finishRefresh()
                                }
                                if (adapter != null)
                                    adapter!!.setEmptyView(emptyView)
                                adapter?.setNewData(t)
                            }
                        }
                )
    }


    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        readIntentArgs()
        setupRefreshLayout()
        setupRecyclerView()
        // The first load passes false, the only call that does so; later pulls and resumes pass
        // true.
        if (bankType == 0) {
            //所有银行
            loadAllBanks(false)
        } else {
            //我的银行
            loadUserBanks(false)
        }
    }

    /**
     * Reloads with isRefresh true on each resume, so the list is fetched again whenever the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (bankType == 0) {
            //所有银行
            loadAllBanks(true)
        } else {
            //我的银行
            loadUserBanks(true)
        }
    }

    /**
     * Stores the component for its rxErrorHandler and builds the C2CApi service that both loaders
     * call.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(C2CApi::class.java)


    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bank_list
    }


    companion object {
        /**
         * Key under which the chosen bank's JSON is returned in the result Intent.
         */
        const val EXTRA_BANK_DATA = "BANK_DATA"

        /**
         *
         * @param type 0所有银行，其他为我的银行
         */
        fun start(activity: FragmentActivity?, type: Int, bankCardName: String?) {
            // A null activity makes the call do nothing; otherwise the screen starts for a result
            // with request code 0, which the caller's onActivityResult sees.
            val intent = Intent(activity ?: return, BankListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("bankCardName", bankCardName)
            activity?.startActivityForResult(intent, 0)
        }
    }
}
