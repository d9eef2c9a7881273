/*
 * Runs the screen where a user binds an email address, or replaces one they already have,
 * confirming with codes sent to both their phone and the email. initData reads the cached user,
 * fetches an image code and wires the widgets. Each send button goes through sendCode, which needs
 * the four-character image code and the imageId from the last fetch. The submit button goes
 * through submitBinding to bindEmail, which marks the cached user as mail-authenticated. Shared
 * state lives in userInfo, imageId and requestApi, and requestApi is set in
 * setupActivityComponent.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.MsgCheckDialog
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.entity.request.BindingAccountReqVO
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextFontUtil
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bind_email_new.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Uses no presenter: every network call goes straight through requestApi, and the replies are
 * handled here.
 */
class BindEmailActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * appComponent and requestApi are lateinit and every request reads them, so this must run
     * before initData or the first request throws.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService<MineApi>(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_email_new
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * userInfo is read before the widgets are wired because initWidget picks its labels from
     * mailAuth. The image-code request starts first and sets imageId whenever its reply arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        userInfo = RxCacheUtil.instance.userInfo
        loadImageCode()
        initWidget()
    }

    /**
     * 更新邮箱
     */
    private fun bindEmail(phoneOrEmail: String, emailCode: String, phoneCode: String) {
        // The request sends the typed address, the cached area code, both codes and the fixed type
        // "EMAIL". On success the local copy gets mailAuth = true and is saved back to the cache,
        // so later reads see the bound state without a refetch. The screen then closes, while an
        // error goes to the shared rxErrorHandler and the screen stays open.
        requestApi.bindAccount(BindingAccountReqVO(phoneOrEmail, userInfo?.areaCode, emailCode, phoneCode, "EMAIL"))
            .map(ApiFunc1<String>())
            .compose(RxUtils.applySchedulers(this@BindEmailActivity))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(empty: String) {
                    userInfo?.mailAuth = true
                    userInfo?.let { RxCacheUtil.instance.saveUserInfo(it) }
                    finish()
                }
            })
    }

    /**
     * 提交绑定
     */
    private fun submitBinding() {
        // The checks run in field order, so only the first empty field is reported and nothing is
        // sent until all three have text.
        var phoneOrEmail = etPhoneOrEmail.text.toString()
        var emailCode = etEmailCode.text.toString()
        var phoneCode = etPhoneCode.text.toString()

        if (phoneOrEmail.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_email))
            return
        }

        if (emailCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_email_code))
            return
        }

        if (phoneCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_phone_code))
            return
        }

        // The image code is not checked here because it is only needed to request the phone and
        // email codes.
        bindEmail(phoneOrEmail, emailCode, phoneCode)
    }

    /**
     * 加载图形验证码
     */
    private fun loadImageCode() {
        // Each reply replaces imageId, so a later send pairs the typed characters with the picture
        // shown most recently.
        requestApi.getImageCode()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc<ImageCode>())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(imageCode: ImageCode) {
                    imageId = imageCode.imageId
                    ImageViewUtil.loadImageIfNotEmpty(this@BindEmailActivity, ivImageCode, imageCode.url)
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        TextFontUtil.setFont(etPhoneOrEmail, this)
        TextFontUtil.setFont(etImageCode, this)
        TextFontUtil.setFont(etEmailCode, this)
        TextFontUtil.setFont(etPhoneCode, this)

        toolbar_title.setText(getString(R.string.modify_login_pwd))

        // mailAuth true puts the screen in change mode with old-email labels. mailAuth false, or
        // no cached user, puts it in bind mode, and both bind branches set the same three texts.
        userInfo?.let {
            if (it.mailAuth) {
                toolbar_title.setText(getString(R.string.modify_email))
                tvPhone.setText(getString(R.string.old_email_account))
                etPhoneOrEmail.setHint(getString(R.string.input_old_email))
            } else {
                toolbar_title.setText(getString(R.string.bind_email))
                tvPhone.setText(getString(R.string.email_account))
                etPhoneOrEmail.setHint(getString(R.string.please_input_email_account))
            }
        } ?: run {
            toolbar_title.setText(getString(R.string.bind_email))
            tvPhone.setText(getString(R.string.email_account))
            etPhoneOrEmail.setHint(getString(R.string.please_input_email_account))
        }

        // throttleFirst drops taps within 500 ms of an accepted one, so a double tap sends a
        // single binding request.
        btnSure.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                submitBinding()
            }

        // Tapping the picture fetches a new image code and a new imageId.
        ivImageCode.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                loadImageCode()
            }

        // Type 0 sends to the phone number of the cached user, so nothing is read from the input
        // fields here.
        tvSendCode.setCountDownListener {
            sendCode(0)
        }

        // Type 1 sends to whatever is typed in the address field, so an empty field is rejected
        // before any image-code check or timer start.
        tvSendEmailCode.setCountDownListener {
            var mobile = etPhoneOrEmail.text.toString()
            if (mobile.isEmpty()){
                ToastUtils.showShort(getString(R.string.please_input_email_account))
                return@setCountDownListener
            }
            sendCode(1)

        }
    }

    private var sendType = 0;
    /**
     * sendType holds the type of the latest call and picks the timer and recipient below.
     */
    private fun sendCode(type: Int) {
        // The timer starts only after the image-code checks pass, so a rejected input never starts
        // a countdown. onError reads the type argument, so it resets the timer that this request
        // started even after a later call changes sendType.
        sendType = type
        var imageCode = etImageCode.text.toString()
        if (imageCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_image_code))
            return
        }
        if (imageCode.length != 4) {
            ToastUtils.showShort(getString(R.string.please_input_right_image_code))
            return
        }
        if (sendType == 0) {
            tvSendCode.startTimer()
        } else {
            tvSendEmailCode.startTimer()
        }
        var mobile: String? = null
        mobile = if (sendType == 0) {
            userInfo?.mobile
        } else {
            etPhoneOrEmail.text.toString()
        }
        var templateCode: String
        // A user whose email is already authenticated gets the reset template, and any other user,
        // including a missing one, gets the binding template.
        if (userInfo?.mailAuth == true) {
            templateCode = "SEND_TYPE_RESET_MAIL"
        } else {//绑定邮箱
            templateCode = "SEND_TYPE_MAILBOX_BINDING"
        }
        requestApi.sendVerifyCode(
            SendVerifyCode(
                mobile,
                "0",
                imageCode,
                imageId,
                userInfo?.areaCode,
                "",
                "",
                "",
                templateCode
            )
        )
            .compose(RxUtils.applySchedulers(this@BindEmailActivity))
            .map(ApiFunc1<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(emptyData: String) {
                    showMessage(getString(R.string.msg_send_suc))
                }

                // super.onError runs first so the shared handler reports the failure, and then the
                // timer is reset so the user can ask again at once.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (type == 0) {
                        tvSendCode.resetTimer()
                    } else {
                        tvSendEmailCode.resetTimer()
                    }
                }
            })
    }

    private var msgCheckDialog: MsgCheckDialog? = null

    /**
     * Any dialog still showing is dismissed before a new one is built, so only one is on screen at
     * a time.
     */
    private fun showMsgCheckDialog() {
        if (msgCheckDialog != null && msgCheckDialog!!.isShowing) {
            msgCheckDialog!!.dismiss()
        }
        msgCheckDialog = MsgCheckDialog(1, this, this)
        msgCheckDialog!!.show()
    }

    override fun initListener() {
        super.initListener()
        // The callback is registered for this activity on the main thread. Null events are
        // ignored, and only events whose msgType is 1 are looked at.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<MsgSecurityData>() {
            override fun onEvent(data: MsgSecurityData?) {
                if (null != data) {
                    if (data.msgType == 1) {
                        val ticket = data.ticket
                    }
                }
            }
        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private lateinit var appComponent: AppComponent
    private var active: Boolean = false
    private lateinit var requestApi: MineApi
    private var pendingValue = ""
    /**
     * imageId stays empty until the first image code arrives, and sendCode sends whatever value it
     * holds at that moment.
     */
    private var imageId = ""

    /**
     * userInfo is null when no user is cached, and every read goes through a safe call.
     */
    private var userInfo: UserInfo? = null

    companion object {
        /**
         * A null context returns before any intent is built, so nothing starts. Otherwise the
         * activity is started by its class.
         */
        fun start(context: Context?) {
            var intent = Intent(context ?: return, BindEmailActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * 处理空数据
     */
    private fun handleEmpty(data: String) {

    }
}
