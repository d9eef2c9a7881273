/*
 * Shows a contract sub-account's balances and lets the user mask them. The host passes data into
 * the public bindAssetsInfo, which stores the amounts as doubles in fields, and renderAssets then
 * writes them to the views either masked or formatted. The eye icon's selected state is the single
 * hide flag: it is saved under key 3 in SmartSpUtil, restored in initData and flipped by
 * connectMode. An RxBus LoginOut event zeroes every field and resets the texts, and the
 * subscription lasts until onDestroyView. The menu buttons open trade, recharge or transfer
 * screens only after login checks pass.
 */
package io.orange.exchange.module.main.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.event.GotoContractEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentContractAssetsBinding
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.runIfLoggedInFragment
import io.orange.exchange.utils.runIfLoggedInNotTestFragment
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Function: 合约资产
 */
class SuperContractAssetsFragment : BoxExFragment<IPresenter>() {
    /**
     * Stays null until initView binds the inflated layout, so every view access goes through safe
     * calls and does nothing before then.
     */
    private var binding: FragmentContractAssetsBinding? = null
    private var totalAmount:Double =0.0 //总资产余额
    private var totalValueCny:Double =0.0 //总资产折合人民币
    private var extraAmount:Double =0.0
    private var availableAmount:Double =0.0 //可用余额
    private var frozenAmount:Double =0.0 //冻结余额
    private var profitAndLoss:Double =0.0//未实现盈亏
    private var riskRate:Double =0.0//风险率

    private var userInfo:UserInfo? = null

    /**
     * Takes no arguments and sets no Bundle, so all state comes later from bindAssetsInfo and
     * shared preferences.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SuperContractAssetsFragment{
            val fragment = SuperContractAssetsFragment()
            return fragment
        }
    }

    /**
     * Left empty, so nothing is injected and the fragment runs without a presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_contract_assets, container, false)
        binding = DataBindingUtil.bind(rootView)
        return rootView
    }

    /**
     * restoreHideStatus runs last, so the listeners and the logout subscription already exist when
     * it sets the eye state and calls the host's refresh.
     */
    override fun initData(savedInstanceState: Bundle?) {
        subscribeLoginOut()
        addListeners()
        restoreHideStatus()
    }

