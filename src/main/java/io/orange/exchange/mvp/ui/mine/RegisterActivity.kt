/*
 * Runs a screen that collects a phone number or email, an image captcha and a verification code,
 * then passes them to SetPwdActivity for either a new registration or a password reset. The launch
 * type read in initData sets the title, whether the agreement row shows, and the send type used
 * for the verification request. requestApi and appComponent are lateinit and set in
 * setupActivityComponent, so any request made before that call throws. requestImageCode stores the
 * captcha id in imageId, which then goes out with both the verification-code request and the
 * password screen. setAccountType keeps accountType and the input layout in step, and the Next
 * handler validates against that state before navigating.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.view.CountDownTextView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.entity.RegisterAccountEnum
import io.orange.exchange.mvp.entity.RegisterIntoModel
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_register.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.concurrent.TimeUnit

class RegisterActivity : BoxExActivity<IPresenter>(), IView {
	companion object {
		const val TYPE_REGISTER = 0
		const val TYPE_FORGET_PASSWORD = 1

		/**
		 * Returns without doing anything when context is null. The model extra is read back only
		 * in forget-password mode, because fillFromIntent is called only there. If the type extra
		 * is missing, initData falls back to TYPE_REGISTER.
		 */
		fun start(context: Context?, type: Int, registerIntoModel: RegisterIntoModel? = null) {
			val intent = Intent(context ?: return, RegisterActivity::class.java)
			intent.putExtra("model", registerIntoModel)
			intent.putExtra("type", type)
			context?.startActivity(intent)
		}
	}

	private lateinit var appComponent: AppComponent
	private lateinit var requestApi: MineApi
	/**
	 * Holds TYPE_REGISTER or TYPE_FORGET_PASSWORD. It is replaced from the intent in initData and
	 * picks the send type in sendVerifyCode.
	 */
	private var type = TYPE_REGISTER
	/**
	 * Replaced on every successful captcha response, so it tracks the image most recently loaded.
	 */
	private var imageId = ""
	private var accountType = RegisterAccountEnum.PHONE

	/**
	 * On success, stores the captcha id and loads its URL into ivImageCode. Errors go to the
	 * app-wide rxErrorHandler and leave imageId unchanged, so the previous id stays paired with
	 * whatever image is still shown.
	 */
	private fun requestImageCode() {
		requestApi.getImageCode()
			.compose(RxUtils.applySchedulers(this))
			.map(ApiFunc())
			.subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
				override fun onNext(response: ImageCode) {
					imageId = response.imageId
					ImageViewUtil.loadImageIfNotEmpty(this@RegisterActivity, ivImageCode, response.url)
				}
			})
	}

	/**
	 * Prefills the account and area code, then switches the layout to match the model's account
	 * type. A null or empty areaCode keeps the area code text already shown.
	 */
	private fun fillFromIntent() {
		val registerModel = intent.getSerializableExtra("model")
		if (registerModel is RegisterIntoModel) {
			etPhoneOrEmail.setText(registerModel.account ?: "")
			if (registerModel.areaCode?.isNotEmpty() == true) {
				tvAreaCode.text = registerModel.areaCode
			}
			setAccountType(registerModel.type)
		}
	}

	private fun goToSetPassword(
		account: String,
		verifyCode: String,
		imageCode: String,
		imageId: String,
		areaCode: String
	) {
		SetPwdActivity.start(
			this,
			account,
			verifyCode,
			type,
			imageCode,
			imageId,
			areaCode
		)
	}

	/**
	 * Rechecks the image code because sendVerifyCode is the call that sends it with imageId.
	 */
	private fun sendVerifyCode(account: String) {
		val imageCode = etImageCode.text.toString()
		if (imageCode.isEmpty()) {
			ToastUtils.showShort(getString(R.string.please_input_image_code))
			return
		}

		// The countdown starts before the request and is reset only in onError. A failed send
		// therefore lets the user ask again, while a successful one keeps the countdown running.
		tvSendCode.startTimer()
		var areaCode = tvAreaCode.text.toString()
		if (areaCode.contains("+")) {
			areaCode = areaCode.replace("+", "")
		}
		// Any type other than TYPE_REGISTER is treated as a password reset.
		val sendType = if (type == TYPE_REGISTER) "SEND_TYPE_REGISTERED" else
			"SEND_TYPE_FORGET_PASSWORD"
		requestApi.sendVerifyCode(
			SendVerifyCode(
				account,
				"0",
				imageCode,
				imageId,
				if (tvAreaCode.visibility == View.GONE) "" else areaCode.replace(
					"+",
					""
				),
				"",
				"",
				"",
				sendType
			)
		)
			.compose(RxUtils.applySchedulers(this))
			.map(ApiFunc1())
			.subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
				override fun onNext(response: String) {
					showMessage(getString(R.string.msg_send_suc))
				}

				override fun onError(t: Throwable) {
					super.onError(t)
					tvSendCode.resetTimer()
				}
			})
	}

	/**
	 * Builds the agreement text and two link spans, each opening a web page whose title matches
	 * the link text. LinkMovementMethod is what lets the spans receive taps, and the transparent
	 * highlight hides the tap background.
	 */
	private fun setupAgreementText(textView: TextView) {
		val spannableStringBuilder = SpannableStringBuilder()
		spannableStringBuilder.append(getString(R.string.userinfo_agree)).append(" ")

		val privacy = getString(R.string.userinfo_agreement_privacy)
		spannableStringBuilder.append(
			TextViewUtils.buildLinkSpan(
				privacy,
				getColor(R.color.app_main_color)
			) {
				WebViewUtils.openWebPage(
					this,
					getString(R.string.userinfo_agreement_privacy),
					WebViewUtils.getProtocolUrl(this)
				)
			}
		)

		val privacyPolicy = getString(R.string.userinfo_agreement_privacy_policy)
		spannableStringBuilder.append(
			TextViewUtils.buildLinkSpan(
				privacyPolicy,
				getColor(R.color.app_main_color)
			) {
				WebViewUtils.openWebPage(
					this,
					getString(R.string.userinfo_agreement_privacy_policy),
					WebViewUtils.getPrivacyUrl(this)
				)
			}
		)

		textView.highlightColor = getColor(R.color.transparent)
		textView.text = spannableStringBuilder
		textView.movementMethod = LinkMovementMethod.getInstance()
	}

	/**
	 * Changes only the layout and accountType and leaves the typed text in place. Email mode hides
	 * both area code views and uses dp_44 left padding. Phone mode shows them and uses
	 * logo_image_width padding instead.
	 */
	private fun setAccountType(accountType: RegisterAccountEnum) {
		this.accountType = accountType
		if (accountType == RegisterAccountEnum.E_EMAIL) {
			TextViewUtils.setTextColorRes(this, tvSwitchPhoneNo, R.color.unable_text)
			TextViewUtils.setTextColorRes(this, tvSwitchEmail, R.color.enable_text)

			val leftPadding = resources.getDimensionPixelOffset(R.dimen.dp_44)
			etPhoneOrEmail.setPadding(leftPadding, 0, etPhoneOrEmail.paddingEnd, 0)
			lineSwitchEmail.visibility = View.VISIBLE
			tvAreaCode.visibility = View.GONE
			tvAreaCodeLine.visibility = View.GONE
			ivLoginType.visibility = View.VISIBLE

			lineSwitchPhoneNo.visibility = View.INVISIBLE
			etPhoneOrEmail.hint = getString(R.string.please_input_email_address)
		} else {
			TextViewUtils.setTextColorRes(this, tvSwitchEmail, R.color.unable_text)
			TextViewUtils.setTextColorRes(this, tvSwitchPhoneNo, R.color.enable_text)

			val leftPadding = resources.getDimensionPixelOffset(R.dimen.logo_image_width)
			etPhoneOrEmail.setPadding(leftPadding, 0, etPhoneOrEmail.paddingEnd, 0)
			lineSwitchEmail.visibility = View.INVISIBLE
			lineSwitchPhoneNo.visibility = View.VISIBLE
			ivLoginType.visibility = View.GONE
			tvAreaCode.visibility = View.VISIBLE
			tvAreaCodeLine.visibility = View.VISIBLE
			etPhoneOrEmail.hint = getString(R.string.please_input_phone_num)
		}
	}

	override fun initListener() {
		super.initListener()

		// The subscription is tagged with this activity and delivers MsgSecurityData on the main
		// thread.
		RxBus.getDefault().subscribe(
			this,
			AndroidSchedulers.mainThread(),
			object : RxBus.Callback<MsgSecurityData>() {
				override fun onEvent(t: MsgSecurityData?) {
					if (t != null) {
						if (t.msgType == 4) {
							t.ticket
						}
					}
				}
			}
		)
	}

	@SuppressLint("CheckResult")
	override fun initData(savedInstanceState: Bundle?) {
		requestImageCode()
		// The captcha request does not depend on type, so it can start before the type is read.
		type = intent.getIntExtra("type", TYPE_REGISTER)
		if (type == TYPE_FORGET_PASSWORD) {
			titleView.text = getString(R.string.forgot_pwd)
			llAgreement.visibility = View.GONE
			fillFromIntent()
		} else {
			titleView.text = getString(R.string.new_user_register)
			llAgreement.visibility = View.VISIBLE
		}

		tvSendCode.setCountDownListener(object : CountDownTextView.CountDownListener {
			// Checks the account first, then the image code, so an empty account is reported
			// before a missing captcha.
			override fun onClick() {
				val account = etPhoneOrEmail.text.toString()
				val imageCode = etImageCode.text.toString()
				if (account.isEmpty()) {
					ToastUtils.showShort(getString(R.string.please_input_account))
					return
				}

				if (imageCode.isEmpty()) {
					ToastUtils.showShort(getString(R.string.please_input_image_code))
					return
				}

				sendVerifyCode(account)
			}
		})

		llAgreement.setOnClickListener {
			// ivAgree.isSelected is the only agreement state, and the Next handler reads it back.
			ivAgree.isSelected = !ivAgree.isSelected
			if (ivAgree.isSelected) {
				ivAgree.setImageResource(R.mipmap.ic_check_checked)
			} else {
				ivAgree.setImageResource(R.mipmap.ic_check_normal)
			}
		}

		tvSwitchEmail.setOnFastClickListener {
			setAccountType(RegisterAccountEnum.E_EMAIL)
		}
		tvSwitchPhoneNo.setOnFastClickListener {
			setAccountType(RegisterAccountEnum.PHONE)
		}
		// throttleFirst passes only the first click in each 500 ms window, which stops double taps
		// from opening the picker twice or reloading the captcha twice.
		tvAreaCode.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
			SelectedAreaCodeActivity.start(this, true)
		}
		ivImageCode.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
			requestImageCode()
		}
		setupAgreementText(tvAgreement)
		// Checks the format for the current accountType first, then that the fields are not empty,
		// then exact lengths. For example, an image code of "12345" is rejected as wrong, and a
		// six-character verification code passes.
		tvNext.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
			val account = etPhoneOrEmail.text.toString()
			if (accountType == RegisterAccountEnum.E_EMAIL && !RegexMatcher.isEmail(account)) {
				ToastUtils.showShort(getString(R.string.please_input_vaild_email))
				return@subscribe
			} else if (accountType == RegisterAccountEnum.PHONE && !RegexMatcher.acceptsPhone(
					account
				)
			) {
				ToastUtils.showShort(getString(R.string.please_input_vaild_phone))
				return@subscribe
			}
			val verifyCode = etVerifyCode.text.toString()
			val imageCode = etImageCode.text.toString()
			// Unlike sendVerifyCode, this passes the stripped area code whatever the account type.
			var areaCode = tvAreaCode.text.toString()
			if (areaCode.contains("+")) {
				areaCode = areaCode.replace("+", "")
			}
			if (account.isEmpty()) {
				ToastUtils.showShort(getString(R.string.please_input_account))
			} else if (verifyCode.isEmpty()) {
				ToastUtils.showShort(getString(R.string.please_input_verify_code))
			} else if (imageCode.isEmpty()) {
				ToastUtils.showShort(getString(R.string.please_input_image_code))
			} else if (imageCode.length != 4) {
				ToastUtils.showShort(getString(R.string.please_input_right_image_code))
			} else if (verifyCode.length != 6) {
				ToastUtils.showShort(getString(R.string.please_input_right_verify_code))
			} else {
				// The agreement is required only while its row is visible, which initData limits
				// to register mode.
				if (llAgreement.visibility == View.VISIBLE && !ivAgree.isSelected) {
					ToastUtils.showShort(getString(R.string.userinfo_confirm_agree_new))
				} else {
					goToSetPassword(account, verifyCode, imageCode, imageId, areaCode)
				}
			}
		}
	}

	/**
	 * Acts only on a RESULT_OK reply to SelectedAreaCodeActivity's request code. A missing or
	 * empty code shows an error and keeps the current area code. The value is stored as returned,
	 * and any "+" is stripped when it is sent.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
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
	 * Fills both lateinit fields. Every network call in this class depends on them, and so does
	 * the error handler.
	 */
	override fun setupActivityComponent(appComponent: AppComponent) {
		this.appComponent = appComponent
		requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
	}

	override fun initView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_register
	}

	override fun hasTitleBar(): Boolean {
		return true
	}

	override fun useEventBus(): Boolean {
		return true
	}
}
