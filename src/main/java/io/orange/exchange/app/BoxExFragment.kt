package io.orange.exchange.app

import android.app.Activity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.base.BaseFragment
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.mvp.ui.mine.LockLoginActivity
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.mvp.utils.AppManager
import io.orange.exchange.utils.LanguageTransForServerUtil
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.SpUtil

abstract class BoxExFragment<P : IPresenter?> : BaseFragment<P>(), IView {

    private var loadingDialog: LoadingDialog? = null

    /**
     * Set true in onResume and cleared only in onDestroy, so it stays true after onPause.
     */
    private var resumed = false

    fun isPageResumed() = resumed

    /** Resumed and shown (added, not hidden, its view attached and visible): the page the user sees. */
    fun isFragmentVisible() = isResumed && isVisible

    /** The view exists (between onCreateView and onDestroyView), so data can be shown in it. */
    fun isViewReady() = view != null

    /** Added with its view in place: a load's answer has somewhere to go. */
    fun canLoadData() = isAdded && isViewReady()



    fun adjustTopMargin(layout: View?) {
        layout?.let {
            // Requires mContext to be an Activity; a reported height of 0 falls back to dp_32.
            var statusBarHeight = AppManager.instance.getStatusBarHeight(mContext as Activity)
            if (statusBarHeight == 0) {
                statusBarHeight = resources.getDimensionPixelSize(R.dimen.dp_32)
            }
            // The cast throws unless the view sits in a ConstraintLayout; reassigning layoutParams
            // makes the new margin take effect.
            var marginParams =
                it.layoutParams as ConstraintLayout.LayoutParams
            marginParams.topMargin = statusBarHeight
            it.layoutParams = marginParams
        }
    }

    fun finishHostActivity() {
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }

    // 已保存账号、密码和锁定密码时进入锁定登录页，否则进入登录页
    fun redirectIfNotLoggedIn() {
        var account = SharedPreferenceInstance.INSTANCE.getLoginAccount()
        var pwd = SharedPreferenceInstance.INSTANCE.getLoginPwd()
        var lockPwd = SharedPreferenceInstance.INSTANCE.getLockPwd()
        if (account?.isNotEmpty()!! && pwd?.isNotEmpty()!! && !lockPwd.isNullOrEmpty()) {
            LockLoginActivity.start(activity)
        } else {
            LoginActivity.start(activity, false)
        }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun setData(data: Any?) {}

    /** A view of this page by id; subclasses may cache the lookups and drop them in clearViewCache. */
    open fun getCachedView(resId: Int): View? = view?.findViewById(resId)

    /** Drops cached view lookups; the base keeps none. */
    open fun clearViewCache() {}

    override fun showLoading() {
        // A dialog still showing is dismissed before a new one replaces the reference. Unlike the
        // activity, no cancelable flag is applied.
        if (loadingDialog?.isShowing == true) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    override fun showMessage(message: String) {
        if (message.isEmpty()) {
            return
        }
        var language = SpUtil.getString("locale_language")
        // No saved language or "zh" shows the text unchanged; other languages show the translated
        // text.
        if (language.isNullOrEmpty() || language == "zh") {
            ToastUtils.showShort(message)
        } else {
            ToastUtils.showShort(LanguageTransForServerUtil.translateMessage(message))
        }
    }



}
