/*
 * Switches the order-entry unit between USDT cost and coin quantity after a choice in
 * ContractUnitSettingPopupView. Both choices post a ContractOrderUnitEvent on RxBus, relabel the
 * unit view, clear the amount field and swap its hint. They also zero availableAmount, reset the
 * seek bar and store the choice through saveUnitUsdt, while cancel does nothing.
 */
package io.orange.exchange.kline

import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.lxj.xpopup.XPopup
import com.jalnedor.common.data.event.ContractOrderUnitEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.warkiz.widget.IndicatorSeekBar
import io.orange.exchange.R
import io.orange.exchange.mvp.dialog.ContractUnitUsdtTipsPopupView
import io.orange.exchange.mvp.dialog.popup.ContractUnitSettingPopupView

/**
 * KLineActivity 下单单位设置弹窗的回调。
 * 直接操作 Activity 的 countEditText / availableAmount 等字段。
 */
internal class OrderUnitSettingListener(
    private val activity: KLineActivity,
    private val unitView: TextView,
    private val seekBar: IndicatorSeekBar?
) : ContractUnitSettingPopupView.Listener {
    override fun onCostClick() {
        // true stands for the USDT cost unit, and onQuantityClick posts false.
        val event = ContractOrderUnitEvent(true)
        RxBus.getDefault().post(event)
        unitView.text = "USDT"
        activity.countEditText?.setText("")
        activity.countEditText?.hint = activity.resources.getString(R.string.et_hint_cost_value)
        activity.availableAmount = 0.0
        seekBar?.setProgress(0f)
        // The tip shows if either the normal or the crazy contract type is not yet set to USDT
        // while its no-remind flag is unset. The tip ignores outside touches and back presses.
        if ((!SmartSpUtil.getContractUnitUsdtNoRemind() && !SmartSpUtil.isContractUnitUsdt()) || (!SmartSpUtil.getCrazyContractUnitUsdtNoRemind() && !SmartSpUtil.isCrazyContractUnitUsdt())) {
            XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ContractUnitUsdtTipsPopupView(activity).setType(activity.accountType)).show()
        }
        activity.saveUnitUsdt(true)
    }

    override fun onQuantityClick() {
        activity.saveUnitUsdt(false)
        val event = ContractOrderUnitEvent(false)
        RxBus.getDefault().post(event)
        unitView.text = activity.coinName
        activity.countEditText?.setText("")
        activity.countEditText?.hint = activity.resources.getString(R.string.buy_amount1)
        activity.availableAmount = 0.0
        seekBar?.setProgress(0f)
    }

    override fun onCancel() {}
}
