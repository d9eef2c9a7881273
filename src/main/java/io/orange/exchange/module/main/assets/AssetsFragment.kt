/*
 * Shows the user's USDT account assets by hosting a single TotalAssetsFragment in a ViewPager and
 * pushing account data to it. initData builds the pager, subscribes to bus events and wires
 * pull-to-refresh. Refresh, network-change and account-change events all lead to loadAssetsInfo,
 * which stores the result in assetsInfo and hands it to the child through updateTotalAssets. A bus
 * action carrying an AssetsInfo takes the same route without a request. Network changes also
 * refetch basic user info into the cache, and a separate event opens a popup leading to
 * TransPwdActivity.
 */
package io.orange.exchange.module.main.assets

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.event.AssetAccountInfoEvent
import com.jalnedor.common.data.event.AssetSetTransferPwPopupEvent
import com.jalnedor.common.data.event.NetworkChangeEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentAssetsBinding
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.TransPwdActivity
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * @Description: 资产界面
 */
class AssetsFragment : BoxExFragment<IPresenter>() {

    /**
     * Null until initView binds the inflated layout; every use goes through ?. so calls made
     * before then do nothing.
     */
    private var binding: FragmentAssetsBinding? = null

    private lateinit var appComponent: AppComponent
    /**
     * Assigned in setupFragmentComponent; loadAssetsInfo and requestUserInfoMine both throw if
     * they run before that, since the field is lateinit.
     */
    private lateinit var requestApi: MineApi

    // 当前总资产数据
    private var assetsInfo: AssetsInfo? = null

