/*
 * Runs the OTC trading screen: a one-page pager that holds OtcTradeFragment, plus the popups that
 * gate and complete an order. The fragment sends an OtcTransOrder over RxBus; the handler checks
 * the cached user's phone and, for type "1", the trade password. Then loadPayMethods reads the
 * user's enabled payment methods, and showOrderPopup fetches a fresh price and builds the order
 * entry sheet. The requesting flag is shared across this chain so that only one order flow runs at
 * a time; it is cleared when the sheet opens, when a gating popup stops the flow, or when a
 * request fails. Balance, user info and KYC status are reloaded on start and resume into fields
 * that the popups read, and createOrder keeps the sheet in popup so that later OtcDetailVo or
 * OtcDismiss events can close it.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.EditInputFilter
import com.jalnedor.common.view.FocusEditText
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.manager.UserInfoDataManager
import io.orange.exchange.mvp.adapter.CtcPagerAdapter
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.AddOtcssub
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.response.CertifySign
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.OTCCurrency
import io.orange.exchange.mvp.entity.response.OtcDetailVo
import io.orange.exchange.mvp.entity.response.OtcDismiss
import io.orange.exchange.mvp.entity.response.OtcPayAway
import io.orange.exchange.mvp.entity.response.OtcTransOrder
import io.orange.exchange.mvp.entity.response.OtccreateOrderVo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.ui.c2c.OtcTradeFragment
import io.orange.exchange.mvp.ui.mine.BindPhoneActivity
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity
import io.orange.exchange.mvp.ui.mine.TransPwdActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.UdeskUtilUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_otc_trade.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class OtcTradeActivity : BoxExActivity<IPresenter>(), IView {

    /**
     * OTC Retrofit service, set in setupActivityComponent. Every price, payment-list, currency and
     * createOrder request goes through it, so as a lateinit it throws if anything reaches it
     * before that setup.
     */
    private lateinit var requestApi: OtcApi

    /**
     * Filled by loadKycStatus and read by checkPrerequisites. While it is still null the KYC check
     * there passes, because a null kycLevel never equals "KYC_LEVEL_1".
     */
    var kycStatus: KYCRealNameStatus? = null
    /**
     * startFaceVerify returns at once while this is null; otherwise its faceId, orderNo, nonce,
     * userId and sign fields fill the SDK InputData.
     */
    private var certifySign: CertifySign? = null

    /**
     * Seeded from RxCacheUtil in initData and replaced by loadUserInfo. The order event handler
     * reads mobile and transPassState from whichever value is current.
     */
    private var userInfo: UserInfo? = null // 基础用户信息

    private lateinit var mMineApi: MineApi

    /**
     * Kept so that later requests can build ErrorHandleSubscriber instances with its
     * rxErrorHandler().
     */
    private lateinit var appComponent: AppComponent

    /**
     * Order sheet that createOrder last received; the OtcDetailVo and OtcDismiss handlers dismiss
     * it, and a null value makes those handlers do nothing.
     */
    private var popup: QuickPopup? = null

    /**
     * Three-state flags: null means not enabled or not yet loaded, true means enabled. Only
     * loadPayMethods writes them; it resets all three to null and then sets only true values, so
     * false never occurs.
     */
    private var wechatEnabled: Boolean? = null
    private var bankEnabled: Boolean? = null
    private var alipayEnabled: Boolean? = null

    /**
     * Re-entry guard for the order flow. While true, further OtcTransOrder events are ignored, so
     * fast repeated taps cannot open several sheets.
     */
    private var requesting: Boolean = false
    
    /**
     * Created lazily on the first showPaymentMenu call and reused after that; only its items are
     * refreshed.
     */
    private var selectDialog: SelectCheckDialog<MenuViewModel>? = null

    /**
     * Returns the layout id that the base activity inflates; the synthetic views such as
     * viewPager, ivRobot and titleView come from this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otc_trade
    }

    // fragment 适配器
    fun initViewPager() {
        val mFragments = ArrayList<Fragment>()
        mFragments.add(OtcTradeFragment())
        
        // The pager holds exactly one page, OtcTradeFragment, through CtcPagerAdapter.
        viewPager.adapter = CtcPagerAdapter(supportFragmentManager, mFragments)
        // The offscreen limit equals the fragment count (1 here), so the page stays alive, and
        // swiping is disabled on the next line because there is nothing to swipe to.
        viewPager.offscreenPageLimit = mFragments.size
        viewPager.setScrollAble(false)
    }

    override fun hasTitleBar(): Boolean = true

    fun onViewPosition(view: View, position: Int) {
    }

    /**
     * Registers three RxBus subscriptions keyed on this activity and delivered on the main thread,
     * so the handlers can touch views and the requesting flag without extra synchronisation.
     */
    override fun initListener() {
        super.initListener()
        // 广播订阅
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<OtcTransOrder>() {
            override fun onEvent(order: OtcTransOrder?) {
                // Events that arrive while a flow is running are dropped silently. The flag is set
                // before the null check, so a null order returns with requesting still true.
                if (!requesting) {
                    requesting = true
                    if (order == null) return
                    // Both buy and sell need a bound phone; an empty or missing mobile, or no
                    // cached userInfo at all, shows the bind-phone popup and ends the flow.
                    if (userInfo?.mobile.isNullOrEmpty()) {
                        showBindPhonePopup()
                        requesting = false
                        return
                    }
                    // Only type "1" orders need a trade password. A null transPassState and false
                    // both show the set-password popup, so the order continues only when it is
                    // exactly true.
                    if (order.type == "1") {
                        if (userInfo?.transPassState == null) {
                            showTransPwdPopup()
                            requesting = false
                            return
                        }
                        if (userInfo?.transPassState == false) {
                            showTransPwdPopup()
                            requesting = false
                            return
                        }
                    }
                    // Passes false as isOrderPop, which loadPayMethods forwards to
                    // RxUtils.applySchedulers for the payment-list request.
                    loadPayMethods(false, order)
                }
            }
        })
        // 广播订阅
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<OtcDetailVo>() {
            override fun onEvent(vo: OtcDetailVo?) {
                // Any order-detail event closes the stored order sheet first. The orderNum
                // branches that follow take no action.
                popup?.dismiss()
                if (vo != null) {
                    if (vo.orderNum == "4079" || vo.orderNum == "4080" || vo.orderNum == "4083") {
                    } else if (vo.orderNum == "4084") {
                    }
                }
            }
        })

        // 广播订阅
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<OtcDismiss>() {
            // Closes the stored order sheet when another part of the app posts OtcDismiss.
            override fun onEvent(dismiss: OtcDismiss?) {
                popup?.dismiss()
            }
        })
    }

    /**
     * Called with the app component before the data and listener setup that use it. It stores the
     * component and builds the OTC and Mine Retrofit services that the lateinit fields hold.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager()
            .obtainRetrofitService(OtcApi::class.java)
        this.mMineApi = appComponent.repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
    }

    /**
     * Reads the cached user first so the order handler has phone and password state before any
     * network reply, wires the robot and title-bar buttons, starts three independent loads whose
     * replies may arrive in any order, and finally posts AddOtcssub(true) on RxBus.
     */
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // basic user info for mobile
        userInfo = RxCacheUtil.instance.userInfo

        // throttleFirst lets one tap through per 500 ms window, so a double tap starts only one
        // request or chat.
        ivRobot.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Logged-in users first fetch their identity info, handled by
                // RealNameInfosSubscriber; guests go straight to UdeskUtilUtil.openCustomerChat
                // with a null second argument.
                if (RxCacheUtil.instance.isLoggedIn()) {
                    mMineApi.getUserIdInfo()
                        .compose(RxUtils.applySchedulers(this, true))
                        .map(ApiFunc())
                        .subscribe(RealNameInfosSubscriber(this@OtcTradeActivity, appComponent.rxErrorHandler()))
                } else {
                    UdeskUtilUtil.openCustomerChat(this, null)
                }
            }

        // The right title button opens the payment menu described below.
        titleView.setRightClickListener {
            showPaymentMenu()
        }

        loadCurrencyList()
        loadUserInfo()
        loadUsdtBalance()

        // 通知
        RxBus.getDefault().post(AddOtcssub(true))
    }

    /**
     * The dialog and its CurrencyMenuSelectedAction listener are created once; each call reloads
     * the items from UserInfoDataManager before showing, so menu changes appear on the next open.
     */
    private fun showPaymentMenu() {
        if (selectDialog == null) {
            selectDialog = SelectCheckDialog(this)
            selectDialog!!.setItemClickListener(CurrencyMenuSelectedAction)
        }
        val menuItems = UserInfoDataManager.instance.getMenuItems()
        selectDialog?.setItems(menuItems)
        selectDialog?.showWindow()
    }

    /**
     * Reloads the balance on every resume, so that the sell hint in the order sheet reflects
     * transfers made elsewhere; user info and KYC status are reloaded only for logged-in users.
     */
    override fun onResume() {
        super.onResume()

        loadUsdtBalance()

        if (RxCacheUtil.instance.isLoggedIn()) {
            loadUserInfo()
            loadKycStatus()
        }
    }

    /** 获取当前登录用户的 KYC 认证状态 */
    private fun loadKycStatus() {
        // Passes false to applySchedulers for this background refresh. On success it only replaces
        // kycStatus; errors go to the shared rxErrorHandler and leave the old value in place.
        mMineApi.getKycStatus().compose(RxUtils.applySchedulers(this, false)).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
                    kycStatus = kycRealNameStatus
                }
            })
    }

    // 用户usdt 余额
    var availableBalance = "0.0"

    private var lastAmount = "0.0"

    /** 获取 USDT 可用余额 */
    private fun loadUsdtBalance() {
        // Requests the USDT account. The value used is the OTC sub-account's availableAmount, not
        // the main account balance.
        mMineApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this, false)).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(assetsinfo: AssetsInfo) {
                    // A missing sub-account or a missing amount resets the balance to "0.0", so a
                    // stale figure does not survive a reply without data.
                    if (assetsinfo.otcSubAccountInfoVO?.availableAmount != null) {
                        availableBalance = assetsinfo.otcSubAccountInfoVO.availableAmount
                    } else {
                        availableBalance = "0.0"
                    }
                }

                // On failure the error goes to the shared handler and availableBalance keeps its
                // previous value.
                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /** OTC 支持的 法币 列表 */
    private fun loadCurrencyList() {
        // Runs after the currency list is cached in UserInfoDataManager; the KYC status request is
        // chained inside onNext, so it only starts once the currencies have arrived, and its reply
        // goes to KycStatusSubscriber.
        requestApi.listCurrencies("true")
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<OTCCurrency>>(appComponent.rxErrorHandler()) {
                override fun onNext(currencies: ArrayList<OTCCurrency>) {
                    UserInfoDataManager.instance.setCurrencyList(currencies)
                    mMineApi.getKycStatus().compose(RxUtils.applySchedulers(this@OtcTradeActivity, true)).map(ApiFunc())
                        .subscribe(KycStatusSubscriber(this@OtcTradeActivity, appComponent.rxErrorHandler()))
                }
            })
    }

    // 支持的支付方式列表
    private fun loadPayMethods(isOrderPop: Boolean, order: OtcTransOrder) {
        // Always fetches a fresh list for each order, so flags from an earlier order never carry
        // over.
        requestApi.listPayments()
                .compose(RxUtils.applySchedulers(this, isOrderPop))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<OtcPayAway>>(appComponent.rxErrorHandler()) {
                    override fun onNext(list: ArrayList<OtcPayAway>) {
                        // All three flags are cleared before the scan, so a method that was
                        // disabled since the last load drops back to null.
                        wechatEnabled = null
                        bankEnabled = null
                        alipayEnabled = null
                        if (list.isNotEmpty()) {
                            list.forEach {
                                // The else-if chain lets each entry set at most one flag, checked
                                // in the order bank, wechat, alipay, using a substring match.
                                // Example: an enabled entry with paymentType "01,03" sets only
                                // bankEnabled, while separate entries "01" and "03" set both
                                // flags.
                                if (it.paymentType.contains("01") && it.enable) bankEnabled = true
                                else if (it.paymentType.contains("03") && it.enable) wechatEnabled =
                                    true
                                else if (it.paymentType.contains("02") && it.enable) alipayEnabled =
                                        true
                            }
                        }
                        // show confirm order
                        if (order.type == "1") {
                            // Selling (type "1") needs at least one enabled receiving method. With
                            // none, the bind-card popup replaces the order sheet and the guard is
                            // released. Other types go straight to the sheet.
                            if (bankEnabled == null && wechatEnabled == null && alipayEnabled == null) {
                                showBindCardPopup()
                                requesting = false
                                return
                            }
                            showOrderPopup(order)
                        } else {
                            showOrderPopup(order)
                        }
                    }

                    // A failed payment-list request releases the guard so that the next order tap
                    // can try again.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        requesting = false
                    }

                })
    }

    /**
     * Uses its own io and main-thread schedulers with no loading indicator. The result replaces
     * userInfo and is written back to RxCacheUtil, so the next initData starts from fresh data.
     */
    internal fun loadUserInfo() {
        mMineApi.getUserBasicInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: UserInfo) {
                        userInfo = t
                        RxCacheUtil.instance.saveUserInfo(t)
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
    }

    /* **************************************** popup section start **************************************** */

    /** show '绑定支付方式' popup */
    private fun showBindCardPopup() { // 需要绑定支付方式才行
        // Each gating popup below reuses popup_follow_unwind_new centred on screen and differs
        // only in its texts and its confirm target; confirming opens a screen and closes the
        // popup, and cancelling only closes it.
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER)
            ).show()
        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvtitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)

        tvSure?.text = getString(R.string.go_bind)
        tvtitle?.text = getString(R.string.remind)
        tvDesc?.text = getString(R.string.bind_cardfirst)
        // The lambdas use popup!!, the value returned by show(), so they expect the builder to
        // have produced a popup.
        tvSure?.setOnClickListener { view -> openPayManager(this, popup!!, view) }
        tvCancel?.setOnClickListener { view -> dismissBindCardPopup(popup!!, view) }
    }

    /** click '绑定支付方式' popup */
    private fun openPayManager(otcTradeActivity: OtcTradeActivity, popup: QuickPopup, view: View?) {
        // The trade screen stays on the stack underneath, so returning after binding lands back
        // here, where onResume reloads the user data.
        OtcPayManagerActivity.start(otcTradeActivity)
        popup.dismiss()
    }

    /**dismiss  '绑定支付方式' popup  */
    private fun dismissBindCardPopup(popup: QuickPopup, view: View?) {
        popup.dismiss()
    }

    /** show '绑定手机号码' popup */
    private fun showBindPhonePopup() {
        // Shown from the order handler and from checkPrerequisites when the user has no mobile
        // number.
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER)
            ).show()
        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvtitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)

        tvSure?.text = getString(R.string.go_bind)
        tvtitle?.text = getString(R.string.bind_phone_num)
        tvDesc?.text = getString(R.string.otc_notbind_phone)
        tvSure?.setOnClickListener { view -> openBindPhone(this, popup!!, view) }
        tvCancel?.setOnClickListener { view -> dismissBindPhonePopup(popup!!, view) }
    }

    /** click '绑定手机号码' popup */
    private fun openBindPhone(otcTradeActivity: OtcTradeActivity, popup: QuickPopup, view: View?) {
        // Starts BindPhoneActivity from this activity; the loadUserInfo call in onResume then
        // picks up the new phone number.
        BindPhoneActivity.start(otcTradeActivity)
        popup.dismiss()
    }

    /**dimiss '绑定手机号码' popup */
    private fun dismissBindPhonePopup(popup: QuickPopup, view: View?) {
        popup.dismiss()
    }

    /** show '绑定KYC' popup */
    private fun showKycPopup() {
        // Shown only from checkPrerequisites, when the KYC level is "KYC_LEVEL_1".
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER)
            ).show()
        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvtitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)

        tvSure?.text = getString(R.string.go_certifycation)
        tvtitle?.text = getString(R.string.remind)
        tvDesc?.text = getString(R.string.not_kyc_yet)
        tvSure?.setOnClickListener { view -> openKycCertify(this, popup!!, view) }
        tvCancel?.setOnClickListener { view -> dismissKycPopup(popup!!, view) }
    }

    /** click '绑定KYC' popup */
    private fun openKycCertify(otcTradeActivity: OtcTradeActivity, popup: QuickPopup, view: View?) {
        KycCertifyListActivity.start(otcTradeActivity)
        popup.dismiss()
    }

    /** dismiss '绑定KYC' popup */
    private fun dismissKycPopup(popup: QuickPopup, view: View?) {
        popup.dismiss()
    }

    /** show '设置交易密码' popup */
    private fun showTransPwdPopup() {
        // Shown when a type "1" order finds transPassState null or false.
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER)
            ).show()
        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvtitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)

        tvtitle?.text = getString(R.string.remind)
        tvDesc?.text = getString(R.string.not_set_transpassword)
        tvSure?.text = getString(R.string.go_setting)
        tvSure?.setOnClickListener { view -> openTransPwd(this, popup!!, view) }
        tvCancel?.setOnClickListener { view -> dismissTransPwdPopup(popup!!, view) }
    }

    /** click '设置交易密码' popup */
    private fun openTransPwd(otcTradeActivity: OtcTradeActivity, popup: QuickPopup, view: View?) {
        // Starts TransPwdActivity; onResume then reloads userInfo, so a newly set password clears
        // the check on the next tap.
        TransPwdActivity.start(otcTradeActivity)
        popup.dismiss()
    }

    /** dismiss '设置交易密码' popup */
    private fun dismissTransPwdPopup(popup: QuickPopup, view: View?) {
        popup.dismiss()
    }

    /**
     * Payment method picked in the order sheet ("01" bank, "02" alipay, "03" wechat, matching the
     * icons). It stays "-1" when nothing is picked and is sent as-is by createOrder.
     */
    var paymentType = "-1"
    /** 下单交易 popup */
    fun showOrderPopup(otcTransOrder: OtcTransOrder) {
        // Reset on every open so that a choice from a previous sheet is never sent with a new
        // order.
        paymentType = "-1"
        // toInt throws NumberFormatException if type is not numeric; the rest of the sheet
        // branches on 2 versus any other value.
        val type = otcTransOrder.type.toInt()
        // Trading against one's own listing is refused with a toast, and the guard is released
        // before returning.
        if (otcTransOrder.customerId == RxCacheUtil.instance.getUserId()) {
            ToastUtils.showShort(getString(R.string.no_yourself))
            requesting = false
            return
        }

        // goodsNo must be non-null here, or !! throws before the request. The sheet is built only
        // after a fresh price arrives, so it never shows a stale listing price.
        requestApi.getPriceByGoods(otcTransOrder.goodsNo!!).compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @SuppressLint("CheckResult")
                    override fun onNext(newPriceStr: String) {
                        val popup = QuickPopupBuilder.with(this@OtcTradeActivity)
                                .contentView(R.layout.popup_otc_buy_new)
                                .config(QuickPopupConfig()
                                        .gravity(Gravity.BOTTOM).fullScreen(true)).show()
                        // Outside taps do not close the sheet, so only the close icon, Cancel, or
                        // a later event can close it, and the dismiss listener hides the keyboard
                        // whichever way it closes.
                        popup.setOutSideDismiss(false)
                        popup.setOnDismissListener(HideKeyboardOnDismissListener(this@OtcTradeActivity))

                        val ivClose = popup?.contentView?.findViewById<View>(R.id.ivClose)
                        ivClose?.setOnFastClickListener { popup.dismiss() }

                        val ivTypeSymbol = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)

                        val tvUnit = popup?.contentView?.findViewById<TextView>(R.id.tvCoinType)
                        val tvLimitAmount = popup?.contentView?.findViewById<TextView>(R.id.tvLimitAmount)
                        val tvAbleAmount = popup?.contentView?.findViewById<TextView>(R.id.tvAbleAmount)

                        val lastAmountEt = popup?.contentView?.findViewById<FocusEditText>(R.id.etBuyOrSellAmount)

                        val tvCoinName = popup?.contentView?.findViewById<TextView>(R.id.tvBuyOrSellCoinName)

                        val etBuyOrSell = popup?.contentView?.findViewById<FocusEditText>(R.id.etBuyOrSell)
                        val tvLegalName = popup?.contentView?.findViewById<TextView>(R.id.tvBuyOrSellUnit)

                        val transPwdEt = popup?.contentView?.findViewById<FocusEditText>(com.mix.app.R.id.etTransPwd)
                        val ivShowPwd = popup?.contentView?.findViewById<ImageView>(com.mix.app.R.id.ivShowPwd)
                        val llsellpwd = popup?.contentView?.findViewById<View>(R.id.llTransPwd)

                        val btnCancel = popup?.contentView?.findViewById<TextView>(R.id.btnCancel)
                        val btnSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.btnSure)
                        val tvLimitTag = popup?.contentView?.findViewById<TextView>(R.id.tvLimit)
                        val tvPriceTag = popup?.contentView?.findViewById<TextView>(R.id.tvPrice)
                        val tvRemainTag = popup?.contentView?.findViewById<TextView>(R.id.tvSubAmount)

                        val chagepawway = popup?.contentView?.findViewById<TextView>(R.id.tvchoosepayway)

                        val llmarkinfo = popup?.contentView?.findViewById<View>(R.id.llmarkinfo)

                        val tvbusname = popup?.contentView?.findViewById<TextView>(R.id.tvbusname)
                        val tvcomments = popup?.contentView?.findViewById<TextView>(R.id.tvcomments)

                        // The maker's nickname and comment block appears only for type 2 with a
                        // non-empty comment, and it scrolls for long text.
                        if (type == 2) {
                            if (!otcTransOrder.comment.isNullOrEmpty()) {
                                llmarkinfo?.visibility = View.VISIBLE
                                tvbusname?.text = otcTransOrder.nickName
                                tvcomments?.text = otcTransOrder.comment
                                tvcomments?.movementMethod = ScrollingMovementMethod.getInstance()
                            } else {
                                llmarkinfo?.visibility = View.GONE
                            }
                        } else {
                            llmarkinfo?.visibility = View.GONE
                        }

                        if (type == 2) {
                            chagepawway?.text = getString(R.string.choose_payway)
                        } else {
                            chagepawway?.text = getString(R.string.choose_rway)
                        }

                        var ivalipay: ImageView?
                        var ivwechat: ImageView?
                        var ivbank: ImageView?

                        if (!SmartSpUtil.isNightTheme()) {
                            lastAmountEt?.setHintTextColor(resources.getColor(R.color.c3b_bb_night))
                            etBuyOrSell?.setHintTextColor(resources.getColor(R.color.c3b_bb_night))
                            transPwdEt?.setHintTextColor(resources.getColor(R.color.c3b_bb_night))
                        }
                        // Starts ConfirmCountdownTimer with 45 * 1000 ms, bound to the confirm
                        // button and this sheet, each time a sheet opens.
                        ConfirmCountdownTimer(45 * 1000, btnSure, this@OtcTradeActivity, popup).start()

                        if (!SmartSpUtil.isNightTheme()) {
                            lastAmountEt?.setTextColor(resources.getColor(R.color.text_gray222_night))
                            etBuyOrSell?.setTextColor(resources.getColor(R.color.text_gray222_night))
                        } else {
                            lastAmountEt?.setTextColor(resources.getColor(R.color.text_gray222))
                            etBuyOrSell?.setTextColor(resources.getColor(R.color.text_gray222))
                        }

                        ivalipay = popup?.contentView?.findViewById(com.mix.app.R.id.ivAlipay)
                        ivwechat = popup?.contentView?.findViewById(com.mix.app.R.id.ivWechat)
                        ivbank = popup?.contentView?.findViewById(com.mix.app.R.id.ivBank)
                        // Each icon click marks its own icon as selected, unmarks the other two
                        // and sets paymentType, so the last click decides what createOrder sends.
                        ivalipay?.setOnClickListener {
                            ivalipay?.setImageResource(R.mipmap.otc_alipay_selected)
                            ivwechat?.setImageResource(R.mipmap.otc_unselected_wechat)
                            ivbank?.setImageResource(R.mipmap.otc_unselected_bank)
                            paymentType = "02"
                        }
                        ivwechat?.setOnClickListener {
                            paymentType = "03"
                            ivalipay?.setImageResource(R.mipmap.otc_unselected_alipay)
                            ivwechat?.setImageResource(R.mipmap.otc_wechat_selected)
                            ivbank?.setImageResource(R.mipmap.otc_unselected_bank)
                        }
                        ivbank?.setOnClickListener {
                            paymentType = "01"
                            ivalipay?.setImageResource(R.mipmap.otc_unselected_alipay)
                            ivwechat?.setImageResource(R.mipmap.otc_unselected_wechat)
                            ivbank?.setImageResource(R.mipmap.otc_bank_selected)
                        }

                        // The listing's paymentType can hold a comma-separated list. Example:
                        // "01,03" makes the bank and wechat icons visible. Icons not named keep
                        // their layout visibility, and codes other than 01, 02 and 03 are ignored.
                        if (!otcTransOrder.paymentType.isNullOrEmpty()) {
                            if (otcTransOrder.paymentType!!.contains(",")) {
                                val payList = otcTransOrder.paymentType!!.split(",")
                                if (payList.isNotEmpty()) {
                                    payList.forEach {
                                        when (it) {
                                            "01" -> ivbank?.visibility = View.VISIBLE
                                            "02" -> ivalipay?.visibility = View.VISIBLE
                                            "03" -> ivwechat?.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            } else {
                                when (otcTransOrder.paymentType) {
                                    "01" -> ivbank?.visibility = View.VISIBLE
                                    "02" -> ivalipay?.visibility = View.VISIBLE
                                    "03" -> ivwechat?.visibility = View.VISIBLE
                                }
                            }
                        }
                        // Default selection: the first visible icon in the order alipay, wechat,
                        // bank. For type "1" the method must also be enabled for the user, so a
                        // seller with only wechat enabled gets wechat preselected even if alipay
                        // is offered.
                        if (otcTransOrder.type == "1") {
                            when {
                                ivalipay?.visibility == View.VISIBLE && alipayEnabled != null && alipayEnabled!! -> ivalipay?.performClick()
                                ivwechat?.visibility == View.VISIBLE && wechatEnabled != null && wechatEnabled!! -> ivwechat?.performClick()
                                ivbank?.visibility == View.VISIBLE && bankEnabled != null && bankEnabled!! -> ivbank?.performClick()
                            }
                        } else {
                            when {
                                ivalipay?.visibility == View.VISIBLE -> ivalipay?.performClick()
                                ivwechat?.visibility == View.VISIBLE -> ivwechat?.performClick()
                                ivbank?.visibility == View.VISIBLE -> ivbank?.performClick()
                            }
                        }
                        when {
                            // A preference saved under "OtcPaytype" + type overrides the default
                            // when that icon is visible and, for type 1, enabled. Example: saved
                            // "01" with the bank icon visible on a type 2 order clicks bank after
                            // the default clicked alipay.
                            SpUtil.getString("OtcPaytype" + type) == "02" && ivalipay?.visibility == View.VISIBLE && (type != 1 || alipayEnabled == true) -> ivalipay?.performClick()
                            SpUtil.getString("OtcPaytype" + type) == "03" && ivwechat?.visibility == View.VISIBLE && (type != 1 || wechatEnabled == true) -> ivwechat?.performClick()
                            SpUtil.getString("OtcPaytype" + type) == "01" && ivbank?.visibility == View.VISIBLE && (type != 1 || bankEnabled == true) -> ivbank?.performClick()
                        }

                        // 下单价格
                        val newPrice = newPriceStr

                        // Shows the fetched price with MoneyUtils.splitMoney4ExZero, followed by
                        // the listing's legal currency.
                        tvUnit?.text = MoneyUtils.splitMoney4ExZero(newPriceStr.toDouble()) + " " + otcTransOrder.legalCurrency

                        // Limit = minAmount up to the remaining quantity times the price. Example:
                        // quantity 100, completeQuantity 30, frozenQuantity 10 and price 7.2 give
                        // 60 remaining, shown as min~432. completeQuantity goes through
                        // BigDecimal.toPlainString so that exponent forms still parse.
                        tvLimitAmount?.text = MoneyUtils.splitMoney2ExZero(otcTransOrder.minAmount.toDouble()) + "~" + MoneyUtils.splitMoney2ExZero((otcTransOrder.quantity.toDouble() - BigDecimal(otcTransOrder.completeQuantity).toPlainString().toDouble() - otcTransOrder.frozenQuantity.toDouble()) * newPrice.toDouble())

                        // Remaining tradable coin (quantity − complete − frozen), formatted with
                        // the stored USDT precision.
                        tvAbleAmount?.text = MoneyUtils.splitMoneyByPrecise((otcTransOrder.quantity.toDouble() - BigDecimal(otcTransOrder.completeQuantity).toPlainString().toDouble() - otcTransOrder.frozenQuantity.toDouble()), SmartSpUtil.getUsdtPrecise()) + " " + otcTransOrder.symbol

                        tvCoinName?.text = otcTransOrder.symbol
                        tvLegalName?.text = otcTransOrder.legalCurrency
                        // The password field starts at inputType 18, and the eye icon flips it
                        // between 18 and 2.
                        transPwdEt?.inputType = 18
                        // Type 2 uses the buy texts and hides the trade-password row. Any other
                        // type uses the sell texts, shows the row, and puts the current
                        // availableBalance in the amount hint.
                        if (type == 2) {
                            lastAmountEt?.hint = getString(R.string.input_yourbuyamount)
                            etBuyOrSell?.hint = getString(R.string.buyin_total)
                            llsellpwd?.visibility = View.GONE
                            ivTypeSymbol?.text = getString(R.string.otc_buyin) + otcTransOrder.symbol
                            tvLimitTag?.text = getString(R.string.buyin_limit)
                            tvPriceTag?.text = getString(R.string.buy_single_price)
                            tvRemainTag?.text = getString(R.string.remain_canbuy)
                        } else {
                            lastAmountEt?.hint = getString(R.string.input_sell_amount, MoneyUtils.splitMoney4ExZero(availableBalance.toDouble()))
                            etBuyOrSell?.hint = getString(R.string.sell_totals)
                            llsellpwd?.visibility = View.VISIBLE
                            tvLimitTag?.text = getString(R.string.sale_limits)
                            tvPriceTag?.text = getString(R.string.sell_single_price)
                            tvRemainTag?.text = getString(R.string.remain_cansell)
                            ivTypeSymbol?.text = getString(R.string.otcsellout) + otcTransOrder.symbol
                        }
                        // The coin amount is limited to the USDT precision and the fiat total to 2
                        // decimals. Each field's listener gets the price and the other field:
                        // MultiplyFormatListener on the amount, DivideFormatListener on the total.
                        EditTextUtils.format(lastAmountEt, SmartSpUtil.getUsdtPrecise(), MultiplyFormatListener(lastAmountEt, newPrice, etBuyOrSell))
                        EditTextUtils.format(etBuyOrSell, 2, DivideFormatListener(etBuyOrSell, newPrice, lastAmountEt))
                        KeyboardUtils.showSoftInput()
                        var isShowPwd = false
                        // Hides the keyboard for all three fields before dismissing; the !! here
                        // expects the layout to contain each field.
                        btnCancel?.setOnClickListener {
                            KeyboardUtils.hideSoftInput(etBuyOrSell!!)
                            KeyboardUtils.hideSoftInput(lastAmountEt!!)
                            KeyboardUtils.hideSoftInput(transPwdEt!!)
                            popup?.dismiss()
                        }
                        // Each tap flips isShowPwd, marks the icon selected to match, and moves
                        // the cursor to the end of the text, or to 0 when the text is null.
                        ivShowPwd?.setOnClickListener {
                            isShowPwd = !isShowPwd
                            if (isShowPwd) {
                                ivShowPwd.setSelected(true)
                                transPwdEt?.inputType = 2
                            } else {
                                ivShowPwd.setSelected(false)
                                transPwdEt?.inputType = 18
                            }
                            transPwdEt?.setSelection(transPwdEt.text?.length?:0)
                        }

                        // Confirm taps are throttled to one per 500 ms and handed to
                        // BuySellConfirmAction with the three inputs, the order, its type, the
                        // fetched price string and this sheet.
                        btnSure?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe(
                            BuySellConfirmAction(etBuyOrSell!!, lastAmountEt!!, transPwdEt!!,
                                    this@OtcTradeActivity, otcTransOrder, type, newPriceStr, popup))

                        // Released only after the sheet is fully wired, so the next order event is
                        // accepted once this one is on screen.
                        requesting = false
                    }

                    // A failed price request shows no sheet and releases the guard.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        requesting = false
                    }
                })
    }

    /* ************************************** popup section end ************************************** */

    /** 检查是否满足 C2C 条件 */
    fun checkPrerequisites(): Boolean {
        // Returns true when it had to show a blocking popup (phone first, then KYC) and false only
        // when both checks pass, so callers stop on true.
        userInfo.toString()
        if (userInfo?.mobile.isNullOrEmpty()) {
            showBindPhonePopup()
            return true
        }
        // Only the exact level "KYC_LEVEL_1" blocks; any other value, or a null kycStatus, passes.
        if (kycStatus?.kycLevel == "KYC_LEVEL_1") {
            showKycPopup()
            return true
        }
        return false
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns before any Intent is built, so nothing is started.
            val intent = Intent(context ?: return, OtcTradeActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Replaces the field's whole filter array with a single EditInputFilter limited to
     * pointerLimit, dropping any filters set earlier.
     */
    private fun applyPointerFilter(text: EditText?, pointerLimit: Int) {
        val fs = arrayListOf<InputFilter>()
        val editFilter = EditInputFilter()
        editFilter.setPointerLength(pointerLimit)
        fs.add(editFilter)
        text?.filters = fs.toTypedArray()
    }

    /**
     * 开始刷脸认证
     * @param appId
     * @param licence
     */
    private fun startFaceVerify(otcTransOrder: OtcTransOrder, type: Int, amount: String,
                                total: String, transPwd: String, newPrice: String,
                                appId: String, licence: String) {
        // Without a certifySign there is no faceId or signature for InputData, so verification
        // does not start and no callback runs.
        if (certifySign == null) {
            return
        }

        val faceVerifyExtra = Bundle()
        // Copies the sign fields into the SDK InputData together with the caller's appId and
        // licence, in GRADE mode.
        val inputData = WbCloudFaceVerifySdk.InputData(
                certifySign?.faceId,
                certifySign?.orderNo,
                appId,
                "1.0.0",
                certifySign?.openApiNonce,
                certifySign?.userId,
                certifySign?.openApiSign,
                FaceVerifyStatus.Mode.GRADE,
                licence
        )
        // The SDK reads its options from this Bundle under fixed keys, so the key strings must
        // stay exactly as written.
        faceVerifyExtra.putSerializable("inputData", inputData)

        // 设置主题颜色
        faceVerifyExtra.putString("colorMode", "black")
        // 设置是否录制视频
        faceVerifyExtra.putBoolean("videoUpload", true)
        // 设置是否显示环境选择
        faceVerifyExtra.putBoolean("isShowEnvChoose", false)
        // 设置是否开启语音播报
        faceVerifyExtra.putBoolean("playVoice", false)
        // 设置比对类型
        faceVerifyExtra.putString("compareType", "idCard")

        // The SDK logs in first; only a successful login starts the face check, whose result is
        // routed to handleFaceResult as a non-combo "idCard" check.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, faceVerifyExtra, object : WbCloudFaceVerifyLoginListener {
            override fun onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(this@OtcTradeActivity) { result -> handleFaceResult(false, otcTransOrder, type, amount, total, transPwd, newPrice, "idCard", result) }
            }

            // A failed login only hides the loading indicator; no order is created.
            override fun onLoginFailed(error: WbFaceError) {
                hideLoading()
            }
        })
    }

    /**
     * On success it shows a toast unless isComboFaceVerify is set and creates the order with the
     * face result's orderNo and no popup. On failure it toasts the SDK error description unless
     * combo. A null result does neither. refId gets a fresh timestamped value only when
     * compareType is not "idCard", and startFaceVerify passes "idCard".
     */
    private fun handleFaceResult(isComboFaceVerify: Boolean, otcTransOrder: OtcTransOrder, type: Int, amount: String, total: String, transPwd: String, newPrice: String, compareType: String, result: WbFaceVerifyResult?) {
        if (result != null) {
            if (result.isSuccess) {
                if (!isComboFaceVerify) {
                    Toast.makeText(this@OtcTradeActivity, "刷脸成功", Toast.LENGTH_SHORT).show()
                }
                val orderNo = result.orderNo
                // Passing null as the popup clears the stored sheet reference in createOrder.
                createOrder(otcTransOrder, type, amount, total, transPwd, orderNo, otcTransOrder.symbol, newPrice, null)
            } else {
                val error = result.error
                if (error != null) {
                    if (!isComboFaceVerify) {
                        Toast.makeText(this@OtcTradeActivity, "刷脸失败!" + error.desc, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        if (compareType != "idCard") {
            refId = "WbFaceVerifyREF" + System.currentTimeMillis()
        }
    }

    /** 人脸核身引用号 */
    private var refId: String? = ""

    /** 创建C2C 订单 */
    internal fun createOrder(otcTransOrder: OtcTransOrder, type: Int, amount: String, total: String,
                            transPwd: String, orderNo: String, symbol: String, newPrice: String,
                            popup: QuickPopup?) {
        // Stores the sheet, which may be null, so the OtcDetailVo and OtcDismiss handlers can
        // close it after the order result.
        this.popup = popup
        // Maps type 2 to "2" and type 1 to "1"; any other type sends an empty order type.
        val orderType: String = if (type == 2) {
            "2"
        } else if (type == 1) {
            "1"
        } else {
            ""
        }
        // The request carries the fetched price, the coin amount and fiat total as typed, the
        // paymentType field, the trade password encrypted with DESUtil.encryptDesEdeHex, the face
        // orderNo, and the pair built as legal currency + "/" + symbol. Example: "CNY" and "USDT"
        // give "CNY/USDT". The reply goes to OrderDetailSubscriber with the sheet and order type.
        requestApi.createOrder(OtccreateOrderVo("${otcTransOrder.goodsNo}",
                orderType,
                "2",
                newPrice, // 法币单价
                amount, // 币的数量
                total, // 法币总额
                paymentType,
                DESUtil.encryptDesEdeHex(transPwd, true),
                orderNo,
                otcTransOrder.legalCurrency + "/" + otcTransOrder.symbol,
                "ANDROID",
                ""))
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribe(OrderDetailSubscriber(popup, this, orderType, appComponent.rxErrorHandler()))
    }
}
