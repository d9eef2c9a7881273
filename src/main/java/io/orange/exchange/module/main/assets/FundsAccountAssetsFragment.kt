/*
 * Shows the funds-account balances and the recharge, withdraw and transfer buttons.
 * updateAssetsInfo parses an AssetsInfo into five cached amounts, and refreshAmounts renders them,
 * or masks them all when the eye icon is selected. The eye state is saved in SmartSpUtil under key
 * 1 and restored when the view is set up. A LoginOut event on RxBus clears the amounts, and
 * onDestroyView removes that subscription. setupFragmentComponent must run before a withdraw tap,
 * and initView before initData, because the handlers use appComponent and binding.
 */
package io.orange.exchange.module.main.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.event.AssetSetTransferPwPopupEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentFundsAccountAssetsBinding
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.entity.response.WithdrawInfoNew
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.ui.mine.WithdrawActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.runIfLoggedInFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class FundsAccountAssetsFragment :
    BoxExFragment<IPresenter>() {

    /**
     * The five amounts below start at 0.0. They are cached so that turning the eye back off can
     * redraw them without asking for new data, and they stay at 0.0 until updateAssetsInfo runs.
     */
    private var totalAssets = 0.0
    private var cnyValue = 0.0
    private var subAccountTotal = 0.0
    private var availableAmount = 0.0
    private var frozenAmount = 0.0

    /**
     * Both stay null until setupFragmentComponent runs. requestWithdraw does nothing while mineApi
     * is null.
     */
    private var appComponent: AppComponent?=null
    private var mineApi: MineApi?=null

    /**
     * Every view access goes through this nullable binding with safe calls, so a missing view is
     * skipped rather than crashing.
     */
    private var binding: FragmentFundsAccountAssetsBinding? = null
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_funds_account_assets, container, false)
        // The binding is attached to the view inflated above, and the host receives that same
        // view.
        binding = DataBindingUtil.bind(v)
        return v
    }

    /**
     * The order matters because restoreHideStatus sets the eye state and then asks the host
     * activity to refresh. The listeners and the LoginOut subscription must be in place before
     * that data arrives.
     */
    override fun initData(bundle: Bundle?) {
        clickListener()
        registerLoginEvents()
        restoreHideStatus()
    }

    private fun clickListener() {
        // Each tap flips the eye's selected state, saves it, and redraws every amount. For
        // example, unselected becomes selected, true is saved, and every field shows "******".
        binding?.assetsInfoBinding?.ivAssetsEye?.setOnFastClickListener {

            binding?.assetsInfoBinding?.ivAssetsEye?.let {
                it.isSelected = !it.isSelected
            }

            val eyeIconSelected = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
            // Key 1 is the same key restoreHideStatus reads, so the choice survives a recreated
            // view.
            SmartSpUtil.saveAssetAmountHideStatus(1, eyeIconSelected)

            refreshAmounts(eyeIconSelected)
        }
        binding?.menuBinding?.btnRecharge?.setOnFastClickListener {
            // 充值
            runIfLoggedInFragment {
                // The recharge screen opens only through runIfLoggedInFragment, which gates it on
                // login state.
                ChargeCoinActivity.start(requireActivity())
            }
        }

        binding?.menuBinding?.btnWithdraw?.setOnFastClickListener {
            // 提现
            requestWithdraw()
        }

        binding?.menuBinding?.btnTransfer?.setOnFastClickListener {
            // 划账
            runIfLoggedInFragment {
                TransAssetActivity.start(requireActivity(),0)
            }
        }
    }

    override fun setData(data: Any?) {
    }

    companion object {
        @JvmStatic
        fun newInstance(): FundsAccountAssetsFragment {
            return FundsAccountAssetsFragment()
        }
    }

    /**
     * When logged out, the user is redirected. Otherwise the withdraw-info request must succeed
     * before the user reaches WithdrawActivity or is asked to set a trade password.
     */
    private fun requestWithdraw() {
        if (!RxCacheUtil.instance.isLoggedIn()){

            redirectIfNotLoggedIn()

        } else {

            mineApi?.let {

                // applySchedulers sets the threading for the request, ApiFunc maps the response,
                // and failures go to appComponent's error handler. That handler needs
                // setupFragmentComponent to have run first.
                it.getWithdrawInfo().compose(RxUtils.applySchedulers(this, false))
                    ?.map(ApiFunc())
                    ?.subscribe(object : ErrorHandleSubscriber<WithdrawInfoNew>(appComponent!!.rxErrorHandler()) {

                        override fun onNext(withdrawInfoNew: WithdrawInfoNew) {

                            // If userInfo is null or empty, the password check is skipped and the
                            // withdraw screen opens directly.
                            if (ObjectUtils.isNotEmpty(userInfo)){
                                // The != true test catches both false and null, so an unknown
                                // password state also posts the set-password popup event.
                                if (userInfo!!.transPassState != true){
                                    // 设置交易密码
                                    RxBus.getDefault().post(AssetSetTransferPwPopupEvent())
                                    return
                                }
                            }

                            // 提现
                            WithdrawActivity.start(requireActivity())

                        }

                        // On error, only the shared error handler runs, so no screen is opened.
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                        }

                    })
            }

        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // The injected component provides MineApi, which requestWithdraw uses.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    private fun registerLoginEvents() {
        // The subscription is tagged with this fragment, so onDestroyView can remove it by the
        // same tag.
        RxBus.getDefault().subscribe(this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<LoginOut>() {
                override fun onEvent(loginOut: LoginOut?) {
                    // The amounts are zeroed first so that turning the eye off later shows zeros,
                    // not the old balances.
                    totalAssets = 0.0
                    cnyValue = 0.0
                    subAccountTotal = 0.0
                    availableAmount = 0.0
                    frozenAmount = 0.0
                    // 隐藏资产
                    if (binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true) {
                        setAllAmountText("******")
                    }
                    // 不隐藏资产，金额重置为 0
                    else {
                        setAllAmountText("0")
                        binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "≈￥0"
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the LoginOut callback so it cannot touch views after they are destroyed.
        RxBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // userInfo is reread on every resume, so a password set elsewhere is seen by the next
        // withdraw tap.
        this.userInfo = RxCacheUtil.instance.userInfo
    }

    private fun restoreHideStatus() {
        // 从 SP 中取出隐藏数据状态
        val status = SmartSpUtil.getAssetAmountHideStatus(1)
        binding?.assetsInfoBinding?.ivAssetsEye?.isSelected = status
        (mContext as AssetsAccountActivity).refresh()
    }

    /**
     * When visible, each field shows "0" if its value is 0.0 and a formatted string otherwise.
     * Money amounts use the USDT precision, and the CNY value uses splitMoney after "≈￥".
     */
    private fun refreshAmounts(isEyeSelected: Boolean) {
        if (isEyeSelected) {
            setAllAmountText("******")
        } else {

            // refresh 总资产
            if (totalAssets == 0.0) binding?.assetsInfoBinding?.tvTotalAssets?.text =
                "0" else binding?.assetsInfoBinding?.tvTotalAssets?.text =
                MoneyUtils.splitMoneyByPrecise(
                    subAccountTotal,
                    SmartSpUtil.getUsdtPrecise()
                )

            // refresh cnyValue 折合
            if (cnyValue == 0.0) {
                // When cnyPrice is missing, updateAssetsInfo leaves cnyValue at 0.0, so this
                // placeholder is shown.
                binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "≈￥0"
            } else
                binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text =
                    "≈￥${MoneyUtils.splitMoney(cnyValue)}"

            // refresh fundsAssets
            if (subAccountTotal == 0.0) binding?.fundsAssets?.text =
                "0" else binding?.fundsAssets?.text =
                MoneyUtils.splitMoneyByPrecise(subAccountTotal, SmartSpUtil.getUsdtPrecise())

            // refresh availableAmount
            if (availableAmount == 0.0) binding?.availableAssets?.text =
                "0" else binding?.availableAssets?.text =
                MoneyUtils.splitMoneyByPrecise(availableAmount, SmartSpUtil.getUsdtPrecise())

            // refresh frozenAmount
            if (frozenAmount == 0.0) binding?.freezeAssets?.text =
                "0" else binding?.freezeAssets?.text =
                MoneyUtils.splitMoneyByPrecise(frozenAmount, SmartSpUtil.getUsdtPrecise())
        }
    }

    /**
     * Writes the same string into all five fields. Callers pass the "******" mask or "0".
     */
    private fun setAllAmountText(amountStr: String) {
        binding?.assetsInfoBinding?.tvTotalAssets?.text = amountStr
        binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = amountStr

        binding?.fundsAssets?.text = amountStr
        binding?.availableAssets?.text = amountStr
        binding?.freezeAssets?.text = amountStr
    }

    /**
     * This is set in onResume and read by the withdraw success callback.
     */
    private var userInfo:UserInfo?=null

    /**
     * A null argument changes nothing. Empty strings count as 0.0, and the result is drawn
     * according to the current eye state.
     */
    fun updateAssetsInfo(assetsInfoVO: AssetsInfo?) {
        assetsInfoVO?.let {

            // totalAssets
            val totalAsserts = assetsInfoVO.totalAsserts
            totalAssets = if (ObjectUtils.isEmpty(totalAsserts)) {
                0.0
            } else {
                totalAsserts.toDouble()
            }
            // 汇率
            val cnyPrice = assetsInfoVO.cnyPrice

            // cnyValue
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.isVisible = ObjectUtils.isNotEmpty(cnyPrice)

            // subAccountTotal, availableAmount, frozenAmount
            if (ObjectUtils.isNotEmpty(assetsInfoVO.subAccountInfoVO)) {

                val amount = assetsInfoVO.subAccountInfoVO.totalAmount
                // 资金账户资产
                subAccountTotal = if (ObjectUtils.isNotEmpty(amount)) amount.toDouble() else 0.0
                // cnyValue
                cnyValue = if (ObjectUtils.isEmpty(cnyPrice)) {
                    0.0
                } else {
                    // For example, a total of 100 and a cnyPrice of 7.2 give a cnyValue of 720,
                    // shown as "≈￥" followed by splitMoney(720).
                    subAccountTotal * cnyPrice.toDouble()
                }


                // 可用资产
                val amountAvailable = assetsInfoVO.subAccountInfoVO.availableAmount
                // Empty fields become 0.0, so refreshAmounts prints "0" for them.
                availableAmount =
                    if (ObjectUtils.isNotEmpty(amountAvailable)) amountAvailable.toDouble() else 0.0
                // 冻结资产
                val amountFrozen = assetsInfoVO.subAccountInfoVO.frozenAmount
                frozenAmount =
                    if (ObjectUtils.isNotEmpty(amountFrozen)) amountFrozen.toDouble() else 0.0
            }else{
                // With no sub-account data the three amounts are cleared, and cnyValue with
                // them.
                subAccountTotal = 0.0
                cnyValue = 0.0
                availableAmount = 0.0
                frozenAmount = 0.0
            }

            // The eye state is read from the view rather than from SmartSpUtil, so a mask toggled
            // during this session applies to the new data.
            val eyeIconSelected = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
            refreshAmounts(eyeIconSelected)
        }

    }
}
