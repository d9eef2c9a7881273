/*
 * Builds bottom-anchored share popups that show either a trading position or a followed trader's
 * stats. Each popup includes a QR code of a link and lets the user save part of the layout as a
 * PNG. The two position entry points pass the stored profit-and-loss string to createSharePopup,
 * which fills the labels, colors and profit rate. fillSharePopup fills an already-created popup
 * from plain values, and showFollowOrderShare builds and fills a trader card. Every save button
 * ends in saveShareImage, which asks for storage permission, draws the given view to a bitmap,
 * writes it and dismisses the popup. The only shared state is the fixed QR size in dp.
 */
package io.orange.exchange.module.contract

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.QRCodeUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.mvp.entity.response.FollowShareVo
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.utils.TextViewUtils
import java.util.Locale
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

object PositionShareUtils {
    /**
     * Exposes the QR size in dp, not pixels; the getter reads qrCodeSizeDp on each access, so
     * declaring that field after this property does not matter.
     */
    val qrCodeSize: Float
        get() = qrCodeSizeDp

    /**
     * Every QR bitmap below converts this value with ConvertUtils.dp2px, so the bitmap's pixel
     * side grows with screen density.
     */
    private val qrCodeSizeDp = 120f

    /**
     * The fragment must be attached to a BoxExActivity, because its activity is cast directly and
     * the cast throws otherwise.
     */
    fun createFragmentSharePopup(fragment: BoxExFragment<*>, userStorage: UserStorage, linkUrl: String): QuickPopup {
        val activity = fragment.activity as BoxExActivity<*>
        val shareEarningValue = userStorage.profitAndLoss
        return createSharePopup(activity, shareEarningValue, userStorage, linkUrl)
    }

    /**
     * Same as the fragment variant; the profit-and-loss string passed on only chooses the earning
     * text color, not its text.
     */
    fun createActivitySharePopup(activity: BoxExActivity<*>, userStorage: UserStorage, linkUrl: String): QuickPopup {
        val shareEarningValue = userStorage.profitAndLoss
        return createSharePopup(activity, shareEarningValue, userStorage, linkUrl)
    }

