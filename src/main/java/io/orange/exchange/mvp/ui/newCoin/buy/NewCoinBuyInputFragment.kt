/*
 * Collects how much of a new coin the user wants to subscribe to, typed either as a USDT sum or as
 * a coin quantity, and submits the application. Typed text passes through a decimal-limiting
 * watcher into updateConvertedValue, which keeps the amount field in step with the input. The buy
 * button checks amount and opens a verification popup, and that popup's callback sends the
 * application with the encrypted code. Coin details from setCoinInfo drive precision, range hints,
 * unit labels and the IDO layout. The USDT balance is fetched when the page starts and on each
 * resume, and setupFragmentComponent must run first so the API services exist.
 */
package io.orange.exchange.mvp.ui.newCoin.buy

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.newCoin.NewCoinApplyVerityPopup
import io.orange.exchange.databinding.FragmentNewCoinBuyInputBinding
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.entity.newCoin.NewCoinApplyModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinBuyTypeEnum
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.SimpleDoubleTextWatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.toDoubleOrZero

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class NewCoinBuyInputFragment : BoxExFragment<IPresenter>() {
    private lateinit var mineApi: MineApi
    private lateinit var contractApi: ContractApi
    /**
     * Null until initView binds the layout; every view access goes through ?. so calls made before
     * then do nothing, and isViewInitialized tests exactly this.
     */
    private var binding: FragmentNewCoinBuyInputBinding? = null
    private lateinit var appComponent: AppComponent

    /**
     * Starts null so the first switchBuyType(MONEY) call from updateButtonState is not skipped by
     * its same-type check.
     */
    private var buyType: NewCoinBuyTypeEnum? = null
    private var spotAccountInfo: AssetsSpotAllAccountInfo? = null
    private var coinInfo: NewCoinDetailsModel? = null
    private var verityPopup: NewCoinApplyVerityPopup? = null

    /**
     * The quantity string sent in the application: the converted coin quantity for normal sales,
     * or the raw typed text for IDO applications; submitBuy only proceeds when it parses above
     * zero.
     */
    private var amount: String = ""

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.mineApi = appComponent.repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
        this.contractApi = appComponent.repositoryManager()
            .obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_new_coin_buy_input, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        bindClickListeners()
        updateButtonState()
    }

    override fun onResume() {
        super.onResume()
        // Skips the reload until the layout is bound; the first load comes from initData through
        // updateButtonState.
        if (isViewInitialized()) {
            loadAvailableAssets()
        }
    }

    private fun isViewInitialized() = binding != null

    fun setCoinInfo(coinInfo: NewCoinDetailsModel) {
        this.coinInfo = coinInfo
        // Before the view exists only the model is stored, and its precision is applied later when
        // initData calls updateButtonState.
        if (isViewInitialized()) {
            updatePrecision(coinInfo)
        }
    }

    // Converts the typed value into the other unit (USDT total or coin quantity) and stores the coin quantity as the amount.
    private fun updateConvertedValue(input: String) {
        val amountValue = toDoubleOrZero(input)
        val priceValue = toDoubleOrZero(coinInfo?.issuePrice)

        val firstLine: String
        val secondLine: String
        // Negative input shows and stores 0 for both units.
        if (amountValue >= 0) {
            // With issuePrice 0.5, typing 10 coins in AMOUNT mode gives a total of 5 shown with
            // pricePrecise digits, while amount keeps the typed 10; in MONEY mode typing 10 USDT
            // gives 20 coins, formatted with amountPrecise digits and stored as amount.
            if (buyType == NewCoinBuyTypeEnum.AMOUNT) {
                val total = amountValue * priceValue
                secondLine = input
                firstLine = MoneyUtils.splitMoneyByPrecise(total, coinInfo?.pricePrecise ?: 2)
            } else {
                firstLine = input
                val quantity = amountValue / priceValue
                secondLine = MoneyUtils.splitMoneyByPrecise(quantity, coinInfo?.amountPrecise ?: 2)
            }
        } else {
            firstLine = "0"
            secondLine = "0"
        }
        this.amount = secondLine
        // Only the opposite unit is displayed: the USDT total when a quantity is typed, the coin
        // quantity when USDT is typed.
        if (buyType == NewCoinBuyTypeEnum.AMOUNT) {
            binding?.convertValueText?.text = firstLine + "USDT"
        } else {
            binding?.convertValueText?.text = secondLine + coinInfo?.coinNameValue
        }
    }

    /**
     * Refreshes the balance, then lays out the unit buttons for the coin's sale type and forces
     * MONEY mode; switchBuyType runs last so its decimal limit overrides the one updatePrecision
     * set while buyType was still null.
     */
    private fun updateButtonState() {
        loadAvailableAssets()
        coinInfo?.let {
            updatePrecision(it)
            val isIDOApplyType = it.isIDOApplyType
            // IDO sales are entered only in USDT: the money button is restyled as a plain label
            // and the quantity button and conversion text are hidden.
            if (isIDOApplyType) {
                binding?.btnMoney?.setBackgroundResource(R.color.white)
                binding?.btnMoney?.setTextColor(UiUtil.getAppColor(R.color.enable_text))
                binding?.btnMoney?.updatePadding(top = 0)
                binding?.btnAmount?.isVisible = false
                binding?.convertValueText?.isVisible = false
            } else {
                binding?.btnMoney?.setBackgroundResource(R.drawable.bg_orange_or_tran)
                binding?.btnMoney?.setTextColor(resources.getColorStateList(R.drawable.text_color_black_or_white, null))
                binding?.btnMoney?.updatePadding(top = UiUtil.getAppDimensionPixelSize(R.dimen.top_padding))
                binding?.btnAmount?.isVisible = true
                binding?.convertValueText?.isVisible = true
            }
        }
        switchBuyType(NewCoinBuyTypeEnum.MONEY)
    }

    /**
     * Limits input to a number of decimals, starting at 4 until updatePrecision or switchBuyType
     * set the coin's own precision.
     */
    private val textWatcher = object : SimpleDoubleTextWatcher(4) {
        override fun onTextFormatted(s: Editable) {
            // IDO applications take the typed value directly, without conversion.
            if (coinInfo?.isIDOApplyType == true) {
                amount = s.toString().trim()
            } else {
                updateConvertedValue(s.toString().trim())
            }
        }
    }

    private fun bindClickListeners() {
        // Focuses the input and opens the keyboard as soon as the page is built.
        binding?.inputEdit?.also {
            it.requestFocus()
            UiUtil.showKeyboard(it)
            it.addTextChangedListener(textWatcher)
        }

        binding?.btnBuy?.setOnFastClickListener { submitBuy() }

        binding?.btnMoney?.setOnFastClickListener { switchBuyType(NewCoinBuyTypeEnum.MONEY) }
        binding?.btnAmount?.setOnFastClickListener { switchBuyType(NewCoinBuyTypeEnum.AMOUNT) }

        // Marks MONEY as selected to match the mode updateButtonState switches to.
        binding?.btnMoney?.isSelected = true
    }

    private fun submitBuy() {
        // Anything not above zero is rejected with a toast; otherwise the code is collected in the
        // popup before any request is sent.
        if (toDoubleOrZero(amount) > 0) {
            showVerityDialog()
        } else {
            ToastUtils.showShort(getString(R.string.please_input_amount))
        }
    }

    private fun submitOrder(verifyCode: String) {
        // The verification code passes through DESUtil.encryptDesEdeHex and the result goes into
        // the request as payPassword.
        var encryptedPassword = DESUtil.encryptDesEdeHex(verifyCode, true)

        val applyRequest = NewCoinApplyModel(
            codeNum = coinInfo?.codeNum,
            amount = amount,
            payPassword = encryptedPassword
        )

        contractApi.applyNewCoinSubscription(applyRequest)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // On success the popup closes and the success page replaces this one; failures go
                // to the shared error handler and leave the popup open for another try.
                override fun onNext(result: String) {
                    verityPopup?.dismiss()
                    NewCoinBuySuccessActivity.start(mContext)
                    finishHostActivity()
                }
            })
    }

    private fun loadAvailableAssets() {
        // Only the USDT spot balance is read and shown, rounded to 2 decimals; a response without
        // the spot part leaves the previous text in place.
        mineApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(result: AssetsInfo) {
                    spotAccountInfo = result.spotAllAccountInfoVO
                    result.spotAllAccountInfoVO?.let { spot ->
                        val formattedAmount = MoneyUtils.splitMoneyByPrecise(spot.availableAmount, 2)
                        val text = getString(R.string.available_assets) + " " + formattedAmount + " USDT"
                        binding?.availableValueText?.text = text
                    }
                }
            })
    }

    private fun showVerityDialog() {
        // The popup handles code entry and its callback submits; the reference is kept so
        // submitOrder can dismiss it after success.
        val popup = NewCoinApplyVerityPopup(mContext) { verifyCode -> submitOrder(verifyCode) }

        verityPopup = popup
        ContractPopupUtils.showPopupWithDefaults(mContext, popup, true)
    }

    private fun updatePrecision(coinInfo: NewCoinDetailsModel) {
        // MONEY input uses the price precision (default 2); any other mode, including the
        // still-null type, uses the amount precision (default 4).
        if (buyType == NewCoinBuyTypeEnum.MONEY) {
            textWatcher.decimalDigits = coinInfo.pricePrecise ?: 2
        } else {
            textWatcher.decimalDigits = coinInfo.amountPrecise ?: 4
        }
    }

    private fun switchBuyType(newType: NewCoinBuyTypeEnum) {
        // Tapping the already active mode does nothing, so the typed value is not wiped.
        if (buyType == newType) return
        buyType = newType

        // The old value is cleared because it was typed in the other unit; the conversion text is
        // blanked at the end, so anything the watcher writes in response to this clear is
        // overwritten.
        binding?.inputEdit?.text?.clear()
        // Quantity mode uses amountPrecise, the coin name and singleNumRangeValue, while MONEY
        // mode uses pricePrecise, USDT and singleRangeValue; both precisions default to 2 here.
        if (buyType == NewCoinBuyTypeEnum.AMOUNT) {
            binding?.btnMoney?.isSelected = false
            binding?.btnAmount?.isSelected = true
            textWatcher.decimalDigits = coinInfo?.amountPrecise ?: 2
            binding?.unitText?.setText(coinInfo?.coinNameValue)

            binding?.rangeText?.text = getString(R.string.range) + ": " + coinInfo?.singleNumRangeValue
        } else {
            binding?.btnMoney?.isSelected = true
            binding?.btnAmount?.isSelected = false
            textWatcher.decimalDigits = coinInfo?.pricePrecise ?: 2
            binding?.unitText?.setText("USDT")

            binding?.rangeText?.text = getString(R.string.range) + ": " + coinInfo?.singleRangeValue
        }
        binding?.convertValueText?.text = ""
    }
}
