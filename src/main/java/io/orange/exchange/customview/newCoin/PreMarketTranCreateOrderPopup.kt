/*
 * Shows a bottom sheet where the user picks buy or sell, enters a price and a quantity for a
 * pre-market coin, sees a live cost preview, and submits a PreMarketCreateOrderModel through
 * confirmCallback. onCreate binds the layout, wires listeners with sell selected by default, and
 * then applies the stored account balance and coin precision. The three setters may be called
 * before showing and redraw only while the popup is shown. Two text watchers feed both inputs into
 * updatePreview, which fills the preview rows and stores total, the figure the confirm button
 * later checks against the available balance. Confirm does not dismiss the popup itself.
 * setTermsView, which the buy popup also uses, turns a TextView into an agreement line with a
 * tappable link.
 */
package io.orange.exchange.customview.newCoin

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupPreMarketTranCreateOrderBinding
import io.orange.exchange.mvp.entity.newCoin.PreMarketCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketCreateOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderType
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranSellConfigModel
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.SimpleDoubleTextWatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.addStrings
import io.orange.exchange.utils.divideScaled
import io.orange.exchange.utils.isGreaterOrEqual
import io.orange.exchange.utils.multiplyStrings
import io.orange.exchange.utils.toDoubleOrZero

class PreMarketTranCreateOrderPopup constructor(
    private val mContext: Context,
    private val confirmCallback: (PreMarketCreateOrderModel) -> Unit,
) : BottomPopupView(mContext) {

    private var binding: PopupPreMarketTranCreateOrderBinding? = null

    /**
     * Starts true, but initView switches to sell, so the popup always opens on the sell side.
     */
    private var isBuy: Boolean = true

    private var accountInfo: AssetsSpotAllAccountInfo? = null

    private var coinDetails: PreMarketCoinDetailsModel? = null

    private var sellConfig: PreMarketTranSellConfigModel? = null

    /**
     * Holds the last preview total as a decimal string and stays "0" until both inputs are
     * positive. Confirm reads this value instead of recomputing it.
     */
    private var total: String = "0"

    override fun getImplLayoutId(): Int = R.layout.popup_pre_market_tran_create_order

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        initView()
        refreshViews()
    }

    private fun initView() {
        binding?.ivClose?.setOnFastClickListener {
            dismiss()
        }
        binding?.tvBuy?.setOnFastClickListener {
            setSide(0)
        }
        binding?.tvSell?.setOnFastClickListener {
            setSide(1)
        }
        // Runs before the watchers are attached below, so this first side switch clears the inputs
        // without triggering a preview.
        setSide(1)
        binding?.tvProtocol?.let { setTermsView(it) }
        binding?.tvProtocol?.setOnFastClickListener { view ->
            view.isSelected = !view.isSelected
            setConfirmEnabled(view.isSelected)
        }
        binding?.tvAvailable?.setOnFastClickListener {
            TransAssetActivity.start(context, 6)
        }
        binding?.etQuantity?.addTextChangedListener(amountTextWatcher)
        binding?.etPrice?.addTextChangedListener(priceTextWatcher)
        binding?.btnConfirm?.setOnFastClickListener {
            // Both inputs are reread and checked in order: a non-positive price is reported before
            // a non-positive quantity, and only the first failure is shown.
            val price = toDoubleOrZero(binding?.etPrice?.text?.toString()?.trim())
            val money = toDoubleOrZero(binding?.etQuantity?.text?.toString()?.trim())
            if (price <= 0) {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.string_please_input_price))
                return@setOnFastClickListener
            }
            if (money <= 0) {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.string_please_input_money))
                return@setOnFastClickListener
            }
            // Rejects only when total exceeds the available balance, so an order may cost exactly
            // what is available. total comes from the last preview, and is "0" when
            // either input is empty or not positive.
            if (isGreaterOrEqual(total, accountInfo?.availableAmount) && !isGreaterOrEqual(accountInfo?.availableAmount, total)) {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.not_enough_money))
                return@setOnFastClickListener
            }
            // The order carries the raw trimmed input strings, not the formatted preview values.
            val order = PreMarketCreateOrderModel(
                newCurrencyId = coinDetails?.newCurrencyId,
                tradingAmount = binding?.etPrice?.text?.toString()?.trim(),
                tradingCount = binding?.etQuantity?.text?.toString()?.trim(),
                orderType = if (isBuy) PreMarketTranOrderType.BUY.type else PreMarketTranOrderType.SELL.type
            )
            confirmCallback.invoke(order)
        }
        setConfirmEnabled(false)
    }

    //设置买入或卖出
    private fun setSide(side: Int) {
        // Side 0 is buy and any other value is sell. The sell branch first writes the prompt with
        // a "--%" placeholder rate, and updateSellPrompt then overwrites it if sellConfig is
        // already set.
        if (side == 0) {
            isBuy = true
            binding?.tvBuy?.isSelected = true
            binding?.tvSell?.isSelected = false
            binding?.tvMortgageAmountTag?.visibility = View.GONE
            binding?.tvMortgageAmount?.visibility = View.GONE
            binding?.tvSalabilityTag?.visibility = View.GONE
            binding?.tvSalability?.visibility = View.GONE
            binding?.tvPrompt?.text = UiUtil.getCurrentString(R.string.pre_market_tran_buy_prompt)
            binding?.btnConfirm?.text = UiUtil.getCurrentString(R.string.entrust_buy)
        } else {
            isBuy = false
            binding?.tvBuy?.isSelected = false
            binding?.tvSell?.isSelected = true
            binding?.tvMortgageAmountTag?.visibility = View.VISIBLE
            binding?.tvMortgageAmount?.visibility = View.VISIBLE
            binding?.tvSalabilityTag?.visibility = View.VISIBLE
            binding?.tvSalability?.visibility = View.VISIBLE
            binding?.tvPrompt?.text = String.format(UiUtil.getCurrentString(R.string.pre_market_tran_sell_prompt), "--%")
            binding?.btnConfirm?.text = UiUtil.getCurrentString(R.string.entrust_sell)
            updateSellPrompt()
        }
        // Switching sides empties both inputs, so amounts typed for one side are not carried into
        // the other.
        binding?.etPrice?.text?.clear()
        binding?.etQuantity?.text?.clear()
    }

    //刷新相关界面
    private fun refreshViews() {
        updateAvailableAmount()
        updatePrecision()
    }

    //刷新可用余额
    private fun updateAvailableAmount() {
        binding?.tvAvailable?.text = "${MoneyUtils.splitMoneyByPrecise(accountInfo?.availableAmount, SmartSpUtil.getUsdtPrecise())} USDT"
    }

    //刷新精度
    private fun updatePrecision() {
        binding?.tvSymbol?.text = coinDetails?.symbol ?: ""
        // Input precision follows the coin and defaults to 2 decimals when coinDetails or its
        // precision is missing. Changing it does not recompute an existing preview.
        amountTextWatcher.decimalDigits = coinDetails?.amountPrecise ?: 2
        priceTextWatcher.decimalDigits = coinDetails?.pricePrecise ?: 2
    }

    private fun setConfirmEnabled(enable: Boolean) {
        binding?.btnConfirm?.isEnabled = enable
    }

    //刷新卖单提示
    private fun updateSellPrompt() {
        sellConfig?.let {
            val symbol = coinDetails?.symbol ?: ""
            binding?.tvSalability?.text = "${it.salabilityValue} $symbol"
            binding?.tvPrompt?.text = String.format(
                UiUtil.getCurrentString(R.string.pre_market_tran_sell_prompt),
                it.salabilityRateValue
            )
        }
    }

    fun setAccountInfo(accountInfo: AssetsSpotAllAccountInfo) {
        this.accountInfo = accountInfo
        // Before the popup is shown the value is only stored, and refreshViews in onCreate
        // displays it.
        if (isShow)
            updateAvailableAmount()
    }

    fun setCoinDetails(data: PreMarketCoinDetailsModel) {
        this.coinDetails = data
        if (isShow)
            updatePrecision()
    }

    fun setSellConfig(model: PreMarketTranSellConfigModel) {
        this.sellConfig = model
        // On the buy side the config is only stored. It is applied when the user switches to sell,
        // because setSide(1) calls updateSellPrompt.
        if (isShow && !isBuy)
            updateSellPrompt()
    }

    /**
     * Declared after the methods but initialized during construction, so it exists before initView
     * attaches it in onCreate.
     */
    private val amountTextWatcher: SimpleDoubleTextWatcher = object : SimpleDoubleTextWatcher() {
        override fun onTextFormatted(s: Editable) {
            updatePreview(
                s.toString().trim(),
                binding?.etPrice?.text.toString().trim()
            )
        }
    }

    private val priceTextWatcher = object : SimpleDoubleTextWatcher() {
        override fun onTextFormatted(s: Editable) {
            updatePreview(
                binding?.etQuantity?.text.toString().trim(),
                s.toString().trim()
            )
        }
    }

    private fun updatePreview(initialQuantity: String, price: String) {
        val pricePrecise = coinDetails?.pricePrecise ?: 2
        // The fee percentage is divided by 100 without losing digits, e.g. sellFree "5" gives "0.05".
        val buyFree = coinDetails?.sellFree?.let { fee ->
            divideScaled(fee, "100", fee.substringAfter('.', "").length + 2)
        }
        var totalAmount = "--"
        var feeAmount = "--"
        var quantity = "--"
        // Any non-positive input resets total to "0" and leaves the other rows showing "--".
        if (toDoubleOrZero(initialQuantity) <= 0 || toDoubleOrZero(price) <= 0) {
            total = "0"
        } else {
            // Example: quantity "2" at price "3" with sellFree "5" gives an order amount of 6, a
            // fee of 6 × 0.05 = 0.3, and a buy total of 6.3. Each step is formatted to
            // pricePrecise before the next step uses it.
            quantity = MoneyUtils.splitMoneyByPrecise(
                multiplyStrings(initialQuantity, price),
                pricePrecise
            )
            feeAmount = MoneyUtils.splitMoneyByPrecise(
                multiplyStrings(quantity, buyFree),
                pricePrecise
            )
            if (isBuy) {
                total = MoneyUtils.splitMoneyByPrecise(
                    addStrings(quantity, feeAmount),
                    pricePrecise
                )
            } else {
                // For a sell, sellRate becomes a fraction the same way as the fee. With sellRate
                // "50", the example above gives a mortgage amount of 3 and a total of 3 + 0.3 =
                // 3.3.
                val sellRate = coinDetails?.sellRate?.let { fee ->
                    divideScaled(fee, "100", fee.substringAfter('.', "").length + 2)
                }
                totalAmount = MoneyUtils.splitMoneyByPrecise(multiplyStrings(quantity, sellRate), pricePrecise)
                total = MoneyUtils.splitMoneyByPrecise(addStrings(totalAmount, feeAmount), pricePrecise)
            }
        }
        binding?.tvOrderAmount?.text = "$quantity USDT"
        binding?.tvTotalAmount?.text = "$total USDT"
        binding?.tvFee?.text = "$feeAmount USDT"
        // On the buy side totalAmount stays "--", but its row is hidden there.
        binding?.tvMortgageAmount?.text = "$totalAmount USDT"
    }
}

/**
 * Builds the agreement line from the localized agree text, a space, and a colored link span whose
 * click opens the pre-market trading agreement page. The TextView's context must be an Activity,
 * because the click handler casts it to one. The link highlight is made transparent, and
 * LinkMovementMethod is set so that the span receives taps.
 */
fun setTermsView(tvAgreement: TextView) {
    val spanText: SpannableStringBuilder = SpannableStringBuilder()
    spanText.append(UiUtil.getCurrentString(R.string.userinfo_agree)).append(" ")
    spanText.append(
        TextViewUtils.buildLinkSpan(
            UiUtil.getCurrentString(R.string.pre_market_tran_agreement),
            UiUtil.getAppColor(R.color.app_main_color),
        ) {
            WebViewUtils.openWebPage(
                tvAgreement.context as Activity,
                UiUtil.getCurrentString(R.string.pre_market_tran_agreement),
                WebViewUtils.buildUrl(WebViewUtils.preMarketTrading)
            )
        }
    )
    tvAgreement.highlightColor = UiUtil.getAppColor(R.color.transparent)
    tvAgreement.text = spanText
    tvAgreement.movementMethod = LinkMovementMethod.getInstance()
}
