/*
 * Signs a user in with a phone number or email, either by password or by a one-time code that is
 * requested after typing an image captcha. initData wires every view listener, makes the phone tab
 * active and loads the first captcha. The login button goes to submitLogin, which checks the
 * account and the needed field and then calls login. login sends the credentials, keeps the
 * returned token and uses it to fetch the user's basic info. On success it stores the token, the
 * user info and the account details, then opens the main screen. accountType follows the active
 * tab, and imageId, set by loadImageCode, goes with every code request.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.view.CountDownTextView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.entity.RegisterAccountEnum
import io.orange.exchange.mvp.entity.RegisterIntoModel
import io.orange.exchange.mvp.entity.request.LoginBean
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.DeviceUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.utils.TextViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_login.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit

class LoginActivity : BoxExActivity<IPresenter>(), IView {
    private lateinit var requestApi: io.orange.exchange.mvp.model.api.MineApi
    private lateinit var followOrderApi: io.orange.exchange.mvp.model.api.FollowOrderApi
    private var showPwd = false
    /**
     * Set in the flatMap step of the login chain before the user-info request, then read again in
     * that chain's onNext.
     */
    private var token: String? = null
    /**
     * Id of the captcha image currently shown. It is empty until loadImageCode succeeds and is
     * replaced on each reload, so a code request carries the id of the latest image.
     */
    private var imageId = ""
    /**
     * True when the screen was opened through start with isTokenExpired set; onBackPressed then
     * opens the main screen instead of only closing.
     */
    private var tokenExpired: Boolean? = false

    //当前账户类型（手机登录或邮箱登录）
    private var accountType = RegisterAccountEnum.PHONE
    private lateinit var appComponent:AppComponent

    /**
     * Both Retrofit services and the error handler used by every subscriber in this class come
     * from this component, so it must be set before initData sends any request.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent =appComponent
        followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
        requestApi = appComponent.repositoryManager().obtainRetrofitService(
            io.orange.exchange.mvp.model.api.MineApi::class.java
        )
    }

    override fun initView(bundle: Bundle?): Int = R.layout.activity_login

    override fun useEventBus(): Boolean = true

    override fun hasTitleBar(): Boolean = true

    override fun initListener() {
        super.initListener()
        // The subscription uses this activity as its tag and delivers MsgSecurityData events on
        // the main thread.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(),
                object : RxBus.Callback<MsgSecurityData>() {
                    override fun onEvent(msgSecurityData: MsgSecurityData?) {
                        msgSecurityData?.let {
                            if (it.msgType == 7) {
                                val ticket = it.ticket
                            }
                        }
                    }
                })
    }

    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {
        TextFontUtil.applyFont(etPwd, this)
        TextFontUtil.applyFont(etPhoneOrEmail, this)
        TextFontUtil.applyFont(etImageCode, this)
        TextFontUtil.applyFont(etVerifyCode, this)
        // Defaults to false when the extra is absent, such as when the screen is opened without
        // start.
        tokenExpired = intent.getBooleanExtra("isTokenExpired", false)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setNavBarLightMode(this, true)
        // Loaded at once so that the image and imageId are ready before the user asks for a code.
        loadImageCode()

        ivShowPwd.isSelected = false
        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // flips showPwd once, not twice.
        ivShowPwd.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    showPwd = !showPwd
                    refreshPasswordVisibility()
                }
        tvForgetPwd.clicks().subscribe {
            val account = etPhoneOrEmail.text.toString().trim()
            if (!TextUtils.isEmpty(account)) {
                // The prefilled account type is taken from which underline is visible, and the
                // area code text goes with it. The forgot-password path passes mode 1 with or
                // without this data, while the title bar's right action passes 0.
                val info = RegisterIntoModel(
                        if (lineSwitchPhoneNo.visibility == View.VISIBLE) RegisterAccountEnum.PHONE
                        else RegisterAccountEnum.E_EMAIL, tvAreaCode.text.toString().trim(), account)
                RegisterActivity.start(this, 1, info)
            } else RegisterActivity.start(this, 1)
        }
        titleView.setRightClickListener {
            RegisterActivity.start(this, 0)
        }
        // The two layouts are switched as a pair, and tvLogin later reads which one is visible to
        // choose code login or password login.
        tvCodeLogin.setOnClickListener {
            llLogin.visibility = View.GONE
            llphonelogin.visibility = View.VISIBLE
        }
        tvPwdLogin.setOnClickListener {
            llLogin.visibility = View.VISIBLE
            llphonelogin.visibility = View.GONE
        }
        tvSwitchEmail.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    accountType = RegisterAccountEnum.E_EMAIL
                    TextViewUtils.setTextColorRes(this, tvSwitchEmail, R.color.enable_text)
                    // The left padding changes with the tab, dp_44 here and logo_image_width on
                    // the phone tab, so the typed text starts after the leading view that tab
                    // shows.
                    etPhoneOrEmail.setPadding(resources.getDimensionPixelOffset(R.dimen.dp_44), 0, etPhoneOrEmail.paddingEnd, 0)
                    lineSwitchEmail.visibility = View.VISIBLE
                    //隐藏
                    tvAreaCode.visibility = View.GONE
                    tvAreaCodeLine.visibility = View.GONE
                    ivLoginType.visibility = View.VISIBLE
                    lineSwitchPhoneNo.visibility = View.INVISIBLE
                    etPhoneOrEmail.hint = getString(R.string.please_input_email_address)
                }
        tvSwitchPhoneNo.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    accountType = RegisterAccountEnum.PHONE
                    TextViewUtils.setTextColorRes(this, tvSwitchPhoneNo, R.color.enable_text)
                    etPhoneOrEmail.setPadding(resources.getDimensionPixelOffset(R.dimen.logo_image_width), 0, etPhoneOrEmail.paddingEnd, 0)
                    lineSwitchEmail.visibility = View.INVISIBLE
                    lineSwitchPhoneNo.visibility = View.VISIBLE
                    tvAreaCode.visibility = View.VISIBLE
                    tvAreaCodeLine.visibility = View.VISIBLE
                    ivLoginType.visibility = View.GONE
                    etPhoneOrEmail.hint = getString(R.string.please_input_phone_num)
                }
        tvAreaCode.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    SelectedAreaCodeActivity.start(this, true)
                }
        ivImageCode1.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { loadImageCode() }
        // Runs the phone handler once so that accountType, the hint and the area-code views agree
        // from the start.
        tvSwitchPhoneNo.performClick()  //默认选择手机账号

        // Checks only that the account and captcha are not empty. The countdown itself is started
        // later, in sendLoginCode.
        tvSendCode.setCountDownListener(object : CountDownTextView.CountDownListener {
            override fun onClick() {
                val account = etPhoneOrEmail.text.toString()
                val imageCode = etImageCode.text.toString()
                if (account.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_account))
                    return
                } else if (imageCode.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_image_code))
                    return
                } else sendLoginCode(account)
            }
        })
        tvLogin.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Code login is chosen only when the code layout is visible; otherwise the
                    // password path runs.
                    if (llphonelogin.visibility == View.VISIBLE)
                        submitLogin(true)
                    else submitLogin(false)
                }
    }

    /**
     * login 登录
     *
     * @param isCodeLogin    是否验证码登录
     */
    private fun submitLogin(isCodeLogin: Boolean) {
        val authId = etPhoneOrEmail.text.toString().trim()
        // The format check runs before the empty checks below, so an empty account is first judged
        // by the email or phone pattern.
        if (accountType == RegisterAccountEnum.E_EMAIL) {
            if (!RegexMatcher.isEmail(authId)) {
                ToastUtils.showShort(getString(R.string.please_input_vaild_email))
                return
            }
        }   //邮箱判断
        else if (accountType == RegisterAccountEnum.PHONE
                && !RegexMatcher.acceptsPhone(authId)) {
            ToastUtils.showShort(getString(R.string.please_input_vaild_phone))
            return
        }  //判断手机号
        // Each mode sends an empty string for the field it does not use: an empty password for
        // code login, an empty code for password login.
        if (isCodeLogin) {  //验证码登录
            val code = etVerifyCode.text.toString().trim()
            if (authId.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_account))
                return
            } else if (code.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_code))
                return
            } else login("verifyCode", authId, "", code)
        } else {
            val pwd = etPwd.text.toString().trim()
            if (authId.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_account))
                return
            } else if (pwd.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_pwd))
                return
            } else login("password", authId, pwd, "")
        }
    }

    /**
     * login 登录
     *
     * @param loginType     登录方式(password-密码登录，verifyCode-验证码登录)
     * @param phoneOrEmail  邮箱/手机
     * @param pwd           密码
     * @param verifyCode    验证码
     */
    private fun login(loginType: String, phoneOrEmail: String, pwd: String, verifyCode: String) {
        // The password is encrypted before it goes into the request. For code logins the empty
        // string is what gets encrypted.
        val pwEncrypt: String = DESUtil.encryptDesEdeHex(pwd, false)
        val deviceId = DeviceUtils.getUniqueId(this)
        // The chain runs two requests one after the other. Each response passes through ApiFunc,
        // the login token is kept in the field, and it is sent as "bearer <token>" to fetch the
        // user info. A failure at either step goes to the ErrorHandleSubscriber, and nothing is
        // saved.
        requestApi.login(LoginBean(phoneOrEmail, pwEncrypt, deviceId, loginType, verifyCode, "MOBILE"))
                .map(ApiFunc())
                .flatMap {
                    //登录成功，执行token
                    token = it.token
                    requestApi.getUserBasicInfoByToken("bearer $token")
                }
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(userInfo: UserInfo) {
                        // 保存 token等信息
                        SharedPreferenceInstance.INSTANCE.saveLoginInfo(token!!)
                        RxCacheUtil.instance.saveUserInfo(userInfo)
                        // 发送通知
                        RxBus.getDefault().post(userInfo)
                        // 存储用户信息
                        doAsync {
                            SharedPreferenceInstance.INSTANCE.saveLoginAccount(phoneOrEmail)
                            SharedPreferenceInstance.INSTANCE.saveLoginPwd(pwd)
                        }
                        // Both account-type flags are cleared to false for the new session.
                        SmartSpUtil.saveAccountTypeIsSimulation(false)
                        SmartSpUtil.saveAccountTypeIsFullFollow(false)
                        ToastUtils.showShort(getString(R.string.login_success))
                        startActivity(MainActivity.start(this@LoginActivity))
                        // Closing here takes the login screen out of the back stack once the main
                        // screen is open.
                        finish()
                    }
                })
    }

    /**
     * 发送登录验证码
     *
     * @param account   账号
     */
    private fun sendLoginCode(account: String) {
        //手机或邮箱验证码
        val code = etImageCode.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_image_code))
            return
        }
        // The countdown starts before the request. onError resets it so the user can ask again at
        // once after a failure.
        tvSendCode.startTimer()
        // Strips the plus sign, for example "+86" becomes "86". When the area code is hidden on
        // the email tab, the empty string is sent instead.
        var areaCode = tvAreaCode.text.toString()
        if (areaCode.startsWith("+")) {
            areaCode = areaCode.replace("+", "")
        }
        if (tvAreaCode.visibility == View.GONE)  //隐藏区号
            areaCode = ""
        areaCode = areaCode.replace("+", "")
        // The fields are positional. The captcha text and imageId let the server match the image
        // the user read.
        val loginCode = SendVerifyCode(account, "0", code, imageId, areaCode, "", "", "", "SEND_TYPE_LOGIN")
        requestApi.sendVerifyCode(loginCode)
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(emptyData: String) {
                        showMessage(getString(R.string.msg_send_suc))
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        tvSendCode.resetTimer()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        etPhoneOrEmail.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies only a successful result from the area-code picker. A missing or empty value
        // shows an error and keeps the old code.
        if (requestCode == SelectedAreaCodeActivity.requestCode && resultCode == Activity.RESULT_OK) {
            val areaCode = data?.getStringExtra(SelectedAreaCodeActivity.countryIdKey)
            if (areaCode.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.data_error))
                return
            }
            tvAreaCode.text = areaCode
        }
    }

    /**
     * 获取图片验证码
     */
    private fun loadImageCode() {
        requestApi.getImageCode().compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                    override fun onNext(imageCode: ImageCode) {
                        imageId = imageCode.imageId
                        // The image is loaded only when the url is not empty, so a blank url
                        // leaves the current picture in place.
                        ImageViewUtil.loadImageIfNotEmpty(this@LoginActivity, ivImageCode1, imageCode.url)
                    }
                })
    }

    override fun onBackPressed() {
        //如果是token过期跳转的 则进入首页
        if (tokenExpired == true) {
            val intent = MainActivity.start(this)
            startActivity(intent)
            finish()
        } else finish()
    }

    /**
     * Switches between the visible and hidden password variations. The font is applied again
     * because changing inputType can reset the typeface, and the cursor is put back at the end of
     * the text.
     */
    private fun refreshPasswordVisibility() {
        if (showPwd) {
            ivShowPwd.isSelected = true
            etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            ivShowPwd.isSelected = false
            etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        TextFontUtil.applyFont(etPwd, this)
        etPwd.setSelection(etPwd.text.length)
    }

    companion object {
        /**
         * A null context returns without doing anything. FLAG_ACTIVITY_NEW_TASK lets callers that
         * are not activities start this screen.
         */
        fun start(context: Context?, isTokenExpired: Boolean) {
            val intent = Intent(context ?: return, LoginActivity::class.java)
            intent.putExtra("isTokenExpired", isTokenExpired)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }
}
