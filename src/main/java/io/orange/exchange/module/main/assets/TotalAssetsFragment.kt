/*
 * Shows the user's total asset value in a header and one row per sub-account in a list, and sends
 * taps to the recharge, withdraw, transfer and per-account screens. updateAssetsInfo is the data
 * entry point: it caches the total and its CNY value in fields, draws them through renderAmounts,
 * and builds the row list for TotalAssetAdapter. The eye icon's selected state decides whether the
 * header shows masked or real figures. That state is restored from SmartSpUtil in initData and
 * saved back on each toggle. initView must bind the layout before initData runs, and the network
 * calls rely on setupFragmentComponent having set mineApi and appComponent.
 */
package io.orange.exchange.module.main.assets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.AssetAccountInfo
import com.jalnedor.common.data.bean.response.AssetCfdFollowAllAccountInfo
import com.jalnedor.common.data.bean.response.AssetCfdSubAccountInfo
import com.jalnedor.common.data.bean.response.AssetCrazyCfdSubAccountInfo
import com.jalnedor.common.data.bean.response.AssetOtcSubAccountInfo
import com.jalnedor.common.data.bean.response.AssetSubAccountInfo
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.event.AssetAccountInfoEvent
import com.jalnedor.common.data.event.AssetSetTransferPwPopupEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentTotalAssetsBinding
import io.orange.exchange.databinding.LayoutAssetsInfoBinding
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.entity.assets.ModifyMnAccountModel
import io.orange.exchange.mvp.entity.response.WithdrawInfoNew
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.ui.mine.WithdrawActivity
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.runIfLoggedInNotTestFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * The Rx subscribe calls below drop the Disposable they return, which is what the CheckResult lint
 * warning flags.
 */
@SuppressLint("CheckResult")
class TotalAssetsFragment : BoxExFragment<IPresenter>() {

    /**
     * Stays null until setupFragmentComponent runs; every call goes through ?., so a missing API
     * skips the request without an error.
     */
    private var mineApi: MineApi? = null
    /**
     * Set only in onResume when logged in; openWithdraw reads transPassState from it.
     */
    private var userInfo: UserInfo? = null


    private var binding: FragmentTotalAssetsBinding? = null
    /**
     * totalAssets and cnyValue are cached so renderAmounts can redraw the header when the eye
     * toggles, without fresh data.
     */
    private var totalAssets: Double = 0.0
    private var cnyValue: Double = 0.0
    /**
     * Created in initRecyclerView; addListeners runs after setupViews so that the adapter?. calls
     * there reach a real adapter.
     */
    private var adapter: TotalAssetAdapter? = null
    private var appComponent: AppComponent? = null


