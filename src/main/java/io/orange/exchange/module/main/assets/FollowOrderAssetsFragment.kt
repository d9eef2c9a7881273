/*
 * Shows follow-order assets: the overall total with a yuan estimate, the trade account's total,
 * profit and loss, risk, available and frozen amounts, the rebate balance, and a list of
 * sub-account rows. The host passes an AssetsInfo to updateAssetsInfo, which parses its strings
 * into the double fields below. setAmountVisible then shows those fields, or masks them when the
 * eye icon is selected; that choice is saved under key 4. Buttons open other screens, open a popup
 * for transfers between the trade account and a row's sub-account, or claim the rebate, and a
 * successful transfer posts AssetAccountInfoEvent on RxBus. A LoginOut event zeroes the amounts
 * and labels.
 */
package io.orange.exchange.module.main.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.lxj.xpopup.XPopup
import com.jalnedor.common.data.bean.request.FullFollowTransferSubAccountRequest
import com.jalnedor.common.data.bean.response.AssetCfdFollowAllAccountInfo
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.event.AssetAccountInfoEvent
import com.jalnedor.common.data.event.GotoFollowOrderEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentFollowOrderAssetsBinding
import io.orange.exchange.module.main.follow.FollowOrderHomeActivity
import io.orange.exchange.mvp.dialog.popup.FollowOrderTransferPopup
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.runIfLoggedInFragment
import io.orange.exchange.utils.runIfLoggedInNotTestFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 跟单资产
 */
class FollowOrderAssetsFragment : BoxExFragment<IPresenter>(), View.OnClickListener {

    /**
     * Stays null until setupFragmentComponent runs. The network calls reach it through ?., so
     * before then they do nothing and show no error.
     */
    private var appComponent: AppComponent? = null
    private var followOrderApi: FollowOrderApi? = null
    /**
     * Bound in initView. Every view access goes through ?., so an update that arrives without a
     * binding leaves the labels unchanged.
     */
    private var binding: FragmentFollowOrderAssetsBinding? = null
    // 总资产
    private var total = 0.0
    // 资产折合人民币
    private var totalUsd = 0.0

    // 跟单交易账户总金额
    private var fullFollowTotal=0.0
        // 盈亏
    private var fullFollowProfitAndLoss =0.0
        // 风险率
    private var fullFollowRiskRate =0.0
        // 可用
    private var fullFollowAvailable =0.0
        // 冻结
    private var fullFollowFrozen =0.0

    /**
     * Trade-account details from the last update. The row transfer button reads its available
     * amount, and does nothing while this is null.
     */
    private var fullFollowAssetInfo: AssetCfdFollowAllAccountInfo.TradeAccountInfoBean? = null

    /**
     * The whole rebate balance. Tapping extract sends this amount, and the tap is refused when it
     * is zero or negative.
     */
    private var rebateAmount=0.0


    private val adapter = FollowOrderAssetAdapter()

