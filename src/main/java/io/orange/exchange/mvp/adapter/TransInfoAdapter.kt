/*
 * Binds a string list to transaction-info rows, using each string both as the image URL and as the
 * text of the contract type, earning rate, average price and total amount views.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil

class TransInfoAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_trans_info) {
    override fun convert(
        helper: BaseViewHolder,
        item: String,
    ) {
        val ivhead = helper.getView<ImageView>(R.id.ivTeacher)
        ImageViewUtil.loadImageUrl(
            mContext,
            ivhead,
            item,
        )
        helper.setText(R.id.tvContractType, item)
        helper.setText(com.mix.app.R.id.tvEarningRate, item)
        helper.setText(R.id.tvAvgPrice, item)
        helper.setText(R.id.tvTotalAmount, item)
    }
}
