/*
 * Binds each stop-profit/stop-loss record to one list row, formatting both prices with the price
 * precision stored for coinName and the amount by that coin. It also registers the row's layer
 * view for item-child clicks.
 */
package io.orange.exchange.module.main.contract

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.StopLoseAndProfitRecord

class StopProfitLossRecordAdapter : BaseQuickAdapter<StopLoseAndProfitRecord, BaseViewHolder>(R.layout.popup_bottom_stop_profit_loss_item) {

    var coinName: String? = null

    override fun convert(helper: BaseViewHolder, t: StopLoseAndProfitRecord) {
        // When coinName is null, no text is set and no click listener is added, so coinName must
        // be assigned before rows bind.
        coinName?.let {
            helper.setText(R.id.tv1, MoneyUtils.splitMoneyByPrecise(t.stopProfit, SmartSpUtil.getCoinPricePrecise(it)))
            helper.setText(R.id.tv2, MoneyUtils.splitMoneyByPrecise(t.stopLose,SmartSpUtil.getCoinPricePrecise(it)))
            // If the coin-based amount text parses to zero or less, the raw amount with trailing
            // zeros stripped is shown instead.
            helper.setText(R.id.tv3, MoneyUtils.splitAmountByCoin(t.amount, it).takeIf { it.toDouble() > 0 } ?: MoneyUtils.splitMoneyStripTrailingZeros(
                t.amount.toString()
            ))
            helper.addOnClickListener(R.id.layer)
        }
    }
}
