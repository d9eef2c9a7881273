/*
 * Shows the Google authenticator screen. It lets the user bind a Google code, view, copy or save
 * the secret as a QR image, and turn the Google-code requirement for withdrawals on or off.
 * initData reads the cached UserInfo, and initWidget uses it to choose the bound or unbound panel
 * and to load the secret and an image captcha. Sending an SMS or email code needs that captcha's
 * id, so the main form keeps imageId and the withdraw popup keeps withdrawImageId. Successful bind
 * or toggle calls write the changed flag back to the cached UserInfo, and checkStatus, reloaded on
 * every resume, decides where the reset button leads.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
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
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.GoogleWithdrawPopup
import io.orange.exchange.customview.MsgCheckDialog
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.entity.UnbindSuc
import io.orange.exchange.mvp.entity.request.BindingGoogleReqVO
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.request.VersionInfo
import io.orange.exchange.mvp.entity.request.WithdrawOpenGoogle
import io.orange.exchange.mvp.entity.response.GoogleInfo
import io.orange.exchange.mvp.entity.response.GoogleStatusRes
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.otc.ResetGoogleActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_google_bind.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.concurrent.TimeUnit

/**
 * 谷歌安全码-
 */
@Suppress("DEPRECATION")
class GoogleVertifyActivity : BoxExActivity<IPresenter>(), IView {
    /**
     * Does nothing when context is null; otherwise it starts this screen with a plain Intent that
     * carries no extras.
     */
    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context ?: return, GoogleVertifyActivity::class.java))
        }
    }

    /**
     * Both are set in setupActivityComponent and used by every request method, so no request may
     * run before that callback.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    /**
     * Stays null until loadSecret succeeds. showQrCodePopup returns early while it is null, so the
     * save button inside that popup can only be reached once it holds a bitmap.
     */
    private var qrBitmap: Bitmap? = null

    private var userInfo: UserInfo? = null
    private var withdrawPopup: GoogleWithdrawPopup? = null
    /**
     * Holds the reset status from getGoogleResetStatus and stays null until the first response.
     * Unbind and reset taps do nothing while it is null.
     */
    private var checkStatus: Int? = null
    private var failRemark: String? = null
    private var msgCheckDialog: MsgCheckDialog? = null

    /**
     * The main form and the withdraw popup each fetch their own captcha. Keeping two ids means
     * refreshing one never changes the id the other sends with its code request.
     */
    private var imageId: String = ""
    private var withdrawImageId: String = ""

    // 获取二维码
    private fun loadSecret() {
        // Runs only when the account is not yet bound. It renders the returned qrCode as a square
        // bitmap 114dp wide and puts the secret in tvSign, which both copy actions read.
        requestApi.createGoogleCode(VersionInfo(""))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<GoogleInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(t: GoogleInfo) {
                    qrBitmap = QRCodeUtil.createQRCodeBitmap(
                        t.qrCode,
                        ConvertUtils.dp2px(114f)
                    )
                    tvSign.text = t.secret
                }
            })
    }

    // 获取google修改状态
    private fun loadGoogleStatus() {
        // Stores checkStatus and failRemark for the reset button. It is called on start, on every
        // resume and after a withdraw toggle succeeds.
        requestApi.getGoogleResetStatus(VersionInfo(""))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<GoogleStatusRes>(appComponent.rxErrorHandler()) {
                override fun onNext(t: GoogleStatusRes) {
                    checkStatus = t.checkStatus
                    failRemark = t.failRemark
                }
            })
    }

    //获取图形验证码
    private fun loadImageCode() {
        // Fetches a captcha for the main form, keeps its id in imageId for sendBindCode, and shows
        // the image in the activity's ivImageCode.
        requestApi.getImageCode().compose(
            RxUtils.applySchedulers(
                this
            )
        ).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(imageCode: ImageCode) {
                    imageId = imageCode.imageId
                    val tvImageCode: ImageView = ivImageCode
                    ImageViewUtil.loadImageIfNotEmpty(
                        this@GoogleVertifyActivity,
                        tvImageCode,
                        imageCode.url
                    )
                }
            })
    }

    /**
     * Popup version of loadImageCode. It writes withdrawImageId and skips loading the image when
     * the popup view was not found.
     */
    private fun refreshImageCode(tvImageCode: ImageView?, etImageCode: EditText?) {
        //获取图形验证码
        requestApi.getImageCode().compose(
            RxUtils.applySchedulers(
                this
            )
        ).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(imageCode: ImageCode) {
                    withdrawImageId = imageCode.imageId
                    if (tvImageCode != null) {
                        ImageViewUtil.loadImageIfNotEmpty(
                            this@GoogleVertifyActivity,
                            tvImageCode,
                            imageCode.url
                        )
                    }
                }
            })
    }

    /**
     * Builds a new centered popup on every call. Its first button copies the secret, its second
     * saves the QR bitmap, and the close icon dismisses it.
     */
    private fun showQrCodePopup(view: View) {
        if (qrBitmap == null) {
            return
        }
        val googlePopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_google_pop)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        val contentView = googlePopup?.contentView

        val tvsure1 = contentView?.findViewById<TextView>(R.id.tvSure1)
        val tvsure2 = contentView?.findViewById<TextView>(R.id.tvSure2)
        val iv_qrcodesim = contentView?.findViewById<ImageView>(R.id.iv_qrcodesim)
        val closepop = contentView?.findViewById<ImageView>(R.id.closepop)

        tvsure2?.setOnClickListener {
            saveQrCode(googlePopup, it)
        }
        closepop?.setOnClickListener {
            dismissPopup(googlePopup, it)
        }
        iv_qrcodesim?.setImageBitmap(qrBitmap)
        tvsure1?.setOnClickListener {
            copySecret(it)
        }
    }

    /**
     * Writes the bitmap only after storage permission is granted. The popup closes only on
     * success; on a plain denial a failure toast shows and the popup stays open.
     */
    private fun saveQrCode(popup: QuickPopup?, view: View) {
        PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {
                CommonUtils.saveBitmap(this@GoogleVertifyActivity, qrBitmap!!)
                popup?.dismiss()
                ToastUtils.showShort(getString(R.string.saved_grallery))
            }

            override fun onRequestPermissionFailure(permissions: List<String>?) {
                ToastUtils.showShort(getString(R.string.saved_gallery_fail))
            }

            // When the user chose never to be asked again, nothing is shown.
            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>?) {

            }
        }, RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler())
    }

    private fun dismissPopup(popup: QuickPopup?, view: View) {
        popup?.dismiss()
    }

    /**
     * Copies the secret text that loadSecret placed in tvSign.
     */
    private fun copySecret(view: View) {
        ClipboardUtils.copy(tvSign.text)
        ToastUtils.showShort(getString(R.string.had_copy_to_clipboard))
    }

    /**
     * Each clicks() stream below uses throttleFirst(500 ms), so a second tap within half a second
     * of the first is dropped.
     */
    @SuppressLint("CheckResult")
    private fun initWidget() {
        val rlunbind = findViewById<TextView>(R.id.rlunbind)
        rlunbind.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Opens the unbind screen only after loadGoogleStatus has answered at least once.
            if (checkStatus != null) {
                UnbindGoogleActiviity.start(this)
            }
        }

        //重新绑定
        val reset = findViewById<TextView>(R.id.reset)
        reset.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // A status of 1 opens the reset screen, 0 opens the identity waiting screen with
            // isgoogle set, and 2 shows the result screen with the stored failRemark. Any other
            // value, including null, does nothing.
            when (checkStatus) {
                1 -> ResetGoogleActivity.start(this)
                0 -> {
                    val intent = Intent(this, IdentifyWaitKycOneActivity::class.java)
                    intent.putExtra("isgoogle", true)
                    startActivity(intent)
                }
                2 -> GoogleResultActivity.start(this, failRemark)
                else -> {
                }
            }
        }

        tvPhone.text = getString(R.string.verify_code)

        // A true googleSecretAuth shows the bound panel. False or null shows the unbound panel and
        // fetches the secret for it.
        if (userInfo?.googleSecretAuth == true) {
            rootViewGoogleBind.visibility = View.VISIBLE
            rootViewGoogleUnbind.visibility = View.GONE
        } else {
            rootViewGoogleBind.visibility = View.GONE
            rootViewGoogleUnbind.visibility = View.VISIBLE
            loadSecret()
        }
        // The captcha is loaded in both states because the code send below needs imageId either
        // way.
        loadImageCode()
        btnBind.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            bindGoogle()
        }
        tvSign.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            ClipboardUtils.copy(tvSign.text)
            ToastUtils.showShort(getString(R.string.had_copy_to_clipboard))
        }
        // The countdown view calls back on tap; sendBindCode starts the timer itself after its
        // checks pass.
        tvSendCode.setCountDownListener {
            sendBindCode()
        }
        ivImageCode.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            loadImageCode()
        }
        // setCheckedNoEvent sets the stored state without firing the listener, so opening the
        // screen does not pop up the withdraw dialog.
        switchButtonWithdraw.setCheckedNoEvent(userInfo?.withdrawGoogleAuthIsOpen == true)
        switchButtonWithdraw.setOnCheckedChangeListener { button, isChecked ->
            onWithdrawSwitchChanged(button, isChecked)
        }
    }

    /**
     * isChecked is the switch's new state. A popup opens only when none is showing, so repeated
     * toggles cannot stack dialogs. The switch keeps its new state until the popup's close button
     * reverts it.
     */
    private fun onWithdrawSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        val currentIsShowing = if (withdrawPopup != null) {
            withdrawPopup?.isShowing == true
        } else {
            false
        }
        if (!currentIsShowing) {
            showGooglePopup(isChecked)
        }
    }

    private fun bindGoogle() {
        val code = etGoogleCode.text.toString()
        val phoneCode = etPhoneCode.text.toString()
        // mobileAuth must be non-null here: true selects MOBILE and false selects EMAIL.
        val verifyType = if (userInfo?.mobileAuth!!) "MOBILE" else "EMAIL"
        if (code.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_google_verify_code))
            return
        }
        if (phoneCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_verify_code))
            return
        }
        // The Google code, the SMS or email code and the verify type are sent together.
        requestApi.bindGoogle(BindingGoogleReqVO(code, phoneCode, verifyType))
            .map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // After success the captcha is reloaded, googleSecretAuth is set and written to
                // the cache, and the screen closes.
                override fun onNext(t: String) {
                    loadImageCode()
                    showMessage(getString(R.string.bind_success))
                    if (userInfo != null) {
                        userInfo!!.googleSecretAuth = true
                    }
                    RxCacheUtil.instance.saveUserInfo(userInfo!!)
                    rootViewGoogleBind.visibility = View.VISIBLE
                    rootViewGoogleUnbind.visibility = View.GONE
                    finish()
                }
            })
    }

    /**
     * The image code must be exactly 4 characters, so "ab1" or "ab12c" is rejected with a toast
     * before any timer or request starts.
     */
    private fun sendBindCode() {
        val code = etImageCode.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_image_code))
            return
        }
        if (code.length != 4) {
            ToastUtils.showShort(getString(R.string.please_input_right_image_code))
            return
        }
        // The countdown starts before the request, and onError resets it so the user can ask again
        // at once.
        tvSendCode.startTimer()
        // The recipient is the mobile number when mobileAuth is true and the email otherwise. That
        // field must be non-null for the chosen case.
        val num = if (userInfo?.mobileAuth!!) userInfo?.mobile!! else userInfo?.email!!
        val areaCode = userInfo?.areaCode
        // The positional values are sent unchanged; only the image code, imageId, area code and
        // the fixed send type vary.
        requestApi.sendVerifyCode(
            SendVerifyCode(
                num,
                "0",
                code,
                imageId,
                areaCode,
                "",
                "",
                "",
                "SEND_TYPE_OPEN_Google"
            )
        )
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    tvSendCode.resetTimer()
                }

                override fun onNext(t: String) {
                    showMessage(getString(R.string.msg_send_suc))
                }
            })
    }


    /**
     * Unlike sendBindCode, this only checks that the image code is not empty and does not check
     * its length.
     */
    private fun sendWithdrawCode(tvSendCodeUnbind: CountDownTextView, etImageCode: EditText?, isFirst: Boolean) {
        if (etImageCode?.text.toString().isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_image_code))
            return
        }
        tvSendCodeUnbind.startTimer()
        // isFirst carries the target state of the switch: true requests the open-withdrawal send
        // type and false the close one.
        val verifyType = when (isFirst) {
            false -> {
                "SEND_TYPE_CLOSE_CURRENCY_WITHDRAWAL"
            }
            else -> {
                "SEND_TYPE_OPEN_CURRENCY_WITHDRAWAL"
            }
        }
        // If the chosen contact field is null, the timer just started is reset and no request is
        // sent.
        val num = (if (userInfo?.mobileAuth == true) userInfo?.mobile else userInfo?.email) ?: run {
            tvSendCodeUnbind.resetTimer()
            return
        }
        val areaCode = userInfo?.areaCode
        requestApi.sendVerifyCode(
            SendVerifyCode(
                num,
                "0",
                etImageCode?.text.toString(),
                withdrawImageId,
                areaCode,
                "",
                "",
                "",
                verifyType
            )
        )
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    tvSendCodeUnbind.resetTimer()
                }

                override fun onNext(t: String) {
                    showMessage(getString(R.string.msg_send_suc))
                }
            })
    }

    /**
     * Creates a new popup for each toggle and replaces withdrawPopup. withdrawIsOpen is the state
     * the user is switching to.
     */
    @SuppressLint("CheckResult")
    private fun showGooglePopup(withdrawIsOpen: Boolean) {
        withdrawPopup = GoogleWithdrawPopup(this)
        val contentView = withdrawPopup?.contentView ?: return
        val tvtitlesss = contentView.findViewById<TextView>(R.id.tvtitlesss)
        val etphonecode = contentView.findViewById<EditText>(R.id.etphonecode)
        val etGoogleCode = contentView.findViewById<EditText>(R.id.etGoogleCode1)
        val ivImageCode = contentView.findViewById<ImageView>(com.mix.app.R.id.ivImageCode)
        val etImageCode = contentView.findViewById<EditText>(com.mix.app.R.id.etImageCode)
        val tvSendCodeUnbind = contentView.findViewById<CountDownTextView>(R.id.tvSendCodeUnbinds)
        val btnSure = contentView.findViewById<TextView>(com.mix.app.R.id.btnSure)

        // Title and button read "open" when enabling and "close" when disabling.
        if (withdrawIsOpen) {
            btnSure?.text = getString(R.string.open_googleveryfy)
            tvtitlesss?.text = getString(R.string.open_googleveryfy)
        } else {
            btnSure?.text = getString(R.string.close_googleveryfy)
            tvtitlesss?.text = getString(R.string.close_googleveryfy)
        }

        if (ivImageCode != null) {
            ivImageCode.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    refreshImageCode(ivImageCode, etImageCode)
                }
        }

        // Loads the popup captcha at once so withdrawImageId is set before a code can be sent.
        refreshImageCode(ivImageCode, etImageCode)

        tvSendCodeUnbind?.text = getString(R.string.string_get_verification_code)

        tvSendCodeUnbind?.setCountDownListener {
            sendWithdrawCode(tvSendCodeUnbind, etImageCode, withdrawIsOpen)
        }
        val ivClose = contentView.findViewById<View>(R.id.ivClose)
        // Closing without confirming puts the switch back to its previous state, without an event,
        // so it matches the cached flag again.
        ivClose?.setOnFastClickListener {
            switchButtonWithdraw.setCheckedNoEvent(!withdrawIsOpen)
            withdrawPopup?.dismiss()
        }
        // The fields are checked in a fixed order: Google code, then image code, then SMS or email
        // code. The first empty one shows its toast and stops the click.
        if (btnSure != null) {
            btnSure.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    val googleCode = etGoogleCode?.text.toString()
                    if (googleCode.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.please_input_google_verify_code))
                        return@subscribe
                    }
                    val imageCode = etImageCode?.text.toString()
                    if (imageCode.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.pinputimgcode))
                        return@subscribe
                    }
                    val code = etphonecode?.text.toString()
                    if (code.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.input_symcode))
                        return@subscribe
                    }
                    // The SMS or email code goes in as code, and the Google code goes in through
                    // the parameter named emailCode.
                    toggleVerify(withdrawIsOpen, code, googleCode, etImageCode?.text.toString())
                }
        }


        // Only the vertical scale changes: it grows from 0 to 1 on show and shrinks from 1 to 0 on
        // dismiss, with the horizontal scale held at 1.
        val showAnimation = ScaleAnimation(1f, 1f, 0f, 1f)
        val dismissAnimation = ScaleAnimation(1f, 1f, 1f, 0f)
        withdrawPopup?.setPopupGravity(Gravity.BOTTOM)
        withdrawPopup?.setWidth(ScreenUtils.getScreenWidth())
        withdrawPopup?.setShowAnimation(showAnimation)
        withdrawPopup?.setDismissAnimation(dismissAnimation)
        // Tapping outside does not close the popup. Only the close icon, which reverts the switch,
        // or a successful toggle can dismiss it.
        withdrawPopup?.setOutSideDismiss(false)
        withdrawPopup?.showPopupWindow()
    }

    private fun showMsgCheckDialog() {
        // Any dialog still showing is dismissed before a new one of type 3 replaces the reference.
        if (msgCheckDialog != null && msgCheckDialog!!.isShowing) {
            msgCheckDialog?.dismiss()
        }
        msgCheckDialog = MsgCheckDialog(3, this, this)
        msgCheckDialog?.show()
    }

    private fun toggleVerify(isFirst: Boolean, code: String, emailCode: String, imageCode: String) {
        // A null mobileAuth falls back to EMAIL here, as in sendWithdrawCode. bindGoogle and
        // sendBindCode instead require mobileAuth to be set.
        val verifyType = if (userInfo?.mobileAuth != null) {
            if (userInfo?.mobileAuth!!) "MOBILE" else "EMAIL"
        } else {
            "EMAIL"
        }
        // The server flag is "1" when enabling and "0" when disabling. onNext turns it back into a
        // boolean.
        val codeStatus = when (isFirst) {
            false -> {
                "0"
            }
            else -> {
                "1"
            }
        }
        requestApi.updateGoogleIsOpen(
            WithdrawOpenGoogle(
                code,
                verifyType,
                emailCode,
                codeStatus,
                "WITHDRAW"
            )
        )
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    // For example, enabling sends "1", so withdrawGoogleAuthIsOpen becomes true
                    // and is cached. The popup then closes and the status is reloaded.
                    userInfo?.withdrawGoogleAuthIsOpen = codeStatus == "1"
                    RxCacheUtil.instance.saveUserInfo(userInfo!!)
                    withdrawPopup?.dismiss()
                    loadGoogleStatus()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    override fun initListener() {
        super.initListener()
        // Both subscriptions are registered against this activity on the main thread. Security
        // events are acted on only when msgType is 3, the same type showMsgCheckDialog creates.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object :
            RxBus.Callback<MsgSecurityData>() {
            override fun onEvent(data: MsgSecurityData?) {
                if (data != null && data.msgType == 3) {
                    val ticket = data.ticket
                }
            }
        })
        // Any UnbindSuc event closes this screen.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<UnbindSuc>() {
            override fun onEvent(suc: UnbindSuc?) {
                finish()
            }
        })
    }

    //初始化状态栏
    override fun initData(savedInstanceState: Bundle?) {
        // userInfo must be read before initWidget, because initWidget picks the panel, the switch
        // state and the contact for code sends from it.
        setStatusBar()
        userInfo = RxCacheUtil.instance.userInfo
        initWidget()
        tvGoogle1.setOnClickListener {
            showQrCodePopup(
                it
            )
        }
        loadGoogleStatus()
    }

    override fun onResume() {
        super.onResume()
        // Reloads checkStatus each time the screen returns, for example from the reset or unbind
        // screens, so the reset button uses the current status.
        loadGoogleStatus()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // requestApi is built from the same AppComponent whose error handler every subscriber here
        // uses.
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_google_bind
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
