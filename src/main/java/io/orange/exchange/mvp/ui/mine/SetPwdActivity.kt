/*
 * Lets a user set a password, either to finish registering or to reset a forgotten one. The
 * account, verification code, image captcha data, area code and mode all come from the extras that
 * start writes. initData reads those extras, adapts the title, button text and invite-code field
 * to the mode, and wires the show/hide toggles, live format prompts and a throttled confirm
 * button. The confirm handler checks both fields locally and only then calls submitRequest, which
 * sends passwords encrypted with DESUtil. In reset mode submitRequest chains checkCode into
 * forgetPassword; in register mode it makes one register call.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.LoginUtil
import io.orange.exchange.mvp.entity.request.GoToMine
import io.orange.exchange.mvp.entity.request.RegistBean
import io.orange.exchange.mvp.entity.request.ResetPwdVo
import io.orange.exchange.mvp.entity.request.VerifyCodeRes
import io.orange.exchange.mvp.entity.request.checkCodeReqVO
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.SimpleTextWatcher
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.RxUtils
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_set_pwd.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class SetPwdActivity : BoxExActivity<IPresenter>(), IView {
    /**
     * Created in setupActivityComponent and used only by submitRequest.
     */
    private lateinit var requestApi: MineApi
    private lateinit var account: String
    /**
     * Holds the area code from the intent with every '+' removed by readIntentExtras.
     */
    private var areaCode: String = ""
    private lateinit var verifyCode: String
    /**
     * Nullable because it is read through a safe call. Any value other than TYPE_REGISTER, not
     * just TYPE_RESET, is treated as reset mode.
     */
    private var setPwdType: Int? = TYPE_REGISTER
    private var imageCode: String = ""
    private var imageId: String = ""

    /**
     * Each click flips these flags; false means the field shows masked text.
     */
    private var passwordVisible = false
    private var surePasswordVisible = false

    /**
     * Kept so the subscribers in submitRequest can reach rxErrorHandler.
     */
    private lateinit var appComponent: AppComponent;

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent;
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // Must run before the branch below, which reads setPwdType.
        readIntentExtras();
        if (setPwdType != TYPE_REGISTER) { //重置密码界面
            titleView.text = getString(R.string.reset_pwd)
            btnSure.text = getString(R.string.sure1)
            tvInventCodeTitle.visibility = View.GONE
            etInventCode.visibility = View.GONE
        } else {//注册设置密码
            titleView.text = getString(R.string.setting_pwd)
            btnSure.text = getString(R.string.register)
            tvInventCodeTitle.visibility = View.VISIBLE
            etInventCode.visibility = View.VISIBLE
        }
        // 密码显示/隐藏的点击事件
        ivPwdHideOrShow.isSelected = false
        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap toggles only once.
        ivPwdHideOrShow.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                passwordVisible = !passwordVisible
                updatePwdVisibility()
            }

        // 确认密码显示/隐藏的点击事件
        ivSurePwdHideOrShow.isSelected = false
        ivSurePwdHideOrShow.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                surePasswordVisible = !surePasswordVisible
                updateSurePwdVisibility()
            }

        //密码输入变化监听
        etInputPwd.addTextChangedListener(object : SimpleTextWatcher() {
            // The text is trimmed before checking. The prompt stays hidden for an empty field and
            // shows only when non-empty text fails isValidPassword.
            override fun afterTextChanged(s: Editable) {
                val password = s.toString().trim()
                tvInputPwdErrorPrompt.visibility =
                    if (password.isEmpty() || RegexMatcher.isValidPassword(password)) View.GONE else View.VISIBLE

            }
        })
        //确认密码输入变化监听
        etSurePwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val password = s.toString().trim()
                tvSurePwdErrorPrompt.visibility =
                    if (password.isEmpty() || RegexMatcher.isValidPassword(password)) View.GONE else View.VISIBLE
            }
        })
        //确认点击事件
        btnSure.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // These are untrimmed, unlike the text the watchers check, so surrounding spaces
                // count here.
                val inputPwd = etInputPwd.text.toString()
                val surePwd = etSurePwd.text.toString()
                // Cases are tried in order, and the first match shows its toast and returns. For
                // example, a valid inputPwd with an empty surePwd shows please_input_pwd.
                // submitRequest runs only when no case matches.
                when {
                    inputPwd.isEmpty() -> {
                        ToastUtils.showShort(getString(R.string.please_input_pwd))
                        return@subscribe
                    }
                    !RegexMatcher.isValidPassword(inputPwd) -> {
                        ToastUtils.showShort(getString(R.string.please_input_pwd_hint))
                        return@subscribe
                    }
                    surePwd.isEmpty() -> {
                        ToastUtils.showShort(getString(R.string.please_input_pwd))
                        return@subscribe
                    }

                    // Reached only by a password that isValidPassword accepted but that is shorter
                    // than 6 characters.
                    inputPwd.length < 6 -> {
                        ToastUtils.showShort(getString(R.string.pwd_length_cannot_exceed_six))
                        return@subscribe
                    }
                    // Compares the two fields character for character, so "abc123" and "abc123 "
                    // do not match.
                    !surePwd.contentEquals(inputPwd) -> {
                        ToastUtils.showShort(getString(R.string.please_input_pwd_same))
                        return@subscribe
                    }
                }
                submitRequest()
            }

    }

    private fun readIntentExtras() {
        // The !! throws if the extra is missing, so every string extra must be supplied; start
        // always writes all of them.
        account = intent?.getStringExtra(EXTRA_ACCOUNT)!!
        verifyCode = intent?.getStringExtra(EXTRA_VERIFY_CODE)!!
        // Falls back to TYPE_REGISTER when the extra is absent.
        setPwdType = intent?.getIntExtra(EXTRA_SET_PWD, TYPE_REGISTER)
        imageCode = intent?.getStringExtra(EXTRA_IMAGE_CODE)!!
        imageId = intent?.getStringExtra(EXTRA_IMAGE_ID)!!
        areaCode = intent?.getStringExtra(EXTRA_AREA_CODE)!!
        // For example, "+86" becomes "86".
        if(areaCode.contains("+")){
            areaCode = areaCode.replace("+","")
        }
    }

    /**
     * Reads the password again from the field, after the confirm handler has validated it.
     */
    private fun submitRequest() {
        val inputPwd = etInputPwd.text.toString()
        val inventCode = etInventCode.text.toString()
        if (setPwdType != TYPE_REGISTER) {
            // Reset mode runs two requests in sequence. checkCode returns a VerifyCodeRes whose
            // ticker authorises forgetPassword. forgetPassword is sent only from checkCode's
            // onNext, so a failed check never reaches it and its error goes to the error handler.
            requestApi.checkCode(
                checkCodeReqVO(account, "", verifyCode)
            )
                .map(ApiFunc())
                .compose(RxUtils.applySchedulers(this, true))
                .subscribe(object : ErrorHandleSubscriber<VerifyCodeRes>(appComponent.rxErrorHandler()) {
                    override fun onNext(verifyCodeRes: VerifyCodeRes) {
                        // The password and rePassword are the same encrypted value, because the
                        // confirm handler has already required both fields to match.
                        requestApi.forgetPassword(
                            resetPwdVo = ResetPwdVo(
                                account = account,
                                password = DESUtil.encryptDesEdeHex(inputPwd, false),
                                rePassword = DESUtil.encryptDesEdeHex(inputPwd, false),
                                ticker = verifyCodeRes.ticker
                            )
                        ).map(ApiFunc1())
                            .compose(RxUtils.applySchedulers(this@SetPwdActivity, true))
                            .subscribe(object :ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()){
                                // On success the screen finishes, the success toast shows,
                                // LoginUtil.logout runs, LoginActivity opens and a GoToMine event
                                // is posted on RxBus.
                                override fun onNext(emptyData: String) {
                                    finish()
                                    ToastUtils.showShort(getString(R.string.modify_success))
                                    LoginUtil.logout(this@SetPwdActivity)
                                    LoginActivity.start(this@SetPwdActivity,false)
                                    RxBus.getDefault().post(GoToMine(""))
                                }
                            })
                    }
                })
        } else {
            // Sends the encrypted password twice, plus the captcha data, verification code, invite
            // code and the fixed "Android_1" value. The replace on areaCode changes nothing,
            // because readIntentExtras already removed every '+'.
            requestApi.register(
                RegistBean(account, DESUtil.encryptDesEdeHex(inputPwd, false), DESUtil.encryptDesEdeHex(inputPwd, false),
                imageCode, verifyCode, inventCode, "Android_1", imageId, areaCode.replace("+",""))
            )
                .map(ApiFunc1())
                .compose(RxUtils.applySchedulers(this, true))
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    // Unlike reset mode, this success path does not log out or post GoToMine.
                    override fun onNext(emptyData: String) {
                        finish()
                        ToastUtils.showShort(getString(R.string.register_success))
                        LoginActivity.start(this@SetPwdActivity,false)
                    }
                })
        }
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_set_pwd
    }
    /**
     * Swaps the input type between visible and masked password. It then moves the cursor to the
     * end of the text so typing continues after the last character.
     */
    private fun updatePwdVisibility() {
        if (passwordVisible) {
            ivPwdHideOrShow.isSelected = true
            etInputPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            ivPwdHideOrShow.isSelected = false
            etInputPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        etInputPwd.setSelection(etInputPwd.text.length)
    }

    /**
     * Does the same as updatePwdVisibility for the confirm field and its own toggle flag.
     */
    private fun updateSurePwdVisibility() {
        if (surePasswordVisible) {
            ivSurePwdHideOrShow.isSelected = true
            etSurePwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            ivSurePwdHideOrShow.isSelected = false
            etSurePwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        etSurePwd.setSelection(etSurePwd.text.length)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Intent keys shared by start and readIntentExtras; both must use the same constants.
         */
        const val EXTRA_ACCOUNT = "intent_extra_account"
        const val EXTRA_VERIFY_CODE = "intent_extra_verify_code"
        const val EXTRA_SET_PWD = "intent_extra_set_pwd"
        const val EXTRA_IMAGE_CODE = "intent_extra_image_code"
        const val EXTRA_IMAGE_ID = "intent_extra_image_id"
        const val EXTRA_AREA_CODE = "intent_extra_area_code"

        /**
         * Mode values for EXTRA_SET_PWD.
         */
        const val TYPE_REGISTER = 0
        const val TYPE_RESET = 1

        /**
         * Returns without launching when activity is null. The area code may include '+', which
         * readIntentExtras strips.
         */
        fun start(activity: FragmentActivity?, account: String, verifyCode: String,setPwdType:Int,imageCode:String,imageId:String,areaCode:String) {
            val intent = Intent(activity ?: return, SetPwdActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_VERIFY_CODE, verifyCode)
            intent.putExtra(EXTRA_SET_PWD, setPwdType)
            intent.putExtra(EXTRA_IMAGE_CODE, imageCode)
            intent.putExtra(EXTRA_IMAGE_ID, imageId)
            intent.putExtra(EXTRA_AREA_CODE, areaCode)
            activity?.startActivity(intent)
        }
    }

}
