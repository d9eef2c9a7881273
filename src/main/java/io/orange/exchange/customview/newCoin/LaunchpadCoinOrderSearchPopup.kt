/*
 * Bottom sheet for filtering launchpad orders by ranges of order amount, price and quantity. The
 * caller hands in a query model through setQueryModel. onCreate binds the layout, installs input
 * watchers and copies the model's bounds into the six fields. Confirm writes the field texts back
 * into that same model object and passes it to the callback. Reset refills the fields from the
 * model, which discards any edits not yet confirmed.
 */
package io.orange.exchange.customview.newCoin

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupLaunchpadCoinOrderSearchBinding
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderQueryModel
import io.orange.exchange.mvp.utils.SimpleDoubleTextWatcher
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class LaunchpadCoinOrderSearchPopup(
    private val mContext: Context,
    private val pricePrecision: Int,
    private val amountPrecision: Int,
    private val confirmCallback: (queryModel: PreMarketTranOrderQueryModel) -> Unit
) :
    BottomPopupView(mContext) {
    /**
     * Null until onCreate binds the inflated layout, so every access goes through a null-safe
     * call.
     */
    private var binding: PopupLaunchpadCoinOrderSearchBinding? = null
    /**
     * The caller's own object; confirm changes its fields in place instead of building a new
     * model.
     */
    private var queryModel: PreMarketTranOrderQueryModel? = null

    /**
     * A null model or a null bound clears that field to an empty string.
     */
    private fun fillInputs() {
        binding?.apply {
            setTextAndMoveCursor(etMinAmount, queryModel?.minOrderAmount ?: "")
            setTextAndMoveCursor(etMaxAmount, queryModel?.maxOrderAmount ?: "")
            setTextAndMoveCursor(etMinPrice, queryModel?.minPrice ?: "")
            setTextAndMoveCursor(etMaxPrice, queryModel?.maxPrice ?: "")
            setTextAndMoveCursor(etMinQuantity, queryModel?.minAmount ?: "")
            setTextAndMoveCursor(etMaxQuantity, queryModel?.maxAmount ?: "")
        }
    }

    private fun setTextAndMoveCursor(text: EditText, s: String) {
        text.setText(s)
        if (!TextUtils.isEmpty(s)) { // 将光标移动到末尾
            text.setSelection(s.length)
        }
    }

    /**
     * The order amount and price fields are limited by pricePrecision, and the quantity fields by
     * amountPrecision.
     */
    private fun initView() {
        binding?.etMaxPrice?.addTextChangedListener(object :
            SimpleDoubleTextWatcher(pricePrecision) {})
        binding?.etMinPrice?.addTextChangedListener(object :
            SimpleDoubleTextWatcher(pricePrecision) {})
        binding?.etMinAmount?.addTextChangedListener(object :
            SimpleDoubleTextWatcher(pricePrecision) {})
        binding?.etMaxAmount?.addTextChangedListener(object :
            SimpleDoubleTextWatcher(pricePrecision) {})

        binding?.etMinQuantity?.addTextChangedListener(object :
            SimpleDoubleTextWatcher(amountPrecision) {})
        binding?.etMaxQuantity?.addTextChangedListener(object :
            SimpleDoubleTextWatcher(amountPrecision) {})

        binding?.ivClose?.setOnFastClickListener { dismiss() }
        binding?.btnReset?.setOnFastClickListener { fillInputs() }
        binding?.btnConfirm?.setOnFastClickListener {
            // If no model was ever set, the popup just closes and the callback is not called.
            dismiss()
            queryModel?.minOrderAmount = binding?.etMinAmount?.text?.toString()
            queryModel?.maxOrderAmount = binding?.etMaxAmount?.text?.toString()
            queryModel?.minPrice = binding?.etMinPrice?.text?.toString()
            queryModel?.maxPrice = binding?.etMaxPrice?.text?.toString()
            queryModel?.minAmount = binding?.etMinQuantity?.text?.toString()
            queryModel?.maxAmount = binding?.etMaxQuantity?.text?.toString()
            queryModel?.apply { confirmCallback(this) }
        }
    }

    /**
     * Before onCreate the model is only stored, and onCreate fills the fields from it; while the
     * popup is showing, the fields are refreshed at once.
     */
    fun setQueryModel(data: PreMarketTranOrderQueryModel) {
        queryModel = data
        if (isShow) {
            fillInputs()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        initView()
        fillInputs()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_launchpad_coin_order_search
    }


}
