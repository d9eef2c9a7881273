/*
 * Shows the account security screen, with rows for login password, transaction password, phone,
 * email and Google authenticator. Each row's click is throttled and checked for login before the
 * matching screen opens. The status labels beside the rows are filled from the user's basic info,
 * which is fetched again on every onStart. The fetched object is kept in userInfo, and the email
 * row's click handler reads it. setupActivityComponent must run before initData and onStart,
 * because the lateinit fields it assigns are used by both.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextFontUtil
import java.util.concurrent.TimeUnit
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Uses no presenter; the network call and the view updates are done directly in the activity.
 */
class SecuritySettingActivity : BoxExActivity<IPresenter?>(),
    IView {
    private lateinit var appComponent: AppComponent
    /**
     * Retrofit service created in setupActivityComponent and used only by loadUserInfo.
     */
    private lateinit var requestApi: MineApi
    /**
     * Stays null until the first successful fetch and is replaced on each later one.
     */
    private var userInfo: UserInfo? = null
    /**
     * Stores the component so loadUserInfo can reach its rxErrorHandler. Reading either field
     * before this assignment throws UninitializedPropertyAccessException.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_security_setting
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        (findViewById(R.id.toolbar_title) as TextView).text = getString(R.string.secure_setting)
        (findViewById(R.id.toolbar) as Toolbar).setBackgroundColor(
            this.getColor(
                R.color.title_background
            )
        )
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // double tap opens one screen. For example, taps at 0, 300 and 600 ms let through only the
        // taps at 0 and 600.
        findViewById<RelativeLayout>(R.id.rlLoginPassword).clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                // A logged-out user is sent through redirectIfNotLoggedIn instead of the target
                // screen; the other rows repeat this check.
                if (!RxCacheUtil.instance.isLoggedIn()) {
                    redirectIfNotLoggedIn()
                } else {
                    ModifyPwdActivity.start(this)
                }
            }

        findViewById<RelativeLayout>(R.id.rlTransPwd).clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!RxCacheUtil.instance.isLoggedIn()) {
                    redirectIfNotLoggedIn()
                } else {
                    TransPwdActivity.start(this)
                }
            }

        findViewById<RelativeLayout>(R.id.rl_bindphone).clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!RxCacheUtil.instance.isLoggedIn()) {
                    redirectIfNotLoggedIn()
                } else {
                    BindPhoneActivity.start(this)
                }
            }
        findViewById<RelativeLayout>(R.id.rl_mailbind).clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!RxCacheUtil.instance.isLoggedIn()) {
                    redirectIfNotLoggedIn()
                } else {
                    // A bound email cannot be changed here, so a non-empty address only shows a
                    // toast. If userInfo has not loaded yet, email reads as null and the binding
                    // screen opens.
                    if (!userInfo?.email.isNullOrEmpty()) {
                        ToastUtils.showShort(getString(R.string.email_cannot_modify))
                    } else {
                        BindEmailActivity.start(this)
                    }
                }
            }
        findViewById<RelativeLayout>(R.id.rlGooglebind).clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!RxCacheUtil.instance.isLoggedIn()) {
                    redirectIfNotLoggedIn()
                } else {
                    GoogleVertifyActivity.start(this)
                }
            }
    }

    /**
     * Fetching in onStart instead of once in initData refreshes the labels after returning from a
     * child screen where something may have been bound or set.
     */
    override fun onStart() {
        super.onStart()
        loadUserInfo()
    }

    private fun loadUserInfo() {
        // The response runs through the shared schedulers and then ApiFunc, which unwraps it to a
        // UserInfo. Only a successful result reaches showUserInfo.
        requestApi.getUserBasicInfo()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: UserInfo) {
                    showUserInfo(userInfo)
                }

                // super.onError hands the error to the app's RxErrorHandler before the refresh
                // layout is told to finish.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            })
    }


    @SuppressLint("CheckResult")
    private fun showUserInfo(info: UserInfo?) {
        // Cached here so the email click handler can see the latest binding state.
        userInfo = info
        // transPassState has three cases: null and false both show "not set" in orange, and true
        // shows "set" in the unable_text color.
        if (userInfo?.transPassState == null) {
            findViewById<TextView>(R.id.tvTranpwd).text =
                getString(R.string.not_setting)
            findViewById<TextView>(R.id.tvTranpwd).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange
                )
            )
        } else {
            if (userInfo?.transPassState!!) {
                findViewById<TextView>(R.id.tvTranpwd).text =
                    getString(R.string.had_setting)
                if (!SmartSpUtil.isNightTheme()) {
                    findViewById<TextView>(R.id.tvTranpwd).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.unable_text
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.tvTranpwd).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.unable_text
                        )
                    )
                }
            } else {
                findViewById<TextView>(R.id.tvTranpwd).text =
                    getString(R.string.not_setting)
                findViewById<TextView>(R.id.tvTranpwd).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    )
                )
            }
        }



        // A null or empty email shows "not bound" in orange; otherwise the address itself is shown
        // with the font from TextFontUtil.
        if (userInfo?.email == null || userInfo?.email.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvBindMail).text = getString(R.string.had_not_bind)
            findViewById<TextView>(R.id.tvBindMail).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange
                )
            )
        } else {
            findViewById<TextView>(R.id.tvBindMail).text = userInfo?.email
            TextFontUtil.applyFont(findViewById<TextView>(R.id.tvBindMail), this)
            if (!SmartSpUtil.isNightTheme()) {
                findViewById<TextView>(R.id.tvBindMail).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unable_text
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvBindMail).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unable_text
                    )
                )
            }
        }



        // true shows "bound" in the unable_text color, and false shows "not bound" in orange.
        if (userInfo?.googleSecretAuth!!) {
            findViewById<TextView>(R.id.tvGoogleBind).text = getString(R.string.had_bind)
            if (!SmartSpUtil.isNightTheme()) {
                findViewById<TextView>(R.id.tvGoogleBind).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unable_text
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvGoogleBind).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unable_text
                    )
                )
            }
        } else {
            findViewById<TextView>(R.id.tvGoogleBind).text = getString(R.string.had_not_bind)

            findViewById<TextView>(R.id.tvGoogleBind).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange
                )
            )
        }

        // A null or empty mobile shows "not set" in orange; otherwise the number is shown, masked
        // when long enough.
        if (userInfo?.mobile.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvPhoneSetting).text = getString(R.string.not_setting)
            findViewById<TextView>(R.id.tvPhoneSetting).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange
                )
            )
        } else {
            TextFontUtil.applyFontStyle(findViewById<TextView>(R.id.tvPhoneSetting), this)
            // Hide the middle digits of longer phone numbers
            if (userInfo?.mobile != null && (userInfo?.mobile!!.length) > 7) {
                findViewById<TextView>(R.id.tvPhoneSetting).text = userInfo?.mobile?.replaceRange(
                    3,
                    7,
                    "****"
                )
            } else {
                findViewById<TextView>(R.id.tvPhoneSetting).text = userInfo?.mobile
            }
            if (!SmartSpUtil.isNightTheme()) {
                findViewById<TextView>(R.id.tvPhoneSetting).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unable_text
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvPhoneSetting).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unable_text
                    )
                )
            }
            // The font style is applied again after the text has been set; it was also applied
            // before the text was set.
            TextFontUtil.applyFontStyle(findViewById<TextView>(R.id.tvPhoneSetting), this)
        }
    }

    companion object {
        /**
         * A null context makes the elvis return end the call without starting anything. Otherwise
         * it launches this activity from the given context.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, SecuritySettingActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