    /**
     * Shows the popup first and then fills its views within the same call. Besides the label
     * texts, it picks colors from the rise/fall type and the user's color preference, and computes
     * the profit rate shown in tvEarning.
     */
    private fun createSharePopup(
        activity: BoxExActivity<*>, shareEarningValue: String,
        userStorage: UserStorage, linkUrl: String
    ): QuickPopup {
        val mSharePopup = QuickPopupBuilder.with(activity)
            .contentView(R.layout.popup_share_order)
            .config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            .show()
        val rlImage = mSharePopup.findViewById<View>(R.id.rlImage)
        val tvBuyType = mSharePopup.findViewById<TextView>(R.id.tvBuyType)
        val tvLever = mSharePopup.findViewById<TextView>(R.id.tv_lever)
        val ivUpOrDown = mSharePopup.findViewById<ImageView>(R.id.iv_buy_type)
        val tvEarning = mSharePopup.findViewById<TextView>(com.mix.app.R.id.tvEarning)
        val tvBuyCoin = mSharePopup.findViewById<TextView>(R.id.tvBuyCoin)
        val tvOpenPrice = mSharePopup.findViewById<TextView>(R.id.tvOpenPrice)
        val ivDownloadRr = mSharePopup.findViewById<ImageView>(R.id.ivDownloadRr)
        val tvClosePrice = mSharePopup.findViewById<TextView>(R.id.tvClosePrice)
        val tvClosePriceText = mSharePopup.findViewById<TextView>(R.id.tv_close_position)
        // Cancel only dismisses; nothing is saved.
        mSharePopup.findViewById<View>(R.id.tvCancel).setOnFastClickListener {
            mSharePopup.dismiss()
        }
        // Both save controls capture rlImage, so only that region of the layout ends up in the
        // saved image, not the buttons around it.
        mSharePopup.findViewById<View>(R.id.llSave).setOnFastClickListener {
            saveShareImage(mSharePopup, rlImage, activity)
        }
        mSharePopup.findViewById<View>(R.id.ivDownloadRr).setOnFastClickListener {
            saveShareImage(mSharePopup, rlImage, activity)
        }
        // The QR encodes linkUrl at 120 dp converted to pixels; the same view also acts as a save
        // button above.
        ivDownloadRr.setImageBitmap(QRCodeUtil.createQRCodeBitmap(linkUrl, ConvertUtils.dp2px(qrCodeSizeDp)))
        //买涨or跌
        val cfdApplyType = userStorage.cfdApplyType
        // Exact, case-sensitive match: any other value, including "rise" or an empty string, is
        // shown as a fall position.
        val isBuyUp = cfdApplyType.contentEquals("RISE")
        tvBuyType.text =
            if (isBuyUp) activity.getString(R.string.open_rise) else activity.getString(R.string.open_fall)
        // Leverage is shown with an X suffix, e.g. 20 becomes "20X".
        tvLever.text = "${userStorage.leveraged}X"
        //涨跌颜色
        if (SmartSpUtil.getKlineColorGreenUp()) {
            //涨的状态
            if (cfdApplyType.contentEquals("RISE")) {
                tvBuyType.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_green
                    )
                )
                tvLever.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_green
                    )
                )
                ImageViewUtil.loadImageResource(activity, ivUpOrDown, R.drawable.ic_up_green)
            } else {
                tvBuyType.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_red
                    )
                )
                tvLever.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_red
                    )
                )
                ImageViewUtil.loadImageResource(activity, ivUpOrDown, R.drawable.ic_down_red)
            }
        } else {
            if (cfdApplyType.contentEquals("RISE")) {
                tvBuyType.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_red
                    )
                )
                tvLever.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_red
                    )
                )
                ImageViewUtil.loadImageResource(activity, ivUpOrDown, R.drawable.ic_up_red)

            } else {
                tvBuyType.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_green
                    )
                )
                tvLever.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_contract_price_text_green
                    )
                )
                ImageViewUtil.loadImageResource(activity, ivUpOrDown, R.drawable.ic_down_green)
            }
        }
        //当前的cfd品种
        val curCfdCurrency = if (ObjectUtils.isNotEmpty(userStorage.cfdCurrency)) {
            userStorage.cfdCurrency
        } else {
            userStorage.symbol
        }

        //type 为 0 时显示当前最新价，否则显示平仓价
        if (userStorage.type == 0) {
            // 平仓价格
            tvClosePriceText.text = activity.getString(R.string.cur_price)
            val mCurSymbolPrice = userStorage.currentPrice
            tvClosePrice.text = MoneyUtils.splitMoneyByPrecise(
                mCurSymbolPrice,
                SmartSpUtil.getCoinPricePrecise(curCfdCurrency)
            )
            // Locale.ROOT keeps the uppercase mapping independent of the device language; both
            // branches build the same "COIN/USDT" label.
            tvBuyCoin.text = "${curCfdCurrency.uppercase(Locale.ROOT)}/USDT"
        } else {
            tvClosePriceText.text = activity.getString(R.string.string_close_price)
            tvClosePrice.text = MoneyUtils.splitMoney4(userStorage.unwindPrice.toDouble())
            tvBuyCoin.text = "${curCfdCurrency.uppercase(Locale.ROOT)}/USDT"
        }
        // The color is chosen by whether the string contains "-", not by its numeric value, so
        // "-0.00" is treated as a loss.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            tvEarning.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (!shareEarningValue.contains("-")) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red
                )
            )
        } else {
            tvEarning.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (shareEarningValue.contains("-")) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red
                )
            )
        }
        // The rate divides profit by margin, where margin = positionPrice × amount / leveraged.
        // Example: price 100, amount 2, leverage 10 gives a margin of 20; a profit of 5 gives 5 ×
        // 100 / 20 = 25, which splitMoney formats and which then gets "+" and "%". An empty amount
        // makes the margin 0, and the rate falls back to 0.0.
        if (ObjectUtils.isNotEmpty(userStorage.profitAndLoss) && ObjectUtils.isNotEmpty(userStorage.positionPrice)) {
            val amount =
                if (ObjectUtils.isNotEmpty(userStorage.amount)) userStorage.amount.toDouble() else 0.0
            //盈亏比例
            val earnRate =
                (userStorage.positionPrice.toDouble() * amount) / userStorage.leveraged
            val evalEarnRate = userStorage.profitAndLoss.toDouble()
            var profilRate = MoneyUtils.splitMoney(
                if (earnRate != 0.0) (evalEarnRate * 100) / earnRate else 0.0
            )
            // A "+" is added only when the formatted number has no minus sign, so zero also shows
            // as "+".
            profilRate = (if (profilRate.contains("-")) "" else "+") + profilRate + "%"
            tvEarning.text = profilRate
        } else {
            // Used when profit or position price is empty; the text color set above still applies.
            tvEarning.text = "0.0%"
        }
        // The open price is formatted by coin rather than by the precision lookup used for the
        // current price.
        tvOpenPrice.text =
            MoneyUtils.splitMoneyByCoin(userStorage.positionPrice, curCfdCurrency)
        return mSharePopup
    }


    /**
     * Fills a popup the caller has already created, whose layout must contain every id looked up
     * here. context must be non-null whenever bgUrl is non-empty, and it must be a BoxExActivity
     * for saving to work.
     */
    fun fillSharePopup(
        context: Context?,
        bgUrl: String?,
        qrLink: String?,
        guideText: String?,
        teacherName: String?,
        earning: Double,
        rate: String?,
        mSharePopup: QuickPopup
    ) {
        val rlImage = mSharePopup.findViewById<RelativeLayout>(R.id.rlImage)
        val rlRootView = mSharePopup.findViewById<RelativeLayout>(R.id.rlRootView)
        val tvEarning = mSharePopup.findViewById<TextView>(com.mix.app.R.id.tvEarning)
        val ivDownloadRr = mSharePopup.findViewById<ImageView>(R.id.ivDownloadRr)
        val tvTeacherName = mSharePopup.findViewById<TextView>(com.mix.app.R.id.tvTeacherName)
        val tvShareGuideTip = mSharePopup.findViewById<TextView>(R.id.tvshareguidetip)
        // Fonts are applied using each view's own context rather than the context parameter.
        TextFontUtil.applyFont(tvEarning, tvEarning.context)
        TextFontUtil.applyFont(tvTeacherName, tvTeacherName.context)
        TextFontUtil.applyFont(tvShareGuideTip, tvShareGuideTip.context)
        val ivBackgroundImage = mSharePopup.findViewById<ImageView>(R.id.ivImage)
        // A null or empty URL uses the default background directly; for a non-empty URL, the same
        // image is the error fallback.
        if (!TextUtils.isEmpty(bgUrl)) {
            ImageViewUtil.loadImageWithError(
                context!!,
                ivBackgroundImage,
                bgUrl!!,
                R.mipmap.bg_follow_share
            )
        } else {
            ivBackgroundImage.setImageResource(R.mipmap.bg_follow_share)
        }
        ivDownloadRr.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrLink, ConvertUtils.dp2px(qrCodeSizeDp)))
        tvTeacherName.text = teacherName
        tvShareGuideTip.text = guideText
        // Tapping anywhere on the root layout closes the popup.
        rlRootView.setOnClickListener {
            dismissOnRootClick(mSharePopup, it)
        }
        // The color follows the numeric sign of earning, unlike createSharePopup, which checks the
        // string for "-".
        TextViewUtils.setChangeTextColor(tvEarning, earning)
        // Zero and positive values get "+"; negative values get none, because the formatted number
        // already carries its minus sign.
        val unit = if ((earning < 0)) "" else "+"
        // rate is the divisor here: earning × 100 / rate. Example: earning 30 and rate "200" give
        // 15 before formatting, shown as "+15" plus "%". A rate of "0" shows a rate of 0.0 instead
        // of dividing.
        if (ObjectUtils.isNotEmpty(rate)) {
            val percentage =
                if (ObjectUtils.isNotEmpty(rate)) rate!!.toDouble() else 0.0
            //盈亏比例
            val profilRate = MoneyUtils.splitMoney(
                if (percentage != 0.0) (earning * 100) / percentage else 0.0
            )
            tvEarning.text = unit + profilRate + "%"
        } else {
            tvEarning.text = "0.0%"
        }
        // A plain click listener; only the save path below is throttled, through ClickUtil.
        mSharePopup.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismissOnCancelClick(mSharePopup, it)
        }
        mSharePopup.findViewById<View>(R.id.tvSaveQr).setOnClickListener {
            onSaveQrClick(mSharePopup, rlImage, context, it)
        }
    }

    /**
     * Shows a trader card with profit rate, win rate, trade and follower counts, a portrait, a
     * background and a QR of the trader's link. Saving captures the whole root layout.
     */
    fun showFollowOrderShare(
        mContext: BoxExActivity<*>, teacherPortraitUrl: String, teacherName: String,
        teacherInfo: FollowShareVo
    ): QuickPopup {
        val mSharePopup = QuickPopupBuilder.with(mContext)
            .contentView(R.layout.pop_shareteacher)
            .config(QuickPopupConfig().gravity(Gravity.BOTTOM))
            .show()
        val tvContents = mSharePopup.findViewById<TextView>(R.id.tvcontens)
        // pnlRate is a ratio scaled by 100, e.g. "0.125" becomes 12.5 before formatting. When it
        // is null or empty, the view keeps its layout text.
        teacherInfo.pnlRate?.let {
            if (ObjectUtils.isNotEmpty(teacherInfo.pnlRate)) {
                val teacherPnlRate = teacherInfo.pnlRate?.toDouble()
                tvContents.text =
                    MoneyUtils.splitMoney(teacherPnlRate!! * 100) + "%"
                TextViewUtils.setChangeTextColor(tvContents, teacherPnlRate)
            }
        }
        val ivhead = mSharePopup.findViewById<ImageView>(R.id.ivhead)
        ImageViewUtil.loadImageUrl(mContext, ivhead, teacherPortraitUrl)
        val winRates = mSharePopup.findViewById<TextView>(R.id.winrates)
        val winRateStr = teacherInfo.winRate
        // The win rate is also a ratio times 100; an empty value leaves the layout's default text.
        if (ObjectUtils.isNotEmpty(winRateStr)) {
            //胜率
            val winRate = winRateStr!!.toDouble()
            winRates.text = MoneyUtils.splitMoney(winRate * 100) + "%"
        }
        val tvtimes = mSharePopup.findViewById<TextView>(com.mix.app.R.id.tvtimes)
        // Counts are shown exactly as received, without formatting.
        tvtimes.text = teacherInfo.tradeCount
        val followmans = mSharePopup.findViewById<TextView>(R.id.followmans)
        followmans.text = teacherInfo.followCount
        val tvteachername = mSharePopup.findViewById<TextView>(com.mix.app.R.id.tvTeacherName)
        // The name is inserted into the siamteacher format string.
        tvteachername.text = mContext.getString(R.string.siamteacher, teacherName)
        val rlRootView = mSharePopup.findViewById<RelativeLayout>(R.id.rlRootView)

        val ivQrCode = mSharePopup.findViewById<ImageView>(R.id.ivQrcode)
        // The QR is drawn only when a link is present; otherwise ivQrcode keeps whatever the
        // layout defines.
        teacherInfo.link?.let {
            ivQrCode.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(
                    it,
                    ConvertUtils.dp2px(qrCodeSizeDp)
                )
            )
        }
        // This popup saves rlRootView, the full card, while the position popup saves only rlImage.
        mSharePopup.findViewById<View>(R.id.svaenew).setOnFastClickListener {
            saveShareImage(mSharePopup, rlRootView, mContext)
        }
        mSharePopup.findViewById<View>(R.id.ivclose).setOnFastClickListener {
            mSharePopup.dismiss()
        }
        val mIvImage = mSharePopup.findViewById<ImageView>(R.id.ivImage)
        // This uses the same default background as fillSharePopup, both when no URL is given and
        // when loading fails.
        if (!TextUtils.isEmpty(teacherInfo.bgPic)) {
            ImageViewUtil.loadImageWithError(
                mContext,
                mIvImage,
                teacherInfo.bgPic!!,
                R.mipmap.bg_follow_share
            )
        } else {
            mIvImage.setImageResource(R.mipmap.bg_follow_share)
        }
        return mSharePopup
    }

    /**
     * Bound to the root-layout tap in fillSharePopup.
     */
    private fun dismissOnRootClick(mSharePopup: QuickPopup, view: View) {
        mSharePopup.dismiss()
    }

    /**
     * Bound to the cancel button in fillSharePopup.
     */
    private fun dismissOnCancelClick(mSharePopup: QuickPopup, view: View) {
        mSharePopup.dismiss()
    }

    /**
     * Public handler for the tvSaveQr button; it only forwards to the throttled save.
     */
    fun onSaveQrClick(mSharePopup: QuickPopup, rlImage: RelativeLayout, context: Context?, view: View) {
        saveShareImageOnClick(mSharePopup, rlImage, context, view)
    }

    private fun saveShareImageOnClick(
        mSharePopup: QuickPopup,
        rlImage: RelativeLayout,
        context: Context?,
        view: View
    ) {
        // ClickUtil decides by view id whether this tap counts, so rapid repeat taps do not start
        // overlapping saves. The nullable context is then cast to BoxExActivity, so it must be
        // one.
        if (ClickUtil.isViewClickAble(view.id)) {
            saveShareImage(mSharePopup, rlImage, context as BoxExActivity<*>)
        }
    }

    /**
     * Requests external storage permission before saving. On success, the view is drawn to a
     * bitmap and written as PNG, then the popup is dismissed and a toast confirms. A plain denial
     * shows a failure toast, while a permanent denial shows nothing and leaves the popup open.
     */
    fun saveShareImage(mSharePopup: QuickPopup, rlImage: View, context: FragmentActivity) {
        PermissionUtil.externalStorage(
            object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // The view is drawn while the popup is still shown; dismissing happens only
                    // after the bitmap is saved.
                    val bitmap = ImageViewUtil.drawViewToBitmap(rlImage)
                    // A null bitmap skips saving, dismissing and the toast, so the popup stays
                    // open without feedback.
                    bitmap?.let {
                        CommonUtils.saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG)
                        mSharePopup.dismiss()
                        ToastUtils.showShort(context.getString(R.string.saved_grallery))
                    }
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                    ToastUtils.showShort(context.getString(R.string.saved_gallery_fail))
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                }
            }, RxPermissions(context), ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()
        )
    }
}
