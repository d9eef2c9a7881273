/*
 * Shows one row per BlastOneDetailVOS, copying its contract type and contract rate straight into
 * the item_bupcontract text views without formatting.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.BlastOneDetailVOS

class SingleContractAdapter :
    BaseQuickAdapter<BlastOneDetailVOS, BaseViewHolder>(R.layout.item_bupcontract) {
    override fun convert(
        helper: BaseViewHolder,
        blastOneDetailVOS: BlastOneDetailVOS,
    ) {
        helper.getView<TextView>(R.id.coinname).text = blastOneDetailVOS.contractType
        // This view id resolves through com.mix.app.R rather than this module's R.
        helper.getView<TextView>(com.mix.app.R.id.tvbuptotal1).text = blastOneDetailVOS.contractRate
    }
}
