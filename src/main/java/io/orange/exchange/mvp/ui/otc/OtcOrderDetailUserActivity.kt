/*
 * Shows one OTC order from the user's side and carries out every action on it. The screen starts
 * from an order passed as JSON in the intent, then fetches it again through loadOrderDetail. That
 * method stores the result in orderDetail, calls bindOrderDetail to set texts and visibilities for
 * buy or sell and for each status code, and restarts the two countdown timers. Buttons have no
 * fixed role: each click handler reads the button's current label and acts on it, so the labels
 * set during binding decide what a tap does. Pay, release, cancel, appeal withdrawal and proof
 * upload each call loadOrderDetail again on success, as do pull-to-refresh and a
 * RefreshOrderDetail bus event.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.RefreshOrderDetail
import io.orange.exchange.mvp.entity.response.CancelOtcOrderVo
import io.orange.exchange.mvp.entity.response.OtcNoVo
import io.orange.exchange.mvp.entity.response.OtcOrderDetail
import io.orange.exchange.mvp.entity.response.OtcPayInfo
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.FileSizeUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.UdeskUtilUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_otc_order_detail_user_new.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Uses the base activity with a bare IPresenter and calls OtcApi and MineApi directly, so all
 * requests, popups and view binding live in this class.
 */
class OtcOrderDetailUserActivity : BoxExActivity<IPresenter>(), IView {

    companion object {

        /**
         * Passes the order serialized as JSON under the ORDER_DETAIL key, which
         * readOrderFromIntent parses back. A null context returns before any Intent is built, so
         * nothing starts.
         */
        fun start(context: Context?, orderDetailJson: String) {
            val intent = Intent(context ?: return, OtcOrderDetailUserActivity::class.java)
            intent.putExtra("ORDER_DETAIL", orderDetailJson)
            context?.startActivity(intent)
        }

    }

    /**
     * Latest order known to the screen: first the one parsed from the intent, then replaced by
     * each successful getOrderInfo response. Binding and most actions read it through !!, so they
     * assume it has been set.
     */
    var orderDetail: OtcOrderDetail? = null
    /**
     * Set only from the intent's order and never from later responses, so every reload, cancel,
     * pay, release and appeal withdrawal uses the intent's order number.
     */
    var orderNo: String? = ""
    private var emptyText: String = ""

    private lateinit var mOtcApi: OtcApi
    private lateinit var mMineApi: MineApi
    private lateinit var mAppComponent: AppComponent
    /**
     * The payment-info popup last shown by loadPayInfo, kept so confirmPayInfo and dismissPayInfo
     * can close it. Each loadPayInfo success replaces it with a new popup.
     */
    var payInfoPopup: QuickPopup? = null
    /**
     * loadOrderDetail dismisses this before each fetch, so any reload also closes an open cancel
     * dialog.
     */
    private var cancelOrderPopup: QuickPopup? = null
    /**
     * Guarded cancel dialog opened from orderdesc. It closes only through its own buttons, because
     * outside taps and back are turned off.
     */
    private var cancelWarningPopup: QuickPopup? = null
    private var userInfo: UserInfo? = null

    /**
     * Both timers are rebuilt after each successful fetch, cancelled before being replaced, and
     * cancelled again in onDestroy.
     */
    private var cancelTimer: CountDownTimer? = null
    var contactTimer: CountDownTimer? = null

    private var legalCurrency: String = ""
    private var coinSymbol: String = ""
    private var payInfoList: ArrayList<OtcPayInfo> = arrayListOf()

    /**
     * 1-based index of the grid slot the next picked file goes into. The adapter callback sets it
     * to position + 1, and pickUploadFile writes to currentImageIndex - 1.
     */
    internal var currentImageIndex: Int = 1
    /**
     * Slots of the proof upload grid. null is an add slot, "example" to "" is an example
     * placeholder, and a picked file is kind to path, with kind "image" or "video". The grid
     * starts as one add slot followed by the placeholder.
     */
    internal var uploadItems: MutableList<Pair<String, String>?> = mutableListOf(null, "example" to "")
    /**
     * Created on first use in initData. The first callback records which slot was tapped and opens
     * the picker. The second callback removes that slot and rebinds the grid with the same list.
     */
    private val uploadAdapter: UploadImageAdapter by lazy {
        UploadImageAdapter(
            false,
            { position: Int ->
                currentImageIndex = position + 1
                pickUploadFile()
            },
            { position: Int ->
                uploadItems.removeAt(position)
                uploadAdapter.setNewData(uploadItems)
            },
            UploadPopupOpener(this),
            UploadPreviewOpener(this)
        )
    }
    private var firstLoad = true

