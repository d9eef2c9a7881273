/*
 * Binds invitation posters. Each row gets a title, a QR code drawn from the poster's invite link,
 * a background image, and an amount that shows only while activeStatus is 1. The QR bitmap is
 * rebuilt on every bind. Some view IDs come from com.mix.app.R and the rest from this module's R.
 */
package io.orange.exchange.mvp.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.Poster
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.QRCodeUtil
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil

class ActiveShareAdapter : BaseQuickAdapter<Poster, BaseViewHolder>(R.layout.item_active_share) {

    override fun convert(helper: BaseViewHolder, item: Poster) {
        // Any activeStatus other than 1 hides tvAmount, so a recycled row never keeps an earlier
        // poster's amount on screen.
        if (item.activeStatus == 1) {
            val tvAmount = helper.getView<TextView>(com.mix.app.R.id.tvAmount)
            helper.setVisible(com.mix.app.R.id.tvAmount, true)
            tvAmount.text = MoneyUtils.splitMoney(item.amount.toDouble())
        } else {
            helper.setVisible(com.mix.app.R.id.tvAmount, false)
        }
        val rlImage = helper.getView<RelativeLayout>(R.id.rlImage)
        val ivQrCode = helper.getView<ImageView>(R.id.ivQrCode)
        // The QR side is 114 dp, converted to pixels for the current screen density.
        val qrCodeBitmap: Bitmap =
            QRCodeUtil.createQRCodeBitmap(item.inviteLink, ConvertUtils.dp2px(114f))
        helper.setText(com.mix.app.R.id.tvTitle, item.posterTitle)
        ImageViewUtil.loadBitmap(mContext, ivQrCode,qrCodeBitmap)
        // A banner bitmap already on the item takes priority. posterUrl is read only when that
        // bitmap is null, and !! throws if posterUrl is null as well.
        if (item.inviteBannerImg != null) {
            rlImage.setBackground(ImageUtils.bitmap2Drawable(item.inviteBannerImg))
        } else {
            ImageViewUtil.loadBackground(mContext, rlImage, item.posterUrl!!)
        }
    }
}