    private fun addListeners() {
        binding?.assetsInfoBinding?.ivAssetsEye?.setOnFastClickListener {
            connectMode()
        }
        binding?.contractMenuBinding?.btnGotoTrade?.setOnFastClickListener {
            // The event is posted before the host activity finishes, so subscribers receive it
            // while this screen is still alive.
            runIfLoggedInFragment {
                RxBus.getDefault().post(GotoContractEvent(1))
                finishHostActivity()
            }
        }
        binding?.contractMenuBinding?.btnRecharge?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                ChargeCoinActivity.start(requireActivity())
            }
        }
        binding?.contractMenuBinding?.btnTransfer?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                // 7 for test accounts, 2 otherwise
                TransAssetActivity.start(requireActivity(), if (SmartSpUtil.isTestAccountType()) 7 else 2)
            }
        }
    }

    /**
     * 订阅：监听注销登录的事件
     */
    private fun subscribeLoginOut() {
        // The fragment itself is the subscriber tag and events arrive on the main thread, so the
        // callback can touch views directly; unregister(this) in onDestroyView releases it.
        RxBus.getDefault().subscribe(this,AndroidSchedulers.mainThread(),object : RxBus.Callback<LoginOut?>(){
            override fun onEvent(loginOut: LoginOut?) {
                totalAmount = 0.0
                totalValueCny = 0.0
                availableAmount = 0.0
                frozenAmount = 0.0
                profitAndLoss = 0.0
                riskRate = 0.0
                // Keeps the current mask after logout, so hidden values stay as stars and visible
                // values drop to zero.
                if(binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true){
                    binding?.assetsInfoBinding?.tvTotalAssets?.text = "******"
                    binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "******"
                    binding?.availableAssets?.text = "******"
                    binding?.unrealizableProfitLoss?.text = "******"
                    binding?.freezeMargin?.text = "******"
                    binding?.depositRate?.text = "******"
                } else {
                    binding?.assetsInfoBinding?.tvTotalAssets?.text = "0"
                    binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "≈￥0"
                    binding?.availableAssets?.text = "0"
                    binding?.unrealizableProfitLoss?.text = "0"
                    binding?.freezeMargin?.text =  "0"
                    binding?.depositRate?.text = "0"
                }
            }
        })
    }

    private fun restoreHideStatus() {
        // Key 3 must match the key that connectMode saves with, or the mask would not survive a
        // restart.
        val isHideAssets = SmartSpUtil.getAssetAmountHideStatus(3)
        binding?.assetsInfoBinding?.ivAssetsEye?.isSelected = isHideAssets
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // AssetsAccountActivity.
        val accountActivity = mContext as AssetsAccountActivity
        accountActivity.refresh()
    }

    private fun connectMode() {
        binding?.assetsInfoBinding?.ivAssetsEye?.apply {
            // The state is flipped before it is saved, so the stored flag always matches what the
            // user now sees.
            isSelected = !isSelected
            SmartSpUtil.saveAssetAmountHideStatus(3, isSelected)
            if (isSelected) {
                binding?.assetsInfoBinding?.tvTotalAssets?.text = "******"
                binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "******"
                binding?.availableAssets?.text = "******"
                binding?.unrealizableProfitLoss?.text = "******"
                binding?.freezeMargin?.text = "******"
                binding?.depositRate?.text = "******"
            } else {
                // A value of exactly zero shows a bare "0"; any other value is formatted to the
                // precision that SmartSpUtil.getUsdtPrecise returns.
                binding?.assetsInfoBinding?.tvTotalAssets?.text = if (totalAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(totalAmount,SmartSpUtil.getUsdtPrecise())
                binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = if (totalValueCny == 0.0) "≈￥0" else "≈￥" + MoneyUtils.splitMoney(totalValueCny)
                binding?.availableAssets?.text = if (availableAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(availableAmount,SmartSpUtil.getUsdtPrecise())
                binding?.freezeMargin?.text = if (frozenAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(frozenAmount,SmartSpUtil.getUsdtPrecise())
                binding?.unrealizableProfitLoss?.text = if (profitAndLoss == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(profitAndLoss,SmartSpUtil.getUsdtPrecise())
                // The risk value is a fraction: 0.153 becomes 15.3, which splitMoney formats
                // before "%" is appended.
                binding?.depositRate?.text = if (riskRate == 0.0) "0%" else MoneyUtils.splitMoney(riskRate*100) + "%"
            }
        }
    }

    /**
     * The same formatting appears in connectMode, so a change to any field's display must be made
     * in both places, and in the logout callback too.
     */
    private fun renderAssets(isHide: Boolean) {
        if (isHide) {
            binding?.assetsInfoBinding?.tvTotalAssets?.text = "******"
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "******"
            binding?.availableAssets?.text = "******"
            binding?.unrealizableProfitLoss?.text = "******"
            binding?.freezeMargin?.text = "******"
            binding?.depositRate?.text = "******"
        } else {
            binding?.assetsInfoBinding?.tvTotalAssets?.text = if (totalAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(totalAmount,SmartSpUtil.getUsdtPrecise())
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = if (totalValueCny == 0.0) "≈￥0" else "≈￥" + MoneyUtils.splitMoney(totalValueCny)
            binding?.availableAssets?.text = if (availableAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(availableAmount,SmartSpUtil.getUsdtPrecise())
            binding?.freezeMargin?.text = if (frozenAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(frozenAmount,SmartSpUtil.getUsdtPrecise())
            binding?.unrealizableProfitLoss?.text = if (profitAndLoss == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(profitAndLoss,SmartSpUtil.getUsdtPrecise())
            binding?.depositRate?.text = if (riskRate == 0.0) "0%" else MoneyUtils.splitMoney(riskRate*100) + "%"
        }
    }

    /**
     * A null argument returns early and leaves both the fields and the views unchanged.
     */
    fun bindAssetsInfo(assetsInfo: AssetsInfo?) {
        if (assetsInfo != null) {
            //合约账户资产信息
            if (ObjectUtils.isNotEmpty(assetsInfo.crazyCfdSubAccountInfoVO)) {
                // The non-null assertion only runs after isNotEmpty has passed; an empty field
                // falls back to 0.0.
                totalAmount = if (ObjectUtils.isNotEmpty(assetsInfo.crazyCfdSubAccountInfoVO?.totalAmount)) assetsInfo.crazyCfdSubAccountInfoVO?.totalAmount!!.toDouble() else 0.0
                // Hiding the CNY line depends only on whether a price exists, not on the mask
                // state.
                if (ObjectUtils.isEmpty(assetsInfo.cnyPrice)) {
                    binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = View.GONE
                } else {
                    binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = View.VISIBLE
                }
                // The CNY value is the total times the price: a total of 100 at a price of 7.2
                // gives 720, shown as "≈￥" followed by splitMoney(720).
                totalValueCny = if (ObjectUtils.isEmpty(assetsInfo.cnyPrice)) 0.0 else totalAmount * assetsInfo.cnyPrice!!.toDouble()

                availableAmount = if (ObjectUtils.isNotEmpty(assetsInfo.crazyCfdSubAccountInfoVO?.availableAmount)) assetsInfo.crazyCfdSubAccountInfoVO?.availableAmount!!.toDouble() else 0.0
                frozenAmount = if (ObjectUtils.isNotEmpty(assetsInfo.crazyCfdSubAccountInfoVO?.frozenAmount)) assetsInfo.crazyCfdSubAccountInfoVO?.frozenAmount!!.toDouble() else 0.0
                profitAndLoss = if (ObjectUtils.isNotEmpty(assetsInfo.crazyCfdSubAccountInfoVO?.profitAndLoss)) assetsInfo.crazyCfdSubAccountInfoVO?.profitAndLoss!!.toDouble() else 0.0
                riskRate = if (ObjectUtils.isNotEmpty(assetsInfo.crazyCfdSubAccountInfoVO?.risk)) assetsInfo.crazyCfdSubAccountInfoVO?.risk!!.toDouble() else 0.0
            } else{
                totalAmount = 0.0
                totalValueCny = 0.0
                availableAmount = 0.0
                frozenAmount = 0.0
                profitAndLoss = 0.0
                riskRate = 0.0
            }

            // The eye's selected state is read at render time, so new data appears masked whenever
            // the user has chosen to hide it.
            val isHide = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
            renderAssets(isHide)
        }
    }

    /**
     * The RxBus registration is removed together with the view, so a later logout event cannot
     * write to views of a destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The cached user is read again on every resume, so the field always holds the latest
        // value from RxCacheUtil.
        userInfo = RxCacheUtil.instance.userInfo
    }
}
