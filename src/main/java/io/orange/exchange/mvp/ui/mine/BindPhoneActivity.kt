/*
 * Drives a screen that either binds a first mobile number or replaces an existing one, picking the
 * mode from whether the cached user info holds a mobile. Click streams and countdown listeners
 * wired in initWidget lead to onSureClick and sendVerifyCode, which read the form fields and call
 * the MineApi service built in setupActivityComponent. Replacing a number takes two steps:
 * checkAccount verifies the old number, stores the returned sign and sets newPhoneStage, and then
 * the same form and button submit the new number through bindNewPhone. Each code request needs a
 * typed graphic code, whose imageId loadImageCode keeps current.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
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
import io.orange.exchange.mvp.entity.BindPhoneSuccess
import io.orange.exchange.mvp.entity.request.BindNewPhoneVo
import io.orange.exchange.mvp.entity.request.BindingAccountReqVO
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.response.CheckPhoneSign
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextFontUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.concurrent.TimeUnit

class BindPhoneActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * Does nothing when context is null; otherwise opens this screen with a plain intent that
         * carries no extras.
         */
        fun start(context: Context?) {
            context?.run {
                val intent = Intent(this, BindPhoneActivity::class.java)
                this.startActivity(intent)
            }
        }
    }

    override fun useEventBus() = true

    /**
     * Loaded from the cache in initData; its mobile field picks between first-bind and replace
     * modes in nearly every method, and the success handlers write to it before saving it back.
     */
    private var userInfo: UserInfo? = null
    /**
     * Set in setupActivityComponent; each subscriber takes its error handler from here, so no
     * request may start before that call.
     */
    private lateinit var appComponent: AppComponent

    /**
     * False while the old number is being verified; checkAccount sets it true, which changes the
     * send purpose and lets onSureClick route to bindNewPhone.
     */
    private var newPhoneStage = false
    /**
     * Last verifyType given to sendVerifyCode, 0 for email and 1 for phone; it is written even
     * when the send stops early.
     */
    private var sendType = 0
    private lateinit var requestApi: MineApi
    private lateinit var followOrderApi: FollowOrderApi
    private var msgCheckDialog: MsgCheckDialog? = null

    /**
     * Token from checkAccount's response; bindNewPhone sends it, and onSureClick only calls
     * bindNewPhone once it is non-empty.
     */
    private var sign = ""
    /**
     * Id of the graphic code now on screen, sent with each verification-code request beside the
     * typed image code; replaced by every loadImageCode result.
     */
    private var imageId = ""


    /**
     * Second step of a replacement: sends the new number with the sign from checkAccount and the
     * phone code, with every plus removed from the area code, so "+86" becomes "86".
     */
    private fun bindNewPhone(account: String, verifyCode: String, areaCode: String) {
        val req = BindNewPhoneVo(
            account,
            "MOBILE",
            sign,
            verifyCode,
            areaCode.replace("+", "")
        )
        requestApi.modifyAccount(req)
            .map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // The cached mobileAuth flag and mobile are changed here before the cache is saved
                // and the screen closes.
                override fun onNext(empty: String) {
                    userInfo?.mobileAuth = true
                    userInfo?.mobile = account
                    userInfo?.let { RxCacheUtil.instance.saveUserInfo(it) }
                    // Unlike bindAccount, this path posts no BindPhoneSuccess event before
                    // closing.
                    finish()
                }
            })
    }

    /**
     * Reads all four fields and routes the press. With no cached mobile it binds through
     * bindAccount; with one, presses run checkAccount against the old number until that call
     * succeeds, and later presses submit the new number through bindNewPhone. Only the account and
     * phone code are checked for emptiness here; the email code is passed on as typed.
     */
    private fun onSureClick() {
        val account = findViewById<EditText>(R.id.etPhoneOrEmail).text.toString()
        val emailCode = findViewById<EditText>(R.id.etEmailCode).text.toString()
        val phoneCode = findViewById<EditText>(R.id.etPhoneCode).text.toString()
        var areaCode = findViewById<TextView>(R.id.tvAreaCode).text.toString()

        if (areaCode.contains("+")) {
            areaCode = areaCode.replace("+", "")
        }
        if (account.isEmpty()) {
            val hint = getString(R.string.please_input_phone_num)
            ToastUtils.showShort(hint)
            return

        }
        if (phoneCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_code))
            return
        }
        // 绑定手机号
        if (userInfo?.mobile.isNullOrEmpty()) {
            bindAccount(account, emailCode, phoneCode, areaCode)
        } else {
            // 绑定新手机号
            if (newPhoneStage && sign.isNotEmpty()) {
                bindNewPhone(account, phoneCode, areaCode)
            } else {
                // 校验
                checkAccount(phoneCode, account)
            }
        }
    }


    /**
     * First binding: sends the number, area code, email code and phone code, all tagged "MOBILE".
     * On success it updates and saves the cached user, posts BindPhoneSuccess through RxBus for
     * other subscribers, and closes the screen.
     */
    private fun bindAccount(account: String, emailCode: String, phoneCode: String, areaCode: String) {
        val req = BindingAccountReqVO(
            account,
            areaCode.replace("+", ""),
            emailCode,
            phoneCode,
            "MOBILE"
        )
        requestApi.bindAccount(req).map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(empty: String) {
                    userInfo?.mobileAuth = true
                    userInfo?.mobile = account
                    // 更新db
                    userInfo?.let { RxCacheUtil.instance.saveUserInfo(it) }
                    RxBus.getDefault().post(BindPhoneSuccess(""))
                    finish()
                }
            })

    }


    /**
     * First step of a replacement: checks the phone code against the old number and, on success,
     * turns the same form into the new-number form. Clearing the code fields, resetting the phone
     * countdown and fetching a new graphic code mean a fresh code must be requested for the new
     * number.
     */
    private fun checkAccount(phoneCode: String, account: String) {
        val reqVo = CheckAccountVo("MOBILE", phoneCode, account)
        requestApi.checkAccount(reqVo)
            .map(ApiFunc())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object :
                ErrorHandleSubscriber<CheckPhoneSign>(appComponent.rxErrorHandler()) {
                override fun onNext(sign: CheckPhoneSign) {
                    findViewById<CountDownTextView>(R.id.tvSendCode).run {
                        resetTimer()
                        text = getString(R.string.string_get_verification_code)
                    }
                    // The qualified name is needed because the parameter named sign hides the
                    // field.
                    this@BindPhoneActivity.sign = sign.sign
                    newPhoneStage = true
                    findViewById<TextView>(R.id.tvNewPhone).setText(getString(R.string.new_phone))
                    findViewById<EditText>(R.id.etImageCode).setText("")
                    findViewById<EditText>(R.id.etPhoneOrEmail).run {
                        setText("")
                        requestFocus()
                        setHint(getString(R.string.please_new_phone))
                    }
                    findViewById<EditText>(R.id.etPhoneCode).setText("")
                    loadImageCode()

                }
            })
    }

    /**
     * Fetches a graphic code, keeps its id and shows its image; called once at start, on each
     * image tap and after checkAccount succeeds.
     */
    private fun loadImageCode() {
        requestApi.getImageCode()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(imageCode: ImageCode) {
                    imageId = imageCode.imageId
                    ImageViewUtil.loadImageIfNotEmpty(
                        this@BindPhoneActivity,
                        findViewById(R.id.ivImageCode),
                        imageCode.url
                    )
                }
            })

    }


    /**
     * Sets fonts, fills the labels and hints for the current mode and wires every tap. The email
     * code row is shown only in first-bind mode, the only mode whose request carries an email
     * code.
     */
    @SuppressLint("CheckResult")
    private fun initWidget() {
        TextFontUtil.applyFont(findViewById<EditText>(R.id.etPhoneOrEmail), this)
        TextFontUtil.applyFont(findViewById<EditText>(R.id.etImageCode), this)
        TextFontUtil.applyFont(findViewById<EditText>(R.id.etEmailCode), this)
        TextFontUtil.applyFont(findViewById<EditText>(R.id.etPhoneCode), this)

        if (userInfo?.mobile.isNullOrEmpty()) {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.bind_phone)
            findViewById<TextView>(R.id.tvNewPhone).text = getString(R.string.phone_num)
            findViewById<EditText>(R.id.etPhoneOrEmail)
                .setHint(R.string.please_input_want_bind_phone)
            findViewById<View>(R.id.rlEmailCode).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.modify_phone_bind)
            findViewById<TextView>(R.id.tvNewPhone).text = getString(R.string.old_phone_num)
            findViewById<EditText>(R.id.etPhoneOrEmail)
                .setHint(R.string.please_input_old_phone_num)
            findViewById<View>(R.id.rlEmailCode).visibility = View.GONE
        }
        // 图形验证码
        findViewById<ImageView>(R.id.ivImageCode).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                loadImageCode()
            }
        // Like the image tap, any tap within 500 ms after an accepted one is dropped, so a double
        // tap submits once.
        findViewById<TextView>(R.id.btnSure).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onSureClick()

            }

        findViewById<TextView>(R.id.tvAreaCode).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The choice comes back through onActivityResult, which writes it into tvAreaCode.
                SelectedAreaCodeActivity.start(this, true)
            }
        findViewById<CountDownTextView>(R.id.tvSendEmailCode).setCountDownListener {
            requestEmailCode()
        }
        findViewById<CountDownTextView>(R.id.tvSendCode).setCountDownListener {
            requestPhoneCode()
        }

    }

    /**
     * In first-bind mode the email code goes to the cached email address; otherwise the typed
     * account is used. The cache is read again if userInfo is still null.
     */
    private fun requestEmailCode() {
        if (userInfo == null) {
            userInfo = RxCacheUtil.instance.userInfo
        }
        val account = if (userInfo?.mobile.isNullOrEmpty()) {
            userInfo?.email
        } else {
            findViewById<EditText>(R.id.etPhoneOrEmail).text.toString()
        }
        sendVerifyCode(account, 0)
    }

    /**
     * An empty field shows the phone-number prompt and sends nothing.
     */
    private fun requestPhoneCode() {
        val account = if (userInfo?.mobile.isNullOrEmpty() || newPhoneStage) {
            findViewById<EditText>(R.id.etPhoneOrEmail).text.toString()
        } else {
            findViewById<EditText>(R.id.etPhoneOrEmail).text.toString()
        }
        if (account.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_phone_num))
        } else {
            sendVerifyCode(account, 1)
        }
    }

    // verifyType: 0 = 邮箱验证码, 1 = 手机验证码
    private fun sendVerifyCode(account: String?, verifyType: Int) {
        // A null or empty account returns with no message, while an empty graphic code shows a
        // prompt. The matching countdown starts before the request goes out, and onError resets
        // it.
        sendType = verifyType
        if (account.isNullOrEmpty()) return
        val imgVerifyCode = findViewById<EditText>(R.id.etImageCode).text.toString()
        if (imgVerifyCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_image_code))
            return
        }
        if (sendType == 0) {
            findViewById<CountDownTextView>(R.id.tvSendEmailCode).startTimer()

        } else {
            findViewById<CountDownTextView>(R.id.tvSendCode).startTimer()

        }
        // The plus is dropped when present, so "+852" is sent as "852"; text without one is used
        // as it stands.
        val countrycode =
            findViewById<TextView>(R.id.tvAreaCode).text.toString().let { areacode ->
                if (areacode.contains("+")) {
                    areacode.replace("+", "")
                } else {
                    areacode
                }
            }
        // No cached mobile means a first binding; after checkAccount has passed, the code goes to
        // the new number; otherwise it goes to the old number being verified.
        val sendPurpose =
            if (userInfo?.mobile.isNullOrEmpty()) "SEND_TYPE_MOBILE_BINDING"
            else if (newPhoneStage) "SEND_TYPE_RESET_MOBILE_TO_NEW"
            else "SEND_TYPE_RESET_MOBILE"

        requestApi.sendVerifyCode(
            SendVerifyCode(
                account,
                "0",
                imgVerifyCode,
                imageId,
                countrycode,
                "",
                "",
                "",
                sendPurpose
            )
        )
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object :
                ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // On failure the matching countdown is reset so the user can retry.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Uses the verifyType captured for this call, not the sendType field, which a
                    // later call may already have changed.
                    if (verifyType == 0) {
                        findViewById<CountDownTextView>(R.id.tvSendEmailCode).resetTimer()
                    } else {
                        findViewById<CountDownTextView>(R.id.tvSendCode).resetTimer()
                    }
                }

                override fun onNext(emptyData: String) {
                    // On success the countdown keeps running; only a message is shown.
                    showMessage(getString(R.string.msg_send_suc))
                }
            })
    }

    /**
     * Dismisses any dialog still showing before making a new one, so two never stack.
     */
    private fun showMsgCheckDialog() {
        msgCheckDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
        msgCheckDialog = MsgCheckDialog(
            2,
            this,
            this@BindPhoneActivity
        )
        msgCheckDialog?.show()
    }

    /**
     * Subscribes on the main thread with this activity as the subscriber; only MsgSecurityData
     * events whose msgType is 2 pass the check.
     */
    override fun initListener() {
        super.initListener()
        RxBus.getDefault().subscribe(
            this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<MsgSecurityData>() {
                override fun onEvent(t: MsgSecurityData?) {
                    if (t?.msgType == 2) {
                        val ticket = t.ticket
                    }
                }
            }
        )
    }

    /**
     * userInfo has to be loaded before initWidget, which sets up the labels and hints for the mode
     * its mobile field selects.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        userInfo = RxCacheUtil.instance.userInfo
        loadImageCode()
        initWidget()
    }

    /**
     * Keeps the component and builds both Retrofit services; these lateinit fields must be set
     * before any request or error handler is used.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this@BindPhoneActivity.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        followOrderApi =
            appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_bind_phone

    /**
     * Only a successful result from the area-code picker is handled. A missing or empty code shows
     * a data-error toast and leaves the old value in place; the saved text may include a plus,
     * which every later reader strips.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择候选区码回调
        if (requestCode == SelectedAreaCodeActivity.requestCode && resultCode == Activity.RESULT_OK) {
            val countryKey: String? = data?.getStringExtra(SelectedAreaCodeActivity.countryIdKey)
            if (countryKey.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.data_error))
            } else {
                findViewById<TextView>(R.id.tvAreaCode).text = countryKey
            }
        }
    }
}
