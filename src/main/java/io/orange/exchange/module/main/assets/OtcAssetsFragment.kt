/*
 * Shows the OTC sub-account balances (total, CNY estimate, available, frozen) and lets the user
 * mask them behind an eye toggle. The host pushes an AssetsInfo through bindAssetsInfo, which
 * parses its strings into the Double fields; updateAmountVisibility then renders those fields as
 * text, or as asterisks when the eye view is selected. The eye state is saved and restored through
 * SmartSpUtil under the value 5. A LoginOut event on RxBus zeroes every field; the subscription is
 * keyed on this fragment and dropped in onDestroyView.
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
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentOtcAssetsBinding
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.ui.otc.OtcTradeActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.runIfLoggedInFragment
import io.orange.exchange.utils.runIfLoggedInNotTestFragment
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * OTC 资产页面
 */
class OtcAssetsFragment : BoxExFragment<IPresenter>() {

    /**
     * Null until initView binds the inflated layout; every access uses safe calls, so calls made
     * before binding do nothing.
     */
    private var binding: FragmentOtcAssetsBinding? = null

    private var appComponent: AppComponent? = null

    /**
     * Parsed from totalAsserts and used only as the zero check for the total text, which itself
     * shows otcTotalAmount.
     */
    private var totalAssets: Double = 0.0
    /**
     * Equals otcTotalAmount times cnyPrice, e.g. 10 × 7.2 = 72.0, which is then shown as "≈￥" plus
     * splitMoney's formatting.
     */
    private var totalValueCny: Double = 0.0

    private var otcTotalAmount: Double = 0.0
    private var availableAmount: Double = 0.0
    private var frozenAmount: Double = 0.0

    /**
     * Runs after initView, so binding is already set when listeners are attached and the saved eye
     * state is applied.
     */
    override fun initData(bundle: Bundle?) {
      initLogin()
        initMethod()

        initHideStatus()


    }

