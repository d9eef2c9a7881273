/*
 * Shows the contract sub-account balances: total, its CNY equivalent, available, frozen margin,
 * unrealized profit and loss, and risk rate. The host pushes an AssetsInfo into updateAssets,
 * which parses its string fields into the double fields and then calls renderAmounts to fill the
 * views, either masked or formatted. The eye icon's selected state decides the masking; it is
 * restored from preferences under key 2 in initData and saved under the same key on each toggle. A
 * LoginOut event on RxBus zeroes the cached amounts; it is subscribed in initData and unregistered
 * in onDestroyView.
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
import com.jalnedor.common.data.bean.response.AssetCfdSubAccountInfo
import com.jalnedor.common.data.event.GotoContractEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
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
 * 资金账户 - 合约账户
 */
class ContractAssetsFragment : BoxExFragment<IPresenter>(), View.OnClickListener {
    /**
     * Values parsed by the last updateAssets call; they are kept so that toggling the eye can
     * re-render without new data, and 0.0 stands for missing or empty input.
     */
    private var totalAmount: Double = 0.0
    private var totalCnyValue: Double = 0.0
    private var spare: Double = 0.0
    private var availableAmount: Double = 0.0
    private var frozenAmount: Double = 0.0
    private var profitAndLoss: Double = 0.0
    private var risk: Double = 0.0
    private var userInfo: UserInfo? = null

