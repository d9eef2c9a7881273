/*
 * Implements the screen for resetting a Google authenticator binding: it loads a new authenticator
 * secret and QR code, an image captcha, and lets the user request an email or SMS code, enter both
 * codes and attach a photo before submitting. The framework calls setupActivityComponent first,
 * which fills requestApi and appComponent, and then initData, which reads the cached user and
 * calls setupListeners to start both network loads and wire the buttons. State set by one step and
 * read by a later one lives in fields: imageId from the captcha load is used when sending a code,
 * selectedImage from the album pick is used on submit, and qrCodeBitmap is used by the popup. A
 * successful submit opens IdentifyWaitKycOneActivity and finishes this screen.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.utils.QRCodeUtil
import com.jalnedor.common.view.CountDownTextView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.request.VersionInfo
import io.orange.exchange.mvp.entity.response.GoogleInfo
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.IdentifyWaitKycOneActivity
import io.orange.exchange.R
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextFontUtil

import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ResetGoogleActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * The elvis return leaves without launching when activity is null, so the safe call below
         * always has a non-null receiver.
         */
        fun start(activity: FragmentActivity?) {
            val intent = Intent(activity ?: return, ResetGoogleActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    /**
     * Stays null until loadGoogleInfo succeeds; until then showGooglePopup returns without showing
     * anything.
     */
    var qrCodeBitmap: Bitmap? = null
    private var pendingState = 0
    /**
     * Filled in setupActivityComponent, so any request made before that call would throw for an
     * uninitialized lateinit property.
     */
    private lateinit var requestApi: MineApi
    /**
     * Set only by the album pick; submit refuses to send while this is null.
     */
    private var selectedImage: File? = null
    private lateinit var appComponent: AppComponent
    /**
     * Replaced on every captcha reload, so the id sent with a verification code always matches the
     * most recently shown image.
     */
    private var imageId: String = ""
    /**
     * Read once in initData; it decides both the auth type on submit and which account a
     * verification code goes to.
     */
    private var userInfo: UserInfo? = null


    /**
     * Requests a new secret, turns its qrCode into a bitmap 114dp wide (converted to pixels) and
     * shows the secret in tvSign, which submit later sends back; failures go only to the shared
     * rxErrorHandler.
     */
    private fun loadGoogleInfo() {
        requestApi.createGoogleCode(VersionInfo(""))
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<GoogleInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(google: GoogleInfo) {
                        qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(google.qrCode, ConvertUtils.dp2px(114f))
                        getCachedView(R.id.tvSign).asTv().text = google.secret
                    }

                })
    }

    /**
     * Shows a centered popup with the QR image plus copy, save and close buttons.
     */
    private fun showGooglePopup(it: View) {

        qrCodeBitmap ?: return

        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_google_pop)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
            )
            .show()

        val tvSure1 = popup?.contentView?.findViewById<TextView>(R.id.tvSure1)
        val tvSure2 = popup?.contentView?.findViewById<TextView>(R.id.tvSure2)
        val ivQRCode = popup?.contentView?.findViewById<ImageView>(R.id.iv_qrcodesim)
        val ivClosePop = popup?.contentView?.findViewById<ImageView>(R.id.closepop)

        // Saving needs external storage permission through RxPermissions: when granted, the bitmap
        // is written and the popup closes; when denied, a toast appears; "never ask again" does
        // nothing.
        tvSure2?.setOnClickListener {
            PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    CommonUtils.saveBitmap(this@ResetGoogleActivity, qrCodeBitmap!!)
                    popup?.dismiss()
                    ToastUtils.showShort(getString(R.string.saved_grallery))
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                    ToastUtils.showShort(getString(R.string.saved_gallery_fail))
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                }
            }, RxPermissions(this@ResetGoogleActivity), ArmsUtils.obtainAppComponentFromContext(this@ResetGoogleActivity).rxErrorHandler())
        }
        ivClosePop?.setOnClickListener {
            popup.dismiss()
        }
        ivQRCode?.setImageBitmap(qrCodeBitmap)
        // Copies the secret from the main screen's tvSign, not from the popup.
        tvSure1?.setOnClickListener {
            ClipboardUtils.copyText(
                getCachedView(R.id.tvSign).asTv().text
            )
            ToastUtils.showShort(getString(R.string.had_copy_to_clipboard))
        }
    }

    /**
     * Unchecked cast: a missing view (null) or a view of another type makes it throw.
     */
    private fun Any?.asTv() = this as TextView


    /**
     * Fetches a captcha, stores its id and loads its image URL into ivImageCode; tapping the image
     * calls this again.
     */
    fun loadImageCode() {
        requestApi.getImageCode()
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                    override fun onNext(imageCodeB: ImageCode) {
                        imageId = imageCodeB.imageId
                        ImageViewUtil.loadImageIfNotEmpty(this@ResetGoogleActivity, getCachedView(R.id.ivImageCode) as ImageView, imageCodeB.url)
                    }
                })
    }

    /**
     * CheckResult is suppressed because the Disposables from these subscriptions are not kept.
     */
    @SuppressLint("CheckResult")
    fun setupListeners() {

        getCachedView(R.id.tvPhone).asTv().text = getString(R.string.verify_code)

        loadImageCode()

        loadGoogleInfo()

        (getCachedView(R.id.btnBind) as Button).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Checks run in order (Google code, then verification code, then photo), and the
                // first empty one shows its toast and stops the submit.
                val etGoogleCode = getCachedView(R.id.etGoogleCode)
                if (etGoogleCode.asEt().text.toString().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_google_verify_code))
                    return@subscribe
                }
                val etPhoneCode = getCachedView(R.id.etPhoneCode)
                if (etPhoneCode.asEt().text.toString().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_verify_code))
                    return@subscribe
                }
                if (selectedImage == null) {
                    ToastUtils.showShort(getString(R.string.upphoto_first))
                    return@subscribe
                }
                // The chosen file is sent as image/png under the multipart field name "files".
                val body = RequestBody.create("image/png".toMediaTypeOrNull(), selectedImage!!)
                val part = MultipartBody.Part.createFormData("files", selectedImage?.name, body)
                // MOBILE only when mobileAuth is true; false, a null flag or no cached user all
                // give EMAIL.
                val authType = if (userInfo?.mobileAuth != null) {
                    if (userInfo?.mobileAuth!!) "MOBILE" else "EMAIL"
                } else {
                    "EMAIL"
                }
                val tvSign = getCachedView(R.id.tvSign)
                // The submit stops silently here, with no toast, while tvSign still shows "--".
                if (tvSign.asTv().text.toString() == "--") {
                    return@subscribe
                }
                // The parts are the Google code, the secret, the auth type, the verification code
                // and the photo, in that order.
                requestApi.resetGoogleCode(
                    etGoogleCode.asEt().text.toString().toRequestBody(),
                    tvSign.asTv().text.toString().toRequestBody(),
                    authType.toRequestBody(),
                    etPhoneCode.asEt().text.toString().toRequestBody(),
                    part)
                    .compose(RxUtils.applySchedulers(this))
                    .map(ApiFunc1())
                    .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        // The result is ignored; "isgoogle" = true goes to the next screen, and
                        // finish() keeps the back button from returning here.
                        override fun onNext(emptyData: String) {
                            val intent = Intent(this@ResetGoogleActivity, IdentifyWaitKycOneActivity::class.java)
                            intent.putExtra("isgoogle", true)
                            startActivity(intent)
                            finish()
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                        }
                    })
            }

        // Taps within 500 ms of the last accepted one are dropped, so one quick double tap opens
        // the album once.
        val ivAddCard = (getCachedView(R.id.ivandcard) as ImageView)
        ivAddCard.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                selectImageFromAlbum()
            }
        getCachedView(R.id.tvGoogle1).asTv().clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                ClipboardUtils.copyText(
                    getCachedView(R.id.tvSign).asTv().text
                )
                ToastUtils.showShort(getString(R.string.had_copy_to_clipboard))
            }

        // The listener given to the countdown view calls onTimerFinished, which goes on to
        // sendVerifyCode.
        getCachedView(R.id.tvSendCode).asCountDownTv().setCountDownListener {
            onTimerFinished()
        }

        (getCachedView(R.id.ivImageCode) as ImageView).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                loadImageCode()
            }

    }

    private fun Any?.asCountDownTv() = (this as CountDownTextView)

    private fun Any?.asEt() = this as EditText


    /**
     * The 1 passed here is not read inside sendVerifyCode.
     */
    private fun onTimerFinished() {
        sendVerifyCode(1)
    }

    /**
     * The picker returns a path; the file is previewed in ivandcard and kept for submit.
     */
    private fun selectImageFromAlbum() {
        ImageViewUtil.selectImageFromAlbum(this, appComponent) {
            val file = File(it)
            (getCachedView(R.id.ivandcard) as ImageView).setImageBitmap(ImageUtils.getBitmap(file))
            selectedImage = file
        }
    }



    /**
     * The image code must be exactly 4 characters, so "123" or "12345" is rejected with a toast
     * before any timer or request starts.
     */
    private fun sendVerifyCode(verifyCodeSendType: Int) {

        val imageCode = (getCachedView(R.id.etImageCode) as EditText).text.toString()
        if (imageCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_image_code))
            return
        }
        if (imageCode.length != 4) {
            ToastUtils.showShort(getString(R.string.please_input_right_image_code))
            return
        }

        // The timer starts before the account check, so each exit after this point resets it.
        getCachedView(R.id.tvSendCode).asCountDownTv().startTimer()

        // Uses mobile when mobileAuth is true and email otherwise; if that value or the user is
        // null, the timer is reset and nothing is sent.
        val account = (if (userInfo?.mobileAuth == true) userInfo?.mobile else userInfo?.email) ?: run {
            getCachedView(R.id.tvSendCode).asCountDownTv().resetTimer()
            return
        }
        // Passes the captcha text with the imageId from the last loadImageCode, plus the user's
        // area code and the reset type string.
        requestApi.sendVerifyCode(
            SendVerifyCode(account, "0", imageCode,
                imageId, userInfo?.areaCode, "", "", "", "SEND_TYPE_RESET_Google"))
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(msg: String) {
                        showMessage(getString(R.string.msg_send_suc))
                    }

                    // Resetting the timer after an error lets the user request a new code straight
                    // away.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        getCachedView(R.id.tvSendCode).asCountDownTv().resetTimer()
                    }

                })

    }

    /**
     * The user is read before setupListeners so that later sends and submits see it.
     */
    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {

        TextFontUtil.setTextFont(getCachedView(R.id.etGoogleCode).asEt(), this)
        TextFontUtil.setTextFont(getCachedView(R.id.etImageCode).asEt(), this)
        TextFontUtil.setTextFont(getCachedView(R.id.etPhoneCode).asEt(), this)
        setStatusBar()
        RxCacheUtil.instance.also {
            userInfo = it.userInfo
        }

        setupListeners()

        // Opens the QR popup; it does nothing until the QR bitmap has loaded.
        getCachedView(R.id.tvGoogle1).asTv().setOnClickListener(::showGooglePopup)


    }

    // Views looked up by id, kept after the first findViewById
    val viewCache: MutableMap<Int, View> = LinkedHashMap()


    /**
     * Runs before initData, which is why the lateinit fields are ready when setupListeners makes
     * its first requests.
     */
    override fun setupActivityComponent(builder: AppComponent) {
        appComponent = builder
        requestApi = builder.repositoryManager().obtainRetrofitService(MineApi::class.java)

    }

    /**
     * Drops every cached view, so the next getCachedView calls look the ids up again.
     */
    fun clearViewCache() = viewCache.clear()

    /**
     * Caches only views that are found; a missing id returns null and is looked up again on the
     * next call.
     */
    fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * Returns the layout id that the base activity inflates.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_reset_googles_new

    /**
     * Asks the base activity to show its title bar on this screen.
     */
    override fun hasTitleBar(): Boolean =true

}
