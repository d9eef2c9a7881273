/*
 * Lets the user add a new OTC payment method (bank card "01", Alipay "02" or WeChat "03") or edit
 * an existing one, then submits it through OtcApi. setupActivityComponent stores the component and
 * builds the API service, and initData calls initWidget, which wires the click handlers and picks
 * the mode from the "payitemJsonstr" extra: with a payment JSON it fills the form and switches to
 * edit mode, otherwise it opens the bank tab in add mode. The submit button validates the form and
 * hands off to uploadScreenShot, which builds the optional QR image part. In add mode it calls
 * addPayment at once; in edit mode it first asks in a popup and then calls updatePaymentAccount.
 * The payType, payAway and per-type QR fields are shared state between these steps, and a
 * successful request closes the screen.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.ActivityPaySettingNewBinding
import io.orange.exchange.mvp.entity.response.Bank
import io.orange.exchange.mvp.entity.response.OtcPayAway
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.ui.c2c.BankListActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import java.io.File

/**
 * 支付宝/微信/银行 编辑
 */
class OtcPaySettingActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * QR image picked on the Alipay tab, kept apart from the WeChat one so switching tabs does not
     * drop the other choice; only these files are uploaded.
     */
    private var aliQrFile: File? = null
    private var wechatQrFile: File? = null

    /**
     * Decoded previews of the picked files, used only to fill ivQrCode.
     */
    private var aliQrBitmap: Bitmap? = null
    private var wechatQrBitmap: Bitmap? = null
    /**
     * Payment method being edited, parsed from the intent extra and null in add mode. Being
     * non-null lets uploadScreenShot skip the QR requirement, and it supplies the id, old account
     * and stored qrcode for the update call.
     */
    private var payAway: OtcPayAway? = null
    private var selectedIndex = 0

    /**
     * The content view comes from data binding in onCreate, so no layout id is returned here.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    /**
     * Set in setupActivityComponent; the image picker and both error handlers read it, so it must
     * be set before any click is handled.
     */
    private lateinit var appComponent: AppComponent
    /**
     * "01" bank, "02" Alipay, "03" WeChat. Drives which section is visible, which fields are
     * validated and which QR file is sent.
     */
    private var payType = "01"

    //true：直接调用接口新增；false：弹窗确认后调用接口修改
    private var isApiSubmit = true

    private lateinit var requestApi: OtcApi
    /**
     * Nullable binding; every view access goes through ?., so a missing binding makes those calls
     * do nothing.
     */
    private var binding: ActivityPaySettingNewBinding? = null

    @SuppressLint("CheckResult")
    private fun initWidget() {
        binding?.tvBank?.setOnFastClickListener {
            switchPayType("01")
        }
        binding?.tvWechat?.setOnFastClickListener {
            switchPayType("03")
        }
        binding?.tvAlipay?.setOnFastClickListener {
            switchPayType("02")
        }
        binding?.ivQrCode?.setOnFastClickListener {
            onSelectImage()
        }
        binding?.tvBankName?.setOnFastClickListener {
            // Opens the bank list with request code 1 and the current account text; the chosen
            // bank comes back through onActivityResult.
            BankListActivity.start(this@OtcPaySettingActivity, 1, binding?.etAccount?.text.toString().trim())
        }
        // Checks run in order and only the first failure is shown, with the field's own tag label
        // added to the message. Bank name and address are required only when payType is "01".
        binding?.btnSure?.setOnFastClickListener {
            val name = binding?.etName?.text.toString().trim()
            val bankAccount = binding?.etAccount?.text.toString().trim()
            val confirmAccount = binding?.etConfirmAccount?.text.toString().trim()

            val payPwd = binding?.etPayPwd?.text.toString().trim()
            val bankName = binding?.tvBankName?.text.toString().trim()
            val bankAddress = binding?.etBankAddress?.text.toString().trim()

            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(getString(R.string.string_please_input) + binding?.tvNameTag?.text)
            } else if (TextUtils.isEmpty(bankAccount)) {
                ToastUtils.showShort(getString(R.string.string_please_input) + binding?.tvAccountTag?.text)
            } else if (bankAccount != confirmAccount) {
                // The account must be typed twice identically; fillFields puts the stored account
                // in both fields, so an unchanged edit passes.
                ToastUtils.showShort(getString(R.string.bank_not_same, binding?.tvAccountTag?.text.toString()))
            } else if (payType == "01" && TextUtils.isEmpty(bankName)) {
                ToastUtils.showShort(getString(R.string.please_input_open_bank))
            } else if (payType == "01" && TextUtils.isEmpty(bankAddress)) {
                ToastUtils.showShort(getString(R.string.input_yourbankadd))
            } else if (TextUtils.isEmpty(payPwd)) {
                ToastUtils.showShort(getString(R.string.input_pay_pwd))
            } else {
                // Alipay and WeChat send empty bank name and address; any other payType does
                // nothing.
                when (payType) {
                    "01" -> {
                        uploadScreenShot(name, bankName, bankAddress, bankAccount, payPwd)
                    }
                    "02" -> {
                        uploadScreenShot(name, "", "", bankAccount, payPwd)
                    }
                    "03" -> {
                        uploadScreenShot(name, "", "", bankAccount, payPwd)
                    }
                    else -> {

                    }
                }
            }
        }


        // A non-empty extra means edit mode. If parsing yields null, initWidget returns early, so
        // no tab is switched and no fields are filled, though the listeners above are already set.
        if (this.intent.getStringExtra("payitemJsonstr").isNullOrEmpty().not()) {
            val payAway = JSONUtil.fromJson(this.intent.getStringExtra("payitemJsonstr").toString(), OtcPayAway::class.java) ?: return
            if (payAway is OtcPayAway) {
                this.payAway = payAway
                isApiSubmit = false
                // A missing paymentType falls back to the bank tab.
                switchPayType(payAway.paymentType ?: "01")
                fillFields(payAway)
            }
        } else {
            switchPayType("01")
        }
    }

    private fun onSelectImage() {

        // The picked path is stored for the current tab only; on the bank tab ("01") the pick is
        // ignored.
        ImageViewUtil.selectImageFromAlbum(this@OtcPaySettingActivity, appComponent) {
            val aliFile = File(it)
            if (payType == "02") {
                aliQrFile = aliFile
                aliQrBitmap = ImageUtils.getBitmap(aliFile)
                binding?.ivQrCode?.setImageBitmap(aliQrBitmap)
            }
            if (payType == "03") {
                wechatQrFile = aliFile
                wechatQrBitmap = ImageUtils.getBitmap(aliFile)
                binding?.ivQrCode?.setImageBitmap(wechatQrBitmap)
            }
        }
    }


    private fun fillFields(payAway: OtcPayAway) {
        binding?.etName?.setText(payAway.realName ?: "")
        binding?.etAccount?.setText(payAway.account ?: "")
        binding?.etConfirmAccount?.setText(payAway.account ?: "")
        binding?.tvBankName?.text = payAway.bankName ?: ""
        binding?.etBankAddress?.setText(payAway.bankAddress ?: "")
        // Only the remote QR image is shown; the local QR files stay null, so an edit without a
        // new pick uploads no file.
        if (TextUtils.isEmpty(payAway.qrcode).not()) {
            binding?.ivQrCode?.let {
                ImageViewUtil.loadImageIfNotEmpty(this@OtcPaySettingActivity, it, this.payAway?.qrcode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only request code 0 with RESULT_OK, parses the "BANK_DATA" JSON and copies just
        // the bank name into the form.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            val json = data?.getStringExtra("BANK_DATA")
            val bank = JSONUtil.fromJson(json!!, Bank::class.java) as Bank
            binding?.tvBankName?.text = bank.bankName
        }
    }

    /**
     * Each known type highlights one tab, shows the QR section for wallets or the bank section for
     * bank cards, and relabels the account fields; an unknown type changes nothing. Typed text is
     * not cleared, so values carry over between tabs.
     */
    private fun switchPayType(type: String) {
        when (type) {
            "01" -> {
                //银行
                selectedIndex = 0
                payType = "01"
                binding?.tvAlipay?.isSelected = false
                binding?.tvWechat?.isSelected = false
                binding?.tvBank?.isSelected = true
                binding?.llQrCodeView?.visibility = View.GONE
                binding?.llBankView?.visibility = View.VISIBLE
                binding?.tvAccountTag?.text = this.getText(R.string.bank_account)
                binding?.etAccount?.hint = this.getText(R.string.input_yourbankaccount)
                binding?.etConfirmAccount?.hint = this.getText(R.string.input_yourbankaccount)
            }
            "02" -> {
                selectedIndex = 0
                //支付宝
                payType = "02"
                binding?.tvAlipay?.isSelected = true
                binding?.tvWechat?.isSelected = false
                binding?.tvBank?.isSelected = false
                binding?.llQrCodeView?.visibility = View.VISIBLE
                binding?.llBankView?.visibility = View.GONE
                binding?.tvAccountTag?.text = this.getText(R.string.alipay_account)
                binding?.etAccount?.hint = this.getText(R.string.inputyour_alipayaccount)
                binding?.etConfirmAccount?.hint = this.getText(R.string.inputyour_alipayaccount)
            }
            "03" -> {
                //微信
                selectedIndex = 0
                payType = "03"
                binding?.tvAlipay?.isSelected = false
                binding?.tvWechat?.isSelected = true
                binding?.tvBank?.isSelected = false
                binding?.llQrCodeView?.visibility = View.VISIBLE
                binding?.llBankView?.visibility = View.GONE
                binding?.tvAccountTag?.text = this.getText(R.string.wechat_account)
                binding?.etAccount?.hint = this.getText(R.string.input_your_wechataccount)
                binding?.etConfirmAccount?.hint = this.getText(R.string.input_your_wechataccount)
            }
            else -> {
            }
        }
    }

    private fun uploadScreenShot(name: String, bankName: String, bankAddress: String, bankAccount: String, transPwd: String) {
        // A QR image is required for Alipay and WeChat only when adding; when editing, the stored
        // qrcode may be kept.
        if (payType == "02" && aliQrFile == null && this.payAway == null) {
            showMessage(getString(R.string.choose_ali_qr))
            return
        }

        if (payType == "03" && wechatQrFile == null && this.payAway == null) {
            showMessage(getString(R.string.choose_wechat_qr))
            return
        }
        // Picks the file for the current type; bank cards always get null, so no image part is
        // sent.
        val file = (if (payType == "02") aliQrFile else (if (payType == "03") wechatQrFile else null))

        var screenShotBody: MultipartBody.Part? = null
        if (file != null) {
            // Sent as "image/png" under part name "files", whatever format the picked image has.
            val fileBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
            screenShotBody = MultipartBody.Part.createFormData("files", file.name, fileBody)
        }
        // Add mode: the currency is fixed to "CNY" and the trimmed password goes through
        // DESUtil.encryptDesEdeHex before sending. Success closes the screen; errors go to the
        // app's rxErrorHandler.
        if (isApiSubmit) {
            requestApi.addPayment(
                    bankAccount.toRequestBody(),
                    name.toRequestBody(),
                    payType.toRequestBody(),
                    "CNY".toRequestBody(),
                    bankName.toRequestBody(),
                    bankAddress.toRequestBody(),
                    DESUtil.encryptDesEdeHex(transPwd.trim(), true).toRequestBody(),
                    screenShotBody
            )
                    .compose(RxUtils.applySchedulers(this))
                    .map(ApiFunc1())
                    .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        override fun onNext(t: String) {
                            finish()
                        }
                    })
        } else {
            //确认弹窗
            var mSurePopup = QuickPopupBuilder.with(this@OtcPaySettingActivity)
                    .contentView(R.layout.popup_follow_unwind_new)
                    .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))
                    .show()

            val tvSure = mSurePopup?.contentView?.findViewById<TextView>(R.id.tvSure)
            val tvCancel = mSurePopup?.contentView?.findViewById<TextView>(R.id.tvCancel)

            val tvTitle = mSurePopup?.contentView?.findViewById<TextView>(R.id.tvTitle)
            val tvDesc = mSurePopup?.contentView?.findViewById<TextView>(R.id.tvDesc)
            tvTitle?.text = getString(R.string.remind11)
            tvDesc?.text = getString(R.string.sure_noprogessorder)

            tvSure?.setOnClickListener {
                // Without a new file, the stored qrcode value is sent instead; with a new file, an
                // empty string goes alongside the file part.
                var qrcode: String? = ""
                if (screenShotBody == null) {
                    qrcode = if (payAway?.qrcode.isNullOrEmpty().not()) payAway?.qrcode else ""
                }

                // The old account and id come from payAway and the user id from RxCacheUtil; each
                // is forced non-null, so a missing value throws here.
                requestApi.updatePaymentAccount(
                        payAway?.account!!.toRequestBody(),
                        payAway?.id!!.toRequestBody(),
                        RxCacheUtil.instance.userInfo?.userId!!.toRequestBody(),
                        bankAccount.toRequestBody(),
                        name.toRequestBody(),
                        payType.toRequestBody(),
                        "CNY".toRequestBody(),
                        bankName.toRequestBody(),
                        bankAddress.toRequestBody(),
                        DESUtil.encryptDesEdeHex(transPwd.trim(), true).toRequestBody(),
                        qrcode?.toRequestBody()!!,
                        screenShotBody
                )
                        .compose(RxUtils.applySchedulers(this))
                        .map(ApiFunc1())
                        .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                            override fun onNext(t: String) {
                                finish()
                            }

                            // On failure the popup is dismissed so the form can be corrected and
                            // submitted again; on success finish closes the screen.
                            override fun onError(t: Throwable) {
                                super.onError(t)
                                mSurePopup.dismiss()
                            }
                        })
            }
            tvCancel?.setOnClickListener {
                mSurePopup?.dismiss()
            }
        }
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        initWidget()
    }

    /**
     * The binding is assigned before super.onCreate, so it already exists if the base class runs
     * initData from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this@OtcPaySettingActivity, R.layout.activity_pay_setting_new)
        super.onCreate(savedInstanceState)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // Builds the Retrofit OtcApi used by both the add and update requests.
        requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    companion object {
        /**
         * Does nothing for a null activity. The extra key must match what initWidget reads, and an
         * empty string opens add mode.
         */
        fun start(activity: FragmentActivity?, payitemJsonstr: String) {
            val intent = Intent(activity ?: return, OtcPaySettingActivity::class.java)
            intent.putExtra("payitemJsonstr", payitemJsonstr)
            activity?.startActivity(intent)
        }
    }
}
