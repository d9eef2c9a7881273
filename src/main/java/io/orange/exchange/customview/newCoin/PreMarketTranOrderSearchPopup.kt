/*
 * Bottom sheet that collects filters for the pre-market trade order history query and returns them
 * through a shared query model. The symbol and date fields only trigger callbacks, and the caller
 * writes the chosen values back with setSymbol and setTimeRange. Order type and status are
 * single-choice groups whose choice is stored only in each view's isSelected flag. On confirm, the
 * view state is copied into the model set by setQueryModel, and that same model object is passed
 * to confirmCallback.
 */
package io.orange.exchange.customview.newCoin

import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupPreMarketTranOrderSearchBinding
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranHistoryOrderQueryModel
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

/**
 * 基于 BottomPopupView：承载新币交易历史订单的高级查询
 */
class PreMarketTranOrderSearchPopup(
    private val mContext: Context,
    private val coinListCallback: (String?) -> Unit,
    private val dateCallback: () -> Unit,
    private val confirmCallback: (PreMarketTranHistoryOrderQueryModel) -> Unit,
) : BottomPopupView(mContext) {

    /**
     * Null until onCreate binds the layout, so every setter called earlier does nothing.
     */
    private var binding: PopupPreMarketTranOrderSearchBinding? = null
    /**
     * Updated in place on confirm; if it was never set, confirm sends nothing and reset does
     * nothing.
     */
    private var queryModel: PreMarketTranHistoryOrderQueryModel? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pre_market_tran_order_search
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<PopupPreMarketTranOrderSearchBinding>(popupImplView)
        initView()
        queryModel?.let {
            // A model given before the views existed could not be shown yet, so it is applied here
            // once binding is ready.
            populateFromModel()
        }
    }

    private fun initView() {
        binding?.ivClose?.setOnFastClickListener {
            dismiss()
        }

        // 交易对：点击选择币种（回调外部）
        binding?.tvSymbol?.setOnFastClickListener {
            coinListCallback(binding?.tvSymbol?.text?.toString())
        }

        // 开始日期：回调外部选择
        binding?.tvStartTime?.setOnFastClickListener {
            dateCallback()
        }

        // 结束日期：回调外部选择
        binding?.tvEndTime?.setOnFastClickListener {
            // Both date fields call the same callback without saying which one was tapped, so the
            // caller sets both ends through setTimeRange.
            dateCallback()
        }

        // 单选：交易类型
        binding?.tvTypeAll?.setOnFastClickListener {
            setTypeSelected(null)
        }
        binding?.tvTypeBuy?.setOnFastClickListener {
            setTypeSelected("BUY")
        }
        binding?.tvTypeSell?.setOnFastClickListener {
            setTypeSelected("SELL")
        }

        // 单选：订单状态
        binding?.tvStatusAll?.setOnFastClickListener {
            setStatusSelected(null)
        }
        binding?.tvStatusDeliveryEnd?.setOnFastClickListener {
            setStatusSelected("DELIVERY_END")
        }
        binding?.tvStatusDeliveryFail?.setOnFastClickListener {
            setStatusSelected("DELIVERY_FAIL")
        }
        binding?.tvStatusCancel?.setOnFastClickListener {
            setStatusSelected("CANCEL")
        }
        binding?.tvStatusRevoke?.setOnFastClickListener {
            setStatusSelected("REVOKE")
        }

        // 重置
        binding?.tvReset?.setOnFastClickListener {
            // Restores the model's values rather than defaults; because confirm writes into the
            // model, this returns to the last confirmed filters.
            queryModel?.let { populateFromModel() }
        }

        // 确认
        binding?.tvConfirm?.setOnFastClickListener {
            // Dismissing first is harmless because the bound views still hold their text. An empty
            // field is read as "" rather than null.
            dismiss()
            queryModel?.symbol = binding?.tvSymbol?.text?.toString()
            queryModel?.orderStatus = getStatus()
            queryModel?.orderType = getTypeValue()
            queryModel?.startTime = binding?.tvStartTime?.text?.toString()
            queryModel?.endTime = binding?.tvEndTime?.text?.toString()
            queryModel?.let { confirmCallback(it) }
        }
    }

    /**
     * 设置选中的时间区间（对外暴露）
     */
    fun setTimeRange(start: String? = null, end: String? = null) {
        binding?.tvStartTime?.text = start ?: ""
        binding?.tvEndTime?.text = end ?: ""
    }

    /**
     * 设置外部选择的币种（对外暴露）
     */
    fun setSymbol(symbol: String? = null) {
        binding?.tvSymbol?.text = symbol ?: ""
    }

    fun setQueryModel(queryModel: PreMarketTranHistoryOrderQueryModel) {
        this.queryModel = queryModel
        // While the popup is not shown, this relies on onCreate to apply the model.
        if (isShow) {
            populateFromModel()
        }
    }

    private fun populateFromModel() {
        val model = queryModel ?: return
        setTypeSelected(model.orderType)
        setStatusSelected(model.orderStatus)
        setTimeRange(model.startTime ?: "", model.endTime ?: "")
        setSymbol(queryModel?.symbol ?: "")
    }

    private fun getTypeValue(): String? {
        return when {
            // With All selected, neither branch matches and null is returned, meaning no type
            // filter.
            binding?.tvTypeBuy?.isSelected == true -> "BUY"
            binding?.tvTypeSell?.isSelected == true -> "SELL"
            else -> null
        }
    }

    private fun setStatusSelected(status: String? = null) {
        // TextUtils.isEmpty makes both null and "" select All. An unknown value such as "PENDING"
        // selects no option, and getStatus then returns null.
        binding?.tvStatusAll?.isSelected = TextUtils.isEmpty(status)
        binding?.tvStatusDeliveryEnd?.isSelected = status == "DELIVERY_END"
        binding?.tvStatusDeliveryFail?.isSelected = status == "DELIVERY_FAIL"
        binding?.tvStatusCancel?.isSelected = status == "CANCEL"
        binding?.tvStatusRevoke?.isSelected = status == "REVOKE"
    }

    private fun setTypeSelected(type: String? = null) {
        binding?.tvTypeAll?.isSelected = TextUtils.isEmpty(type)
        binding?.tvTypeBuy?.isSelected = type == "BUY"
        binding?.tvTypeSell?.isSelected = type == "SELL"
    }

    private fun getStatus(): String? = when {
        binding?.tvStatusDeliveryEnd?.isSelected == true -> "DELIVERY_END"
        binding?.tvStatusDeliveryFail?.isSelected == true -> "DELIVERY_FAIL"
        binding?.tvStatusCancel?.isSelected == true -> "CANCEL"
        binding?.tvStatusRevoke?.isSelected == true -> "REVOKE"
        else -> null
    }
}