    /**
     * Left empty, so nothing is injected into this fragment through the AppComponent.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    /**
     * Every call uses safe access on binding, so if initView has not bound the layout yet, no
     * listener is attached and nothing fails.
     */
    private fun addListener() {
        binding?.assetsInfoBinding?.ivAssetsEye?.setOnClickListener(this)

        binding?.contractMenuBinding?.btnGotoTrade?.setOnFastClickListener {
            runIfLoggedInFragment {
                // The event is posted before the host activity is finished.
                RxBus.getDefault().post(GotoContractEvent(0))
                finishHostActivity()
            }
        }

        //充币
        binding?.contractMenuBinding?.btnRecharge?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                ChargeCoinActivity.start(requireActivity())
            }
        }

        //转账
        binding?.contractMenuBinding?.btnTransfer?.setOnFastClickListener {
            runIfLoggedInNotTestFragment {
                TransAssetActivity.start(requireActivity(), 0)
            }
        }

    }

    private var binding: FragmentContractAssetsBinding? = null

    /**
     * The fragment itself is the tag for this subscription, and onDestroyView unregisters by that
     * same tag; events arrive on the main thread because the handler writes to views.
     */
    private fun subscribeLoginOut() {
        RxBus.getDefault()
            .subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<LoginOut>() {
                override fun onEvent(loginOut: LoginOut?) {
                    // The cached amounts are reset too, so a later eye toggle shows zeros and not
                    // the previous user's balances.
                    totalAmount = 0.0
                    totalCnyValue = 0.0
                    availableAmount = 0.0
                    frozenAmount = 0.0
                    profitAndLoss = 0.0
                    risk = 0.0
                    // If the eye is hidden, the masked text stays; otherwise every field shows a
                    // literal zero without going through MoneyUtils.
                    val isHidden = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
                    if (isHidden) {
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
                        binding?.freezeMargin?.text = "0"
                        binding?.depositRate?.text = "0"

                    }
                }
            })
    }

    /**
     * Key 2 is the same key that onClick writes. This needs the host to be AssetsAccountActivity,
     * because mContext is cast to it before refresh is called. The eye state is set first, so any
     * render that follows reads the restored value.
     */
    private fun restoreHideStatus() {
        val savedStatus = SmartSpUtil.getAssetAmountHideStatus(2)
        binding?.assetsInfoBinding?.ivAssetsEye?.isSelected = savedStatus
        (mContext as AssetsAccountActivity).refresh()
    }

    /**
     * Zero amounts skip the formatter and show "0". USDT amounts use the precision stored in
     * SmartSpUtil, and the CNY value uses plain splitMoney.
     */
    private fun renderAmounts(hidden: Boolean) {
        if (hidden) {
            binding?.assetsInfoBinding?.tvTotalAssets?.text = "******"
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text = "******"
            binding?.availableAssets?.text = "******"
            binding?.unrealizableProfitLoss?.text = "******"
            binding?.freezeMargin?.text = "******"
            binding?.depositRate?.text = "******"
        } else {
            binding?.assetsInfoBinding?.tvTotalAssets?.text =
                if (totalAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(totalAmount, SmartSpUtil.getUsdtPrecise())
            binding?.assetsInfoBinding?.tvTotalAssetsExchange?.text =
                if (totalCnyValue == 0.0) "≈￥0" else "≈￥" + MoneyUtils.splitMoney(totalCnyValue)
            binding?.availableAssets?.text =
                if (availableAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(availableAmount, SmartSpUtil.getUsdtPrecise())
            binding?.freezeMargin?.text =
                if (frozenAmount == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(frozenAmount, SmartSpUtil.getUsdtPrecise())
            binding?.unrealizableProfitLoss?.text =
                if (profitAndLoss == 0.0) "0" else MoneyUtils.splitMoneyByPrecise(profitAndLoss, SmartSpUtil.getUsdtPrecise())
            // Risk is a ratio scaled by 100 before formatting, so 0.125 becomes splitMoney(12.5)
            // followed by "%".
            binding?.depositRate?.text =
                if (risk == 0.0) "0%" else MoneyUtils.splitMoney(risk * 100) + "%"
        }
    }

    fun updateAssets(usdSymbol: AssetsInfo?) {
        usdSymbol?.let {
            val cfdSubAccountInfoVO: AssetCfdSubAccountInfo? = it.cfdSubAccountInfoVO
            if (ObjectUtils.isNotEmpty(cfdSubAccountInfoVO)) {
                val totalAmountString = cfdSubAccountInfoVO?.totalAmount
                totalAmount = if (ObjectUtils.isEmpty(totalAmountString)) 0.0 else totalAmountString!!.toDouble()
                val cnyPrice = it.cnyPrice
                // The CNY line is hidden when there is no price, yet totalCnyValue is still set to
                // 0.0 below.
                if (ObjectUtils.isEmpty(cnyPrice)) {
                    binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = View.GONE
                } else {
                    binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = View.VISIBLE
                }
                // For example, totalAmount "100" with cnyPrice "7.2" gives 720.0, which is shown
                // as "≈￥" plus splitMoney(720.0).
                totalCnyValue = if (ObjectUtils.isEmpty(cnyPrice)) 0.0 else totalAmount * (cnyPrice!!.toDouble())

                val availableAmountString = cfdSubAccountInfoVO?.availableAmount
                availableAmount = if (ObjectUtils.isEmpty(availableAmountString)) 0.0 else availableAmountString!!.toDouble()

                val frozenAmountString = cfdSubAccountInfoVO?.frozenAmount
                frozenAmount = if (ObjectUtils.isEmpty(frozenAmountString)) 0.0 else frozenAmountString!!.toDouble()

                val profitAndLossString = cfdSubAccountInfoVO?.profitAndLoss
                profitAndLoss = if (ObjectUtils.isEmpty(profitAndLossString)) 0.0 else profitAndLossString!!.toDouble()

                val riskString = cfdSubAccountInfoVO?.risk
                risk = if (ObjectUtils.isEmpty(riskString)) 0.0 else riskString!!.toDouble()

            } else {
                totalAmount = 0.0
                totalCnyValue = 0.0
                availableAmount = 0.0
                frozenAmount = 0.0
                profitAndLoss = 0.0
                risk = 0.0
            }

            // The masking follows the eye icon's current state, so new data never reveals amounts
            // while they are hidden.
            val isHidden = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
            renderAmounts(isHidden)
        }
    }

    /**
     * The bus subscription and the listeners are set up before restoreHideStatus asks the host to
     * refresh.
     */
    override fun initData(savedInstanceState: Bundle?) {
        subscribeLoginOut()
        initViews()

        // 添加监听器
        addListener()

        restoreHideStatus()
    }

    private fun initViews() {}

    override fun onClick(v: View) {
        val id = v.id
        // The click goes on only when ClickUtil.isViewClickAble allows this view id.
        if (ClickUtil.isViewClickAble(v.id)) {
            when (id) {
                R.id.iv_assets_eye -> {
                    // The toggle flips, is saved under key 2, and the values already cached are
                    // re-rendered; no new data is fetched.
                    binding?.assetsInfoBinding?.ivAssetsEye?.let { it.isSelected = !it.isSelected }
                    val isHidden = binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true
                    SmartSpUtil.saveAssetAmountHideStatus(2, isHidden)
                    renderAmounts(isHidden)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the LoginOut subscription tagged with this fragment, so the callback no
        // longer touches views after they are gone.
        RxBus.getDefault().unregister(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_contract_assets, container, false)
        // The binding comes from the inflated view, and every other method reaches the layout only
        // through this field.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun setData(data: Any?) {}

    companion object {
        /**
         * This exposes the factory as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(): ContractAssetsFragment {
            return ContractAssetsFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The user is read again from RxCacheUtil's cache each time the fragment resumes.
        userInfo = RxCacheUtil.instance.userInfo
    }
}
