/*
 * Lists OTC currencies as "symbol/nameEn" and shows a marker icon only on the row equal to the
 * pair passed in at construction.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.OTCCurrency

class CoinsAdapter (private val selectedPair: String?):
    BaseQuickAdapter<OTCCurrency, BaseViewHolder>(R.layout.item_otccurrency) {

    public override fun convert(helper: BaseViewHolder, item: OTCCurrency) {

        helper.setText(R.id.coinpairname, item.symbol +"/"+ item.nameEn)
        // A null selectedPair hides the icon on every row. The GONE branch is what clears the icon
        // from recycled rows.
        if (selectedPair != null && selectedPair == item.symbol +"/"+ item.nameEn) {
            helper.getView<ImageView>(com.mix.app.R.id.iv1).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(com.mix.app.R.id.iv1).visibility = View.GONE
        }

    }
}