    /**
     * Keeps the component for its rxErrorHandler and obtains both Retrofit services. Every request
     * below goes through these lateinit fields, so they must be set before initData runs.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        mOtcApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
        mMineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otc_order_detail_user_new
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Any RefreshOrderDetail event, delivered on the main thread, fetches the order again with
     * orderNo. The event's contents are not read.
     */
    override fun initListener() {
        super.initListener()
        val mActivity = this
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object :
            RxBus.Callback<RefreshOrderDetail>() {
            override fun onEvent(refresh: RefreshOrderDetail?) {
                mActivity.loadOrderDetail(mActivity.orderNo)
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

        SystemFunctionUtils.setStatusBarStyle(this, R.color.background, true)
        userInfo = RxCacheUtil.instance.userInfo

        // Starts the first fetch before the listeners below are attached. The views are bound only
        // when a response arrives, never from the intent's copy.
        readOrderFromIntent()
        initWidgets()

        // The grid first shows uploadItems' initial add slot and placeholder. bindBuyOrderStatus
        // may later swap in server URLs or reset the slots.
        recyclerView.adapter = uploadAdapter
        uploadAdapter.setNewData(uploadItems)

        // Acts on orderdesc's current text. The ordercancel label, set for status "4", opens
        // customer chat with no real-name info. The cancel_order label, set for buy status "2",
        // opens the checkbox-guarded cancel warning.
        orderdesc.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            val text = orderdesc.text.toString()
            if (text == getString(R.string.ordercancel)) {
                UdeskUtilUtil.openCustomerChat(this@OtcOrderDetailUserActivity, null)
            } else if (text == getString(R.string.cancel_order)) {
                showCancelWarningPopup()
            }
        }
        // The status binders set this label. cancel_order opens the popup that shows cancel
        // counts, prepayinfos opens the payment popup in view-only mode, and contactbuss phones
        // the counterparty. Any other label does nothing. The !! means payType must be non-null
        // before the payment popup can open.
        btnleft.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            when (btnleft.text.toString()) {
                getString(R.string.cancel_order) -> {
                    showCancelOrderPopup()
                }

                getString(R.string.prepayinfos) -> {
                    loadPayInfo(orderDetail?.payType!!)
                }

                getString(R.string.contactbuss) -> {
                    callCounterparty()
                }
            }
        }
        // gotopayit opens the payment popup. contactbuss, contact_bossman and cuifangbi all phone
        // the counterparty. upload_folow sends the picked proof files, and str_releasecoins asks
        // for release confirmation first.
        btnright.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            when (btnright.text.toString()) {
                getString(R.string.gotopayit) -> {
                    loadPayInfo(orderDetail?.payType!!)
                }

                getString(R.string.contactbuss) -> {
                    callCounterparty()
                }

                getString(R.string.contact_bossman) -> {
                    callCounterparty()
                }

                getString(R.string.cuifangbi) -> {
                    callCounterparty()
                }

                getString(R.string.upload_folow) -> {
                    uploadPaymentProof()
                }

                getString(R.string.str_releasecoins) -> {
                    showReleaseConfirmPopup()
                }
            }
        }
        // Text containing contact_servicemans opens customer chat, with real-name info when the
        // user is logged in. Text exactly equal to cancel_order opens the cancel warning.
        orderdesc.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            val text = orderdesc.text.toString()
            if (text.contains(getString(R.string.contact_servicemans))) {
                openUdeskChat()
            } else if (orderdesc.text.toString() == getString(R.string.cancel_order)) {
                showCancelWarningPopup()
            }
        }
    }

    /**
     * Returns when the extra is missing or empty. In that case orderDetail stays null, no fetch
     * starts and the views stay unbound, so refresh and the action buttons have no order to work
     * on.
     */
    private fun readOrderFromIntent() {
        val orderJson = intent.getStringExtra("ORDER_DETAIL")
        if (orderJson.isNullOrEmpty()) {
            return
        }
        // The cast assumes JSONUtil hands back an OtcOrderDetail for this JSON.
        val detail = JSONUtil.fromJson(orderJson, OtcOrderDetail::class.java) as OtcOrderDetail
        orderDetail = detail
        orderNo = detail.orderNo
        // The parsed object only seeds orderNo and orderDetail. What the screen shows comes from
        // the fresh server copy.
        loadOrderDetail(orderNo)
        reloadData()
    }

    private fun contactCustomerService() {
        openUdeskChat()
    }

    /**
     * When logged in, the user's real-name info is fetched first and passed to the chat. A failed
     * fetch goes to the shared error handler and the chat does not open. When logged out, the chat
     * opens at once without that info.
     */
    private fun openUdeskChat() {
        if (RxCacheUtil.instance.isLoggedIn()) {
            mMineApi.getUserIdInfo().compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<RealNameInfos>(mAppComponent.rxErrorHandler()) {
                    override fun onNext(realNameInfos: RealNameInfos) {
                        UdeskUtilUtil.openCustomerChat(this@OtcOrderDetailUserActivity, realNameInfos)
                    }
                })
        } else {
            UdeskUtilUtil.openCustomerChat(this, null)
        }
    }

    /**
     * Asks the server for the counterparty's phone number for this order and opens the dialer with
     * it. Failures go to the shared error handler and nothing is dialed.
     */
    private fun callCounterparty() {
        mOtcApi.getContract(orderDetail?.orderNo).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(telNum: String) {
                    SystemFunctionUtils.dialPhone(this@OtcOrderDetailUserActivity, telNum)
                }
            })
    }

    /**
     * Called only after a successful fetch. Sets the fields that buy and sell share, then hands
     * off to the buy or sell binder. The binders set only the views each branch names, so a view a
     * branch leaves out keeps whatever an earlier bind gave it.
     */
    private fun bindOrderDetail() {
        // Clears the close icon that a previous buy status "2" bind may have put on orderdesc.
        orderdesc.setCompoundDrawables(null, null, null, null)

        // A deposit of exactly 0.0 hides the deposit row. Any other value goes through BigDecimal
        // and stripTrailingZeros: 12.50 shows as 12.5, and 100.0 shows as 100, because
        // toPlainString avoids 1E+2. A null deposit also takes the else branch, where !! throws.
        if (orderDetail?.cashDeposit == 0.0) {
            llUsdtMoney.visibility = View.GONE
        } else {
            llUsdtMoney.visibility = View.VISIBLE
            tvusdtmoney.text = getString(
                R.string.haspay_money,
                orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
            )
        }

        // Swaps every dash for a slash, so a yyyy-MM-dd prefix is shown as yyyy/MM/dd. A null
        // createTime leaves the view empty.
        tvOrderDate.text = orderDetail?.createTime?.replace("-", "/")

        tvOrderAmount.text = MoneyUtils.splitMoney4ExZero(orderDetail?.quantity)
        tvPriceNum.text = "\u00a5 ${MoneyUtils.splitMoney(orderDetail?.price)}"
        tvOrderId.text = orderDetail?.orderNo
        tvTotalPrice.text = "\u00a5 ${MoneyUtils.splitMoney(orderDetail?.amount)}"
        tvbossName.text = orderDetail?.providerName
        tvpaytoinfo.text = getString(R.string.otc_detailtips)

        // Both fields must be non-null. coinSymbol feeds the coin label, and legalCurrency is the
        // suffix used in the payment popup and by copyMoney.
        coinSymbol = orderDetail?.symbol!!
        legalCurrency = orderDetail?.legalCurrency!!

        // Codes are matched as substrings, so a payType such as "01,03" shows both the ivBank and
        // ivWechat icons. A null payType leaves all three icons as they were.
        orderDetail?.payType?.let { payType ->
            ivBank.visibility = if (payType.contains("01")) View.VISIBLE else View.GONE
            ivAlipay.visibility = if (payType.contains("02")) View.VISIBLE else View.GONE
            ivWechat.visibility = if (payType.contains("03")) View.VISIBLE else View.GONE
        }

        // Only "2" is bound as a buy. Every other orderType, null included, is bound as a sell.
        if (orderDetail?.orderType == "2") {
            bindBuyOrderStatus()
        } else {
            bindSellOrderStatus()
        }
    }

    /**
     * Status "1" is split further on auditStatus. A status outside "1" to "5" changes only the
     * four header fields set first.
     */
    private fun bindBuyOrderStatus() {
        tvOrderType.text = getString(R.string.str_buy)
        tvOrderType.setTextColor(getColor(R.color.rise))
        tvCoinName.text = coinSymbol
        tvRole.text = getString(R.string.bossman)

        when (orderDetail?.status) {
            "1" -> {
                llbossinfo.visibility = View.GONE

                rlOrderunpay.visibility = View.GONE
                tvBlueButton.text = getString(R.string.upload_folow)
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.text = getString(R.string.cancel_order)
                tvYellowButton.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.unpayed))
                titleView.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.fall
                    )
                )
                if (orderDetail?.auditStatus == "2") {
                    llupshowfollow.visibility = View.GONE
                } else {
                    llupshowfollow.visibility = View.VISIBLE
                }
                // Under review: the grid shows the server's proof files read-only, each as "net"
                // to url, and is hidden when that list is empty. The bottom bar offers cancelling
                // and contacting the provider.
                if (orderDetail?.auditStatus == "1") {//审核中
                    tvBlueButton.visibility = View.GONE

                    // When fileUrls is null, the grid keeps its previous data and its editable
                    // flag.
                    if (orderDetail!!.fileUrls != null) {
                        val fileUrls: List<String>? = orderDetail?.fileUrls
                        recyclerView.visibility =
                            if (fileUrls != null && fileUrls.isNotEmpty()) View.VISIBLE else View.GONE
                        uploadAdapter.editable = false
                        uploadAdapter.setNewData(fileUrls?.map { "net" to it })
                    }

                    titleView.setTabTitleText(getString(R.string.un_review))
                    orderdesc.text = ""
                    orderdesc.visibility = View.VISIBLE
                    tvreason.visibility = View.GONE

                    tvpaytoinfo.visibility = View.VISIBLE
                    tvpaytoinfo.text = getString(R.string.boss_waitstip)

                    llbossinfo.visibility = View.GONE
                    bottomviews.visibility = View.VISIBLE
                    btnleft.text = getString(R.string.cancel_order)
                    btnright.text = getString(R.string.contact_bossman)

                    llupshowfollow.visibility = View.VISIBLE

                } else if (orderDetail?.auditStatus == "3") {//驳回

                    tvBlueButton.visibility = View.GONE
                    tvBlueButton.text = getString(R.string.upload_folow)
                    var reason = orderDetail?.reason
                    if (reason != null) {
                        tvreason.text = "${getString(R.string.reasy_way)}${reason}"
                        tvreason.visibility = View.VISIBLE
                    } else {
                        tvreason.visibility = View.GONE
                    }
                    // clear plus addAll keeps the same list object, which the adapter callbacks,
                    // pickUploadFile and validUploadItems all read.
                    uploadItems.clear()
                    uploadItems.addAll(listOf(null, "example" to ""))
                    recyclerView.visibility = View.VISIBLE
                    uploadAdapter.editable = true
                    uploadAdapter.setNewData(uploadItems)

                    titleView.setTabTitleText(getString(R.string.up_refused))
                    orderdesc.text = ""
                    // These later tvreason lines decide the final state. The reason line is always
                    // visible and shows only the prefix when reason is null or empty.
                    tvreason.visibility = View.VISIBLE
                    if (orderDetail!!.reason.isNullOrEmpty()) {
                        tvreason.text = "${getString(R.string.reasy_way)}"
                    } else {
                        tvreason.text = "${getString(R.string.reasy_way)}${orderDetail!!.reason}"
                    }
                    tvpaytoinfo.visibility = View.VISIBLE
                    tvpaytoinfo.text = getString(R.string.boss_waitstip)

                    llbossinfo.visibility = View.GONE
                    bottomviews.visibility = View.VISIBLE
                    btnleft.text = getString(R.string.cancel_order)
                    btnright.text = getString(R.string.upload_folow)
                    llupshowfollow.visibility = View.VISIBLE

                } else if (orderDetail?.auditStatus == "4") {//待上传
                    // Waiting for upload: same buttons as the rejected state, but the grid keeps
                    // whatever slots it already had.
                    tvBlueButton.visibility = View.GONE
                    llbossinfo.visibility = View.GONE
                    llbossinfo.visibility = View.GONE
                    titleView.setTabTitleText(getString(R.string.wait_upload))
                    orderdesc.text = ""
                    tvreason.visibility = View.GONE

                    tvpaytoinfo.visibility = View.VISIBLE
                    tvpaytoinfo.text = getString(R.string.boss_waitstip)

                    llbossinfo.visibility = View.GONE
                    bottomviews.visibility = View.VISIBLE
                    btnleft.text = getString(R.string.cancel_order)
                    btnright.text = getString(R.string.upload_folow)
                    llupshowfollow.visibility = View.VISIBLE

                } else {

                    // Any other auditStatus means not yet paid. tvpaytoinfo says whom to pay and
                    // how much, and btnright's gotopayit opens the payment popup with the paid and
                    // not-paid buttons.
                    tvBlueButton.visibility = View.GONE
                    tvBlueButton.text = getString(R.string.gotopayit)
                    llbossinfo.visibility = View.GONE

                    orderdesc.visibility = View.VISIBLE
                    titleView.setTabTitleText(getString(R.string.un_payed))

                    orderdesc.text = ""
                    tvreason.visibility = View.GONE

                    tvpaytoinfo.visibility = View.VISIBLE
                    // Built as prefix, provider name, two resource strings, then a fullwidth yuan
                    // sign and the amount formatted by splitMoney. A null providerName is printed
                    // as "null" by the string template.
                    tvpaytoinfo.text =
                        "${getString(R.string.to_ddd)}${orderDetail?.providerName}${getString(R.string.buy_usdts)}${
                            getString(R.string.pay_to)
                        } \uFFE5${MoneyUtils.splitMoney(orderDetail?.amount)}"

                    llbossinfo.visibility = View.VISIBLE
                    // The plain text is set first so the span builder can read it back. The
                    // builder is given start 5 and end length minus 3, for example 5 and 17 for a
                    // 20-character text.
                    tvusdtmoney.text = getString(
                        R.string.haspay_money,
                        orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                    )
                    tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                        this,
                        tvusdtmoney.text.toString(),
                        R.color.orange_8500,
                        5,
                        tvusdtmoney.text.toString().length - 3
                    )

                    bottomviews.visibility = View.VISIBLE
                    btnleft.text = getString(R.string.cancel_order)
                    btnright.text = getString(R.string.gotopayit)
                    llupshowfollow.visibility = View.GONE
                }
            }

            "2" -> {
                // Paid and waiting for release: btnleft shows the payment details view-only,
                // btnright's cuifangbi phones the provider, and orderdesc gets the cancel_order
                // label with a close icon. The orderdesc handlers turn a tap on that label into
                // the cancel warning.
                tvBlueButton.text = getString(R.string.contactbuss)
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvRedButton.text = getString(R.string.prepayinfos)
                tvYellowButton.visibility = View.GONE
                tvYellowButton.text = getString(R.string.contact_serverman)
                llupshowfollow.visibility = View.GONE

                tvautocancel.visibility = View.GONE
                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                tvautocancel.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.payed_wairtrelease))

                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.GONE

                llbossinfo.visibility = View.VISIBLE
                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this,
                    tvusdtmoney.text.toString(),
                    R.color.orange_8500,
                    5,
                    tvusdtmoney.text.toString().length - 3
                )
                bottomviews.visibility = View.VISIBLE
                btnleft.text = getString(R.string.prepayinfos)

                orderdesc.visibility = View.VISIBLE
                orderdesc.text = getString(R.string.cancel_order)
                TextViewUtils.setLeftDrawable(orderdesc, R.mipmap.otc_close)

                btnright.text = getString(R.string.cuifangbi)
                llupshowfollow.visibility = View.GONE
            }

            "3" -> {
                // Completed: the coloured buttons, the upload area and the bottom bar are hidden.
                // The title is set twice, and complete is the one that stays.
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.completed))

                llupshowfollow.visibility = View.GONE
                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                tvautocancel.visibility = View.GONE
                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                tvautocancel.visibility = View.GONE
                llUsdtMoney.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.complete))

                orderdesc.visibility = View.VISIBLE
                orderdesc.text = getString(R.string.orderfinish)
                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.GONE

                llbossinfo.visibility = View.VISIBLE

                // The span builder gets fixed positions 14 and 18 within the finish text.
                orderdesc.text = TextViewUtils.buildColoredSpan(
                    this, orderdesc.text.toString(), R.color.orange_8500, 14, 18
                )

                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this,
                    tvusdtmoney.text.toString(),
                    R.color.orange_8500,
                    5,
                    tvusdtmoney.text.toString().length - 3
                )

                bottomviews.visibility = View.GONE
                llupshowfollow.visibility = View.GONE
            }

            "4" -> {

                // Cancelled: laid out like the completed state, but orderdesc carries the
                // ordercancel label, which the first orderdesc handler turns into opening customer
                // chat.
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE

                llupshowfollow.visibility = View.GONE
                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                tvautocancel.visibility = View.GONE
                llUsdtMoney.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.canceled))

                orderdesc.visibility = View.VISIBLE
                orderdesc.text = getString(R.string.ordercancel)
                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.GONE

                llbossinfo.visibility = View.VISIBLE

                orderdesc.text = TextViewUtils.buildColoredSpan(
                    this, orderdesc.text.toString(), R.color.orange_8500, 14, 18
                )

                orderdesc.text = TextViewUtils.buildColoredSpan(
                    this, orderdesc.text.toString(), R.color.orange_8500, 14, 18
                )

                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this,
                    tvusdtmoney.text.toString(),
                    R.color.orange_8500,
                    5,
                    tvusdtmoney.text.toString().length - 3
                )

                bottomviews.visibility = View.GONE
                llupshowfollow.visibility = View.GONE
            }

            "5" -> {
                // Appealed: tvBlueButton fetches the payment details and tvYellowButton withdraws
                // the appeal. The withdraw button is hidden for appeals whose appealSource is
                // ORANGEX_UUEX or UUEX.
                tvBlueButton.text = getString(R.string.get_payways)
                tvBlueButton.visibility = View.VISIBLE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.VISIBLE
                tvYellowButton.text = getString(R.string.withdraw_appeal)
                tvYellowButton.setBackgroundResource(R.drawable.bg_confirm)

                titleView.setTabTitleText(getString(R.string.has_appealed))
                titleView.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.fall
                    )
                )
                llupshowfollow.visibility = View.GONE
                if (orderDetail?.appealSource == "ORANGEX_UUEX" || orderDetail?.appealSource == "UUEX") {
                    tvYellowButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same layout steps as the buy binder, with the sell label in the fall colour. The role label
     * uses the same bossman string as for buys.
     */
    private fun bindSellOrderStatus() {
        tvOrderType.text = getString(R.string.ccc_sell)
        tvOrderType.setTextColor(getColor(R.color.fall))
        tvCoinName.text = coinSymbol
        tvRole.text = getString(R.string.bossman)

        when (orderDetail?.status) {
            "1" -> {
                // Unpaid, with the counterparty expected to pay: only contacting them is offered,
                // and btnright is hidden. It stays hidden across reloads until sell status "2"
                // makes it visible again.
                tvBlueButton.text = getString(R.string.contactbuss)
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                llbossinfo.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.unpayed))
                titleView.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.fall
                    )
                )
                llupshowfollow.visibility = View.GONE

                titleView.setTabTitleText(getString(R.string.unpayed))
                orderdesc.visibility = View.VISIBLE
                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.VISIBLE
                tvpaytoinfo.text =
                    "${getString(R.string.to_ddd)}${orderDetail?.providerName}${getString(R.string.sell_usdt)} \uFFE5${
                        MoneyUtils.splitMoney(orderDetail?.amount)
                    }"

                llbossinfo.visibility = View.VISIBLE
                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this, tvusdtmoney.text.toString(), R.color.orange_8500, 5, tvusdtmoney.text.toString().length - 3
                )

                bottomviews.visibility = View.VISIBLE
                btnleft.text = getString(R.string.contactbuss)
                btnright.visibility = View.GONE
                llupshowfollow.visibility = View.GONE
            }

            "2" -> {
                // Payment marked and waiting for this user to release: btnleft phones the
                // counterparty, and btnright's str_releasecoins label opens the release
                // confirmation.
                tvBlueButton.text = getString(R.string.release_coin_now)
                tvBlueButton.visibility = View.GONE
                tvBlueButton.background = resources.getDrawable(R.drawable.bg_confirm)
                tvRedButton.visibility = View.GONE
                tvRedButton.text = getString(R.string.contact_serverman)
                tvYellowButton.text = getString(R.string.contactbuss)
                tvYellowButton.visibility = View.GONE

                if (!SmartSpUtil.isNightTheme()) {
                    tvYellowButton.setBackgroundResource(R.drawable.shape_contactbuyer_night)

                } else {
                    tvYellowButton.setBackgroundResource(R.drawable.shape_contactbuyer)
                }

                // Only in this theme branch does tvRedButton get a different background and a
                // fixed grey text colour. In the other branch it keeps its current look.
                if (!SmartSpUtil.isNightTheme()) {
                    tvRedButton.background = resources.getDrawable(R.drawable.contact_server_nightn)
                    tvRedButton.setTextColor(Color.parseColor("#606266"))

                }

                llupshowfollow.visibility = View.GONE

                llbossinfo.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.payed_waitrelease))
                orderdesc.visibility = View.GONE
                orderdesc.text = ""
                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.GONE
                llbossinfo.visibility = View.VISIBLE

                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this, tvusdtmoney.text.toString(), R.color.orange_8500, 5, tvusdtmoney.text.toString().length - 3
                )
                bottomviews.visibility = View.VISIBLE
                btnleft.text = getString(R.string.contactbuss)
                btnright.visibility = View.VISIBLE
                btnright.text = getString(R.string.str_releasecoins)

                llupshowfollow.visibility = View.GONE
            }

            "3" -> {
                // Completed sale: the title turns green2, the bottom bar is hidden and the deposit
                // row stays coloured.
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.completed))
                titleView.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green2
                    )
                )
                llupshowfollow.visibility = View.GONE

                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                tvautocancel.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.complete))

                orderdesc.visibility = View.VISIBLE
                orderdesc.text = getString(R.string.orderfinish)

                orderdesc.text = TextViewUtils.buildColoredSpan(
                    this, orderdesc.text.toString(), R.color.orange_8500, 14, 18
                )

                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.GONE
                llbossinfo.visibility = View.VISIBLE

                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this, tvusdtmoney.text.toString(), R.color.orange_8500, 5, tvusdtmoney.text.toString().length - 3
                )

                bottomviews.visibility = View.GONE
                llupshowfollow.visibility = View.GONE
            }

            "4" -> {
                // Cancelled sale: the ordercancel label on orderdesc lets a tap open customer
                // chat, as for buys.
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.canceled))

                llupshowfollow.visibility = View.GONE

                llbossinfo.visibility = View.GONE
                rlOrderunpay.visibility = View.GONE
                tvautocancel.visibility = View.GONE
                titleView.setTabTitleText(getString(R.string.canceled))
                titleView.setTabTitleText(getString(R.string.canceled))
                orderdesc.visibility = View.VISIBLE
                orderdesc.text = getString(R.string.ordercancel)

                orderdesc.text = TextViewUtils.buildColoredSpan(
                    this, orderdesc.text.toString(), R.color.orange_8500, 14, 18
                )

                tvreason.visibility = View.GONE
                tvpaytoinfo.visibility = View.GONE
                llbossinfo.visibility = View.VISIBLE

                tvusdtmoney.text = getString(
                    R.string.haspay_money,
                    orderDetail?.cashDeposit?.toBigDecimal()?.stripTrailingZeros()!!.toPlainString()
                )
                tvusdtmoney.text = TextViewUtils.buildColoredSpan(
                    this, tvusdtmoney.text.toString(), R.color.orange_8500, 5, tvusdtmoney.text.toString().length - 3
                )

                bottomviews.visibility = View.GONE
                llupshowfollow.visibility = View.GONE
            }

            "5" -> {
                // Appealed sale: tvBlueButton carries release_coin_now and releases after
                // confirmation. The withdraw button is hidden for ORANGEX_UUEX and UUEX appeals.
                tvBlueButton.text = getString(R.string.release_coin_now)
                tvBlueButton.visibility = View.VISIBLE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.VISIBLE
                tvYellowButton.text = getString(R.string.withdraw_appeal)
                tvYellowButton.setBackgroundResource(R.drawable.bg_confirm)

                titleView.setTabTitleText(getString(R.string.has_appealed))
                titleView.tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.fall
                    )
                )
                llupshowfollow.visibility = View.GONE
                if (orderDetail?.appealSource == "ORANGEX_UUEX" || orderDetail?.appealSource == "UUEX") {
                    tvYellowButton.visibility = View.GONE
                    tvYellowButton.text = getString(R.string.withdraw_appeal)
                    tvBlueButton.background = resources.getDrawable(R.drawable.bg_confirm)
                    tvYellowButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sends the picked proof files for this order in one multipart request, with a businessType
     * text part and the order number. Two checks stop it early with a toast: no file slot at all,
     * or every picked path missing on disk. On success the order is fetched again, and a reported
     * auditStatus of "1" then makes the grid read-only.
     */
    private fun uploadPaymentProof() {
        if (orderDetail == null) return
        val list = ArrayList<MultipartBody.Part>()

        if (validUploadItems.isEmpty()) {
            ToastUtils.showShort(getString(R.string.upfol_first))
            return
        }
        // Files no longer on disk are skipped. A slot stored as "image" is sent as an image part
        // and anything else as a video part. Every part uses the form field "file".
        validUploadItems.forEachIndexed { index, it ->
            val file = File(it.second)
            if (file.exists()) {
                if (it.first == "image") {
                    val requestFile = RequestBody.create(
                        "image/png".toMediaTypeOrNull(),
                        file
                    )
                    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                    list.add(body)
                } else {
                    val requestFile = RequestBody.create(
                        "video/mp4".toMediaTypeOrNull(),
                        file
                    )
                    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                    list.add(body)
                }
            }
        }
        if (list.isEmpty()) {
            ToastUtils.showShort(getString(R.string.upfollfi))
            return
        }

        // Built with okhttp's toRequestBody and no media type argument, so the part carries no
        // content type.
        val businessType = "6".toRequestBody()

        // Uses orderDetail's number rather than the orderNo field.
        val orderNo = orderDetail!!.orderNo.toRequestBody()

        mOtcApi.uploadBankFile(businessType, orderNo, list).compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(path: String) {
                    loadOrderDetail(this@OtcOrderDetailUserActivity.orderNo)
                }
            })

    }

    /**
     * Fetches the payee account for this order and builds a new centred popup around it on each
     * call. Its mode follows btnleft's label. It is either view-only with one I-know button, or a
     * confirm pair whose paid button reports payment through confirmPayInfo.
     */
    private fun loadPayInfo(payType: String) {

        mOtcApi.getPaymentByOrder(orderDetail!!.orderNo.toString())
            .compose(RxUtils.applySchedulers(this)).map(ApiFunc()).subscribe(object :
                ErrorHandleSubscriber<OtcPayInfo>(mAppComponent.rxErrorHandler()) {
                override fun onNext(mOtcPayInfo: OtcPayInfo) {
                    payInfoPopup =
                        QuickPopupBuilder.with(this@OtcOrderDetailUserActivity).contentView(R.layout.popup_otc_pay_info)
                            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true)).show()
                    val tvName = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvName)
                    val tvPayAccount = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvPayAccount)
                    val tvBankInfo = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvBankInfo)
                    val tvRealName = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvRealName)
                    val tvRealName1 = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvRealName1)
                    val ivPayQrCode = payInfoPopup?.contentView?.findViewById<ImageView>(R.id.ivPayQrCode)
                    val rlpayinfos = payInfoPopup?.contentView?.findViewById<RelativeLayout>(R.id.rlpayinfos)
                    val lliknow = payInfoPopup?.contentView?.findViewById<LinearLayout>(R.id.lliknow)

                    val llensure = payInfoPopup?.contentView?.findViewById<LinearLayout>(R.id.llensure)
                    val tvSure = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvSure)
                    val tvIknow = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvIknow)
                    val tvCancel = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCancel)
                    val tvPayMoney = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvPayMoney)

                    val tvCopyName = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCopyName)
                    val tvCopyName1 = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCopyName1)
                    val tvcopymoney = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvcopymoney)
                    val tvCopyAccount = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCopyAccount)
                    val tvCopyBankInfo = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCopyBankInfo)

                    val llBankInfo = payInfoPopup?.contentView?.findViewById<RelativeLayout>(R.id.llBankInfo)
                    val tvPayRemind = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvPayRemind)
                    val tvCountDown = payInfoPopup?.contentView?.findViewById<TextView>(R.id.tvCountDown)

                    val llnames = payInfoPopup?.contentView?.findViewById<LinearLayout>(R.id.llnames)
                    val llnames1 = payInfoPopup?.contentView?.findViewById<LinearLayout>(R.id.llnames1)

                    // Applies the helper's font to the countdown, amount, account, bank and name
                    // fields.
                    TextFontUtil.setFont(tvCountDown, this@OtcOrderDetailUserActivity)
                    TextFontUtil.setFont(tvPayMoney, this@OtcOrderDetailUserActivity)
                    TextFontUtil.setFont(tvPayAccount, this@OtcOrderDetailUserActivity)
                    TextFontUtil.setFont(tvBankInfo, this@OtcOrderDetailUserActivity)
                    TextFontUtil.setFont(tvRealName, this@OtcOrderDetailUserActivity)
                    TextFontUtil.setFont(tvRealName1, this@OtcOrderDetailUserActivity)

                    // ivPayQrCode must exist in the popup layout, because !! throws otherwise. The
                    // helper gets the qrcode field exactly as the server sent it.
                    ImageViewUtil.loadImageIfNotEmpty(
                        this@OtcOrderDetailUserActivity, ivPayQrCode!!, mOtcPayInfo.qrcode
                    )
                    // Reuses the order screen's total text, which already carries the yuan sign,
                    // and appends the legal currency. copyMoney copies the same string.
                    tvPayMoney?.text =
                        "${findViewById<TextView>(R.id.tvTotalPrice).text.toString()} $legalCurrency"
                    tvRealName?.text = mOtcPayInfo.realName
                    tvRealName1?.text = mOtcPayInfo.realName

                    // Matches the type of the account the server returned, since the order's
                    // payType can list several methods.
                    when (mOtcPayInfo.type) {
                        "02" -> {
                            llnames?.visibility = View.VISIBLE
                            llnames1?.visibility = View.GONE
                            rlpayinfos?.visibility = View.VISIBLE
                            tvName?.text = getString(R.string.alipay_account)
                            llBankInfo?.visibility = View.GONE
                            tvPayAccount?.text = mOtcPayInfo.account
                            ivPayQrCode?.visibility = View.VISIBLE
                            tvPayRemind?.text = getString(R.string.alipaytipss)
                        }

                        "03" -> {
                            llnames?.visibility = View.VISIBLE
                            llnames1?.visibility = View.GONE

                            rlpayinfos?.visibility = View.VISIBLE
                            tvName?.text = getString(R.string.face_wechat)
                            llBankInfo?.visibility = View.GONE
                            tvPayAccount?.text = mOtcPayInfo.account
                            ivPayQrCode?.visibility = View.VISIBLE
                            tvPayRemind?.text = getString(R.string.wechattips)
                        }

                        "01" -> {
                            // Bank card: the QR code and the first name row are hidden and the
                            // second name row is shown. A null bank name or address becomes empty,
                            // so the line reads as a space, the name, a space and the address.
                            llnames?.visibility = View.GONE
                            llnames1?.visibility = View.VISIBLE
                            rlpayinfos?.visibility = View.GONE
                            tvName?.text = getString(R.string.face_bankcard)
                            var bankName = mOtcPayInfo.bankName
                            if (bankName == null) {
                                bankName = ""
                            }
                            var bankAddress = mOtcPayInfo.bankAddress
                            if (bankAddress == null) {
                                bankAddress = ""
                            }
                            tvPayAccount?.text = mOtcPayInfo.account
                            llBankInfo?.visibility = View.VISIBLE
                            tvBankInfo?.text = " ${bankName}" + " ${bankAddress}"
                            ivPayQrCode?.visibility = View.GONE
                            tvPayRemind?.text = getString(R.string.bankpaytip)

                        }
                    }

                    tvCancel?.text = getString(R.string.not_payed_yet)
                    tvSure?.text = getString(R.string.has_payed)
                    // Only btnleft's label picks the mode, whichever button opened the popup. A
                    // prepayinfos label, set for buy status "2", makes the popup informational.
                    // Any other label gives the confirm pair.
                    if (findViewById<TextView>(R.id.btnleft).text.toString() == getString(R.string.prepayinfos) || findViewById<TextView>(
                            R.id.btnleft
                        ).text.toString() == getString(R.string.prepayinfos)
                    ) {
                        tvSure?.text = getString(R.string.iknowit)
                        tvCancel?.visibility = View.GONE
                        llensure?.visibility = View.GONE
                        lliknow?.visibility = View.VISIBLE
                    } else {
                        llensure?.visibility = View.VISIBLE
                        lliknow?.visibility = View.GONE
                    }

                    // Each copy handler puts one value on the clipboard and shows the same copied
                    // notice. The bank and name handlers copy the text as the popup shows it.
                    tvCopyAccount?.setOnClickListener {
                        copyAccount(mOtcPayInfo, it)
                    }
                    tvCopyBankInfo?.setOnClickListener {
                        copyBankInfo(tvBankInfo, it)
                    }
                    tvCopyName?.setOnClickListener {
                        copyName(tvRealName, it)
                    }
                    tvCopyName1?.setOnClickListener {
                        copyName(tvRealName1, it)
                    }
                    tvcopymoney?.setOnClickListener {
                        copyMoney(it)
                    }
                    // Both buttons of the confirm pair close the popup, but only Sure can report
                    // payment.
                    tvSure?.setOnClickListener {
                        confirmPayInfo(mOtcPayInfo, it)
                    }
                    tvCancel?.setOnClickListener {
                        dismissPayInfo(it)
                    }
                    tvIknow?.setOnClickListener {
                        dismissPayInfo(it)
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    private fun copyAccount(info: OtcPayInfo, v: View) {
        ClipboardUtils.copy(info.account)
        showMessage(getString(R.string.had_copy_to_clipboard))
    }

    private fun copyBankInfo(view: TextView?, v: View) {
        ClipboardUtils.copy(view?.text)
        showMessage(getString(R.string.had_copy_to_clipboard))

    }

    private fun copyName(view: TextView?, v: View) {
        ClipboardUtils.copy(view?.text)
        showMessage(getString(R.string.had_copy_to_clipboard))
    }

    private fun copyMoney(v: View) {
        ClipboardUtils.copy("${findViewById<TextView>(R.id.tvTotalPrice).text.toString()} $legalCurrency")
        showMessage(getString(R.string.had_copy_to_clipboard))
    }

    /**
     * Reports payment only when neither tvBlueButton nor tvRedButton reads prepayinfos. Otherwise
     * it only closes the popup. The popup closes as soon as the request starts, without waiting
     * for the reply.
     */
    private fun confirmPayInfo(info: OtcPayInfo, v: View) {

        var cancelstr = getString(R.string.prepayinfos)

        if (findViewById<TextView>(R.id.tvBlueButton).text.toString() != getString(R.string.prepayinfos) && findViewById<TextView>(
                R.id.tvRedButton
            ).text.toString() != getString(R.string.prepayinfos)) {

            confirmPayment(info)
            payInfoPopup?.dismiss()

        } else {
            payInfoPopup?.dismiss()
        }

    }

    private fun dismissPayInfo(v: View) {
        payInfoPopup?.dismiss()
    }

    /**
     * Wires the copy button, pull-to-refresh and the three coloured buttons. Like the bottom bar,
     * each coloured button acts on its current label, and only the first tap within 500 ms is
     * handled.
     */
    @SuppressLint("CheckResult")
    private fun initWidgets() {
        if (!SmartSpUtil.isNightTheme()) {
            refreshLayout.setBackgroundColor(resources.getColor(R.color.black23_night))
        } else {
            refreshLayout.setBackgroundColor(resources.getColor(R.color.black23))
        }

        // Copies orderNo, the intent's number, rather than the text shown in tvOrderId.
        tvCopy.setOnClickListener {
            ClipboardUtils.copy(orderNo)
            showMessage(getString(R.string.had_copy_to_clipboard))
        }

        // A pull re-fetches the order, and the response handler stops the spinner whether the
        // request succeeds or fails.
        refreshLayout.setOnRefreshListener {
            loadOrderDetail(orderNo)//刷新order详细信息
            reloadData()
        }
        // release_coin_now asks for confirmation, upload_folow sends the proof, get_payways and
        // gotopayit open the payment popup, contact_serverman opens support chat, and contactbuss
        // phones the counterparty.
        tvBlueButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            when (tvBlueButton.text.toString()) {
                getString(R.string.release_coin_now) -> {
                    showReleaseConfirmPopup()
                }

                getString(R.string.upload_folow) -> {
                    uploadPaymentProof()
                }

                getString(R.string.get_payways) -> {
                    loadPayInfo(orderDetail?.payType!!)
                }

                getString(R.string.gotopayit) -> {
                    loadPayInfo(orderDetail?.payType!!)
                }

                getString(R.string.contact_serverman) -> {
                    contactCustomerService()
                }

                getString(R.string.contactbuss) -> {
                    callCounterparty()
                }
            }
        }
        tvRedButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            when (tvRedButton.text.toString()) {
                // Appeal type passed on: a buy in status "1" gives "1", an orderType "1" order in
                // status "2" gives "4", and every other case gives "2".
                getString(R.string.appeal) -> {
                    var type = "2"
                    if (orderDetail?.orderType == "2" && orderDetail?.status == "1") {
                        type = "1"
                    } else if (orderDetail?.orderType == "1" && orderDetail?.status == "2") {
                        type = "4"
                    }
                    OtcAppealActivity.start(this, orderDetail?.orderNo, type)
                }

                getString(R.string.prepayinfos) -> {
                    loadPayInfo(orderDetail?.payType!!)
                }

                getString(R.string.contact_serverman) -> {
                    contactCustomerService()
                }
            }
        }
        // withdraw_appeal withdraws the appeal, contact_serverman opens support chat, cancel_order
        // shows the popup with cancel counts, and contactbuss phones the counterparty.
        tvYellowButton.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            when (tvYellowButton.text.toString()) {
                getString(R.string.withdraw_appeal) -> {
                    withdrawAppeal()
                }

                getString(R.string.contact_serverman) -> {
                    contactCustomerService()
                }

                getString(R.string.cancel_order) -> {
                    showCancelOrderPopup()
                }

                getString(R.string.contactbuss) -> {
                    callCounterparty()
                }
            }
        }
    }

    /**
     * Shows the string the server returns as the message, then fetches the order again so the
     * appealed state is replaced.
     */
    private fun withdrawAppeal() {
        mOtcApi.cancelAppeal(orderNo.toString().toRequestBody())
            .compose(RxUtils.applySchedulers(this)).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    showMessage(t)
                    loadOrderDetail(orderNo)
                }
            })
    }

    /**
     * Sends the order number with a fixed source string. A success toast is followed by a reload,
     * which then binds the cancelled state.
     */
    private fun cancelOrder() {
        mOtcApi.cancelOrder(CancelOtcOrderVo(orderNo.toString(), "ORANGEX"))
            .compose(RxUtils.applySchedulers(this, true)).map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    ToastUtils.showShort(getString(R.string.Abolish_success))
                    loadOrderDetail(orderNo)
                }
            })
    }

    /**
     * Central reload. Each successful response replaces orderDetail, rebinds every view and
     * rebuilds both timers from the new values. A failure still stops the refresh spinner so the
     * pull can be retried, and orderDetail keeps its old value.
     */
    fun loadOrderDetail(orderNo: String?) {
        // Closes any open cancel dialog before the request, since the rebind may change which
        // actions exist.
        cancelOrderPopup?.dismiss()
        mOtcApi.getOrderInfo(orderNo, "true").compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<OtcOrderDetail>(mAppComponent.rxErrorHandler()) {
                override fun onNext(otcOrderDetail: OtcOrderDetail) {
                    refreshLayout.finishRefresh()
                    orderDetail = otcOrderDetail
                    bindOrderDetail()
                    startCancelCountdown()
                    startContactCountdown()
                    // Makes refreshLayout visible once the first successful response has been
                    // bound.
                    refreshLayout.visibility = View.VISIBLE
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Confirmation before releasing coins, reached from btnright or tvBlueButton. Sure starts the
     * release and closes the popup, and the other button only closes it.
     */
    private fun showReleaseConfirmPopup() {
        QuickPopupBuilder.with(this).contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true)).show().apply {
                val tvSure = contentView?.findViewById<TextView>(R.id.tvSure)
                val tvCancel = contentView?.findViewById<TextView>(R.id.tvCancel)
                val tvTitle = contentView?.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = contentView?.findViewById<TextView>(R.id.tvDesc)
                tvSure?.text = getString(R.string.ensurerelease)
                tvCancel?.text = getString(R.string.notgetmoney)

                tvTitle?.text = getString(R.string.remind)
                tvDesc?.text = getString(R.string.releasecointips)
                tvSure?.setOnClickListener {
                    // The popup closes as soon as the request starts. The order is fetched again
                    // only after the server accepts the release.
                    releaseCoin()
                    dismiss()
                }
                tvCancel?.setOnClickListener {
                    dismiss()
                }
            }
    }

    /**
     * Releases the coins for orderNo. On success the order is fetched again; errors go to the
     * shared handler.
     */
    private fun releaseCoin() {
        mOtcApi.payCoin(OtcNoVo(orderNo)).compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    loadOrderDetail(orderNo)
                }
            })
    }

    /**
     * The info argument is passed in but the request sends only orderNo. A success triggers a
     * reload, which moves the order out of the unpaid state if the server reports it.
     */
    private fun confirmPayment(info: OtcPayInfo) {
        mOtcApi.payOrder(OtcNoVo(orderNo)).compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    loadOrderDetail(orderNo)
                }
            })
    }

    /**
     * Reached from btnleft or tvYellowButton labelled cancel_order. The description is filled with
     * cancelCount and payCancelCount, and Sure cancels with no further step.
     */
    private fun showCancelOrderPopup() {
        cancelOrderPopup = QuickPopupBuilder.with(this@OtcOrderDetailUserActivity).contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true)).show()

        val tvSure = cancelOrderPopup?.contentView?.findViewById<TextView>(R.id.tvSure)
        val tvTitle = cancelOrderPopup?.contentView?.findViewById<TextView>(R.id.tvTitle)
        val tvCancel = cancelOrderPopup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvDesc = cancelOrderPopup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        tvDesc?.text = getString(
            R.string.limitcanceltimes,
            orderDetail?.cancelCount.toString(),
            orderDetail?.payCancelCount?.toString()
        )
        tvTitle?.text = getString(R.string.cancel_order)
        tvCancel?.text = getString(R.string.thinktwice)
        tvSure?.text = getString(R.string.cancel_order)

        tvSure?.setOnClickListener {
            confirmCancelOrder(it)
        }
        tvCancel?.setOnClickListener {
            dismissCancelOrderPopup(it)
        }
    }

    private fun confirmCancelOrder(v: View) {
        cancelOrder()
        cancelOrderPopup?.dismiss()
    }

    private fun dismissCancelOrderPopup(v: View) {
        cancelOrderPopup?.dismiss()
    }

    /**
     * Reached from orderdesc. Outside taps and back are turned off, and Sure stays disabled until
     * the checkbox is ticked. The only ways out are ticking and confirming, or tapping Cancel.
     */
    private fun showCancelWarningPopup() {
        cancelWarningPopup = QuickPopupBuilder.with(this@OtcOrderDetailUserActivity)
            .contentView(R.layout.popup_payed_cancelorder)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(false).backpressEnable(false)).show()

        val tvSure = cancelWarningPopup?.contentView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = cancelWarningPopup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = cancelWarningPopup?.contentView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = cancelWarningPopup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        val checkBox = cancelWarningPopup?.contentView?.findViewById<CheckBox>(R.id.cbRemind)
        val tvAgreement = cancelWarningPopup?.contentView?.findViewById<TextView>(R.id.tvAgreement)
        tvTitle?.text = getString(R.string.cancel_order)
        tvDesc?.text = getString(R.string.cancel_order_warning_prompt)
        tvAgreement?.text = ""
        tvSure?.isEnabled = false
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            updateAgreementColors(tvSure, this@OtcOrderDetailUserActivity, tvCancel, buttonView, isChecked)
        }
        tvSure?.setOnClickListener {
            confirmCancelWarning(it)
        }
        tvCancel?.setOnClickListener {
            dismissCancelWarning(it)
        }
    }

    /**
     * Enables Sure exactly when the box is checked and swaps the colours to match. Checked gives
     * Sure orange and Cancel the disabled colour, and unchecked gives the reverse.
     */
    private fun updateAgreementColors(
        tvSure: TextView?,
        activity: OtcOrderDetailUserActivity,
        tvCancel: TextView?,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        tvSure?.isEnabled = isChecked
        if (tvSure?.isEnabled == true) {
            tvSure.setTextColor(activity.getColor(R.color.orange_8500))
            tvCancel?.setTextColor(activity.getColor(R.color.unable_text))
        } else {
            tvSure?.setTextColor(activity.getColor(R.color.unable_text))
            tvCancel?.setTextColor(activity.getColor(R.color.orange_8500))
        }
    }

    /**
     * Closes the popup before the request, so a failed cancel leaves no dialog open. Errors go to
     * the shared handler.
     */
    private fun confirmCancelWarning(v: View) {
        cancelWarningPopup?.dismiss()
        cancelOrder()
    }

    private fun dismissCancelWarning(v: View) {
        cancelWarningPopup?.dismiss()
    }

    /**
     * timeOut is read as seconds, so 900 becomes 900000 ms. The timer runs only for status "1"
     * with time left, or status "5" with time left on an ORANGEX_UUEX or UUEX appeal. In every
     * other case the new timer is created but not started. A null timeOut returns right after
     * cancelling the old timer.
     */
    private fun startCancelCountdown() {
        cancelTimer?.cancel()
        val timeOut = orderDetail?.timeOut ?: return
        val subTime = timeOut.toLong() * 1000
        LogUtils.i("subTime:$subTime")
        // Ticks show the time left; when the window runs out the order is fetched again.
        cancelTimer = CountDownTimerForOrder(subTime, this)
        val needCountDown = when (orderDetail?.status) {
            "1" -> subTime > 0
            "5" -> subTime > 0 && (orderDetail?.appealSource == "ORANGEX_UUEX" || orderDetail?.appealSource == "UUEX")
            else -> false
        }

        if (needCountDown) {
            cancelTimer?.start()

        } else {
            cancelTimer?.cancel()
        }
    }

    /**
     * Runs only for status "2", on both buy and sell orders. countDownTime is turned into
     * milliseconds the same way, so 300 becomes 300000. A null value returns after the old timer
     * is cancelled.
     */
    private fun startContactCountdown() {
        contactTimer?.cancel()
        val countDownTime = orderDetail?.countDownTime ?: return
        val contactMillis = countDownTime.toLong() * 1000
        contactTimer = ContactCountDownTimer(contactMillis, this)
        if (orderDetail?.status == "2") {
            contactTimer?.start()
        } else {
            contactTimer?.cancel()
        }
    }

    private fun reloadData() {
    }

    /**
     * Stops both timers so neither keeps ticking after the screen is gone.
     */
    override fun onDestroy() {
        cancelTimer?.cancel()
        contactTimer?.cancel()
        super.onDestroy()
    }

    /** A view of this screen by id (the helpers in this package read views through it). */
    fun getCachedView(resId: Int): View? = findViewById(resId)

    /**
     * Trace from the start: slots [null, example] and a tap on position 0 set the index to 1.
     * Picking an image makes [image, example], whose valid items are [image]. One is below 5, so
     * an add slot is appended, giving [image, null]. That size is not below 2, so the placeholder
     * is dropped. Five valid files leave no add slot, which caps the grid at five.
     */
    fun pickUploadFile() {
        ImageViewUtil.selectVideoFromAlbum(this@OtcOrderDetailUserActivity, mAppComponent) {
            val file = File(it)
            // The kind comes from a substring of the file name, so "a.mp4.jpg" counts as video and
            // gets the size check.
            if (file.name.contains(".mp4") || file.name.contains(".avi")) {
                val size = FileSizeUtil.convertSize(FileSizeUtil.getFileLength(file), 3)
                // The result of convertSize with unit 3 is compared with 50. A larger video is
                // rejected with a toast and the slots stay unchanged. Images skip this check.
                if (size > 50) {
                    ToastUtils.showShort(getString(R.string.singlemaxfif))
                    return@selectVideoFromAlbum
                }
                // Overwrites the tapped slot in place, whether it held an add slot, the
                // placeholder or an earlier file.
                uploadItems[currentImageIndex - 1] = "video" to file.path

            } else {
                uploadItems[currentImageIndex - 1] = "image" to file.path
            }
            // Rebuilding from validUploadItems drops every slot behind the first null or
            // placeholder. The add slot and placeholder are then appended again as the counts
            // require.
            var items: List<Pair<String, String>?> = validUploadItems
            if (items.size < 5) {
                val toMutableList = items.toMutableList()
                toMutableList.add(null)
                items = toMutableList
            }
            if (items.size < 2) {
                val toMutableList = items.toMutableList()
                toMutableList.add("example" to "")
                items = toMutableList
            }
            uploadItems.clear()
            uploadItems.addAll(items)
            uploadAdapter.setNewData(uploadItems)
        }
    }

    // Items before the first empty slot or example placeholder
    internal val validUploadItems: List<Pair<String, String>>
        get() {
            // For example, [image, video, null] gives two items, and [null, example] gives none,
            // which uploadPaymentProof reports with a toast.
            val list = ArrayList<Pair<String, String>>()
            for (item in uploadItems) {
                if (item == null) {
                    break
                }
                if (item.first == "example") break
                list.add(item)
            }
            return list
        }
}
