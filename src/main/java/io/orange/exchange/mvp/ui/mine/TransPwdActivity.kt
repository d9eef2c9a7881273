/*
 * Runs the screen where a user sets or changes a transaction password. initData reads the cached
 * user, fetches an image captcha and wires the widgets; transPassState on that user selects the
 * "modify" or "set" wording and the verification send type. The user enters the captcha to request
 * a verification code, then submits the password, its confirmation and the code; both passwords
 * are encrypted with DESUtil before modifyPayPassword is called. On success the password flags are
 * set, a PwdSetSuccess event is posted on RxBus and the screen closes. setupActivityComponent must
 * run before any request, because it fills the lateinit API and component fields.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.view.CountDownTextView

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.MsgCheckDialog
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.request.SetTransPwdvo
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.entity.response.PwdSetSuccess
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class TransPwdActivity : BoxExActivity<IPresenter>(), IView {
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent
    private var msgCheckDialog: MsgCheckDialog? = null

    /**
     * Captcha id from the last successful loadImageCode, sent with the typed captcha text; it
     * stays empty until the first load succeeds and is replaced on every refresh.
     */
    private var imageId = ""
    /**
     * Snapshot taken in initData; when it is null every "== true" check fails, so the screen runs
     * in set mode and sendVerifyCode stops without an account.
     */
    private var userInfo: UserInfo? = null
    companion object {
        fun start(context: Context?) {
            // A null context makes start return without launching anything.
            val intent = Intent(context ?: return, TransPwdActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // Fills both lateinit fields that every later network call depends on.
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_trans_pwd_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        userInfo = RxCacheUtil.instance.userInfo
        loadImageCode()
        initWidget()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun loadImageCode() {
        // ApiFunc unwraps the BaseResponse to an ImageCode; on failure the shared rxErrorHandler
        // reports it and imageId keeps its old value.
        requestApi.getImageCode().compose(RxUtils.applySchedulers<BaseResponse<ImageCode>>(this))
            .map(ApiFunc()).subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(imageCode: ImageCode) {
                    imageId = imageCode.imageId
                    ImageViewUtil.loadImageIfNotEmpty(
                        this@TransPwdActivity,
                        findViewById(R.id.ivImageCode),
                        imageCode.url
                    )
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        // A password that already exists switches the title and both field labels to the "new
        // password" wording.
        if (userInfo?.transPassState == true) {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.modify_trans_pwd)
            findViewById<TextView>(R.id.tvTansPwd).text = getString(R.string.new_pwd)
            findViewById<TextView>(R.id.tvConfirmPwd).text = getString(R.string.sure_new_password)
        }else{
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.setting_trans_pwd)
        }
        findViewById<ImageView>(R.id.ivHideOrShowTransPwd).setOnFastClickListener {
            TextViewUtils.togglePasswordVisibility(
                findViewById(R.id.etTransPwd),
                findViewById<ImageView>(R.id.ivHideOrShowTransPwd)
            )
        }

        findViewById<ImageView>(R.id.ivHideOrShowConfirmPwd).setOnFastClickListener {
            TextViewUtils.togglePasswordVisibility(
                findViewById(R.id.etConfirmPwd),
                findViewById<ImageView>(R.id.ivHideOrShowConfirmPwd)
            )
        }
        findViewById<Button>(R.id.btnSure).setOnFastClickListener {
            submitTransPwd()
        }

        // Tapping the captcha image fetches a fresh one, which also replaces imageId.
        findViewById<ImageView>(R.id.ivImageCode).setOnFastClickListener {
            loadImageCode()
        }
        // The countdown view calls sendVerifyCode, which starts the timer itself only after the
        // captcha passes validation.
        findViewById<CountDownTextView>(R.id.tvSendCode).setCountDownListener {
           sendVerifyCode()
        }
    }

    private fun submitTransPwd() {
        val transPwd = findViewById<EditText>(R.id.etTransPwd).text.toString()
        val confirmTransCode = findViewById<EditText>(R.id.etConfirmPwd).text.toString()
        val code = findViewById<EditText>(R.id.etPhoneCode).text.toString()
        findViewById<TextView>(R.id.tvPhone).text = getString(R.string.verify_code)

        // Checks run in order and stop at the first failure: with both passwords filled but the
        // code empty, only the verification-code toast shows; equality is tested only once all
        // three fields are non-empty.
        when {
            transPwd.isEmpty() -> {
                ToastUtils.showShort(getString(R.string.please_input_trans_pwd))
                return
            }

            confirmTransCode.isEmpty() -> {
                ToastUtils.showShort(getString(R.string.please_sure_pwd))
                return
            }

            code.isEmpty() -> {
                ToastUtils.showShort(getString(R.string.please_sure_verify_code))
                return
            }

            else -> {
                // Compares content, so "123456" against "123465" is rejected before any request.
                if (!TextUtils.equals(transPwd, confirmTransCode)) {
                    ToastUtils.showShort(getString(R.string.please_twice_trans_pwd_same))
                    return
                }
            }
        }
        // Mobile is the default channel; email only when mobile is not authenticated
        var bindType = "MOBILE"
        if (userInfo?.mobileAuth != true) {
            if (RxCacheUtil.instance.userInfo?.email.isNullOrEmpty()) {

            } else {
                bindType = "EMAIL"
            }
        }

        // Each password is encrypted separately, so only the hex ciphertext of both goes into the
        // request.
        val encryTransPwd = DESUtil.encryptDesEdeHex(transPwd, true)
        val encryConfirmPwd = DESUtil.encryptDesEdeHex(confirmTransCode, true)
        val setTransPwdvo =
            SetTransPwdvo(encryTransPwd, encryConfirmPwd, bindType, code)

        // ApiFunc1 reduces the response to a String; unlike loadImageCode, the map runs before the
        // scheduler transform.
        requestApi.modifyPayPassword(setTransPwdvo).map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    // Both the snapshot and the cached user are updated so this screen and other
                    // readers of RxCacheUtil see that a password now exists.
                    userInfo?.transPassState = true
                    RxCacheUtil.instance.userInfo?.transPassState = true
                    showMessage(getString(R.string.set_up_success))
                    // Posted before finish so subscribers can react while this screen closes.
                    RxBus.getDefault().post(PwdSetSuccess(""))
                    finish()
                }
            })
    }

    private fun sendVerifyCode() {
        val imageCode = findViewById<EditText>(R.id.etImageCode).text.toString()
        when {
            imageCode.isEmpty() -> {
                ToastUtils.showShort(getString(R.string.please_input_image_code))
                return
            }

            // The captcha must be exactly four characters; "12345" or "123" is rejected.
            imageCode.length != 4 -> {
                ToastUtils.showShort(getString(R.string.please_input_right_image_code))
                return
            }
        }
        // The timer starts before the request goes out; it is reset below when no account is found
        // or the request fails.
        findViewById<CountDownTextView>(R.id.tvSendCode).startTimer()
        val sendType =
            if (userInfo?.transPassState == true) "SEND_TYPE_RESET_PAY_PWD" else "SEND_TYPE_SET_PAY_PWD"
        // Account is the mobile number when mobileAuth is true, otherwise the email; if the chosen
        // value is null the timer is reset and nothing is sent.
        val account = (if (userInfo?.mobileAuth == true) userInfo?.mobile else userInfo?.email) ?: run {
            findViewById<CountDownTextView>(R.id.tvSendCode).resetTimer()
            return
        }
        // Passes the account, the captcha text with its imageId, the area code and the send type
        // chosen above, with fixed "0" and empty values in the other positions.
        val sendVerifyCode = SendVerifyCode(
            account,
            "0", imageCode, imageId, userInfo?.areaCode, "", "", "", sendType
        )
        requestApi.sendVerifyCode(
            sendVerifyCode
        ).compose(RxUtils.applySchedulers<BaseResponse<String>>(this)).map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    showMessage(getString(R.string.msg_send_suc))
                }

                // super.onError lets the shared handler report the error first; resetting the
                // timer then lets the user request a code again at once.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    findViewById<CountDownTextView>(R.id.tvSendCode).resetTimer()
                }
            })
    }

    override fun initListener() {
        super.initListener()
        // The subscription uses this activity as its tag and delivers events on the main thread;
        // only non-null events whose msgType is 5 are matched.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(),
            object : RxBus.Callback<MsgSecurityData?>() {
                override fun onEvent(msgSecurityData: MsgSecurityData?) {
                    if (msgSecurityData != null) {
                        if (msgSecurityData.msgType == 5) {
                            val ticket = msgSecurityData.ticket
                        }
                    }
                }
            })
    }

    private fun showMsgCheckDialog() {
        // Any dialog still showing is dismissed before the reference is replaced, so two dialogs
        // never stack.
        if (msgCheckDialog != null) {
            if (msgCheckDialog?.isShowing!!) {
                msgCheckDialog?.dismiss()
            }
        }
        // Creates the dialog with type 5, the same type the RxBus listener matches.
        msgCheckDialog = MsgCheckDialog(5, this, this)
        msgCheckDialog?.show()
    }
}
