/*
 * Turns off the user's Google authenticator. It loads an image captcha, sends an SMS or email code
 * once a four-character captcha is typed, then submits the Google code with that code.
 * setupActivityComponent must run before any request, because every request reads the lateinit
 * appComponent and requestApi. Each captcha load stores imageId, which the send-code request pairs
 * with the typed captcha. On success the cached user info is updated, UnbindSuc is posted on RxBus
 * and the screen closes.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import io.orange.exchange.mvp.entity.UnbindSuc
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.request.closeGoogleReqV
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.concurrent.TimeUnit

class UnbindGoogleActiviity :  BoxExActivity<IPresenter>(),IView {

    companion object {

        /**
         * When activity is null, the elvis return exits before an Intent is built, so nothing
         * starts.
         */
        fun start(activity: FragmentActivity?) {
            val intent = Intent(activity ?: return, UnbindGoogleActiviity::class.java)
            activity?.startActivity(intent)
        }
    }

    private lateinit var appComponent: AppComponent
    private var userInfo: UserInfo ?= null
    /**
     * Replaced on each successful captcha load, so the send request pairs the typed text with the
     * latest image shown.
     */
    private var imageId: String=""
    private lateinit var requestApi: MineApi


    override fun hasTitleBar(): Boolean {
        return  true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_unbind_google
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent=appComponent
        requestApi=appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        userInfo= RxCacheUtil.instance.userInfo

        setStatusBar()
        findViewById<TextView>(R.id.toolbar_title).text=getString(R.string.unbind_googlecode)

        loadImageCode()


        // throttleFirst drops taps within 500 ms of one that passed, so a double tap sends one
        // unbind request.
        findViewById<Button>(R.id.btnUnbind).clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
             unbindGoogle()

        }


        findViewById<ImageView>(R.id.ivImageCode).clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { loadImageCode() }

        // sendVerifyCode starts the timer only after the captcha passes its checks, and resets it
        // if the request fails.
        findViewById<CountDownTextView>(R.id.tvSendCode).setCountDownListener {
            sendVerifyCode()
        }


    }




    @SuppressLint("CheckResult")
    private fun loadImageCode() {
        // A failed load goes to the shared error handler and keeps the old image and imageId.
        requestApi.getImageCode()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc<ImageCode>())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {

                override fun onNext(imageCode: ImageCode) {
                    imageId = imageCode.imageId
                    ImageViewUtil.loadImageIfNotEmpty(
                        this@UnbindGoogleActiviity,
                        findViewById(R.id.ivImageCode),
                        imageCode.url
                    )
                }
            })
    }

    private fun unbindGoogle(){
        val googleCode: String =findViewById<EditText>(R.id.etGoogleCode).text.toString()
        val smsCode: String = findViewById<EditText>(R.id.etPhoneCode).text.toString()
        // type tells the server where smsCode came from: mobileAuth true gives "MOBILE", false
        // gives "EMAIL". The !! throws if userInfo or mobileAuth is null, and this happens before
        // either input is checked.
        val isMobile =userInfo?.mobileAuth!!
        val type=if (isMobile){
            "MOBILE"
        }else{
            "EMAIL"
        }
        // Only emptiness is checked here, and the Google code is checked first.
        if (googleCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_google_verify_code))
            return
        }
        if (smsCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_phone_verify_code))
            return
        }

        requestApi.closeGoogleAuth(
            closeGoogleReqV(
                        googleCode,
            smsCode,
            type
        )).map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {

                // Clears googleSecretAuth in the cached user info so later reads of RxCacheUtil
                // see the change, then posts UnbindSuc before finishing.
                override fun onNext(t: String) {
                    showMessage(getString(R.string.unbind_success))
                    userInfo?.googleSecretAuth=false
                    RxCacheUtil.instance.saveUserInfo(userInfo!!)
                    RxBus.getDefault().post(UnbindSuc(""))
                    finish()
                }
            })

    }


    private fun sendVerifyCode() {
        val imageCode = findViewById<EditText>(R.id.etImageCode).text.toString()
        if (imageCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.input_image_code))
            return
        }
        // For example, "ab1" or "ab12c" shows a toast and returns before the timer starts.
        if (imageCode.length != 4) {
            ToastUtils.showShort(getString(R.string.please_input_right_image_code))
            return
        }

        findViewById<CountDownTextView>(R.id.tvSendCode).startTimer()

        val isMobile =userInfo?.mobileAuth!!
        // The code goes to the phone when mobileAuth is true and to the email otherwise. areaCode
        // is sent either way.
        val account = if (isMobile) userInfo?.mobile else userInfo?.email
        val areaCode =userInfo?.areaCode

        // account!! throws if the chosen contact field is null. The timer has already started by
        // then.
        requestApi.sendVerifyCode(SendVerifyCode(account!!,"0",imageCode,imageId,areaCode,"","","","SEND_TYPE_OFF_Google"
        ))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {

                override fun onNext(t: String) {
                    showMessage(getString(R.string.msg_send_suc))
                }

                // Resetting the timer lets the user ask again at once instead of waiting out a
                // countdown for a code that never went out.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    findViewById<CountDownTextView>(R.id.tvSendCode).resetTimer()
                }
            })

    }





}
