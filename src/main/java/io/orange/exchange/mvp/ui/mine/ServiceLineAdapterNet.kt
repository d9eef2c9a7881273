/*
 * Binds each ServiceLine to an item_network row, hiding the selection mark, showing the stored
 * delay text and labelling the row by its position.
 */
package io.orange.exchange.mvp.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.ServiceLine

class ServiceLineAdapterNet : BaseQuickAdapter<ServiceLine, BaseViewHolder>(R.layout.item_network) {

    override fun convert(helper: BaseViewHolder, item: ServiceLine) {
        // Rows here can't be selected, so the mark is hidden on every bind, including recycled
        // views.
        helper.setVisible(R.id.ivSelected,false)
        if (item.serviceDelayMillisecond.contains(mContext.getString(R.string.time_out))) {
            helper.setText(R.id.tvDelayTime, item.serviceDelayMillisecond)
        } else {
            helper.setText(R.id.tvDelayTime, item.serviceDelayMillisecond)
        }
        // adapterPosition is 0-based, so the first row reads ws_1.
        helper.setText(R.id.tvServiceName, "ws_${helper.adapterPosition + 1}")
    }
}
