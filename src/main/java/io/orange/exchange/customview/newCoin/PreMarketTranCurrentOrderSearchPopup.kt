/*
 * A bottom popup for filtering the current pre-market orders by type (all, BUY, SELL) and status
 * (all, DELIVERY_WAIT, WAIT). The chosen filter lives only in the views' selected flags. The query
 * model seeds those flags when the popup is created, on reset, and on setQueryModel while the
 * popup is showing. Confirm reads the flags back into that same model and passes it to the
 * callback. Without a model, reset does nothing and confirm never calls back.
 */
package io.orange.exchange.customview.newCoin

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupPreMarketTranCurrentOrderSearchBinding
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranHistoryOrderQueryModel
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

/*
* 预交易所-当前委托筛选弹窗
* */
class PreMarketTranCurrentOrderSearchPopup(
    mContext: Context,
    private val confirmCallback: (PreMarketTranHistoryOrderQueryModel) -> Unit
) : BottomPopupView(mContext) {

    private val context: Context = mContext

    private var binding: PopupPreMarketTranCurrentOrderSearchBinding? = null

    /**
     * Kept by reference, so confirm changes the caller's own object. Null until setQueryModel is
     * called.
     */
    private var queryModel: PreMarketTranHistoryOrderQueryModel? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pre_market_tran_current_order_search
    }

    override fun onCreate() {
        super.onCreate()
        // Bound before initView and the sync, since every view access goes through the nullable
        // binding.
        binding = DataBindingUtil.bind(popupImplView)

        initView()
        syncSelectionFromQuery()
    }

    private fun initView() {

        // 关闭按钮
        binding?.closeImage?.setOnFastClickListener {
            dismiss()
        }

        // 类型可点击态
        binding?.typeAllText?.setOnFastClickListener {
            updateTypeViews(null)
        }
        binding?.typeBuyText?.setOnFastClickListener {
            updateTypeViews("BUY")
        }
        binding?.typeSellText?.setOnFastClickListener {
            updateTypeViews("SELL")
        }

        // 状态可点击态
        binding?.statusAllText?.setOnFastClickListener {
            updateStatusViews(null)
        }
        binding?.statusSuccessText?.setOnFastClickListener {
            updateStatusViews("DELIVERY_WAIT")
        }
        binding?.statusWaitText?.setOnFastClickListener {
            updateStatusViews("WAIT")
        }

        // 重置为当前查询条件
        binding?.resetButton?.setOnFastClickListener {
            syncSelectionFromQuery()
        }

        // 确定
        binding?.confirmButton?.setOnFastClickListener {
            dismiss()
            // The fields are read after dismiss; this class never clears the binding, so the
            // selected flags are still readable.
            queryModel?.orderStatus = getStatus()
            queryModel?.orderType = getTypeValue()
            queryModel?.let {
                confirmCallback(it)
            }
        }
    }

    private fun getStatus() : String?{
        // Neither specific status selected, as when All is chosen, gives null.
        return if(binding?.statusSuccessText?.isSelected == true) "DELIVERY_WAIT" else if(binding?.statusWaitText?.isSelected == true) "WAIT" else null
    }

    private fun getTypeValue() : String? {
        return if(binding?.typeBuyText?.isSelected == true) "BUY" else if(binding?.typeSellText?.isSelected == true) "SELL" else null
    }

    private fun updateTypeViews(selected: String?) {
        // Null or empty marks All. An unknown value such as "CANCEL" leaves all three unselected,
        // so getTypeValue then returns null.
        binding?.typeAllText?.isSelected = selected.isNullOrEmpty()
        binding?.typeBuyText?.isSelected = selected == "BUY"
        binding?.typeSellText?.isSelected = selected == "SELL"
    }

    private fun updateStatusViews(selected: String?) {
        binding?.statusAllText?.isSelected = selected.isNullOrEmpty()
        binding?.statusSuccessText?.isSelected = selected == "DELIVERY_WAIT"
        binding?.statusWaitText?.isSelected = selected == "WAIT"
    }

    private fun syncSelectionFromQuery() {
        queryModel?.let {
            updateTypeViews(it.orderType)
            updateStatusViews(it.orderStatus)
        }
    }

    fun setQueryModel(queryModel : PreMarketTranHistoryOrderQueryModel) {
        this.queryModel = queryModel
        // When the popup isn't showing, the views are left alone here; onCreate syncs them when it
        // runs.
        if (isShow) {
            syncSelectionFromQuery()
        }
    }
}