    /**
     * Builds the Retrofit service for FollowOrderApi from the app's repository manager. Both
     * transfer requests go through this service.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    override fun initView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_follow_order_assets, parent, false)
        // Binds the inflated root so that nested bindings such as assetsInfoBinding and
        // followOrderMenuBinding can be reached through one object.
        binding = DataBindingUtil.bind(root)
        return root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter is set up first so that the LoginOut handler and later updates always find
        // it attached to the list. The saved hide state is applied last, just before the host is
        // asked to refresh.
        setupViews()
        subscribeEvents()
        addListeners()
        initAmountHideStatus()
    }

    private fun setupViews() {
        setupAdapter()
    }

    private fun setupAdapter() {
        binding?.recyclerView?.layoutManager =LinearLayoutManager(mContext,RecyclerView.VERTICAL, false)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter=adapter
        // Shown by the adapter in place of rows when it has no data, for example after logout
        // clears the list.
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, binding?.recyclerView, false)
        adapter.emptyView = emptyView
    }

    private fun subscribeEvents() {
        // Registered with this fragment as the tag and delivered on the main thread, so the view
        // writes below run on the UI thread. onDestroyView removes it.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<LoginOut>() {
            override fun onEvent(loginOut: LoginOut?) {
                // On logout, labels are reset to zero, but they stay masked if the eye icon is
                // selected. The stored amount fields are reset as well.
                total = 0.0
                totalUsd = 0.0
                fullFollowTotal = 0.0
                fullFollowProfitAndLoss = 0.0
                fullFollowRiskRate = 0.0
                fullFollowAvailable = 0.0
                fullFollowFrozen = 0.0
                rebateAmount = 0.0
                val isCheck = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected?:false
                binding?.assetsInfoBinding?.tvTotalAssets?.text = if (isCheck) "******" else "0"
                binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = if (isCheck) "******" else "≈￥0"
                binding?.tvTotalAmount?.text = if (isCheck) "******" else "0"
                binding?.tvProfitAndLoss?.text = if (isCheck) "******" else "0"
                binding?.tvRisk?.text = if (isCheck) "******" else "0%"
                binding?.tvAvailableAmount?.text = if (isCheck) "******" else "0"
                binding?.tvFrozenAmount?.text = if (isCheck) "******" else "0"
                binding?.tvRebateAmount?.text = if (isCheck) "******" else "0"

                // Clears the sub-account rows. fullFollowAssetInfo is not reset here, so the row
                // transfer path still reads the old trade-account object until the next update.
                adapter.setNewData(null)
            }
        })
    }

    private fun addListeners() {
        // ======= 资产隐藏点击 =======
        binding?.assetsInfoBinding?.ivAssetsEye?.setOnFastClickListener {
            // Flips the selection, saves it under key 4 so initAmountHideStatus can restore it
            // next time, and redraws the labels with the new state.
            it.isSelected=!it.isSelected
            SmartSpUtil.saveAssetAmountHideStatus(4,it.isSelected)
            setAmountVisible(it.isSelected)
        }

        //去交易
        binding?.followOrderMenuBinding?.btnGoToTrade?.setOnFastClickListener {
            runIfLoggedInFragment {
                FollowOrderHomeActivity.start(mContext)
                // The host activity is closed after the follow-order home opens. Going back then
                // skips this asset screen.
                finishHostActivity()
            }
        }
        //我的正在跟单
        binding?.followOrderMenuBinding?.btnMyTrade?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                FollowOrderHomeActivity.start(mContext)
                // Posted after the follow-order home is started, with value 1; the transfer button
                // below posts value 0.
                RxBus.getDefault().post(GotoFollowOrderEvent(1))
                finishHostActivity()
            }
        }
        //资金转入转出
        binding?.followOrderMenuBinding?.btnTransfer?.setOnFastClickListener {
            runIfLoggedInFragment {
                // Once the follow-order asset account has been initialised, the user goes to the
                // transfer screen with type 4. Otherwise GotoFollowOrderEvent(0) is posted and
                // this screen closes.
                if (SmartSpUtil.getHasInitFullFollowOrderAssetAccount()){
                    TransAssetActivity.start(requireActivity(), 4)
                }else{
                    RxBus.getDefault().post(GotoFollowOrderEvent(0))
                    finishHostActivity()
                }
            }
        }

        // 返佣金额提取
        binding?.tvExtractRebate?.setOnFastClickListener {
            runIfLoggedInFragment {
                if (rebateAmount>0.0){
                    requestRebateExtract(rebateAmount)
                }else{
                    ToastUtils.showLong(getString(R.string.string_no_commission))
                }
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->

            val item = this.adapter.getItem(position)?:return@setOnItemChildClickListener
            when (view.getId()) {
                R.id.tv_transfer -> {
                    // 交易账户与子账户之间划转

                    fullFollowAssetInfo?.let {
                        showTransferPopup(it.availableAmount,item.teacherId,item.availableAmount)
                    }

                }
            }
        }
    }

    private fun initAmountHideStatus() {
        // 是否隐藏
        val isHide = SmartSpUtil.getAssetAmountHideStatus(4)
        // The icon's selected state stands for "hidden" and is read again by every redraw path.
        binding?.assetsInfoBinding?.ivAssetsEye?.isSelected=isHide
        (mContext as AssetsAccountActivity).refresh()

    }

    /**
     * Renders the stored fields, so it only reflects data already parsed by updateAssetsInfo. A
     * zero value is shown as a plain "0", "0%" or "≈￥0" without formatting.
     */
    private fun setAmountVisible(hidden: Boolean) {
        if (hidden) {
            binding?.assetsInfoBinding?.tvTotalAssets?.text = "******"
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "******"
            binding?.tvTotalAmount?.text = "******"
            binding?.tvProfitAndLoss?.text = "******"
            binding?.tvRisk?.text = "******"
            binding?.tvAvailableAmount?.text = "******"
            binding?.tvFrozenAmount?.text = "******"
            binding?.tvRebateAmount?.text = "******"
        } else {
            // Amounts in USDT use the saved USDT precision. The yuan estimate and the risk rate
            // use splitMoney.
            binding?.assetsInfoBinding?.tvTotalAssets?.text = if (total == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(total,SmartSpUtil.getUsdtPrecise())
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = if (totalUsd == 0.0) "≈￥0" else "≈￥" + MoneyUtils.splitMoney(totalUsd)
            binding?.tvTotalAmount?.text = if (fullFollowTotal == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(fullFollowTotal,SmartSpUtil.getUsdtPrecise())
            binding?.tvProfitAndLoss?.text = if (fullFollowProfitAndLoss == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(fullFollowProfitAndLoss,SmartSpUtil.getUsdtPrecise())
            // Risk is kept as a fraction. For example, 0.1234 becomes 12.34 before formatting and
            // gets a "%" appended.
            binding?.tvRisk?.text = if (fullFollowRiskRate == 0.0) "0%" else MoneyUtils.splitMoney(fullFollowRiskRate * 100) + "%"
            binding?.tvAvailableAmount?.text = if (fullFollowAvailable == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(fullFollowAvailable,SmartSpUtil.getUsdtPrecise())
            binding?.tvFrozenAmount?.text = if (fullFollowFrozen == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(fullFollowFrozen,SmartSpUtil.getUsdtPrecise())
            binding?.tvRebateAmount?.text = if (rebateAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(rebateAmount,SmartSpUtil.getUsdtPrecise())
        }
    }

    /**
     * Opens the transfer popup for one sub-account. The popup gets both the trade-account and the
     * sub-account available amounts, and it can only be closed through its own controls, since
     * outside touches, back and drag are all disabled.
     */
    private fun showTransferPopup(availableAmount:String,teacherId:String,subAccountAvailableAmount:String){
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .autoFocusEditText(false)
            .enableDrag(false)
            .asCustom(
                FollowOrderTransferPopup(mContext)
                    .setAvailableAmounts(availableAmount,subAccountAvailableAmount)
                    .setListener { transferAmount, transferTarget, transferWay ->
                        transferSubAccountSuccess(teacherId,transferAmount,transferTarget,transferWay)
                    })
            .show()
    }

    /**
     * Called by the popup listener with the chosen amount, target and direction. It passes them to
     * transferSubAccount together with the row's teacherId.
     */
    private fun transferSubAccountSuccess(teacherId:String,transferAmount:Double,transferTarget:String,transferWay:String){
        transferSubAccount(transferAmount,teacherId,transferTarget,transferWay)
    }

    //子账户转账
    private fun transferSubAccount(availableDouble:Double,teacherId:String,chosen:String,way:String){
        // Builds a USDT transfer request of amount, currency, teacherId, target and direction. The
        // response is mapped by ApiFunc and the result goes to the subscriber, while errors go to
        // the app's rxErrorHandler.
        followOrderApi?.transferFollowSubAccount(
            FullFollowTransferSubAccountRequest(availableDouble, "USDT", teacherId, chosen, way)
        )?.compose(RxUtils.applySchedulers(this, true))
            ?.map<String>(ApiFunc())
            ?.subscribe(object : ErrorHandleSubscriber<String>(appComponent?.rxErrorHandler()) {
                override fun onNext(t: String) {
                    // Asks listeners to reload account info, so these labels only change once a
                    // fresh AssetsInfo comes back through updateAssetsInfo.
                    RxBus.getDefault().post(AssetAccountInfoEvent())
                    ToastUtils.showLong(getString(R.string.asset_trans_success))
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    private fun requestRebateExtract(availableDouble:Double) {
        // Uses the same transfer endpoint with a fixed target of "REBATE_ACCOUNT" and direction
        // "IN" and no teacherId. It sends the whole rebate amount.
        followOrderApi?.transferFollowSubAccount(
            FullFollowTransferSubAccountRequest(availableDouble, "USDT", "REBATE_ACCOUNT", "IN")
        )?.compose(RxUtils.applySchedulers(this, true))
            ?.map<String>(ApiFunc())
            ?.subscribe(object : ErrorHandleSubscriber<String>(appComponent?.rxErrorHandler()) {
                override fun onNext(it: String) {
                    // As with the sub-account transfer, a reload event is posted instead of
                    // changing rebateAmount here, so the shown balance stays until the next
                    // update.
                    RxBus.getDefault().post(AssetAccountInfoEvent())
                    ToastUtils.showLong(getString(R.string.string_full_follow_extraction_successful))

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    override fun onClick(view: View) {
        val viewId = view.id
        //防止过快点击
        if (ClickUtil.isViewClickAble(viewId)) {
            when (viewId) {
                R.id.iv_assets_eye->{
                    // Same toggle, save under key 4 and redraw as the eye listener in
                    // addListeners.
                    binding?.assetsInfoBinding?.ivAssetsEye?.let { it.isSelected = !it.isSelected }
                    val isHide = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected ?: false
                    SmartSpUtil.saveAssetAmountHideStatus(4,isHide)
                    setAmountVisible(isHide)
                }
                else -> {
                }
            }
        }
    }

    override fun setData(data: Any?) {}

    /**
     * Null input changes nothing. The yuan label's visibility is set from cnyPrice before the
     * account block is parsed.
     */
    fun updateAssetsInfo(assetsInfo: AssetsInfo?) {
        assetsInfo?.let { assets->

            val cnyPrice = assets.cnyPrice
            // 折合法币
            val isExchange = ObjectUtils.isEmpty(cnyPrice)
            // Without a CNY price the estimate label is hidden, and totalUsd below becomes 0.0.
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = if (isExchange) View.GONE else View.VISIBLE

            val cfdAccount = assets.cfdFollowAllAccountInfoVO

            // When the account block is empty, every stored field keeps its previous value and
            // only the redraw at the end runs.
            if (ObjectUtils.isNotEmpty(cfdAccount)){
                total = if (ObjectUtils.isEmpty(cfdAccount.totalAmount))0.0 else cfdAccount.totalAmount.toDouble()

                // For example, a total of 100 and a cnyPrice of 7.2 give 720, shown as "≈￥" plus
                // the formatted value.
                totalUsd=if (ObjectUtils.isEmpty(cnyPrice))0.0 else total* cnyPrice.toDouble()

                val actInfo = cfdAccount.tradeAccountInfo
                // Stored even when null, so the row transfer button turns into a no-op for an
                // account without trade info.
                fullFollowAssetInfo=actInfo
                if (actInfo != null) {
                    fullFollowTotal=if (ObjectUtils.isNotEmpty(actInfo.totalAmount))actInfo.totalAmount.toDouble()else 0.0
                    fullFollowProfitAndLoss=if (ObjectUtils.isNotEmpty(actInfo.profitAndLoss))actInfo.profitAndLoss.toDouble()else 0.0
                    fullFollowRiskRate=if (ObjectUtils.isNotEmpty(actInfo.risk))actInfo.risk.toDouble()else 0.0
                    fullFollowAvailable=if (ObjectUtils.isNotEmpty(actInfo.availableAmount))actInfo.availableAmount.toDouble()else 0.0
                    fullFollowFrozen=if (ObjectUtils.isNotEmpty(actInfo.frozenAmount))actInfo.frozenAmount.toDouble()else 0.0

                }else{
                    fullFollowTotal=0.0
                    fullFollowProfitAndLoss=0.0
                    fullFollowRiskRate=0.0
                    fullFollowAvailable=0.0
                    fullFollowFrozen=0.0
                }

                rebateAmount= if (ObjectUtils.isNotEmpty(cfdAccount.rebateAmount))cfdAccount.rebateAmount.toDouble()else 0.0

               val listData = cfdAccount.relationList
                // Replaces all rows with the server's relation list. Each row's teacherId and
                // availableAmount feed the transfer popup.
                adapter.setNewData(listData)
            }

            val isCheck = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected?:false
            // Redraws with the current hide state, so masked labels stay masked when new data
            // arrives.
            setAmountVisible(isCheck)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the LoginOut subscription registered in subscribeEvents. Without this, the
        // callback would keep the fragment alive and write to a binding whose views are gone.
        RxBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): FollowOrderAssetsFragment {
            return FollowOrderAssetsFragment()
        }
    }
}
