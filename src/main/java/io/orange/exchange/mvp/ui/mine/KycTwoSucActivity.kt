/*
 * Drives the step from a finished second KYC level toward the video check. initData sets the
 * title, starts loadRealNameState, and throttles taps on the confirm button. The server's
 * real-name state decides the button's text: in-review and disabled, or the video text. A tap
 * while the video text is shown asks for camera, storage and audio permissions. If all three are
 * granted, checkIdCard fetches the ID card and opens KycThreeActivity with its number and name.
 * Any other text simply closes the screen.
 */
package io.orange.exchange.mvp.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.CertifySuccess
import io.orange.exchange.mvp.entity.KycthreeSubSuc
import io.orange.exchange.mvp.entity.UserRealLevelEnum
import io.orange.exchange.mvp.entity.UserRealLevelStatusEnum
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.response.IdCardInfo
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.concurrent.TimeUnit

class KycTwoSucActivity : BoxExActivity<IPresenter>(), IView {

    private var userInfo: UserInfo? = null

    companion object {

        fun start(activity: FragmentActivity?) {
            val starter = Intent(activity ?: return, KycTwoSucActivity::class.java)
            activity?.startActivity(starter)
        }
    }

    private lateinit var appComponent: AppComponent


    /**
     * Set only in setupActivityComponent, so both network calls depend on that having run first.
     */
    private lateinit var requestApi: MineApi

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_kyctwosuc
    }

    override fun hasTitleBar() = false

    /**
     * 查询身份证信息，有证件号时进入 KYC3 页面
     */
    private fun checkIdCard() {
        // The request body holds three empty strings; the ID number and name used below come from
        // the response.
        val body = CheckAccountVo("", "", "")
        // Errors go to the app's rxErrorHandler, so onNext only sees responses that passed through
        // ApiFunc.
        requestApi.getKycThreeInfo(body)
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<IdCardInfo>(appComponent.rxErrorHandler()) {
            override fun onNext(idCardInfo: IdCardInfo) {
                // An empty idNo means no ID on file: a toast is shown and the screen stays open.
                if (idCardInfo.idNo.isEmpty()) {
                    ToastUtils.showShort(this@KycTwoSucActivity.getString(R.string.no_idcard_info))
                } else {
                    val intent = Intent(this@KycTwoSucActivity, KycThreeActivity::class.java)
                    // Passed as string extras under the keys idcardnum and username; finish then
                    // removes this screen so back does not return here.
                    intent.putExtra("idcardnum", idCardInfo.idNo)
                    intent.putExtra("username", idCardInfo.name)
                    startActivity(intent)
                    finish()
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo

        findViewById<TextView>(R.id.toolbar_title).setText(getString(R.string.kyc2higer))
        // The button text is set only when this request succeeds. Until then it keeps the layout's
        // text, so a tap takes the video branch only if that text already matches kyc_3viedo.
        loadRealNameState()
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // does not start two permission requests.
        findViewById<TextView>(R.id.btnSure).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // 按钮文字为视频认证时申请权限并继续，否则直接关闭
                    if (findViewById<TextView>(R.id.btnSure).text == getString(R.string.kyc_3viedo)) {
                        // Reached only when the button text equals kyc_3viedo, so the text set in
                        // loadRealNameState acts as the state. RxPermissions emits true only when
                        // all three permissions are granted.
                        RxPermissions(this).request(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                        ).subscribe { granted ->
                            if (granted) {
                                checkIdCard()
                            } else {
                                // Any denied permission lands here, and no ID card request is
                                // made.
                                ToastUtils.showShort(getString(R.string.no_camere_pers))
                            }
                        }
                    } else {
                        // Any other text, such as the layout default, just closes the screen.
                        finish()
                    }
                }
    }

    /**
     * 查询实名状态，KYC3 审核中时禁用按钮
     */
    private fun loadRealNameState() {
        requestApi.getUserIdInfo()
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: RealNameInfos) {
                        // CertifySuccess is posted on every successful response, whatever the
                        // state, before the button is updated.
                        RxBus.getDefault().post(CertifySuccess(""))
                        // Both conditions must hold. For example, realNameState 1 with kycLevel
                        // KYC_LEVEL_2 falls to the else branch and offers the video check.
                        if (t.realNameState == 1 && t.kycLevel == "KYC_LEVEL_3") {
                            findViewById<TextView>(R.id.btnSure).text = getString(R.string.kycthreeing)
                            RxBus.getDefault().post(KycthreeSubSuc(UserRealLevelEnum.KYC_LEVEL_3, UserRealLevelStatusEnum.READING_NOW.value))
                            // A disabled view receives no clicks, so the throttled click stream
                            // never fires for the in-review state; the gray background marks it
                            // inactive.
                            findViewById<TextView>(R.id.btnSure).isEnabled = false
                            findViewById<TextView>(R.id.btnSure).setBackgroundResource(R.drawable.shape_gray_otc)
                        } else {
                            findViewById<TextView>(R.id.btnSure).text = getString(R.string.kyc_3viedo)
                        }


                    }
                })
    }
}
