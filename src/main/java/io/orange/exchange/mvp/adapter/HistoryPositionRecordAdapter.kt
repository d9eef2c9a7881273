/*
 * Lists closed position records by passing each non-null item to the shared bindRecord function,
 * with open and close times hidden. It uses the market index and contract label given at
 * construction.
 */
package io.orange.exchange.mvp.adapter

import com.jalnedor.common.data.bean.response.UserStorage
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemHistoryPositionRecordBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.adapter.adapter.BaseBindingViewHolder

class HistoryPositionRecordAdapter(
    val marketIndex: Int,
    private val contractLabelRes: Int = R.string.forever_contract,
) : BaseAdapter<UserStorage, ItemHistoryPositionRecordBinding>(
    R.layout.item_history_position_record
) {
    /**
     * Left empty; all binding for this adapter happens in convert.
     */
    override fun bindItem(binding: ItemHistoryPositionRecordBinding, item: UserStorage, position: Int) {
    }

    override fun convert(
        helper: BaseBindingViewHolder<ItemHistoryPositionRecordBinding>,
        item: UserStorage?
    ) {
        if (item != null) {
            helper.mDataBinding.run {
                bindRecord(item, this, mContext, marketIndex, showTime = false, contractLabelRes = contractLabelRes)
            }
        }
        // Listeners are registered even when the item is null, so the four child views report
        // clicks to the adapter's listener in either case.
        helper.addOnClickListener(
            R.id.iv_position_record, R.id.iv_contract_record_share,
            R.id.tv_contract_record_coin_name, R.id.ivRightIcon
        )
    }
}