    private fun addListeners() {
        // The icon's selected flag is the hide state; it is pushed to the rows, persisted under
        // the same 0 argument that hideStatus reads, and used to redraw the header.
        binding?.assetsInfoBinding?.ivAssetsEye?.setOnFastClickListener { view ->
            view.isSelected = !view.isSelected
            adapter?.setHideAssets(view.isSelected)
            SmartSpUtil.saveAssetAmountHideStatus(0, view.isSelected)
            renderAmounts(view.isSelected)
        }
        binding?.assetsMenuBinding?.btnRecharge?.setOnFastClickListener {
            // Each menu button runs its action only through runIfLoggedInNotTestFragment.
            runIfLoggedInNotTestFragment {
                ChargeCoinActivity.start(
                    requireActivity()
                )
            }
        }
        binding?.assetsMenuBinding?.btnWithdraw?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                openWithdraw()
            }
        }
        binding?.assetsMenuBinding?.btnTransfer?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                TransAssetActivity.start(
                    requireActivity(),
                    0
                )
            }
        }
        // Both listeners ignore the adapter passed in and read rows from this fragment's adapter.
        adapter?.setOnItemClickListener { adapter, view, position -> handleItemClick(adapter, view, position) }
        adapter?.setOnItemLongClickListener { adapter, view, position ->
            handleItemLongClick(adapter, view, position)
        }
    }

    /**
     * Maps the row's accountType to the argument for AssetsAccountActivity. Types 2 and 3 choose a
     * different argument for a test account type; type 2 opens with 1 normally and 5 for a test
     * account. Any other type, or a missing row, does nothing.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val accountInfo: AssetAccountInfo? = this.adapter?.getItem(position)
        if (accountInfo != null) {
            when (accountInfo.accountType) {
                1 -> {
                    AssetsAccountActivity.start(mContext, 0)
                }

                2 -> {
                    AssetsAccountActivity.start(
                        mContext,
                        if (SmartSpUtil.isTestAccountType()) 5 else 1
                    )
                }

                3 -> {
                    AssetsAccountActivity.start(
                        mContext,
                        if (SmartSpUtil.isTestAccountType()) 8 else 4
                    )
                }

                4 -> {
                    AssetsAccountActivity.start(
                        mContext,
                        6
                    )
                }

                5 -> {
                    AssetsAccountActivity.start(mContext, 3)
                }

                6 -> {
                    AssetsAccountActivity.start(mContext, 7)
                }
            }
        }
    }

    /**
     * For a non-test account it returns false, so the long press is not consumed. Otherwise it
     * returns true even when the row is missing or its type is neither 2 nor 3.
     */
    private fun handleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int): Boolean {
        if (!SmartSpUtil.isTestAccountType()) {
            return false
        }
        val accountInfo: AssetAccountInfo? = this.adapter?.getItem(position)
        if (accountInfo != null) {
            when (accountInfo.accountType) {
                3 -> {
                    // Type 3 opens the fund dialog with flag true and type 2 with flag false; both
                    // start from the row's current totalAmount.
                    showFundModifyDialog(
                        accountInfo.totalAmount,
                        flag = true
                    )
                }

                2 -> {
                    showFundModifyDialog(
                        accountInfo.totalAmount,
                        false
                    )
                }
            }
        }
        return true
    }

    /**
     * Runs on logout and on the "update_test_account" event. It draws either the masked text or
     * the zero placeholders, depending on the eye state.
     */
    private fun resetAssetViews() {
        val hidden: Boolean = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
        if (hidden) {
            binding?.assetsInfoBinding?.tvTotalAssets?.setText("******")
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.setText("******")
        } else {
            binding?.assetsInfoBinding?.tvTotalAssets?.setText("0")
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.setText("\u2248\uffe50")
        }
        // A null list empties the adapter, so the empty view set in initRecyclerView is shown.
        adapter!!.setNewData(null)
    }

    /**
     * The withdraw-info request only gates the screen; its result is not read.
     */
    private fun openWithdraw() {
        val cacheUtil: RxCacheUtil? = RxCacheUtil.instance
        if (!cacheUtil!!.isLoggedIn()) {
            redirectIfNotLoggedIn()
            return
        }
        // 交易密码判断
        mineApi
            ?.getWithdrawInfo()
            ?.compose(RxUtils.applySchedulers(this, false))
            ?.map(ApiFunc())
            ?.subscribe(
                object : ErrorHandleSubscriber<WithdrawInfoNew?>(appComponent!!.rxErrorHandler()) {
                    override fun onNext(withdrawInfoNew: WithdrawInfoNew) {
                        // The popup event is posted only when userInfo exists and transPassState
                        // is not true, for example false or null. With no cached userInfo the
                        // withdraw screen opens directly.
                        if (ObjectUtils.isNotEmpty(userInfo) && userInfo!!.transPassState != true) {
                            RxBus.getDefault().post(AssetSetTransferPwPopupEvent())
                            return
                        }
                        WithdrawActivity.start(requireActivity())
                    }

                    public override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
    }

    private fun initEvents() {
        // The LoginOut subscription is keyed on this fragment and removed in onDestroyView.
        RxBus.getDefault().subscribe(
            this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<LoginOut?>() {
                override fun onEvent(out: LoginOut?) {
                    resetAssetViews()
                }
            })
        // This binding follows viewLifecycleOwner, and only the "update_test_account" action is
        // handled.
        RxBusUtils.instance.bindEvent(
            viewLifecycleOwner
        ) { event: BusEvent ->
            when (event.action) {
                "update_test_account" -> resetAssetViews()
            }
        }
    }

    private fun initRecyclerView() {
        // Vertical scrolling and nested scrolling are turned off, so the list does not scroll on
        // its own.
        binding?.rvAssets?.layoutManager = object : LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding?.rvAssets?.isNestedScrollingEnabled = false
        binding?.rvAssets?.setHasFixedSize(true)
        binding?.rvAssets?.isFocusable = false
        adapter = TotalAssetAdapter()
        adapter?.setEmptyView(createEmptyDataView(mContext))
        binding?.rvAssets?.adapter = adapter
    }

    /**
     * Read from SmartSpUtil on every access, so it reflects the last toggle saved through the eye
     * listener.
     */
    private val hideStatus: Boolean
        get() {
            return SmartSpUtil.getAssetAmountHideStatus(0)
        }


    private fun setupViews() {
        initRecyclerView()
    }


    /**
     * Only sets the eye icon; the figures are drawn with this state on the next updateAssetsInfo.
     */
    private fun restoreHideState() {
        val savedStatus: Boolean = hideStatus
        binding?.assetsInfoBinding?.ivAssetsEye?.isSelected = savedStatus
    }

    /**
     * Sends the amount with "USDT" and the "1"/"0" flag. On success it shows a toast and posts
     * AssetAccountInfoEvent so listeners can reload balances.
     */
    private fun modifyMnAccount(flag: String, amount: String) {
        val body = ModifyMnAccountModel(amount, "USDT", flag)
        mineApi
            ?.addMnAccount(body)
            ?.compose(RxUtils.applySchedulers(this, true))
            ?.map(ApiFunc())
            ?.subscribe(object : ErrorHandleSubscriber<String?>(appComponent!!.rxErrorHandler()) {
                public override fun onNext(s: String) {
                    ToastUtils.showShort(UiUtil.getCurrentString(R.string.success))
                    RxBus.getDefault().post(AssetAccountInfoEvent())
                }
            })
    }

    /**
     * When hidden, both texts are masked. Otherwise a zero total shows "0" and any other total is
     * formatted with the USDT precision from SmartSpUtil. A zero cnyValue shows the fixed zero
     * placeholder, and any other value is appended after the same prefix.
     */
    private fun renderAmounts(hide: Boolean) {
        val assetsInfoBinding: LayoutAssetsInfoBinding? = binding?.assetsInfoBinding
        if (hide) {
            assetsInfoBinding?.tvTotalAssets?.setText("******")
            assetsInfoBinding?.tvTotalAssetsExchange?.setText("******")
        } else {
            if (totalAssets == 0.0) {
                assetsInfoBinding?.tvTotalAssets?.setText("0")
            } else {
                assetsInfoBinding?.tvTotalAssets?.setText(
                    MoneyUtils.splitMoneyByPrecise(
                        totalAssets,
                        SmartSpUtil.getUsdtPrecise()
                    )
                )
            }
            if (cnyValue == 0.0) {
                assetsInfoBinding?.tvTotalAssetsExchange?.setText("\u2248\uffe50")
            } else {
                assetsInfoBinding?.tvTotalAssetsExchange?.setText("\u2248\uffe5" + MoneyUtils.splitMoney(cnyValue))
            }
        }
    }

    /**
     * The popup callback turns isDeduct into the flag string: true sends "1", false sends "0".
     */
    private fun showFundModifyDialog(amount: String, flag: Boolean) {
        ContractPopupUtils.showModifyFundPopup(
            mContext, amount, flag
        ) { isDeduct: Boolean, amountValue: String ->
            val flagValue = if (isDeduct) "1" else "0"
            modifyMnAccount(flagValue, amountValue)
        }
    }

    /**
     * A null info is ignored, so the previous figures and rows stay on screen.
     */
    fun updateAssetsInfo(info: AssetsInfo?) {
        if (info == null) {
            return
        }
        // An empty totalAsserts counts as 0.0.
        totalAssets = if (ObjectUtils.isEmpty(info.totalAsserts)) 0.0 else info.totalAsserts.toDouble()
        val cnyPrice = info.cnyPrice
        // Without a cnyPrice the exchange line is hidden and cnyValue becomes 0.0.
        if (ObjectUtils.isEmpty(cnyPrice)) {
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = View.GONE
        } else {
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = View.VISIBLE
        }
        // Example: a total of 100 with a cnyPrice of 7.2 gives a cnyValue of 720.
        cnyValue = if (ObjectUtils.isEmpty(cnyPrice)) 0.0 else totalAssets * cnyPrice.toDouble()
        // The header uses the eye icon's state, while the rows below use the persisted hideStatus.
        val hideAmounts: Boolean = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
        renderAmounts(hideAmounts)

        // Rows are added in type order 1, 2, 4, 6, 5, each only when its section is present; each
        // row carries the same cnyPrice.
        val items: MutableList<AssetAccountInfo> = ArrayList<AssetAccountInfo>()
        val assetHidden: Boolean = hideStatus
        //资产账户
        val assetsAccountInfo: AssetSubAccountInfo? = info.subAccountInfoVO
        if (ObjectUtils.isNotEmpty(assetsAccountInfo)) {
            items.add(
                AssetAccountInfo(
                    info.cnyPrice,
                    assetsAccountInfo!!.totalAmount,
                    assetHidden,
                    1
                )
            )
        }
        //永续合约
        val perpetualContractInfo: AssetCfdSubAccountInfo? = info.cfdSubAccountInfoVO
        if (ObjectUtils.isNotEmpty(perpetualContractInfo)) {
            items.add(
                AssetAccountInfo(
                    info.cnyPrice,
                    perpetualContractInfo!!.totalAmount,
                    assetHidden,
                    2
                )
            )
        }
        // This section never adds a row; it only records whether the account is initialised, and
        // stores false when the section is missing.
        val crazyAccountInfo: AssetCrazyCfdSubAccountInfo? = info.crazyCfdSubAccountInfoVO
        if (ObjectUtils.isNotEmpty(crazyAccountInfo) && crazyAccountInfo!!.isHasInit) {
            SmartSpUtil.saveHasInitCrazyContract(true)
        } else {
            SmartSpUtil.saveHasInitCrazyContract(false)
        }
        // 跟单账户
        val followOrderAccountInfo: AssetCfdFollowAllAccountInfo? = info.cfdFollowAllAccountInfoVO
        // The follow account gets a row only when hasInit is set; its stored flag is updated
        // either way.
        if (ObjectUtils.isNotEmpty(followOrderAccountInfo) && followOrderAccountInfo!!.hasInit) {
            SmartSpUtil.saveHasInitFullFollowOrderAssetAccount(true)
            items.add(
                AssetAccountInfo(
                    info.cnyPrice,
                    followOrderAccountInfo.totalAmount,
                    assetHidden,
                    4
                )
            )
        } else {
            SmartSpUtil.saveHasInitFullFollowOrderAssetAccount(false)
        }
        // 现货账户
        val spotAccountInfo: AssetsSpotAllAccountInfo? = info.spotAllAccountInfoVO
        // Uses a plain null check, unlike the other sections, which use ObjectUtils.isNotEmpty.
        if (spotAccountInfo != null) {
            items.add(
                AssetAccountInfo(
                    info.cnyPrice,
                    spotAccountInfo.totalAmount,
                    assetHidden,
                    6
                )
            )
        }
        //法币账户
        val otcAccountInfo: AssetOtcSubAccountInfo? = info.otcSubAccountInfoVO
        // The OTC row needs the section present, a c2cStatus of exactly "1", and a KYC level other
        // than "KYC.0".
        if (ObjectUtils.isNotEmpty(otcAccountInfo) && "1" == info.c2cStatus && !"KYC.0".equals(
                SmartSpUtil.getKycLevel()
            )
        ) {
            items.add(
                AssetAccountInfo(
                    info.cnyPrice,
                    otcAccountInfo!!.totalAmount,
                    assetHidden,
                    5
                )
            )
        }


        adapter?.setNewData(items)
    }

    /**
     * Order matters: the adapter must exist before listeners attach, and the eye state is restored
     * after the eye listener is set.
     */
    public override fun initData(savedInstanceState: Bundle?) {
        setupViews()
        initEvents()
        addListeners()
        restoreHideState()
    }

    public override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_total_assets, container, false)
        // Later access to views goes through this nullable binding, which DataBindingUtil.bind
        // creates from the inflated root.
        binding = DataBindingUtil.bind(view)
        return view
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the RxBus subscribe in initEvents, so a recreated view registers again
        // without a leftover callback.
        RxBus.getDefault().unregister(this)
    }

    public override fun onResume() {
        super.onResume()
        // When logged out, userInfo keeps whatever value it held before.
        if (RxCacheUtil.instance!!.isLoggedIn()) {
            userInfo = RxCacheUtil.instance!!.userInfo
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // Builds the Retrofit MineApi service from the repository manager that the AppComponent
        // provides.
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(
            MineApi::class.java
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): TotalAssetsFragment {
            return TotalAssetsFragment()
        }
    }
}