    //子界面
    private var totalAssetsFragment: TotalAssetsFragment? = null
    private var pagerAdapter: FragmentAdapter? = null
    /**
     * Holds only the one child; setupViewPager clears and refills it each time it runs.
     */
    private val fragments: MutableList<Fragment?> = ArrayList()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_assets, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The pager is built first so totalAssetsFragment is assigned before any refresh or event
        // can route data to it.
        setupViewPager(savedInstanceState)
        registerEvents()
        initRefreshListener()
    }

    private fun initRefreshListener() {
        binding?.let {
            //刷新
            it.refreshLayout.setOnRefreshListener { refreshLayout ->
                onRefresh(refreshLayout)
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // Logged-out users get the spinner stopped right away; otherwise loadAssetsInfo's onNext
        // or onError stops it.
        if (!RxCacheUtil.instance.isLoggedIn()) {
            it.finishRefresh()
            return
        }
        //获取账户资产信息
        loadAssetsInfo()
    }

    /**
     * 注册事件
     */
    private fun registerEvents() {
        //网络切换后，所有数据刷新
        RxBus.getDefault()
            .subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<NetworkChangeEvent>() {
                override fun onEvent(networkChangeEvent: NetworkChangeEvent) {
                    // While logged out, a network change triggers no requests at all.
                    if (!RxCacheUtil.instance.isLoggedIn()) {
                        return
                    }
                    //获取账户资产信息
                    loadAssetsInfo()
                    //获取基础用户信息
                    requestUserInfoMine()
                }
            })
        //提示设置资金密码
        RxBus.getDefault()
            .subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<AssetSetTransferPwPopupEvent>() {
                override fun onEvent(assetSetTransferPwPopupEvent: AssetSetTransferPwPopupEvent) {
                    showSetTransPwdPopup()
                }
            })
        //获取账户时变更，刷新
        RxBus.getDefault()
            .subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<AssetAccountInfoEvent>() {
                override fun onEvent(assetAccountInfoEvent: AssetAccountInfoEvent) {
                    //获取账户资产信息
                    loadAssetsInfo()
                }
            })

        //注册账号信息更新事件
        RxBusUtils.instance.bindEvent(viewLifecycleOwner) {
            // Only this action with an AssetsInfo payload is used; any other action or payload
            // type is ignored. This binding follows viewLifecycleOwner rather than the RxBus
            // unregister in onDestroyView.
            if (it.action == "update_account_assets_info") {
                val data = it.obj
                if (data is AssetsInfo) {
                    assetsInfo = data
                    updateTotalAssets()
                }
            }
        }
    }

    private fun setupViewPager(savedInstanceState: Bundle?) {
        // On a fresh start a new child is created; after recreation the field stays null here and
        // is expected to be filled by onAttachFragment with the child that the fragment manager
        // restored.
        if (savedInstanceState == null) {
            totalAssetsFragment = TotalAssetsFragment.newInstance()
        }
        fragments.run {
            clear()
            fragments.addAll(listOf(totalAssetsFragment))
        }

        //初始化ViewPager
        pagerAdapter = FragmentAdapter(childFragmentManager, fragments)
        // With the single child this sets a limit of 0.
        binding?.viewPager?.offscreenPageLimit = fragments.size - 1
        binding?.viewPager?.adapter = pagerAdapter
    }

    /**
     * 重新拉取账户资产信息
     */
    private fun loadAssetsInfo() {
        // Test-account types query the Mn endpoint; both branches request the "USDT" symbol and
        // map the result to the same AssetsInfo.
        val kycTestAccount = SmartSpUtil.isTestAccountType()
        val responseObservable =
            if (kycTestAccount) requestApi.getMnAccountInfoBySymbol("USDT") else requestApi.getAccountInfoBySymbol("USDT")
        responseObservable
            .compose(RxUtils.applySchedulers(
                this,
                false
            ))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(assetsInfo: AssetsInfo) {
                    // Both onNext and onError finish the refresh, so the spinner stops whether the
                    // request succeeds or fails.
                    binding?.refreshLayout?.finishRefresh()
                    // Stored before dispatch so that later calls to updateTotalAssets can resend
                    // the latest data.
                    this@AssetsFragment.assetsInfo = assetsInfo
                    updateTotalAssets()
                }

                override fun onError(t: Throwable) {
                    binding?.refreshLayout?.finishRefresh()
                    super.onError(t)
                }
            })
    }

    /**
     * 获取基础用户信息
     */
    private fun requestUserInfoMine() {
        val responseObservable = requestApi.getUserBasicInfo()
        responseObservable
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: UserInfo) {
                    // The cached unique id is unbound with the fresh userCode before the new user
                    // info is saved.
                    RxCacheUtil.instance.unbindUniqueId(userInfo.userCode)
                    RxCacheUtil.instance.saveUserInfo(userInfo)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /**
     * 分发资产信息到子页面
     */
    private fun updateTotalAssets() {
        // Nothing is sent until some AssetsInfo has arrived; the !! relies on this check, since
        // all writers run on the main thread.
        if (assetsInfo != null) {
            totalAssetsFragment?.updateAssetsInfo(assetsInfo!!)
        }
    }

    private fun showSetTransPwdPopup() {
        // Reuses the popup_follow_unwind_new layout and overwrites its title, description and
        // confirm text; the views are looked up only after show().
        val setTransPwdPopup: QuickPopup = QuickPopupBuilder.with(
            this
        )
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        // tvSure and tvTitle resolve through com.mix.app.R, while tvCancel and tvDesc use this
        // app's R.
        val btnSure: TextView = setTransPwdPopup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val btnCancel: TextView = setTransPwdPopup.findViewById(R.id.tvCancel) as TextView
        val tvTitle: TextView = setTransPwdPopup.findViewById(com.mix.app.R.id.tvTitle) as TextView
        val tvDesc: TextView = setTransPwdPopup.findViewById(R.id.tvDesc) as TextView
        tvTitle.setText(getString(R.string.remind))
        tvDesc.setText(getString(R.string.had_not_trans_password))
        btnSure.setText(getString(R.string.setting))
        // Confirm opens TransPwdActivity and then closes the popup; cancel only closes it.
        btnSure.setOnClickListener { v ->
            TransPwdActivity.start(
                requireActivity()
            )
            setTransPwdPopup.dismiss()
        }
        btnCancel.setOnClickListener { v -> setTransPwdPopup.dismiss() }
    }


    /**
     * Left empty, so any data passed in is ignored.
     */
    override fun setData(data: Any?) {

    }

    override fun onAttachFragment(childFragment: Fragment) {
        // Keeps only the first TotalAssetsFragment attached while the field is still null, so a
        // restored child is reused instead of being replaced.
        if (totalAssetsFragment == null && childFragment is TotalAssetsFragment) {
            totalAssetsFragment = childFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the three RxBus callbacks subscribed with this as their key.
        RxBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance(): AssetsFragment {
            return AssetsFragment()
        }
    }
}
