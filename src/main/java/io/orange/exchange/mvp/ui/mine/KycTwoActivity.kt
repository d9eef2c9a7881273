/*
 * Shows the identity details passed in as intent extras and, on a tap of the next button, runs a
 * face check that finishes the second KYC step. checkFaceChannel asks the server which channel to
 * use. For YISHA, it initialises EsLivingDetectionManager off the main thread, fetches a sign,
 * runs living detection and sends the result to verifyYishaFace. For any other channel, it fetches
 * the encrypted ID data, decrypts it, requests a CertifySign, stores it in certifySign and starts
 * WbCloudFaceVerifySdk, whose success leads to submitKycInfo. The end branches shown open
 * KycTwoSucActivity or KycResultActivity and finish, and the success branches also post
 * KycthreeSubSuc on RxBus.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmeza.livingdetection.EsLivingDetectionManager
import com.valmeza.livingdetection.bean.EsLivingDetectResult
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode
import com.valmeza.livingdetection.util.AppExecutors
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.KycthreeSubSuc
import io.orange.exchange.mvp.entity.UserRealLevelEnum
import io.orange.exchange.mvp.entity.UserRealLevelStatusEnum
import io.orange.exchange.mvp.entity.request.FaceIdVo
import io.orange.exchange.mvp.entity.request.OcrTypeRes
import io.orange.exchange.mvp.entity.request.YishaFaceIdVo
import io.orange.exchange.mvp.entity.request.YishaVerifyVo
import io.orange.exchange.mvp.entity.response.CertifySign
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.entity.response.YishaSignInfoReqRes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.AESUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody.Companion.toRequestBody
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class KycTwoActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * Retrofit service assigned in setupActivityComponent. Like appComponent, it is lateinit, so
     * any request made before that method has run throws UninitializedPropertyAccessException.
     */
    lateinit var requestApi: MineApi
    lateinit var appComponent: AppComponent
    private var userInfo: UserInfo? = null

    /**
     * Created in initData with the upload-log flag on. startOcrDemoYisha and YishaSignSubscriber
     * read it through !!, so both need initData to have run first.
     */
    var livingDetectionManager: EsLivingDetectionManager? = null
    private var handler: Handler? = null

    /**
     * Keeps the detection callback handled once per attempt: startOcrDemoYisha resets it to false,
     * and handleLivingResult sets it to true and returns early on any later call.
     */
    var livingDetectFinished = false
    /**
     * The what code shared by postMessage and the handler's check, and both see 0 because nothing
     * reassigns it.
     */
    private var messageWhat: Int = 0
    private var pendingSign: CertifySign? = null
    private var referenceId: String? = ""
    /**
     * Set by requestCertifySign before startFaceVerify reads its fields; if it is unset, every
     * value taken from it is null.
     */
    private var certifySign: CertifySign? = null
    /**
     * Filled from intent extras in initData, where toString() turns a missing extra into the
     * literal text null rather than an empty string.
     */
    private var idCardNo = ""
    private var realName = ""

    @SuppressLint("CheckResult")
    private fun initWidget() {
        // throttleFirst lets only the first click in each 500 ms window through: taps at 0 ms and
        // 300 ms give one checkFaceChannel call, and another tap at 600 ms gives a second one.
        findViewById<Button>(R.id.btnNext).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)!!
            .subscribe { checkFaceChannel() }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_identity_higher
    }

    override fun initData(savedInstanceState: Bundle?) {
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == messageWhat) {
                }
            }
        }
        // Must exist before btnNext can start the YISHA path, which dereferences it with !!.
        livingDetectionManager = EsLivingDetectionManager(this)
        livingDetectionManager!!.setUploadLogFlag(true)
        userInfo = RxCacheUtil.instance.userInfo

        findViewById<TextView>(R.id.tvCountry).text = intent.getStringExtra("national")
        realName = intent.getStringExtra("realName").toString()
        findViewById<TextView>(R.id.tvName).text = realName
        findViewById<TextView>(R.id.tvSurname).text = intent.getStringExtra("surName")
        // contentEquals on the nullable extra returns false when it is null, so a missing
        // idCardType shows the passport label.
        if (intent.getStringExtra("idCardType").contentEquals("ID_CARD")) {
            findViewById<TextView>(R.id.tv_cardtype).text = resources.getString(R.string.id_card)
        } else {
            findViewById<TextView>(R.id.tv_cardtype).text = resources.getString(R.string.passport)
        }

        idCardNo = intent.getStringExtra("idCardNo").toString()
        findViewById<TextView>(R.id.tvIdNum).text = idCardNo
        val national = intent.getStringExtra("national")
        // Only a national value containing 大陆 together with ID_CARD shows btnNext and hides the
        // surname row. Every other combination hides btnNext, and btnNext is the only control here
        // wired to checkFaceChannel.
        if (national != null && national.contains("大陆") && intent.getStringExtra("idCardType")
                .contentEquals("ID_CARD")) {
            findViewById<TextView>(R.id.tvSure).visibility = View.GONE
            findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_surname).visibility = View.GONE
            findViewById<TextView>(R.id.titleName).text = resources.getString(R.string.name)
            findViewById<TextView>(R.id.tv_tips).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tvSure).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnNext).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        }

        // Runs after the visibility choice above, so the click stream is attached whether or not
        // btnNext is visible.
        initWidget()

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stores the component and builds the MineApi service; every request in this class uses both.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    private fun clearPendingState() {
    }

    private fun releaseResources() {
    }

    /**
     * Builds InputData from certifySign plus the two passed values, so certifySign must already be
     * set. requestCertifySign passes appIdEx as faceId, which lands in the keyLicence slot, and
     * licenseEx as mOrderNo, the last slot; certifySign.faceId fills the app id slot.
     */
    private fun startFaceVerify(idno: String, name: String, faceId: String?, mOrderNo: String?) {
        val bundle = Bundle()
        val webankAppId = certifySign?.faceId
        val orderNo = certifySign?.orderNo
        val version = "1.0.0"
        val nonce = certifySign?.openApiNonce
        val userId = certifySign?.userId
        val signEx = certifySign?.openApiSign
        val sourcePhotoType = FaceVerifyStatus.Mode.GRADE
        val keyLicence = faceId
        val data = WbCloudFaceVerifySdk.InputData(webankAppId, orderNo, keyLicence, version, nonce,
            userId, signEx, sourcePhotoType, mOrderNo)
        // The SDK reads the input data under the inputData key and its display and upload options
        // under the keys that follow.
        bundle.putSerializable("inputData", data)
        bundle.putString("colorMode", "black")
        bundle.putBoolean("videoUpload", true)
        bundle.putBoolean("isShowEnvChoose", true)
        bundle.putBoolean("playVoice", false)
        bundle.putString("compareType", "idCard")
        // initSdk logs in first, and only onLoginSuccess opens the verification screen. Its result
        // goes to handleFaceResult with isHideSuccessUI false and compareType idCard; a login
        // failure goes to detaultErrorOperation.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle,
            object : WbCloudFaceVerifyLoginListener {
                override fun onLoginFailed(errorCode: WbFaceError) {
                    detaultErrorOperation(errorCode)
                }

                override fun onLoginSuccess() {
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@KycTwoActivity
                    ) { result ->
                        handleFaceResult(false, idno, name, "idCard", result)
                    }
                }
            })
    }

    /**
     * On success, it shows a toast and calls submitKycInfo, whose own callback later finishes the
     * activity. On failure, it opens KycResultActivity with 1 and toasts the error description.
     * Both a non-null and a null result call finish here before submitKycInfo's reply arrives.
     */
    private fun handleFaceResult(
        isHideSuccessUI: Boolean,
        idno: String,
        name: String,
        compareType: String,
        result: WbFaceVerifyResult?
    ) {
        if (result != null) {
            if (result.isSuccess) {
                // 刷脸成功
                val sign = result.sign
                val userImageString = result.userImageString
                val liveRate = result.liveRate
                val similarity = result.similarity
                if (!isHideSuccessUI) Toast.makeText(this, getString(R.string.face_success),
                    Toast.LENGTH_SHORT).show()
                submitKycInfo(idno, name)
            } else {
                KycResultActivity.startActivity(this, 1)
                val error = result.error
                if (error != null) {
                    if (error.domain == "WBFaceErrorDomainCompareServer") {
                        val liveRate = result.liveRate
                        val similarity = result.similarity
                    }
                    if (!isHideSuccessUI) Toast.makeText(this,
                        getString(R.string.face_fail) + error.desc, Toast.LENGTH_LONG).show()
                }
            }
            finish()
        } else {
            finish()
        }
        // Other compare types get a new referenceId made of the WbFaceVerifyREF prefix followed by
        // System.currentTimeMillis().
        if (compareType != "idCard") {
            referenceId = "WbFaceVerifyREF" + System.currentTimeMillis()
        }
    }

    /**
     * Handles an SDK login failure. It hides loading, picks the parameter-error text for the
     * WBFaceErrorDomainParams domain and the login-failure text for any other domain, appends
     * error.desc, then finishes without opening a result screen.
     */
    private fun detaultErrorOperation(error: WbFaceError) {
        hideLoading()
        var content = ""
        if (error.domain == "WBFaceErrorDomainParams") {
            content = "传入参数有误！" + error.desc
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
        } else {
            content = "登录刷脸sdk失败！" + error.desc
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    /**
     * Sends YishaVerifyVo with two empty strings to learn the channel. Only the exact value YISHA
     * picks living detection; any other value, null included, takes the WbCloudFaceVerifySdk path.
     * A request error goes to the shared RxErrorHandler, and neither path starts.
     */
    private fun checkFaceChannel() {
        requestApi.getFaceVerifyChannel(YishaVerifyVo("", ""))
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<OcrTypeRes>(appComponent.rxErrorHandler()) {
                override fun onNext(res: OcrTypeRes) {
                    if (res.faceVerifyChannel == "YISHA") {
                        startOcrDemoYisha()
                    } else {
                        loadRealNameInfo()
                    }
                }
            })

    }

    /**
     * Decrypts the server's ID number and name with AESUtils and one fixed key, turning a null
     * result into an empty string. These decrypted values, not the intent extras, are what the
     * face check and submitKycInfo receive.
     */
    private fun loadRealNameInfo() {
        requestApi.getEncryptIdInfo()
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                override fun onNext(realNameInfos: RealNameInfos) {
                    val idCardNo = AESUtils.decrypt(realNameInfos.idCardNo, "YOUR_AES_KEY_16B")
                    val realName = AESUtils.decrypt(realNameInfos.realName, "YOUR_AES_KEY_16B")
                    requestCertifySign(idCardNo ?: "", realName ?: "")
                }
            })
    }

    /**
     * Sends the decrypted ID number and name with an empty third field. The reply is stored in
     * certifySign before startFaceVerify runs, because startFaceVerify reads certifySign's fields.
     */
    private fun requestCertifySign(idCardNo: String, realName: String) {
        requestApi.getFaceId(FaceIdVo(idCardNo, realName, ""))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<CertifySign>(appComponent.rxErrorHandler()) {
                override fun onNext(data: CertifySign) {
                    certifySign = data
                    startFaceVerify(idCardNo, realName, data.appIdEx, data.licenseEx)
                }
            })
    }

    /**
     * Shows a centred popup whose tvSure button dismisses it. That button id is taken from
     * com.mix.app.R, not from this module's R.
     */
    private fun showPermissionPopup() {
        val popup = QuickPopupBuilder
            .with(this)
            .contentView(R.layout.popup_my_permission)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER)
            )
            .show()
        popup
            .contentView
            ?.findViewById<TextView>(com.mix.app.R.id.tvSure)
            ?.setOnClickListener {
                popup.dismiss()
            }
    }

    /**
     * Resets the finished guard and shows loading, then calls verifyInit(2) on the network
     * executor so it runs off the main thread. On ELD_SUCCESS, the URL-encoded init data is sent
     * to get a Yisha sign, which YishaSignSubscriber uses. Any other code hides loading and shows
     * a toast.
     */
    private fun startOcrDemoYisha() {
        livingDetectFinished = false
        showLoading()
        AppExecutors.getInstance().networkIO().execute {
            val response = livingDetectionManager!!.verifyInit(2)
            if (EsLivingDetectErrorCode.ELD_SUCCESS == response.code) {
                requestApi.getYishaSignInfo(YishaFaceIdVo(URLEncoder.encode(response.data)))
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(ApiFunc())
                    .subscribe(YishaSignSubscriber(this, appComponent.rxErrorHandler()))
            } else {
                hideLoading()
                ToastUtils.showShort("认证初始化失败")
            }
        }
    }

    /**
     * A nested, not inner, class, so it reaches the activity only through its activity field. It
     * starts living detection with the returned openApiSign and passes the detection result to
     * handleLivingResult.
     */
    private class YishaSignSubscriber(
        private val activity: KycTwoActivity,
        handler: RxErrorHandler
    ) : ErrorHandleSubscriber<YishaSignInfoReqRes>(handler) {

        override fun onNext(info: YishaSignInfoReqRes) {
            activity.livingDetectionManager!!.startLivingDetect(info.openApiSign) { result ->
                handleLivingResult(activity, result)
            }
        }

        private fun handleLivingResult(
            activity: KycTwoActivity,
            result: EsLivingDetectResult
        ) {
            // A repeated callback for the same attempt returns here, so verification or the
            // failure screen runs at most once per attempt.
            if (activity.livingDetectFinished) return
            activity.livingDetectFinished = true
            LogUtils.e("活体检测结束")
            if (result.code == EsLivingDetectErrorCode.ELD_SUCCESS) {
                // Moves onto the UI thread before the next step starts activities or a request
                // bound to the activity.
                activity.runOnUiThread { verifyLiveness(activity, result) }
            } else {
                activity.runOnUiThread { handleLivingFailure(result, activity) }
            }
        }

        /**
         * Shows the SDK's message, opens KycResultActivity with 1 and closes this screen.
         */
        private fun handleLivingFailure(
            result: EsLivingDetectResult,
            activity: KycTwoActivity
        ) {
            ToastUtils.showShort(result.msg)
            KycResultActivity.startActivity(activity, 1)
            activity.finish()
        }

        /**
         * URL-encodes the detection data and token and posts them, and ApiFunc1 maps the reply to
         * a String. onNext opens KycTwoSucActivity, posts level 2 with READING_NOW status and
         * finishes. Errors go only to the shared handler, so the activity stays open.
         */
        private fun verifyLiveness(activity: KycTwoActivity, result: EsLivingDetectResult) {
            activity.requestApi.verifyYishaFace(
                YishaVerifyVo(
                    URLEncoder.encode(result.data),
                    URLEncoder.encode(result.token)
                )
            )
                .compose(RxUtils.applySchedulers(activity, true))
                .map(ApiFunc1())
                .subscribe(object :
                    ErrorHandleSubscriber<String>(activity.appComponent.rxErrorHandler()) {
                    override fun onNext(success: String) {
                        KycTwoSucActivity.start(activity)
                        RxBus.getDefault().post(KycthreeSubSuc(
                            UserRealLevelEnum.KYC_LEVEL_2,
                            UserRealLevelStatusEnum.READING_NOW.value))
                        activity.finish()
                    }
                })
        }
    }


    /**
     * Sends the name and ID number as request bodies, setting its threads directly with io and
     * main-thread schedulers instead of RxUtils.applySchedulers.
     */
    private fun submitKycInfo(idCardNo: String, realName: String) {
        // 提交 KYC 信息添加
        requestApi.updateCeritifycationInfo(realName.toRequestBody(),
            idCardNo.toRequestBody()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(reviewCommited: String) {
                    // The reply counts as passed if it contains suc or equals 成功 exactly. For
                    // example, success passes through contains, while any other text opens
                    // KycResultActivity with 1; finish follows either way. This path posts PASSED,
                    // whereas the YISHA path posts READING_NOW.
                    if (reviewCommited.contains("suc") || reviewCommited.contentEquals("成功")) {
                        KycTwoSucActivity.start(this@KycTwoActivity)
                        RxBus.getDefault().post(KycthreeSubSuc(
                            UserRealLevelEnum.KYC_LEVEL_2,
                            UserRealLevelStatusEnum.PASSED.value))

                    } else {
                        KycResultActivity.startActivity(this@KycTwoActivity, 1)
                    }
                    finish()
                }

                // Lets the shared handler report the error first, then shows the failure result
                // screen and finishes.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    KycResultActivity.startActivity(this@KycTwoActivity, 1)
                    finish()
                }
            })

    }

    companion object {
        /**
         * Fills the five extras that initData reads. A null mContext makes the call do nothing,
         * and null arguments become null extras: these show as empty text, or as the text null for
         * realName and idCardNo.
         */
        fun start(
            mContext: FragmentActivity?,
            national: String?,
            realName: String?,
            idCardType: String?,
            idCardNo: String?,
            surName: String?
        ) {
            mContext?.startActivity(Intent(mContext, KycTwoActivity::class.java).apply {
                putExtra("national", national)
                putExtra("realName", realName)
                putExtra("idCardType", idCardType)
                putExtra("idCardNo", idCardNo)
                putExtra("surName", surName)
            })
        }
    }

    /**
     * Wraps the text in a Message tagged with messageWhat and sends it to the handler from
     * initData. Calling it before initData throws, because of the !! on handler.
     */
    private fun postMessage(result: String) {
        val msg = Message.obtain()
        msg.obj = result
        msg.what = messageWhat
        handler!!.sendMessage(msg)
    }
}
