/*
 * Shows a bottom share card with the coin name, the winning quantity, the user's nickname, avatar
 * and UID, and a QR code for the link passed in at construction. Data can arrive before or after
 * the popup opens: the setters store the model and rebind only while it is shown, and onCreate
 * binds whatever is already stored once the view exists. Saving asks for storage permission,
 * renders the content layout to a PNG, then dismisses and shows a toast. Cancel only dismisses.
 */
package io.orange.exchange.customview.newCoin

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.lxj.xpopup.core.BottomPopupView
import com.jalnedor.common.utils.QRCodeUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupWinningLotteryShareBinding
import io.orange.exchange.module.contract.PositionShareUtils
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.utils.AppManager
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil

/**
 * 中签分享弹窗
 */
@SuppressLint("ViewConstructor")
class WinningLotterySharePopup @JvmOverloads constructor(
    private val mContext: Context, private val linkUrl: String
) : BottomPopupView(mContext) {

    /**
     * Stays null until onCreate binds the inflated view, and every access is null-safe, so setters
     * called earlier only store their values.
     */
    private var binding: PopupWinningLotteryShareBinding? = null

    private var coinDetails: NewCoinDetailsModel? = null

    private var personInfo: PersonInfo? = null

    fun setCoinDetails(model: NewCoinDetailsModel) {
        this.coinDetails = model
        // Before the popup is shown, the stored model is bound later by loadQrCode during
        // onCreate.
        if (isShow) bindCoinDetails()
    }

    fun setPersonInfo(info: PersonInfo) {
        this.personInfo = info
        if (isShow) bindUserInfo()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_winning_lottery_share
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before initView and loadQrCode, because both work through this binding.
        binding = DataBindingUtil.bind(popupImplView)
        initView()
        loadQrCode()
    }

    private fun loadQrCode() {
        bindCoinDetails()
        bindUserInfo()
        // The QR size is a dp value from PositionShareUtils, converted to pixels for the bitmap.
        val qr = QRCodeUtil.createQRCodeBitmap(
            linkUrl, ConvertUtils.dp2px(PositionShareUtils.qrCodeSize.toFloat())
        )
        binding?.qrCodeImageView?.setImageBitmap(qr)
    }

    private fun bindUserInfo() {
        personInfo?.let {
            // A null nickname shows as an empty name, and a null icon path falls back to the
            // bg_follow_share image.
            binding?.nameText?.text = it.nickName?:""
            binding?.headImageView?.let { iv ->
                ImageViewUtil.loadImageWithError(iv.context, iv, it.icon ?: "", R.mipmap.bg_follow_share)
            }
        }

        // The UID comes from the cached user code, so it is filled even when no PersonInfo has
        // been set.
        binding?.userUidText?.text = "UID: ${RxCacheUtil.instance.getUserCode()}"
    }

    private fun bindCoinDetails() {
        coinDetails?.let {
            binding?.quantityText?.text = it.winningLotteryNumberValue
            binding?.coinNameText?.text = it.coinNameValue
        }
    }

    private fun initView() {
        binding?.saveQrText?.setOnFastClickListener {
            // If there is no top activity, the click does nothing.
            val activity = AppManager.instance.getTopActivity() ?: return@setOnFastClickListener
            PermissionUtil.externalStorage(object :
                PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // Only contentLayout is rendered, so the save and cancel controls stay out of
                    // the image when they lie outside it.
                    val bitmap: Bitmap? = ImageViewUtil.drawViewToBitmap(binding?.contentLayout!!, false)
                    // If rendering gives no bitmap, nothing is saved, the popup stays open and no
                    // toast appears.
                    if (bitmap != null) {
                        CommonUtils.saveBitmap(
                            activity, bitmap, Bitmap.CompressFormat.PNG
                        )
                        dismiss()
                        ToastUtils.showShort(activity.getString(R.string.saved_grallery))
                    }
                }

                override fun onRequestPermissionFailure(permissions: List<String?>) {
                    ToastUtils.showShort(activity.getString(R.string.saved_gallery_fail))
                }

                // When the user has chosen never to be asked again, nothing happens and no toast
                // is shown.
                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String?>) {}
            }, RxPermissions(activity as FragmentActivity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler())
        }
        binding?.cancelText?.setOnFastClickListener {
            this.dismiss()
        }
    }
}
