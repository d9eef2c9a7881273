/*
 * Shows a bottom sheet that confirms a pre-market order, already described by a
 * PreMarketTranOrderModel, in either a buy or a sell layout. The caller sets the order through
 * setOrderModel before showing. Account info and sell config may arrive before or after showing:
 * their setters redraw only while the popup is shown, and onCreate draws whatever is stored at
 * that point. The confirm button stays disabled until the agreement text is toggled selected.
 * Pressing it dismisses the popup and hands the order to confirmCallback.
 */
package io.orange.exchange.customview.newCoin

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupPreMarketTranBuyBinding
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranSellConfigModel
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class PreMarketTranBuyPopup(
    mContext: Context,
    private val confirmCallback: (PreMarketTranOrderModel) -> Unit,
) : BottomPopupView(mContext) {

    private val context: Context = mContext

    private var binding: PopupPreMarketTranBuyBinding? = null

    private var orderModel: PreMarketTranOrderModel? = null

    private var accountInfo: AssetsSpotAllAccountInfo? = null

    private var sellConfig: PreMarketTranSellConfigModel? = null

    /**
     * Returns the popup for chaining. It does not redraw, so an order set after onCreate is not
     * displayed.
     */
    fun setOrderModel(order: PreMarketTranOrderModel): PreMarketTranBuyPopup {
        orderModel = order
        return this
    }

    fun setSellConfig(config: PreMarketTranSellConfigModel) {
        this.sellConfig = config
        if (this.isShow) {
            this.showSellHint()
        }
    }

    fun setAccountInfo(account: AssetsSpotAllAccountInfo) {
        this.accountInfo = account
        if (this.isShow) {
            this.showAvailableBalance()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pre_market_tran_buy
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)

        this.initView()

        this.bindOrderDetails()
    }

    private fun bindOrderDetails() {
        // With no order, or no isBuyOrder flag, the popup falls back to the sell layout.
        val isBuy = orderModel?.isBuyOrder ?: false
        this.updateOrderMode(isBuy)

        binding?.tvTotalAmount?.text = orderModel?.totalAmount.orEmpty()
        binding?.tvPrice?.text = orderModel?.priceValue
        binding?.tvOrderAmount?.text = orderModel?.orderAmountValue
        binding?.tvQuantityUnit?.text = orderModel?.quantityUnitValue
        binding?.tvMortgageAmount?.text = orderModel?.mortgageAmountValue
        binding?.tvFee?.text = orderModel?.feeValue

        // Both helpers read fields that the setters may have filled before the view existed, so
        // calling them here applies those early values.
        this.showAvailableBalance()
        this.showSellHint()
    }

    private fun showAvailableBalance() {
        binding?.tvAvailableBalance?.text = "${MoneyUtils.splitMoneyByPrecise(accountInfo?.availableAmount, SmartSpUtil.getUsdtPrecise())} USDT"
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding?.tvConfirm?.isEnabled = enabled
    }

    private fun initView() {
        // Confirm starts disabled and then follows the agreement's selected state: each tap flips
        // isSelected and enables confirm only while it is selected.
        this.setConfirmEnabled(false)

        binding?.ivClose?.setOnFastClickListener {
            this.dismiss()
        }
        binding?.tvAgreement?.let { setTermsView(it) }
        binding?.tvAgreement?.setOnFastClickListener {
            it.isSelected = !(it.isSelected)
            setConfirmEnabled(it.isSelected)
        }
        binding?.tvConfirm?.setOnFastClickListener {
            // The popup is dismissed even when no order is set, and in that case the callback is
            // skipped.
            this.dismiss()
            orderModel?.let { order ->
                confirmCallback.invoke(order)
            }
        }
        binding?.tvAvailableBalance?.setOnFastClickListener {
            TransAssetActivity.start(getContext(), 6)
        }
    }

    private fun updateOrderMode(isBuy: Boolean) {
        if (isBuy) {
            // Buy orders hide the mortgage and salability rows, and the sell branch shows them, so
            // either mode sets every row explicitly.
            binding?.mortgageLabel?.visibility = View.GONE
            binding?.tvMortgageAmount?.visibility = View.GONE
            binding?.salabilityLabel?.visibility = View.GONE
            binding?.tvSalability?.visibility = View.GONE
            binding?.tvTitle?.setText(UiUtil.getCurrentString(R.string.entrust_buy))
            binding?.tvPrompt?.setText(UiUtil.getCurrentString(R.string.pre_market_tran_buy_prompt))
            binding?.tvConfirm?.setText(UiUtil.getCurrentString(R.string.buy_right_now))
            binding?.tvConfirm?.setBackgroundResource(R.drawable.bg_pre_market_order_buy)
        } else {
            binding?.mortgageLabel?.visibility = View.VISIBLE
            binding?.tvMortgageAmount?.visibility = View.VISIBLE
            binding?.salabilityLabel?.visibility = View.VISIBLE
            binding?.tvSalability?.visibility = View.VISIBLE
            binding?.tvTitle?.setText(UiUtil.getCurrentString(R.string.entrust_sell))
            // This sets the sell prompt template unformatted. showSellHint replaces it with the
            // text formatted with the salability rate once sellConfig is known.
            binding?.tvPrompt?.setText(UiUtil.getCurrentString(R.string.pre_market_tran_sell_prompt))
            binding?.tvConfirm?.setText(UiUtil.getCurrentString(R.string.sell_right_now))
            binding?.tvConfirm?.setBackgroundResource(R.drawable.bg_pre_market_order_sell)
        }
    }

    private fun showSellHint() {
        // Only sell orders show the salability hint
        if (orderModel?.isBuyOrder != false) {
            // The check also returns for a null order or a null isBuyOrder, so in those cases the
            // sell layout keeps its unformatted prompt.
            return
        }
        // Without sellConfig nothing changes here. setSellConfig calls this again if the config
        // arrives while the popup is shown.
        this.sellConfig?.let { config ->
            binding?.tvSalability?.text = "${config.salabilityValue} ${orderModel?.symbol.orEmpty()}"
            binding?.tvPrompt?.let {
                it.text = String.format(UiUtil.getCurrentString(R.string.pre_market_tran_sell_prompt), config.salabilityRateValue)
            }
        }
    }
}
