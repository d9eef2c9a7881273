/*
 * A list adapter for plan-order history rows. bindItem hands the shared fields to
 * bindEntrustRecord with the constructor's titleRes. It then sets the trigger price, a fixed
 * market-price label and a status badge. convert runs the base binding and then registers taps on
 * the order number and the status view.
 */
package io.orange.exchange.mvp.adapter

import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemRecordHistoryEntrustBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.adapter.adapter.BaseBindingViewHolder

/**
 * 永续计划委托记录 Adapter。
 *
 * 公共字段绑定交给 [bindEntrustRecord]，此 adapter 只填计划委托特有字段
 * （planPrice / marketPrice / planOrderStatus）。
 */
class ContractRecordPlanEntrustAdapterNew(val mode: Int = 0, private val titleRes: Int = R.string.forever_contract) : BaseAdapter<UserStorage, ItemRecordHistoryEntrustBinding>(R.layout.item_record_history_entrust) {
    override fun bindItem(binding: ItemRecordHistoryEntrustBinding, item: UserStorage, position: Int) {
        // bindEntrustRecord does not touch the views set below, so the two parts write to separate
        // fields of the same row.
        bindEntrustRecord(binding, item, mContext, titleRes)

        binding.tvStopProfitLossType.text = mContext.getString(R.string.string_trigger_price)
        // The trigger price uses the same USDT precision as the margin.
        binding.tvStopProfitLoss.text = MoneyUtils.splitMoneyByPrecise(item.planPrice, SmartSpUtil.getUsdtPrecise())
        // This column always shows the market-price label rather than a number.
        binding.tvEntrustPrice.text = mContext.getString(R.string.market_price1)

        // 历史委托订单状态
        when (item.planOrderStatus) {
            "COMPLETED" -> {
                binding.tvStatus.text = mContext.getString(R.string.completed)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_contract_entrust_status_completed)
                binding.tvStatus.isEnabled = false
            }
            "COMMISSIONED" -> {
                binding.tvStatus.text = mContext.getString(R.string.str_reward)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_contract_entrust_status_entrust)
                binding.tvStatus.isEnabled = true
            }
            "CANCELLED" -> {
                binding.tvStatus.text = mContext.getString(R.string.recall)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_contract_entrust_status_revoke)
                binding.tvStatus.isEnabled = false
            }
        }
    }

    override fun convert(holder: BaseBindingViewHolder<ItemRecordHistoryEntrustBinding>, storage: UserStorage?) {
        super.convert(holder, storage)
        // The two view ids are registered after the base binding, so clicks on the order number
        // and the status reach the list's child-click handling.
        holder.addOnClickListener(R.id.tvOrderNo, com.mix.app.R.id.tvStatus)
    }
}
