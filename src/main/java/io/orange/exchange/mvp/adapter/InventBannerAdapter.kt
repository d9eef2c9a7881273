/*
 * Renders each invitation poster page from two sources. A QR code is built from the poster's
 * invite link and shown in the image view. The row background comes from an already decoded banner
 * bitmap when present, otherwise from loading the poster URL.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.Poster
import com.jalnedor.common.utils.QRCodeUtil
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil

class InventBannerAdapter : BaseQuickAdapter<Poster, BaseViewHolder>(R.layout.item_invent_select_banner) {

    override fun convert(helper: BaseViewHolder, item: Poster) {

        val bg = helper.getView<RelativeLayout>(R.id.rlInvent)
        val qr = helper.getView<ImageView>(R.id.ivQrInvent)

        // The QR bitmap is generated at 114 dp, converted to pixels for the current screen
        // density, and is rebuilt on every bind.
        val qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(item.inviteLink, ConvertUtils.dp2px(114f))
        ImageViewUtil.loadBitmap(mContext,qr, qrCodeBitmap)

        val inviteBannerImg = item.inviteBannerImg

        if (inviteBannerImg != null) {
            bg.background = ImageUtils.bitmap2Drawable(inviteBannerImg)
        } else {
            // This branch needs posterUrl to be set; the !! throws NullPointerException when it is
            // null.
            ImageViewUtil.loadBackground(mContext,bg, item.posterUrl!!)
        }
    }
}
