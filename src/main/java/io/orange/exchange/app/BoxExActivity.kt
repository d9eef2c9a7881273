/*
 * Serves as the base for the app's MVP activities. It styles the status bar before the framework's
 * onCreate, wires back buttons to finish, and implements the IView loading and message callbacks.
 * One LoadingDialog field is shared by showLoading and hideLoading. initListener subscribes to
 * IsNightVersion events on RxBus to re-style the status bar, and onDestroy unregisters that
 * subscription.
 */
package io.orange.exchange.app

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.IsNightVersion
import io.orange.exchange.mvp.ui.mine.LockLoginActivity
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.utils.LanguageTransForServerUtil
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.SystemFunctionUtils
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BoxExActivity<P : IPresenter?> : BaseActivity<P>(), IView {

    var loadingDialog: LoadingDialog? = null
    var isNightModeApplied = false

    var isStatusBarVisible = false

    var isTitleBarVisible = true

    var isCancelable = true


    open fun hasTitleBar() : Boolean = false

    open fun applyDefaultStatusBar() {
        setStatusBar(R.color.title_background)
    }

    /**
     * Both back-button lookups are null-safe, so a layout without those ids simply gets no
     * listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        applyDefaultStatusBar()
        super.onCreate(savedInstanceState)
        bindBackButton()
        findViewById<View>(com.mix.app.R.id.ivNavigationsss)?.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    private fun bindBackButton() {
        findViewById<View>(R.id.llTabBarLeftView)?.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    fun setToolbarTitle(titleResId: Int) {
        findViewById<TextView>(com.mix.app.R.id.toolbar_title)?.text = getString(titleResId)
    }

    // 已保存账号、密码和锁定密码时进入锁定登录页，否则进入登录页
    fun redirectIfNotLoggedIn() {
        var account = SharedPreferenceInstance.INSTANCE.getLoginAccount()
        var pwd = SharedPreferenceInstance.INSTANCE.getLoginPwd()
        var lockPwd = SharedPreferenceInstance.INSTANCE.getLockPwd()
        if (account?.isNotEmpty()!! && pwd?.isNotEmpty()!! && !lockPwd.isNullOrEmpty()) {
            LockLoginActivity.start(this)
        } else {
            LoginActivity.start(this, false)
        }
    }

    /**
     * The activity itself is the subscriber key, so the unregister(this) in onDestroy removes it.
     * Each event re-runs applyDefaultStatusBar, so subclasses that override it get their own
     * colour back.
     */
    override fun initListener() {
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(),
            object : RxBus.Callback<IsNightVersion?>() {
                override fun onEvent(event: IsNightVersion?) {
                    applyDefaultStatusBar()
                }
            })
    }

    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 设置加载框是否可以被返回键关闭
     */
    fun setCancelableFlag(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /**
     * A dialog still showing is dismissed first, so the field never drops a visible dialog.
     * isCancelable is read only here, so setCancelableFlag must be called before this to take
     * effect.
     */
    override fun showLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
        if (!isCancelable) {
            loadingDialog?.setCancelable(false)
        }
    }

    /**
     * The default toast maker is re-centred on each call. With locale_language unset or "zh", the
     * text is shown as given. Any other value, such as "en", sends it through translateMessage
     * first.
     */
    override fun showMessage(message: String) {
        if (message.isEmpty()) {
            return
        }
        var language = SpUtil.getString("locale_language")
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
        if (language.isNullOrEmpty() || language == "zh") {
            ToastUtils.showShort(message)
        } else {
            ToastUtils.showShort(LanguageTransForServerUtil.translateMessage(message))
        }
    }

    /**
     * Does the same as setStatusBar.
     */
    fun setNightMode(color: Int = R.color.title_background) {
        setStatusBar(color)
    }

    fun setStatusBar(color: Int = R.color.title_background) {
        SystemFunctionUtils.setStatusBarStyle(this, color, true)
    }

    fun onInitData() {}

    fun onPreCreate() {}

    fun onPostCreate() {}


}
