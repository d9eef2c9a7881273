/*
 * Collects the old password, the new one and its confirmation, checks them locally, and sends all
 * three encrypted to MineApi.modifyPassword. setupActivityComponent has to run before submit,
 * because it fills the lateinit requestApi and appComponent that the request and its error handler
 * use. On success, a toast shows, LoginUtil.logout runs, the log-in screen opens and this screen
 * finishes, in that order.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.LoginUtil
import io.orange.exchange.mvp.entity.request.ModifyPwdVo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 修改登录密码: old password, new password twice (the same rule as SetPwdActivity), sent 3DES-encrypted
 * like the log-in; on success the session ends and the log-in screen opens.
 */
class ModifyPwdActivity : BoxExActivity<IPresenter>(), IView {
    /**
     * Set in setupActivityComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent

    companion object {
        fun start(context: Context?) {
            // A null context returns here, so nothing is started.
            val intent = Intent(context ?: return, ModifyPwdActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_modify_pwd

    override fun hasTitleBar(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        // The fields are read only when the button is pressed, not when the screen opens.
        findViewById<Button>(R.id.btnSure).setOnFastClickListener { submit() }
    }

    private fun submit() {
        val oldPwd = findViewById<EditText>(R.id.etOldPwd).text.toString()
        val newPwd = findViewById<EditText>(R.id.etNewPwd).text.toString()
        val surePwd = findViewById<EditText>(R.id.etConfirmPwd).text.toString()
        // The checks run in this order, and the first one that fails shows its toast and returns.
        // For example, an empty old password with mismatched new ones reports only the
        // old-password message. Because emptiness is checked before the pattern, RegexMatcher
        // never sees an empty string, and a new password that breaks the pattern is reported even
        // if the confirmation differs.
        when {
            oldPwd.isEmpty() -> {
                ToastUtils.showShort(getString(R.string.please_input_old_pwd))
                return
            }
            newPwd.isEmpty() || surePwd.isEmpty() -> {
                ToastUtils.showShort(getString(R.string.please_input_pwd))
                return
            }
            !RegexMatcher.isValidPassword(newPwd) -> {
                ToastUtils.showShort(getString(R.string.please_input_pwd_hint))
                return
            }
            // The comparison is exact, so case and spaces count.
            !surePwd.contentEquals(newPwd) -> {
                ToastUtils.showShort(getString(R.string.please_input_pwd_same))
                return
            }
        }
        // The ModifyPwdVo argument order is new, confirmation, old, and it must match the
        // constructor. The confirmation is encrypted on its own even though it equals the new
        // password at this point.
        requestApi.modifyPassword(
            ModifyPwdVo(
                DESUtil.encryptDesEdeHex(newPwd, false),
                DESUtil.encryptDesEdeHex(surePwd, false),
                DESUtil.encryptDesEdeHex(oldPwd, false)
            )
        ).map(ApiFunc1())
            .compose(RxUtils.applySchedulers(this, true))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // The payload is ignored; only reaching onNext matters. Failures go to the app's
                // rxErrorHandler and leave the user on this screen.
                override fun onNext(emptyData: String) {
                    ToastUtils.showShort(getString(R.string.modify_success))
                    LoginUtil.logout(this@ModifyPwdActivity)
                    LoginActivity.start(this@ModifyPwdActivity, false)
                    finish()
                }
            })
    }
}
