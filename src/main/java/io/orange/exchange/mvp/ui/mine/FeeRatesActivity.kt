/*
 * Shows the risk-rate tiers for one coin symbol and account type, both received as intent extras
 * set by launch. initData reads the extras, fills the header labels and starts two independent
 * requests: the coin list for the selector and the rate data for the current symbol. Account type
 * 1 fetches through getContractRiseLevel, and any other type fetches through getRiseLevelByPath
 * with its fixed contract kind. symbol, coins and feeRates are shared across these callbacks.
 * Picking a coin in the popup changes symbol and reloads the rates, and pull-to-refresh clears the
 * list and reloads without the loading flag.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.mvp.RiskRateAdapter
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.request.FeeListsVos
import io.orange.exchange.mvp.entity.request.UserRiskLevel
import io.orange.exchange.mvp.entity.request.UserRiskLevelRes
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.getContractKind
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_feerates.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class FeeRatesActivity : BoxExActivity<IPresenter>() {
    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    private lateinit var homeApi: HomeApi
    /**
     * Replaced in initData on every start, so this default only applies before that runs.
     */
    private var symbol: String = "BTC"
    /**
     * The code that selects request paths, labels and the "--" amount compares against this; a
     * missing extra gives 0.
     */
    private var accountType = 0
    private var riskRateAdapter: RiskRateAdapter? = null
    private var coinPopup: SelectCheckDialog<MainCoin>? = null
    private val coins: ArrayList<MainCoin> = ArrayList()
    private val feeRates: ArrayList<FeeListsVos> = ArrayList()
    private val symbols: ArrayList<String> = ArrayList()
    private var page = 1
    private var pageSize = 10
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feerates
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Overrides the BTC default with whatever symbol launch passed.
        symbol = this.intent.getStringExtra("symbol").toString()
        accountType = this.intent.getIntExtra("account_type", 0)
        initRecyclerView()
        refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // typeFromCode maps the account type to resource ids. positionValue is a plain string, and
        // coinNameFormat is a format string filled with the symbol.
        tvRight.text = this@FeeRatesActivity.getString(typeFromCode(accountType).positionValue)
        tvcoinchoose.text = this@FeeRatesActivity.getString(
            typeFromCode(
                accountType
            ).coinNameFormat, symbol
        )
        tvcoinchoose.setOnClickListener {
            onCoinChooseClick(it)
        }
        // The two requests run independently, so the coin list may still be empty when the rates
        // arrive or when the popup opens.
        loadCoins()
        // Passes true as the isLoading flag to applySchedulers. onRefresh passes false because the
        // pull-to-refresh spinner already shows progress.
        loadFeeRates(true)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
    }

    /**
     * Clears feeRates and notifies the adapter first, so stale tiers vanish before the reload
     * returns.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        feeRates.clear()
        riskRateAdapter?.notifyDataSetChanged()
        symbols.clear()
        loadFeeRates(false)
    }

    private fun onCoinChooseClick(view: View) {
        showCoinPopup()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = FixedLinearLayoutManager(
            this@FeeRatesActivity,
            RecyclerView.VERTICAL,
            false
        )
        riskRateAdapter = RiskRateAdapter()
        mRecyclerView.adapter = riskRateAdapter
    }

    /**
     * 获取币列表
     */
    private fun loadCoins() {
        // Coins are requested with the cached user id, the contract kind for this account type and
        // USDT as the quote currency.
        val userId = RxCacheUtil.instance.getUserId()
        homeApi.getContractCurrencyByPath(getContractKind(accountType), "USDT", userId)
            .compose(
                RxUtils.applySchedulers(
                    this@FeeRatesActivity,
                    false
                )
            )
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<MainCoin>>(appComponent.rxErrorHandler()) {
                override fun onNext(coinList: ArrayList<MainCoin>) {
                    // Replaces the list wholesale, so repeated loads never duplicate coins.
                    coins.clear()
                    coins.addAll(coinList)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // loadCoins also runs from initData with no refresh in progress, so the
                    // spinner is stopped only if it is actually spinning.
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.finishRefresh()
                    }
                }
            })
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(this@FeeRatesActivity, R.layout.empty_view, null)
        val title = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
        title.text = this@FeeRatesActivity.getString(R.string.no_record)
        return emptyView
    }

    private fun loadFeeRates(isLoading: Boolean) {
        val userRiskLevel = UserRiskLevel("USDT", symbol)
        // Account type 1 takes the contract endpoint. Every other type takes the path-based
        // endpoint keyed by getFixedContractKind.
        val observable = if (accountType ==1 ) {
			mineApi.getContractRiseLevel(userRiskLevel)
        }else {
			mineApi.getRiseLevelByPath(getFixedContractKind(accountType), userRiskLevel)
        }
        observable.compose(RxUtils.applySchedulers(this@FeeRatesActivity, isLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<UserRiskLevelRes>(appComponent.rxErrorHandler()) {
                @SuppressLint("SetTextI18n")
                override fun onNext(userRiskRes: UserRiskLevelRes) {
                    if (accountType ==1 ) {
						// Account type 1 shows no amount. Other types join amount and symbol with
						// a space, for example "12.5 BTC".
						tvamoutscoin.text = "--"
                    }else {
						tvamoutscoin.text = userRiskRes.vo.amount.toString() + " " + userRiskRes.vo.symbol
                    }

                    // The header rate is vo.risRate when tiers exist, otherwise baseRiskRate,
                    // otherwise "--". Either rate is multiplied by 100 before formatting, so 0.005
                    // is passed as 0.5 and then gets a '%' suffix.
                    if (ObjectUtils.isNotEmpty(userRiskRes.list)) {
                        feereatess.text =
                            MoneyUtils.splitMoney2ExZeroNew(
                                if (userRiskRes.vo.risRate != null) userRiskRes.vo.risRate!!.toDouble() * 100 else null
                            ).toString() + '%'
                    } else if (ObjectUtils.isNotEmpty(userRiskRes.baseRiskRate)) {
                        feereatess.text =
                            MoneyUtils.splitMoney2ExZeroNew(
                                if (userRiskRes.baseRiskRate != null) userRiskRes.baseRiskRate!!.toDouble() * 100 else null
                            ).toString() + '%'
                    }else {
						feereatess.text = "--"
                    }

                    // Copies the tiers into the activity's own list before handing it to the
                    // adapter as its new data.
                    feeRates.clear()
                    feeRates.addAll(userRiskRes.list)
                    riskRateAdapter?.setNewData(feeRates)
                    // The empty placeholder is attached only after the first response, so it does
                    // not show while the first load is pending.
                    if (riskRateAdapter?.emptyView == null) {
                        riskRateAdapter?.emptyView = createEmptyView()
                    }
                    // The spinner is stopped on both success and error, so a failed reload never
                    // leaves it running.
                    refreshLayout.finishRefresh()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showCoinPopup() {
        // The dialog is built once. Its listener switches symbol, retitles the selector and
        // reloads the rates with the loading flag.
        if (coinPopup == null) {
            coinPopup = SelectCheckDialog(this@FeeRatesActivity)
            coinPopup!!.setItemClickListener { itemModel: MainCoin, position: Int ->
                symbol = itemModel.symbol
                tvcoinchoose.text = itemModel.getTitleValue()
                loadFeeRates(true)
            }
        }
        if (!coins.isNullOrEmpty()) {
        // Each coin gets this screen's accountType before being given to the dialog. If loadCoins
        // has not returned yet, the dialog gets an empty list.
        for (coin in coins) {
            coin.mAccountType = accountType
        }
        }
        coinPopup?.setItems(coins)
        coinPopup?.showWindow()
    }

    companion object {
        /**
         * Both arguments may be null. A null context skips startActivity through the safe call.
         */
        fun launch(context: Context?, accountType: Int?, symbol: String?) {
            val intent = Intent(context, FeeRatesActivity::class.java)
            intent.putExtra("account_type", accountType)
            intent.putExtra("symbol", symbol)
            context?.startActivity(intent)
        }
    }
}
