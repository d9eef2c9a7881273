/*
 * Adapts a list of Bitmap items to rows inflated from item_otc_appeal_image; the library calls
 * convert once per row, which looks up the ivAppeal ImageView.
 */
package io.orange.exchange.mvp.adapter.otc

import android.graphics.Bitmap
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.orange.exchange.R

class OtcAppealImageAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_otc_appeal_image) {

    override fun convert(helper: BaseViewHolder, bitmap: Bitmap) {
        val ivAppeal = helper.getView<ImageView>(R.id.ivAppeal)
    }

}
