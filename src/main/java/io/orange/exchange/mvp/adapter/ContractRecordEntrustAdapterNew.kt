/*
 * Binding adapter for entrust history records. bindItem first fills the shared fields through
 * bindEntrustRecord, then sets stop profit/loss, the limit price and a status badge. convert makes
 * the order number and status views clickable.
 */
package io.orange.exchange.mvp.adapter

import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemRecordHistoryEntrustBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.adapter.adapter.BaseBindingViewHolder
import io.orange.exchange.mvp.utils.RegexMatcher

/**

委托记录
 */
class ContractRecordEntrustAdapterNew constructor(val sortIndex: Int = 0, private val typeTitle: Int= R.string.forever_contract) : BaseAdapter<UserStorage, ItemRecordHistoryEntrustBinding>(R.layout.item_record_history_entrust) {
    override fun bindItem(binding: ItemRecordHistoryEntrustBinding, item: UserStorage, position: Int) {
        /**
         * 正常填充固定信息
         */
        bindEntrustRecord(binding, item, mContext, typeTitle)
        /**
         * 特殊处理（是否展示为---）
         */
        val stopLossPrice = if (RegexMatcher.isFloatNumber(item.stopLose)) MoneyUtils.splitMoneyByCoin(item.stopLose, item.symbol) else "---"
        // Either price falls back to "---" unless RegexMatcher accepts it as a float number;
        // otherwise it is formatted by the record's symbol.
        val stopProfitPrice = if (RegexMatcher.isFloatNumber(item.stopProfit)) MoneyUtils.splitMoneyByCoin(item.stopProfit, item.symbol) else "---"
        // Profit comes first, so a record with neither price shows "---/---".
        binding.tvStopProfitLoss.text = "${stopProfitPrice}/${stopLossPrice}"

        binding.tvLimitPrice.text = MoneyUtils.splitMoneyByCoin(item.limitPrice, item.symbol)


        // An unlisted status matches no branch and leaves the badge as a previously bound row set
        // it.
        when (item.cfdLimitPriceOrderStatus) {
            "CANCELLED" -> {
                binding.tvStatus.text = mContext.getString(R.string.recall)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_contract_entrust_status_revoke)
                // Cancelled and completed badges are disabled. Only the commissioned badge stays
                // enabled for taps.
                binding.tvStatus.isEnabled = false
            }
            "COMPLETED" ->{
                binding.tvStatus.text = mContext.getString(R.string.completed)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_contract_entrust_status_completed)
                binding.tvStatus.isEnabled = false
            }
            "COMMISSIONED" ->{
                binding.tvStatus.text = mContext.getString(R.string.str_reward)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_contract_entrust_status_entrust)
                binding.tvStatus.isEnabled = true
            }

        }

    }

    public override fun convert(bindingBaseBindingViewHolder: BaseBindingViewHolder<ItemRecordHistoryEntrustBinding>, item: UserStorage?) {
        super.convert(bindingBaseBindingViewHolder, item)
        // Registers both views as child click targets, so the list's child-click listener receives
        // taps on the order number and the status badge.
        bindingBaseBindingViewHolder.addOnClickListener(R.id.tvOrderNo, com.mix.app.R.id.tvStatus)
    }
}
