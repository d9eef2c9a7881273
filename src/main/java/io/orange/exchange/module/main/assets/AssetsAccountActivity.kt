/*
 * Shows one asset account screen chosen by the integer "accountType" intent extra, hosting a
 * matching fragment in flFragment and filling it with USDT account info. setupActivityComponent
 * supplies appComponent and the MineApi service that loadAssets uses. onCreate runs initView to
 * wire the listeners, then initData, which commits the fragment and registers the RxBus callbacks.
 * A pull-to-refresh or a call to refresh() runs loadAssets, and updateAssets passes the result to
 * the current fragment according to its type. A small id-to-view cache is also kept.
 */
package io.orange.exchange.module.main.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.event.AssetSetTransferPwPopupEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.ActivityAssetsAccountBinding
import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.FollowBillActivity
import io.orange.exchange.mvp.ui.mine.TransPwdActivity
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AssetsAccountActivity : BaseModelActivity<ActivityAssetsAccountBinding>() {

    /**
     * Assigned only in setupActivityComponent; loadAssets reads its rxErrorHandler, so the request
     * must not start before that assignment.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    /**
     * Set by initFragment; updateAssets chooses the update method from this fragment's runtime
     * type.
     */
    private var currentFragment: Fragment? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Read from the intent in initFragment and passed to FollowBillActivity from the title's right
     * button.
     */
    private var accountType = 0

    private fun initFragment() {
        fragmentManager = supportFragmentManager
        // A missing extra yields 0, which is the funds account.
        accountType = intent.getIntExtra("accountType", 0)
        // Example: accountType 5 selects the contract title with ContractAssetsFragment, while 2
        // reuses ContractAssetsFragment under the isolated-position title; an unlisted value such
        // as 9 falls to else, which matches case 0.
        val fragment: BoxExFragment<IPresenter> = when (accountType) {
            0 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.trans_account))
                // Only the two funds branches call setRightButton(0, null); every other type
                // leaves the title view's right button untouched.
                mBinding.titleView.setRightButton(0, null)
                FundsAccountAssetsFragment()
            }

            4, 8 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.string_crazy_contract_account))
                SuperContractAssetsFragment()
            }

            1, 5 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.contract_account))
                ContractAssetsFragment()
            }

            2 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.string_isolate_position_account))
                ContractAssetsFragment()
            }

            3 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.legal_tender_account))
                OtcAssetsFragment()
            }

            6 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.string_full_follow_account))
                FollowOrderAssetsFragment()
            }

            7 -> {
                mBinding.titleView.setTabTitleText(getString(R.string.property_spot_goods_account))
                SpotGoodsAssetsFragment()
            }

            else -> {
                mBinding.titleView.setTabTitleText(getString(R.string.trans_account))
                mBinding.titleView.setRightButton(0, null)
                FundsAccountAssetsFragment()
            }
        }
        currentFragment = fragment
        // replace swaps out whatever flFragment holds, and commit() schedules the transaction, so
        // the fragment is not attached immediately.
        fragmentManager
            ?.beginTransaction()
            ?.replace(R.id.flFragment, fragment)
            ?.commit()
    }

    /**
     * Public entry that runs the same request as pull-to-refresh.
     */
    fun refresh() {
        loadAssets()
    }

    private fun loadAssets() {
        // The test account type selects the Mn endpoint; both endpoints query the "USDT" symbol.
        val observable = if (SmartSpUtil.isTestAccountType()) {
            requestApi.getMnAccountInfoBySymbol("USDT")
        } else {
            requestApi.getAccountInfoBySymbol("USDT")
        }
        // ApiFunc maps the response so that the subscriber receives an AssetsInfo.
        observable.compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(info: AssetsInfo) {
                    // finishRefresh runs on success and on error so the refresh indicator always
                    // stops; onError then hands the error to super, backed by the app's
                    // rxErrorHandler.
                    mBinding.refreshLayout.finishRefresh()
                    updateAssets(info)
                }

                override fun onError(t: Throwable) {
                    mBinding.refreshLayout.finishRefresh()
                    super.onError(t)
                }
            })
    }

    private fun updateAssets(info: AssetsInfo) {
        // Nothing happens when no fragment is set or when its type matches no branch; each
        // fragment type exposes a differently named update method.
        when (val fragment = currentFragment ?: return) {
            is TotalAssetsFragment -> fragment.updateAssetsInfo(info)
            is FundsAccountAssetsFragment -> fragment.updateAssetsInfo(info)
            is ContractAssetsFragment -> fragment.updateAssets(info)
            is SuperContractAssetsFragment -> fragment.bindAssetsInfo(info)
            is FollowOrderAssetsFragment -> fragment.updateAssetsInfo(info)
            is OtcAssetsFragment -> fragment.bindAssetsInfo(info)
            is SpotGoodsAssetsFragment -> fragment.updateAssetsInfo(info)
        }
    }

    private fun showTransferPwPopup() {//划转密码弹窗
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .build()
        // tvSure and tvTitle come from com.mix.app.R ids, while tvCancel and tvDesc come from this
        // app's R.
        val tvSure: TextView = popup.findViewById(com.mix.app.R.id.tvSure)
        val tvCancel: TextView = popup.findViewById(R.id.tvCancel)
        val tvTitle: TextView = popup.findViewById(com.mix.app.R.id.tvTitle)
        val tvDesc: TextView = popup.findViewById(R.id.tvDesc)
        tvTitle.text = getString(R.string.remind)
        tvDesc.text = getString(R.string.had_not_trans_password)
        tvSure.text = getString(R.string.setting)
        tvSure.setOnClickListener {
            TransPwdActivity.start(this)//设置提现密码
            popup.dismiss()
        }
        tvCancel.setOnClickListener { popup.dismiss() }
        popup.showPopupWindow()
    }

    private fun initView() {
        mBinding.titleView.setRightClickListener {
            FollowBillActivity.start(this, accountType)
        }
        // A pull-to-refresh reloads the assets through loadAssets.
        mBinding.refreshLayout.setOnRefreshListener { loadAssets() }
    }

    private fun initData() {
        // Runs before the RxBus subscriptions, so currentFragment is set before any event arrives.
        initFragment()
        //显示划转密码输入框弹窗
        RxBus.getDefault().subscribe(
            this, AndroidSchedulers.mainThread(),
            object : RxBus.Callback<AssetSetTransferPwPopupEvent>() {
                // The event payload is ignored; any AssetSetTransferPwPopupEvent shows the popup
                // on the main thread.
                override fun onEvent(event: AssetSetTransferPwPopupEvent?) {
                    showTransferPwPopup()
                }
            })

        RxBus.getDefault().subscribe(
            this, AndroidSchedulers.mainThread(),
            object : RxBus.Callback<GoSpotGoods>() {
                // A GoSpotGoods event closes this screen.
                override fun onEvent(spotGoods: GoSpotGoods?) {
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.background, true)
        // The listeners are wired before initData commits the fragment.
        initView()
        initData()
    }

    override fun initContentViewId(): Int {
        return R.layout.activity_assets_account
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // The Retrofit MineApi service obtained here is the one loadAssets calls.
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    companion object {
        fun start(context: Context?, accountType: Int) {
            // A null context returns without starting anything; the extra is stored under the same
            // "accountType" key that initFragment reads.
            val intent = Intent(context ?: return, AssetsAccountActivity::class.java)
            intent.putExtra("accountType", accountType)
            context?.startActivity(intent)
        }
    }
    /**
     * Maps view ids to views already found by getCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Only non-null results are cached, so an id that is not found is searched again on each
        // call until clearViewCache empties the map.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

}