    override fun initView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_otc_assets, viewGroup, false)
        binding = DataBindingUtil.bind(view)
        return view
    }



    private fun initLogin() {
        // Events are delivered on the main thread, so the callback can write to the text views
        // directly.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object:
                RxBus.Callback<LoginOut>(){
            override fun onEvent(loginOut: LoginOut?) {
                totalAssets = 0.0
                totalValueCny = 0.0
                otcTotalAmount = 0.0
                availableAmount = 0.0
                frozenAmount = 0.0
                // The current mask is kept on logout: hidden amounts stay as asterisks, otherwise
                // the zero texts are shown.
                val isHiddenAmount = binding?.assetsInfo?.ivAssetsEye?.isSelected
                if (isHiddenAmount == true) {
                    binding?.assetsInfo?.tvTotalAssets?.text = "******"
                    binding?.assetsInfo?.tvTotalAssetsExchange?.text = "******"
                    binding?.availableAssetsText?.text = "******"
                    binding?.freezeAssetsText?.text = "******"
                } else {
                    binding?.assetsInfo?.tvTotalAssets?.text = "0"
                    binding?.assetsInfo?.tvTotalAssetsExchange?.text = "≈￥0"
                    binding?.availableAssetsText?.text = "0"
                    binding?.freezeAssetsText?.text = "0"

                }
            }

        })
    }
    /**
     * 绑定资产
     */
    fun bindAssetsInfo(assetsInfo: AssetsInfo?) {
        // A null argument leaves both the fields and the displayed texts as they were.
        if (assetsInfo != null) {
            /** 总资产  */
            val totalAssetsString = assetsInfo.totalAsserts
            totalAssets =
                if (ObjectUtils.isEmpty(totalAssetsString)) 0.0 else totalAssetsString.toDouble()
            /** 资产折算币种 */
            val cnyPrice = assetsInfo.cnyPrice
            // Only visibility is decided here; the exchange text itself is written by
            // updateAmountVisibility.
            if (ObjectUtils.isEmpty(cnyPrice)) {
                binding?.assetsInfo?.tvTotalAssetsExchange?.visibility = View.GONE
            } else {
                binding?.assetsInfo?.tvTotalAssetsExchange?.visibility = View.VISIBLE
            }

            /** otc资产 */
            val otcInfo = assetsInfo.otcSubAccountInfoVO
            // When OTC info is missing, all four values are reset so amounts from an earlier
            // binding are not kept.
            if (ObjectUtils.isNotEmpty(otcInfo)) {
                otcTotalAmount = if (ObjectUtils.isNotEmpty(otcInfo.totalAmount))
                    otcInfo.totalAmount.toDouble() else 0.0
                // Without a CNY price the estimate is 0.0, which renders as "≈￥0" even though the
                // view is hidden above.
                totalValueCny = if (ObjectUtils.isEmpty(cnyPrice)) 0.0
                else otcTotalAmount * cnyPrice.toDouble()
                availableAmount = if (ObjectUtils.isNotEmpty(otcInfo.availableAmount))
                    otcInfo.availableAmount.toDouble() else 0.0
                frozenAmount = if (ObjectUtils.isNotEmpty(otcInfo.frozenAmount))
                    otcInfo.frozenAmount.toDouble() else 0.0
            } else {
                otcTotalAmount = 0.0
                totalValueCny = 0.0
                availableAmount = 0.0
                frozenAmount = 0.0
            }

            // Re-renders with the mask currently shown by the eye, so new data never unmasks
            // hidden amounts.
            val isHiddenAmount = binding?.assetsInfo?.ivAssetsEye?.isSelected
            updateAmountVisibility(isHiddenAmount == true)
        }
    }


    private fun initMethod() {
        /** 明暗切换  */
        binding?.assetsInfo?.ivAssetsEye?.let {
            // Flips the selection, saves it so initHideStatus restores it next time, then
            // re-renders from the stored fields.
            it.setOnFastClickListener{
                it?.isSelected = !it!!.isSelected
                SmartSpUtil.saveAssetAmountHideStatus(5, it.isSelected)
                updateAmountVisibility(it.isSelected)
            }
        }
        /** 去交易 */
        binding?.contractMenu?.btnGotoTrade?.let {
            it.setOnFastClickListener{
                // Trading goes through runIfLoggedInNotTestFragment, while recharge and transfer
                // below use runIfLoggedInFragment.
                runIfLoggedInNotTestFragment {
                    OtcTradeActivity.start(mContext)
                }
            }

        }
        /** 充币 */
        binding?.contractMenu?.btnRecharge?.let{
            it.setOnFastClickListener{
                runIfLoggedInFragment {
                    ChargeCoinActivity.start(requireActivity())
                }

            }

        }
        /** 划转 */
        binding?.contractMenu?.btnTransfer?.let{
            it.setOnFastClickListener{
                runIfLoggedInFragment {
                    // Passes the same 5 that keys this page's hide status.
                    TransAssetActivity.start(requireActivity(), 5)
                }
            }
            }


    }

    /**
     * 初始化眼睛
     */
    private fun initHideStatus() {
        // Restores the saved mask before asking the host to refresh; the cast throws
        // ClassCastException if the host is any other activity.
        val isHiddenAmount = SmartSpUtil.getAssetAmountHideStatus(5)
        binding?.assetsInfo?.ivAssetsEye?.isSelected = isHiddenAmount
        (mContext as AssetsAccountActivity).refresh()
    }



    /**
     * 更新账户信息明暗
     */
    private fun updateAmountVisibility(isHide: Boolean) {
        /** 总资产  */
        if (isHide) {
            binding?.assetsInfo?.tvTotalAssets?.text = "******"
            binding?.assetsInfo?.tvTotalAssetsExchange?.text = "******"
            binding?.availableAssetsText?.text = "******"
            binding?.freezeAssetsText?.text = "******"
        } else {
            // A zero value is shown as the literal "0"; any other value is formatted with the
            // precision from getUsdtPrecise.
            binding?.assetsInfo?.tvTotalAssets?.text = if (totalAssets == 0.0) "0"
            else MoneyUtils.splitMoneyByPrecise(otcTotalAmount, SmartSpUtil.getUsdtPrecise())
            binding?.assetsInfo?.tvTotalAssetsExchange?.text = if (totalValueCny == 0.0) "≈￥0"
            else "≈￥" + MoneyUtils.splitMoney(totalValueCny)
            /** 可用与冻结资产  */
            binding?.availableAssetsText?.text = if (availableAmount == 0.0) "0"
            else MoneyUtils.splitMoneyByPrecise(availableAmount, SmartSpUtil.getUsdtPrecise())
            binding?.freezeAssetsText?.text = if (frozenAmount == 0.0) "0"
            else MoneyUtils.splitMoneyByPrecise(frozenAmount, SmartSpUtil.getUsdtPrecise())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches subscribe(this) in initLogin; without it the bus would keep calling back into a
        // fragment whose view is gone.
        RxBus.getDefault().unregister(this)
    }

    /**
     * Data comes in only through bindAssetsInfo, so this override does nothing.
     */
    override fun setData(any: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Stored here but not read anywhere else in this class.
        this.appComponent = appComponent
    }
    companion object{
        /**
         * Takes no arguments, since all state arrives later through bindAssetsInfo and
         * SmartSpUtil.
         */
        @JvmStatic
        fun newInstance(): OtcAssetsFragment = OtcAssetsFragment()
    }
}
