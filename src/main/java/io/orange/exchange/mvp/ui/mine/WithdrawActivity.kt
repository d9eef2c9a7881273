/*
 * Runs a crypto withdrawal screen: it loads the withdrawable coins, selects the first one, and
 * shows that coin's balance, minimum, fee and the net amount that will arrive. It also collects
 * the password, amount, address, image captcha and SMS code. Pressing apply may first ask for a
 * Google code in a popup, then calls checkWithdrawFace, which asks the server whether face
 * checking is on and hands off to validateWithdraw. When face checking is off, validateWithdraw
 * calls submitWithdraw directly. When it is on, requestFaceId fetches identity data and a verify
 * channel, then routes to startLivingDetection or startFaceVerify, and each of those ends in
 * submitWithdraw with its own proof fields. Several fields carry state between steps:
 * selectedCoin, availableBalance, imageId (used by the SMS request), idCardInfo (read by
 * startFaceVerify) and livingDetectDone (ensures one detection result is handled). Bus events can
 * open a KYC prompt about withdrawal limits.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmeza.livingdetection.EsLivingDetectionManager
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode
import com.valmeza.livingdetection.util.AppExecutors
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.PermissionUtil
import com.skateboard.zxinglib.CaptureActivity
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.VertifyGooglePopup
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.mvp.dialog.CommonPromptDialog
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.request.SendVerifyCode
import io.orange.exchange.mvp.entity.request.WithdrawOt
import io.orange.exchange.mvp.entity.request.YishaFaceIdVo
import io.orange.exchange.mvp.entity.request.YishaVerifyVo
import io.orange.exchange.mvp.entity.response.CoinInfo
import io.orange.exchange.mvp.entity.response.DowithdrawVo
import io.orange.exchange.mvp.entity.response.IdCardInfo
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.entity.response.OtcDetailVo
import io.orange.exchange.mvp.entity.response.WithdrawFaceCheck
import io.orange.exchange.mvp.entity.request.OcrTypeRes
import io.orange.exchange.mvp.entity.response.YishaSignInfoReqRes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.useDecimalOf
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.net.URLEncoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_withdraw.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * No presenter logic is used here; every request goes straight through requestApi, which
 * setupActivityComponent must build before initData runs, since both appComponent and requestApi
 * are lateinit.
 */
class WithdrawActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        const val EXTRA_COIN_NAME = "intent_extra_coin_name"

        /**
         * Returns without starting anything when context is null, and the intent carries no
         * extras.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, WithdrawActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Assigned in setupActivityComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi

    /**
     * Replaced as a whole by loadCoinList. An empty list doubles as the "not loaded yet" signal
     * for the refresh handler and the chain-name click handler.
     */
    private var coinList = arrayListOf<CoinInfo>()

    /**
     * Id of the captcha image currently shown. sendSmsCode sends it with the typed code so the two
     * can be matched, and every loadImageCode call overwrites it.
     */
    private var imageId = ""

    private var transPwdVisible = false
    private var availableBalance = "0.0"

    private var selectedCoin: CoinInfo? = null
    /**
     * Starts at -1 so that the first selectCoin(0, ...) is not skipped by the same-position check.
     */
    private var selectedCoinIndex = -1
    private var coinSelectDialog: SelectCheckDialog<CoinInfo>? = null

    private var kycPromptDialog: CommonPromptDialog? = null

    private var googlePopup: VertifyGooglePopup? = null
    private var userInfo: UserInfo? = null

    /**
     * Reset to false by startLivingDetection, then set on the first detection result so that later
     * callbacks from the same run are ignored.
     */
    private var livingDetectDone: Boolean = false
    internal var detectionManager: EsLivingDetectionManager? = null
    internal var idCardInfo: IdCardInfo? = null

    /**
     * Ends the pull-to-refresh animation on both success and error. A non-empty result replaces
     * coinList and selects index 0. An empty result keeps the old list and selection. If index 0
     * is already selected, selectCoin returns at once and the form is left as it is.
     */
    private fun loadCoinList() {
        requestApi.getCurrencyInfoList()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<CoinInfo>>(appComponent.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }

                override fun onNext(coinlist: ArrayList<CoinInfo>) {
                    refreshLayout.finishRefresh()
                    if (coinlist.isNotEmpty()) {
                        coinList = coinlist
                        selectCoin(0, coinlist[0])
                    }
                }
            })
    }

    /**
     * Only symbol goes into the request. The returned string is stored as availableBalance and
     * shown with splitMoney4ExZero, with USDT as the unit label.
     */
    private fun loadAvailableAssets(chainName: String, series: String, symbol: String) {
        requestApi.getWithdrawInfoBySymbol(symbol)
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(it: String) {
                    availableBalance = it
                    tvAbleWithdraw.text = getString(R.string.current_can_withdraw, MoneyUtils.splitMoney4ExZero(availableBalance.toDouble()), "USDT")
                }
            })
    }

    /**
     * Stores the new imageId and loads the image URL into ivImageCode; the SMS request uses
     * whichever imageId was stored last.
     */
    private fun loadImageCode() {
        requestApi.getImageCode()
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(it: ImageCode) {
                    imageId = it.imageId
                    ImageViewUtil.loadImageIfNotEmpty(this@WithdrawActivity, ivImageCode, it.url)
                }
            })
    }

    /**
     * The captcha must be exactly 4 characters; an empty or wrong-length code shows a toast and
     * sends nothing. The countdown starts before the account is resolved and is reset both when no
     * account exists and when the request fails, so the button becomes usable again.
     */
    private fun sendSmsCode() {
        val code = etImageCode.text.toString()
        if (code.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_image_code))
            return
        }
        if (code.length != 4) {
            ToastUtils.showShort(getString(R.string.please_input_right_image_code))
            return
        }
        tvSendCode.startTimer()
        // Uses the mobile number when mobileAuth is true and the email otherwise; if the chosen
        // value is null the timer is reset and nothing is sent.
        val account = (if (userInfo?.mobileAuth == true) userInfo?.mobile else userInfo?.email) ?: run {
            tvSendCode.resetTimer()
            return
        }
        val sendVerifyCode = SendVerifyCode(account
            , "0"
            , code
            , imageId
            , userInfo?.areaCode
            , ""
            , ""
            , ""
            , "SEND_TYPE_WITHDRAW")
        // On success only a message is shown; the countdown keeps running.
        requestApi.sendVerifyCode(sendVerifyCode)
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    tvSendCode.resetTimer()
                }

                override fun onNext(t: String) {
                    showMessage(getString(R.string.msg_send_suc))
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        // Pulling to refresh reloads only while no coins are loaded; otherwise it just ends the
        // refresh animation.
        refreshLayout.setOnRefreshListener {
            if (coinList.isEmpty()) {
                loadCoinList()
            } else {
                refreshLayout.finishRefresh()
            }
        }
        // Limits decimal input in the amount field using the stored USDT precision.
        EditTextUtils.format(etAmount, SmartSpUtil.getUsdtPrecise())
        // throttleFirst handles the first change in each 50 ms window and drops the rest of that
        // window. The net value is the amount minus the selected coin's withdrawFee, shown as 0
        // when it is not positive. For example, 100 with a fee of 1.5 shows 98.5 USDT, while 1
        // with a fee of 1.5 shows 0 USDT.
        etAmount.textChanges()
            .throttleFirst(50, TimeUnit.MILLISECONDS)
            .subscribe {
                if (it.isNullOrEmpty()) {
                    tvToAccount.text = getString(R.string.final_arrival_account) + "0 USDT"
                } else {
                    // With no coins loaded the label is left unchanged.
                    if (coinList.isEmpty()) return@subscribe
                    val amount = BigDecimal(it.toString())
                    // Stays zero unless useDecimalOf supplies the coin's fee to the lambda.
                    var withdrawFee = BigDecimal(0.0)
                    useDecimalOf(selectedCoin?.withdrawFee) { fee ->
                        withdrawFee = fee
                    }
                    val toAccount = amount.subtract(withdrawFee).toDouble()
                    if (toAccount > 0) {
                        tvToAccount.text = getString(R.string.final_arrival_account) + MoneyUtils.splitMoney4ExZero(toAccount) + " USDT"
                    } else {
                        tvToAccount.text = getString(R.string.final_arrival_account) + "0 USDT"
                    }
                }
            }

        // Asks for camera permission first. On grant it opens the QR scanner with request code
        // 1001, which onActivityResult matches to fill the address. On denial it shows a toast,
        // and the never-ask-again case is silent.
        ivAddressScan.setOnFastClickListener {
            val callback = object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    startActivityForResult(
                        Intent(this@WithdrawActivity, CaptureActivity::class.java),
                        1001
                    )
                }

                override fun onRequestPermissionFailure(deniedPermissions: MutableList<String>?) {
                    ToastUtils.showShort("请授予相机权限再试")
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(deniedPermissions: MutableList<String>?) {
                }

            }
            PermissionUtil.launchCamera(callback, RxPermissions(this), appComponent.rxErrorHandler())

        }

        // The countdown view calls back here on tap, and sendSmsCode decides whether the request
        // actually goes out.
        tvSendCode.setCountDownListener {
            sendSmsCode()
        }

        ivImageCode.setOnFastClickListener {
            loadImageCode()
        }

        ivHideOrShowTransPwd.isSelected = false
        ivHideOrShowTransPwd.setOnFastClickListener {
            transPwdVisible = !transPwdVisible
            updateTransPwdVisibility()
        }

        // Copies the formatted balance into the amount field, which also triggers the net-amount
        // update above. It does nothing while availableBalance is "" after resetForm.
        tvAllWithdraw.setOnFastClickListener {
            if (availableBalance.isNotEmpty()) {
                etAmount.setText(MoneyUtils.splitMoney4ExZero(availableBalance.toDouble()))
            }
        }

        // When Google verification for withdrawals is on, the popup collects the code and calls
        // checkWithdrawFace itself. Otherwise the flow starts at once with an empty Google code.
        btnApplyWithdraw.setOnFastClickListener {
            if (userInfo?.withdrawGoogleAuthIsOpen!!) {
                showGooglePopup()
            } else {
                checkWithdrawFace("")
            }
        }

        // Before any coins are loaded, a tap retries the load instead of opening the picker.
        tvLinkName?.setOnFastClickListener {
            if (coinList.isEmpty()) {
                loadCoinList()
            } else {
                showCoinPopup()
            }
        }

        // Opens the withdrawal records screen, passing "0".
        titleView.setRightClickListener {
            CoinRecordActivity.start(this, "0")
        }

        // Starts the first coin load; its first result selects coin 0, which fills the labels and
        // fetches the balance.
        loadCoinList()
    }

    /**
     * Clears the inputs except the address and shows placeholder labels. selectCoin clears the
     * address separately and then overwrites the minimum, fee and net labels.
     */
    private fun resetForm() {
        etTransPwd.setText("")
        etImageCode.setText("")
        etPhoneCode.setText("")
        etAmount.setText("")
        tvAbleWithdraw.text = getString(R.string.current_can_withdraw, "--", "USDT")
        tvMinimum.text = getString(R.string.single_low) + "0 USDT"
        tvFee.text = getString(R.string.withdraw_fee, "--", "USDT")
        tvToAccount.text = getString(R.string.final_arrival_account) + " -- USDT"
        availableBalance = ""
    }

    /**
     * Builds a new popup on every call. Confirm is throttled to one click per 500 ms, and an empty
     * code only shows a toast. The popup stays open through the checks and is dismissed by
     * submitWithdraw on success, or by Cancel.
     */
    private fun showGooglePopup() {
        googlePopup = VertifyGooglePopup(this)
        val tvCancel = googlePopup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val etGoogleCode = googlePopup?.contentView?.findViewById<TextView>(com.mix.app.R.id.etGoogleCode)
        val btnSure = googlePopup?.contentView?.findViewById<Button>(com.mix.app.R.id.btnSure)

        tvCancel?.setOnClickListener {
            googlePopup?.dismiss()
        }
        btnSure?.clicks()
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                val googleCode = etGoogleCode?.getText().toString()
                if (googleCode.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_google_verify_code))
                } else {
                    checkWithdrawFace(googleCode)
                }
            }
        // Scales only vertically, from 0 to full height when shown and back to 0 when dismissed;
        // the popup sits at the bottom at full screen width.
        val showAnim = ScaleAnimation(1f, 1f, 0f, 1f)
        val dismissAnim = ScaleAnimation(1f, 1f, 1f, 0f)
        googlePopup?.setPopupGravity(Gravity.BOTTOM)
        googlePopup?.setWidth(ScreenUtils.getScreenWidth())
        googlePopup?.setShowAnimation(showAnim)
        googlePopup?.setDismissAnimation(dismissAnim)

        googlePopup?.showPopupWindow()
    }

    private fun showCoinPopup() {
        // The dialog and its click listener are created once. Items are set again on every show,
        // so a reloaded coinList appears in the picker.
        if (coinSelectDialog == null) {
            coinSelectDialog = SelectCheckDialog<CoinInfo>(this, null, 0f, false, false, Gravity.BOTTOM)
            coinSelectDialog?.setItemClickListener { coinInfo, position ->
                selectCoin(position, coinInfo)
            }
        }
        coinSelectDialog?.setItems(coinList)
        coinSelectDialog?.showWindow()
    }

    /**
     * Switches between visible and masked password input, mirrors the state on the icon's selected
     * flag, and puts the cursor back at the end of the text after the input type changes.
     */
    private fun updateTransPwdVisibility() {
        if (transPwdVisible) {
            ivHideOrShowTransPwd.isSelected = true
            etTransPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            ivHideOrShowTransPwd.isSelected = false
            etTransPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        etTransPwd.setSelection(etTransPwd.text.length)
    }

    /**
     * Tapping the selected position again does nothing. A coin with allowWithdraw false shows a
     * toast and leaves the current selection, labels and form untouched.
     */
    private fun selectCoin(position: Int, coinInfo: CoinInfo) {
        if (selectedCoinIndex == position) return
        if (!coinInfo.allowWithdraw) {
            ToastUtils.showShort(getString(R.string.not_open))
            return
        }
        selectedCoin = coinInfo
        // Marks every coin whose chainName equals the chosen one as checked, so the picker shows
        // the new selection.
        for (coin in coinList) {
            coin.ischecked = coin.chainName == coinInfo.chainName
        }
        tvLinkName.text = coinInfo.series.toString()
        // resetForm runs before the new minimum and fee are written, because it would otherwise
        // overwrite them with placeholders.
        resetForm()
        tvMinimum.text = getString(R.string.single_low) + MoneyUtils.splitMoney4ExZero(coinInfo.withdrawLimit) + " USDT"
        tvFee.text = getString(R.string.withdraw_fee, MoneyUtils.splitMoney4ExZero(coinInfo.withdrawFee), "USDT")
        tvToAccount.text = getString(R.string.final_arrival_account) + "-- USDT"
        // Stored only after the coin passes the allowWithdraw check, so a rejected coin can be
        // tapped again later.
        selectedCoinIndex = position

        etAddress.setText("")
        loadAvailableAssets(coinInfo.chainName, coinInfo.series, coinInfo.symbol)

    }

    /**
     * Checks run in this order: password, amount, address, SMS code. The first empty field shows a
     * toast and stops the flow. Only a true isOpenFaceId takes the face route; false or null
     * submits directly with empty face fields.
     */
    private fun validateWithdraw(googleCode: String, isOpenFaceId: Boolean?) {
        val transPwd = etTransPwd.text.toString().trim()
        val amount = etAmount.text.toString().trim()
        val address = etAddress.text.toString().trim()
        val phoneCode = etPhoneCode.text.toString().trim()
        if (transPwd.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_trans_pwd))
            return
        }
        if (amount.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_amount))
            return
        }
        if (address.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_wallet_address))
            return
        }
        if (phoneCode.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_input_verify_code))
            return
        }

        // With no selected coin the minimum falls back to 0. With a limit of 10, an amount of 5 is
        // rejected and 10 passes.
        val withdrawLimit = selectedCoin?.withdrawLimit ?: 0.0
        if (amount.toDouble() < withdrawLimit) {
            ToastUtils.showShort(getString(R.string.withdraw_amount_min))
            return
        }

        // Returns silently when no coin is selected, even after the checks above pass.
        val coin = selectedCoin ?: return
        if (isOpenFaceId == true) {
            // Loading stays on through the face-id requests; the face SDK login-failure path and
            // the living-detection init-failure path both hide it.
            showLoading()
            requestFaceId( coin.chainName, coin.series, coin.symbol, transPwd, amount, address, phoneCode, googleCode)
        } else {
            submitWithdraw(coin.chainName, coin.series, coin.symbol, transPwd, amount, address, phoneCode, googleCode,"", "", "")
        }
    }


    /**
     * Hides loading on both success and error, then passes the server's face-check flag and the
     * Google code on to validateWithdraw.
     */
    internal fun checkWithdrawFace(googleCode: String) {
        showLoading()
        // Sets threads with subscribeOn and observeOn instead of RxUtils, so onNext runs on the
        // main thread and can touch views.
        requestApi.getUserTag()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<WithdrawFaceCheck>(appComponent.rxErrorHandler()) {
                override fun onNext(withdrawFaceCheck: WithdrawFaceCheck) {
                    hideLoading()
                    val isOpenFaceId = withdrawFaceCheck.withdrawFaceCheck
                    validateWithdraw(googleCode, isOpenFaceId)
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    hideLoading()
                }
            })
    }



    /**
     * Shared final step of all three routes: direct submission sends empty face fields, the face
     * SDK sends faceOrderNo, and living detection sends livingDetectData with livingDetectToken.
     */
    internal fun submitWithdraw(chainName: String, series: String, symbol: String,
                                transPwd: String, amount: String, address: String,
                                phoneCode: String, googleCode: String, faceOrderNo: String, livingDetectData: String,
                                livingDetectToken: String) {
        // The password is DES-EDE encrypted to a hex string before sending.
        val encryptedPwd = DESUtil.encryptDesEdeHex(transPwd, true)
        // The account type matches the one sendSmsCode used, so the server checks the SMS code
        // against the same channel.
        val account = if (userInfo?.mobileAuth == true) "MOBILE" else "EMAIL"

        val dowithdrawVo = DowithdrawVo(chainName
            , series
            , symbol
            , encryptedPwd
            , amount
            , address
            , phoneCode
            , account
            , googleCode
            , ""
            , faceOrderNo
            , ""
            , livingDetectData
            , livingDetectToken)

        requestApi.withdraw(dowithdrawVo)
            .map(ApiFunc())
            .compose(RxUtils.applySchedulers(this))
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // The response string is treated as the new balance and shown. The Google popup is
                // closed if it is open, and the inputs are cleared for another withdrawal.
                override fun onNext(withdrawVo: String) {
                    tvAbleWithdraw.text = getString(R.string.current_can_withdraw, MoneyUtils.splitMoney4ExZero(withdrawVo.toDouble()), "USDT")
                    if ((googlePopup != null) && (googlePopup?.isShowing == true)) {
                        googlePopup?.dismiss()
                    }

                    ToastUtils.showShort(getString(R.string.withdraw_success))
                    etTransPwd.setText("")
                    etAmount.setText("")
                    etAddress.setText("")
                    etPhoneCode.setText("")
                    etImageCode.setText("")
                }
            })
    }



    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Returns the layout id for the base activity to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_withdraw
    }

    /**
     * userInfo must be loaded before initWidget, because its handlers read mobileAuth and
     * withdrawGoogleAuthIsOpen. The detection manager must exist before startLivingDetection uses
     * it with !!.
     */
    override fun initData(savedInstanceState: Bundle?) {
        detectionManager = EsLivingDetectionManager(this)
        detectionManager!!.setUploadLogFlag(true)
        userInfo = RxCacheUtil.instance.userInfo
        initWidget()
        loadImageCode()
    }

    /**
     * Runs before initData; requestApi is the MineApi Retrofit service from the repository
     * manager.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    /**
     * Turns on event-bus handling in the base activity.
     */
    override fun useEventBus() = true

    /**
     * Creates the dialog once; confirm opens the KYC certification list. Each call shows it again
     * with the given message.
     */
    private fun showKycPrompt(message: String) {
        if (kycPromptDialog == null) {
            kycPromptDialog = CommonPromptDialog(this)
            kycPromptDialog?.setConfirmCallback {
                KycCertifyListActivity.start(this)
            }
        }
        kycPromptDialog?.showPrompt(getString(R.string.string_tips), message, getString(R.string.cancel), getString(R.string.go_to_look))
        kycPromptDialog?.showWindow()
    }

    /**
     * Both subscriptions deliver on the main thread.
     */
    override fun initListener() {
        super.initListener()
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<MsgSecurityData>() {
            override fun onEvent(data: MsgSecurityData?) {
                if (data?.msgType == 6) {
                    val ticket = data.ticket
                }
            }
        })
        // orderNum "796" shows the single-withdrawal limit prompt and "797" the daily limit
        // prompt; any other value is ignored.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<OtcDetailVo>() {
            override fun onEvent(data: OtcDetailVo?) {
                if (data?.orderNum == "796") {
                    val message = getString(R.string.kycwithdraw_singlelimit)
                    showKycPrompt(message)
                } else if (data?.orderNum == "797") {
                    val message = getString(R.string.kycwithdraw_daylimit)
                    showKycPrompt(message)
                }
            }
        })
    }

    /**
     * Handles only the scanner result under request code 1001. A missing or empty result shows a
     * data-error toast. Otherwise the text fills the address field and the cursor moves to its
     * end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val coinAddress = data?.getStringExtra(CaptureActivity.KEY_DATA)
            if (coinAddress.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.data_error))
                return
            }
            etAddress.setText(coinAddress)
            etAddress.setSelection(coinAddress.length)
        }
    }

    /**
     * Needs idCardInfo from requestFaceId and returns silently without it. over and sth3 receive
     * the app id and licence from getAppIdEx and getLicenseEx. After SDK login succeeds, a
     * successful scan submits with the SDK's orderNo as faceOrderNo and empty living-detection
     * fields. A failed scan shows the error description.
     */
    private fun startFaceVerify(coinInfo: String,named: String,codeinfo: String,oneinfo: String,target: String,address:String,onesm:String,googleverify:String,over:String,sth3:String) {
        val userInfoVo = idCardInfo ?: return
        val compareType = "idCard"
        val data = Bundle()
        data.putSerializable("inputData", WbCloudFaceVerifySdk.InputData(idCardInfo?.faceId,
            idCardInfo?.orderNo,
            over,
            "1.0.0",
            idCardInfo?.openApiNonce,
            idCardInfo?.userId,
            idCardInfo?.openApiSign,
            FaceVerifyStatus.Mode.GRADE,
            sth3))
        // Display and upload options for the SDK: black color mode, video upload on, no
        // environment chooser, voice off, and comparison against the ID card.
        data.putString("colorMode", "black")
        data.putBoolean("videoUpload", true)
        data.putBoolean("isShowEnvChoose", false)
        data.putBoolean("playVoice", false)
        data.putString("compareType", compareType)

        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@WithdrawActivity,
                    { result ->
                    if (result != null) {
                        if (result.isSuccess) {
                            Toast.makeText(this@WithdrawActivity, "刷脸成功", Toast.LENGTH_SHORT).show()
                            submitWithdraw(coinInfo,named,codeinfo,oneinfo,target,address,onesm,googleverify,result.orderNo,"","")
                        } else {
                            val error = result.error
                            if (error != null) {
                                Toast.makeText(this@WithdrawActivity, "刷脸失败!" + error.desc, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    if (compareType != "idCard") {
                        faceVerifyRef = "WbFaceVerifyREF" + System.currentTimeMillis()
                    }
                })
            }

            // A login failure hides the loading indicator and shows the SDK error description, or
            // no description when the error is null.
            override fun onLoginFailed(error: WbFaceError?) {
                hideLoading()
                Toast.makeText(this@WithdrawActivity, "刷脸失败!" + (error?.desc ?: ""), Toast.LENGTH_LONG).show()
            }
        })
    }
    private var faceVerifyRef: String? = ""

    /**
     * Fetches the user's identity data; an empty idNo shows a toast and stops. Otherwise it stores
     * the data in idCardInfo, which startFaceVerify reads, and then asks which channel to use.
     * "YISHA" goes to living detection and any other value goes to the face SDK.
     */
    private fun requestFaceId( coinInfo: String,named: String,codeinfo: String,oneinfo: String,target: String,address:String,onesm:String,googleverify:String) {
        requestApi.getFaceIdForWithdraw(WithdrawOt("", "WITHDRAW"))
            .compose(RxUtils.applySchedulers(this@WithdrawActivity, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<IdCardInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(homeData: IdCardInfo) {
                    if (homeData.idNo.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.nouserinfo))
                    } else {
                        idCardInfo = homeData
                        requestApi.getFaceVerifyChannel(YishaVerifyVo("", ""))
                            .compose(RxUtils.applySchedulers(this@WithdrawActivity, true))
                            .map(ApiFunc())
                            .subscribe(object : ErrorHandleSubscriber<OcrTypeRes>(appComponent.rxErrorHandler()) {
                                override fun onNext(t: OcrTypeRes) {
                                    if (t.faceVerifyChannel == "YISHA") {
                                        startLivingDetection(idCardInfo?.idNo, idCardInfo?.name,coinInfo,named,codeinfo,oneinfo,target,address,onesm,googleverify)
                                    } else {
                                        startFaceVerify(coinInfo,named,codeinfo,oneinfo,target,address,onesm,googleverify, homeData.getAppIdEx(), homeData.getLicenseEx())
                                    }
                                }
                            })
                    }
                }
            })
    }

    /**
     * Used inside the living-detection callback to read and set the flag.
     */
    fun isLivingDetectDone(): Boolean {
        return livingDetectDone
    }

    fun setLivingDetectDone(livingDetectDone: Boolean) {
        this.livingDetectDone = livingDetectDone
    }

    /**
     * Resets the done flag and shows loading. verifyInit(2) runs on the network executor, off the
     * main thread. On a success code, the URL-encoded init data is sent to get openApiSign, which
     * starts the detection. Any other code hides loading and shows an initialization-failure
     * toast.
     */
    internal fun startLivingDetection(idNo: String?, name: String?,coinInfo: String,named: String,codeinfo: String,oneinfo: String,target: String,address:String,onesm:String,googleverify:String) {
        livingDetectDone = false
        showLoading()
        AppExecutors.getInstance().networkIO().execute {
            val result = detectionManager!!.verifyInit(2)
            if (EsLivingDetectErrorCode.ELD_SUCCESS == result.code) {
                requestApi.getYishaSignInfo(YishaFaceIdVo(URLEncoder.encode(result.data))).compose(RxUtils.applySchedulers(this@WithdrawActivity, true))
                    .map(ApiFunc())
                    .subscribe(object : ErrorHandleSubscriber<YishaSignInfoReqRes>(appComponent.rxErrorHandler()) {
                        override fun onNext(t: YishaSignInfoReqRes) {
                            // The detection callback can run off the main thread, so both outcomes
                            // below switch to the UI thread.
                            detectionManager!!.startLivingDetect(t.openApiSign) { livingDetectResult ->
                                // the SDK may report more than once; only the first result is handled
                                if (isLivingDetectDone()) {
                                    return@startLivingDetect
                                }
                                setLivingDetectDone(true)
                                LogUtils.e("活体检测结束")
                                // On success the result data and token are URL-encoded and
                                // submitted with an empty faceOrderNo; on failure the SDK's
                                // message is shown as a toast.
                                if (livingDetectResult.code == EsLivingDetectErrorCode.ELD_SUCCESS) {
                                    runOnUiThread {
                                        val verifyData = URLEncoder.encode(livingDetectResult.data)
                                        val token = URLEncoder.encode(livingDetectResult.token)
                                        submitWithdraw( coinInfo,named,codeinfo,oneinfo,target,address,onesm,googleverify,"",verifyData,token)
                                    }
                                } else {
                                    runOnUiThread { ToastUtils.showShort(livingDetectResult.msg) }
                                }
                            }
                        }
                    })
            } else {
                hideLoading()
                ToastUtils.showShort("认证初始化失败")
            }
        }
    }

}
