/*
 * Shows the user's security settings, with one row per setting that opens the screen for changing
 * it and a label saying whether it is set. initData wires the row clicks once. Each onResume
 * reloads the cached user from RxCacheUtil and calls refreshSecurityStatus, so labels catch up
 * with changes made in the launched screens when the user returns. The gesture label depends only
 * on shared preferences, while the other labels need a cached user.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.SharedPreferenceInstance
import kotlinx.android.synthetic.main.activity_scurity_center.*
import java.util.concurrent.TimeUnit

/**
 * 个人中心——安全中心
 */

class SecurityCenterActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity makes start return without launching anything, so the safe call on
            // the next line always has an activity.
            val intent = Intent(activity ?: return, SecurityCenterActivity::class.java)
            activity?.startActivity(intent)
        }
    }


    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent

    /**
     * Replaced on every onResume; it stays null when RxCacheUtil holds no user.
     */
    private var userInfo: UserInfo? = null


    /**
     * 刷新安全中心状态
     */
    private fun refreshSecurityStatus() {
        // A stored lock password that is non-empty counts as gesture lock on, and null or empty
        // counts as off. This runs before the user check, so the gesture label updates even with
        // no cached user.
        val lockPwd = SharedPreferenceInstance.INSTANCE.getLockPwd()
        if (!lockPwd.isNullOrEmpty()) {
            tvBindGesture.text = getString(R.string.had_open)
            tvBindGesture.setTextColor(ContextCompat.getColor(this, R.color.rise))
        } else {
            tvBindGesture.text = getString(R.string.had_not_open)
            tvBindGesture.setTextColor(ContextCompat.getColor(this, R.color.fall))
        }

        // With no cached user, the trade, phone, email and Google labels keep whatever text they
        // had before.
        val cachedUser = userInfo ?: return

        // The email and Google auth flags must be non-null, or the `!!` throws; a null trade-password
        // state counts as unset. The rise colour marks a set item and the fall colour an unset one.
        if (cachedUser.transPassState == true) {
            tvBindTrans.text = getString(R.string.had_setting)
            tvBindTrans.setTextColor(ContextCompat.getColor(this, R.color.rise))
        } else {
            tvBindTrans.text = getString(R.string.not_setting)
            tvBindTrans.setTextColor(ContextCompat.getColor(this, R.color.fall))
        }

        val mobile: String? = userInfo?.mobile
        if (mobile.isNullOrEmpty()) {
            // A missing or empty mobile number leaves the phone label blank.
            tvBindPhone.text = ""
        } else {
            // Masks characters 3 to 6 and needs at least seven characters, so "13812345678"
            // becomes "138****5678".
            tvBindPhone.text = mobile.replaceRange(3, 7, "****")
        }

        if (cachedUser.mailAuth!!) {
            tvBindEmail.text = getString(R.string.had_bind)
            tvBindEmail.setTextColor(ContextCompat.getColor(this, R.color.rise))
        } else {
            tvBindEmail.text = getString(R.string.had_not_bind)
            tvBindEmail.setTextColor(ContextCompat.getColor(this, R.color.fall))
        }

        if (cachedUser.googleSecretAuth!!) {
            tvBindGoogle.text = getString(R.string.had_bind)
            tvBindGoogle.setTextColor(ContextCompat.getColor(this, R.color.rise))
        } else {
            tvBindGoogle.text = getString(R.string.had_not_bind)
            tvBindGoogle.setTextColor(ContextCompat.getColor(this, R.color.fall))
        }
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()

        toolbar_title.text = getString(R.string.security_center)

        // 登录密码
        llLogin.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // throttleFirst passes only the first click in each 500 ms window, so a quick
                // double tap opens one screen; every row below uses the same throttle.
                ModifyPwdActivity.start(this@SecurityCenterActivity)
            }

        // 手势密码
        llGesture.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                GestureLockActivity.startActivity(this@SecurityCenterActivity)
            }

        // 交易密码
        llTrans.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                TransPwdActivity.start(this@SecurityCenterActivity)
            }

        // 手机号
        llPhone.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                BindPhoneActivity.start(this@SecurityCenterActivity)
            }

        // 邮箱
        llEmail.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Once an email is set (non-null and non-empty), tapping only shows a toast; the
                // bind screen opens only when no email exists.
                if (userInfo?.email != null && !userInfo?.email?.isEmpty()!!) {
                    ToastUtils.showShort(getString(R.string.email_cannot_modify))
                } else {
                    BindEmailActivity.start(this@SecurityCenterActivity)
                }
            }

        // 谷歌验证
        llGoogle.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                GoogleVertifyActivity.start(this@SecurityCenterActivity)
            }
    }

    override fun onResume() {
        super.onResume()
        // Read here and not in initData, so a user updated in a child screen is shown on return.
        userInfo = RxCacheUtil.instance.userInfo
        refreshSecurityStatus()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // The Retrofit service comes from the injected component's repository manager, which is
        // why this runs in setupActivityComponent.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // This layout supplies the views that the synthetic import binds by id.
        return R.layout.activity_scurity_center
    }

    override fun hasTitleBar(): Boolean {
        return true
    }
}
