/*
 * Gesture-unlock screen that compares a drawn pattern with a digit string stored in shared
 * preferences. On a match it logs in with the stored account and password, fetches the basic user
 * info, caches it, broadcasts it on RxBus and closes. A wrong pattern raises retryCount and opens
 * a type-8 message-check dialog. After that, every attempt reopens the dialog until a type-8 RxBus
 * event carrying a ticket and randstr resets the count. initData builds the expected pattern after
 * setupViews has wired the lock view.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.MsgCheckDialog
import io.orange.exchange.customview.lock.LockPatternView
import io.orange.exchange.customview.lock.LockPatternView.Cell
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.entity.request.LoginBean
import io.orange.exchange.mvp.entity.response.LoginVo
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.DeviceUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.WonderfulToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_gesture_login.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit

/**
 * 手势解锁界面
 */
open class LockLoginActivity : BoxExActivity<IPresenter>() {

    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    private lateinit var followOrderApi: FollowOrderApi

    /**
     * While this is above zero, onPatternDetected skips the comparison and shows the verification
     * dialog; only a valid verification event in initListener sets it back to 0.
     */
    private var retryCount = 0
    /**
     * Holds the expected cells, one per digit of lockPassword, in drawing order.
     */
    private var pattern: MutableList<Cell>? = null
    private var lockPassword:String = ""


    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gesture_login
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        this.followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    companion object {

        fun start(context: Context?) {
            val intent = Intent(context ?: return, LockLoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }

    @SuppressLint("CheckResult")
    private fun setupViews() {

        lockView.setOnPatternListener(object : LockPatternView.OnPatternListener {
            override fun onPatternDetected(pattern: List<Cell>) {
                this@LockLoginActivity.onPatternDetected(pattern)
            }

            override fun onPatternCleared() {
                lockView.clearPattern()
                lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }
        })

        tvCancle.setOnClickListener {
            finish()
        }

        val userAvatar = SharedPreferenceInstance.INSTANCE.getUserAvatar()
        val userName = SharedPreferenceInstance.INSTANCE.getUserName()
        val loginAccount = SharedPreferenceInstance.INSTANCE.getLoginAccount()

        if (userAvatar?.isNotEmpty() == true) {
            ImageViewUtil.loadImageUrl(this, ivUserAvatar, userAvatar)
        }

        tvNickName.text = loginAccount

        // throttleFirst drops taps within 500 ms of the previous one, so repeated taps cannot open
        // several login screens.
        tvAccountLogin.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            LoginActivity.start(this, false)
            finish()
        }
    }

    /**
     * Order matters. Cells with indices [1,2,3,4] and [1,2,4,3] have the same size but fail at the
     * third position.
     */
    private fun patternsMatch(p1: List<Cell>, p2: List<Cell>): Boolean {
        if (p1.size != p2.size) {
            return false
        }
        for (i in p1.indices) {
            if (p1[i].index != p2[i].index) {
                return false
            }
        }
        return true
    }

    /**
     * Logs in with the stored account and the DES-encrypted stored password plus this device's id.
     * It then stores the returned userId and token in RxCacheUtil before requesting basic user
     * info, all in one chain. The !! on the account and the encrypted password throws if either is
     * null.
     */
    private fun login() {
        val loginAccount = SharedPreferenceInstance.INSTANCE.getLoginAccount()
        val loginPwd = SharedPreferenceInstance.INSTANCE.getLoginPwd()
        val userPassword = DESUtil.encryptDesEdeHex(loginPwd, false)!!
        val deviceId = DeviceUtils.getUniqueId(this)
        mineApi
            .login(LoginBean(loginAccount!!, userPassword, deviceId, "password", "", "MOBILE"))
            .map(ApiFunc<LoginVo>())
            .flatMap { loginVo ->
                RxCacheUtil.instance.bindUniqueId(loginVo.userId)
                RxCacheUtil.instance.setToken(loginVo.token)
                mineApi.getUserBasicInfo()
            }
            .compose(RxUtils.applySchedulers(this as IView))
            .map(ApiFunc<UserInfo>())
            .subscribe(object : ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: UserInfo) {
                    // The saved credentials are written again on a background thread while the UI
                    // toasts success and closes the screen.
                    RxCacheUtil.instance.saveUserInfo(userInfo)
                    RxBus.getDefault().post(userInfo)
                    doAsync {
                        SharedPreferenceInstance.INSTANCE.saveLoginAccount(loginAccount)
                        SharedPreferenceInstance.INSTANCE.saveLoginPwd(loginPwd!!)
                    }
                    onAccountLoggedIn(loginAccount)
                    ToastUtils.showShort(getString(R.string.login_success))
                    finish()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // On failure, the drawn pattern is reset and cleared after 500 ms so the user
                    // can draw again.
                    lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                    lockView.clearPatternDelayed(500)
                }
            })
    }

    private fun onPatternDetected(newPattern: List<Cell>?) {
        // A pattern of fewer than 4 cells, for example 3, is rejected with a hint and does not
        // count as a retry.
        if (newPattern!!.size < 4) {
            lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            tvMessage.text = WonderfulToastUtils.getResText(R.string.gesturesPassThirdPartTip6)
            return
        }
        if (pattern != null) {
            if (retryCount > 0) {
                lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                lockView.clearPatternDelayed(500)
                showCaptchaDialog()
                return
            }
            // A mismatch increments retryCount from 0 to 1, so the next attempt goes straight to
            // the dialog branch above.
            if (patternsMatch(pattern!!, newPattern)) {
                login()
            } else {
                lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                lockView.clearPatternDelayed(500)
                tvMessage.text = WonderfulToastUtils.getResText(R.string.Password_error)
                retryCount++
                showCaptchaDialog()
            }
        }
    }

    private var msgCheckDialog: MsgCheckDialog? = null
    private fun showCaptchaDialog() {
        // Any dialog still showing is dismissed first, so only one verification dialog is on
        // screen at a time.
        if (msgCheckDialog != null && msgCheckDialog!!.isShowing) msgCheckDialog!!.dismiss()
        // Type 8 is the same msgType that initListener accepts when the verification result
        // arrives.
        msgCheckDialog = MsgCheckDialog(8, this, this)
        msgCheckDialog!!.show()
    }

    override fun initData(savedInstanceState: Bundle?) {
        isTitleBarVisible = false

        // The !! throws if no lock password has been stored.
        lockPassword = SharedPreferenceInstance.INSTANCE.getLockPwd()!!
        setupViews()
        pattern = ArrayList(lockPassword.length)
        for (i in 0 until lockPassword!!.length) {
            // Each character becomes a cell index, so "1245" yields cells with indices 1, 2, 4 and
            // 5; only the index is used by patternsMatch. A non-digit character would make toInt
            // throw NumberFormatException.
            pattern?.add(lockView.Cell(0, 0, 0, 0, lockPassword!![i].toString().toInt()))
        }
    }

    override fun initListener() {
        super.initListener()
        //验证码监听
        RxBus.getDefault().subscribe(
            this,
            AndroidSchedulers.mainThread(),
            object : RxBus.Callback<MsgSecurityData>() {
                override fun onEvent(msgSecurityData: MsgSecurityData?) {
                    // Events of another type, or events missing a ticket or randstr, only reset
                    // the lock view and leave retryCount unchanged.
                    if (msgSecurityData == null || msgSecurityData.msgType != 8 || msgSecurityData.ticket.isNullOrEmpty() || msgSecurityData.randstr.isNullOrEmpty()){
                        lockView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                        lockView.clearPatternDelayed(500)
                    } else {
                        // Clearing the count lets the next drawn pattern be compared against the
                        // stored one again.
                        retryCount = 0
                    }
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // Applied on every onStart, so the status bar is transparent again whenever the screen
        // returns.
        BarUtils.transparentStatusBar(this)
    }

    /**
     * Called with the account after a successful login; its body is empty, so it has no effect
     * here.
     */
    fun onAccountLoggedIn(accountName: String) {}

    private fun resetState() {}

}
