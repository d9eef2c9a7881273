/*
 * Shows one OTC order from the merchant's side and lets the merchant act on it. initData reads the
 * order number from the JSON extra, and loadOrderDetail fetches the order into orderDetail.
 * bindOrderDetail then hides every status view and shows the buttons for the current status and
 * order type, and startCountdowns restarts the timers. All five buttons send their current label
 * to onAction. Each action runs through post, which reloads the order on success, so the screen
 * always reflects the server. A RefreshOrderDetail event on RxBus or a pull-to-refresh triggers
 * the same reload.
 */
package io.orange.exchange.mvp.ui.otc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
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
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_otc_order_detail_user_new.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody.Companion.toRequestBody
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * An OTC order seen by the merchant (OtcOrderDetail.isSelf false: a customer took one of the caller's
 * adverts). Same layout as OtcOrderDetailUserActivity with the roles mirrored: a customer's buy order
 * (orderType "2") is a sale here, so the merchant waits for the payment and then releases the coins; a
 * customer's sell order (orderType "1") is a purchase, which the merchant pays (or cancels). A paid
 * order (status "2") can be appealed. Buttons act on their labels, as on the user side.
 */
class OtcOrderDetailBusinessActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * Only the orderNo is taken from orderDetailJson; every other field is fetched again from
         * the server.
         */
        fun start(context: Context?, orderDetailJson: String) {
            val intent = Intent(context ?: return, OtcOrderDetailBusinessActivity::class.java)
            intent.putExtra("ORDER_DETAIL", orderDetailJson)
            context?.startActivity(intent)
        }
    }

    /**
     * Null until the first successful load. bindOrderDetail and startCountdowns return early while
     * it is null, and the appeal branch then falls back to type "2".
     */
    var orderDetail: OtcOrderDetail? = null
    /**
     * Stays "" when the extra is missing or empty, and "" is what the requests then send.
     */
    var orderNo: String? = ""
    /**
     * Replaced each time the pay info loads, so its buttons dismiss the popup that is currently
     * shown.
     */
    var payInfoPopup: QuickPopup? = null
    /**
     * Canceled before every restart in startCountdowns and in onDestroy.
     */
    var contactCountDownTimer: CountDownTimer? = null
    private var cancelCountDownTimer: CountDownTimer? = null

    private lateinit var mOtcApi: OtcApi
    private lateinit var mAppComponent: AppComponent

    /**
     * Fills the lateinit API and component fields; every request and error handler depends on
     * them.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        mOtcApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    /**
     * The layout is shared with the user-side screen, so bindOrderDetail hides the views this
     * screen does not use.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_otc_order_detail_user_new

    override fun hasTitleBar(): Boolean = true

    override fun initListener() {
        super.initListener()
        // The activity is the subscriber tag, and each event reloads the current orderNo.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<RefreshOrderDetail>() {
            override fun onEvent(refresh: RefreshOrderDetail?) {
                loadOrderDetail(orderNo)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        SystemFunctionUtils.setStatusBarStyle(this, R.color.background, true)
        val orderJson = intent.getStringExtra("ORDER_DETAIL")
        if (!orderJson.isNullOrEmpty()) {
            // The JSON is parsed only to get the order number.
            orderNo = (JSONUtil.fromJson(orderJson, OtcOrderDetail::class.java) as OtcOrderDetail).orderNo
        }
        recyclerView.visibility = View.GONE
        tvCopy.setOnClickListener {
            ClipboardUtils.copy(orderNo)
            showMessage(getString(R.string.had_copy_to_clipboard))
        }
        // loadOrderDetail calls finishRefresh on both success and error, so the spinner always
        // stops.
        refreshLayout.setOnRefreshListener { loadOrderDetail(orderNo) }
        // Listeners are set once here. Because onAction dispatches on the text, whatever label
        // bindOrderDetail gives a button decides what it does.
        for (button in listOf(btnleft, btnright, tvBlueButton, tvRedButton, tvYellowButton)) {
            button.setOnClickListener { onAction((it as TextView).text.toString()) }
        }
        loadOrderDetail(orderNo)
    }

    /**
     * Labels are compared with getString at click time, so they follow the current language. A
     * label with no match does nothing. Two labels open the pay info, and two call the customer.
     */
    private fun onAction(label: String) {
        when (label) {
            getString(R.string.cancel_order) -> cancelOrder()
            getString(R.string.gotopayit), getString(R.string.prepayinfos) -> loadPayInfo()
            getString(R.string.str_releasecoins) -> showReleaseConfirmPopup()
            getString(R.string.contact_customer), getString(R.string.cuifangbi) -> callCounterparty()
            getString(R.string.appeal) -> {
                // Same appeal types as the user side: "4" paid and waiting for the release, else "2".
                val type = if (orderDetail?.orderType == "1" && orderDetail?.status == "2") "4" else "2"
                OtcAppealActivity.start(this, orderNo, type)
            }
            getString(R.string.withdraw_appeal) -> withdrawAppeal()
        }
    }

    fun loadOrderDetail(orderNo: String?) {
        // Schedulers are applied before ApiFunc unwraps the response. ApiFunc differs from the
        // ApiFunc1 used in post.
        mOtcApi.getOrderInfo(orderNo, "false").compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<OtcOrderDetail>(mAppComponent.rxErrorHandler()) {
                // orderDetail is stored before binding because both bindOrderDetail and
                // startCountdowns read the field, not the parameter.
                override fun onNext(otcOrderDetail: OtcOrderDetail) {
                    refreshLayout.finishRefresh()
                    orderDetail = otcOrderDetail
                    bindOrderDetail()
                    startCountdowns()
                    refreshLayout.visibility = View.VISIBLE
                }

                // The previous orderDetail and its views stay as they were; only the refresh
                // indicator stops.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    private fun bindOrderDetail() {
        val detail = orderDetail ?: return
        // The merchant sells on a customer's buy order and buys on a customer's sell order.
        val merchantSells = detail.orderType == "2"
        tvOrderType.text = getString(if (merchantSells) R.string.str_sell else R.string.str_buy)
        tvOrderType.setTextColor(getColor(if (merchantSells) R.color.fall else R.color.rise))
        tvCoinName.text = detail.symbol
        tvRole.text = getString(R.string.otc_customer)
        tvbossName.text = detail.customerName
        // Every dash becomes a slash; the rest of the text is kept as sent.
        tvOrderDate.text = detail.createTime.replace("-", "/")
        tvOrderAmount.text = MoneyUtils.splitMoney4ExZero(detail.quantity)
        // The price and total share the same prefix and are formatted with MoneyUtils.splitMoney,
        // while the quantity uses splitMoney4ExZero.
        tvPriceNum.text = "\u00a5 ${MoneyUtils.splitMoney(detail.price)}"
        tvOrderId.text = detail.orderNo
        tvTotalPrice.text = "\u00a5 ${MoneyUtils.splitMoney(detail.amount)}"
        // Substring checks: a payType of "01,03" shows the bank and WeChat icons and hides Alipay.
        ivBank.visibility = if (detail.payType.contains("01")) View.VISIBLE else View.GONE
        ivAlipay.visibility = if (detail.payType.contains("02")) View.VISIBLE else View.GONE
        ivWechat.visibility = if (detail.payType.contains("03")) View.VISIBLE else View.GONE
        // Everything that depends on status is hidden first, so a reload after a status change
        // leaves no earlier button or text visible.
        llUsdtMoney.visibility = View.GONE
        llupshowfollow.visibility = View.GONE
        rlOrderunpay.visibility = View.GONE
        tvreason.visibility = View.GONE
        tvpaytoinfo.visibility = View.GONE
        for (button in listOf(btnleft, btnright, tvBlueButton, tvRedButton, tvYellowButton)) {
            button.visibility = View.GONE
        }
        orderdesc.visibility = View.VISIBLE
        orderdesc.text = ""
        bottomviews.visibility = View.VISIBLE
        // Any other status leaves every button hidden, the description empty and the title
        // unchanged.
        when (detail.status) {
            "1" -> {
                titleView.setTabTitleText(getString(R.string.unpayed))
                showButton(btnleft, R.string.contact_customer)
                // A merchant who sells only gets the contact button while the customer pays.
                if (!merchantSells) {
                    // The merchant pays the customer, or cancels.
                    showButton(tvYellowButton, R.string.cancel_order)
                    showButton(btnright, R.string.gotopayit)
                }
            }
            "2" -> {
                titleView.setTabTitleText(getString(R.string.payed_waitrelease))
                showButton(btnleft, R.string.contact_customer)
                showButton(tvRedButton, R.string.appeal)
                // Only the seller releases; the buying merchant may press the customer once the
                // contact timer has run out.
                showButton(btnright, if (merchantSells) R.string.str_releasecoins else R.string.cuifangbi)
            }
            "3" -> {
                titleView.setTabTitleText(getString(R.string.completed))
                orderdesc.text = getString(R.string.orderfinish)
                // Finished and canceled orders hide the whole action area.
                bottomviews.visibility = View.GONE
            }
            "4" -> {
                titleView.setTabTitleText(getString(R.string.canceled))
                orderdesc.text = getString(R.string.ordercancel)
                bottomviews.visibility = View.GONE
            }
            "5" -> {
                titleView.setTabTitleText(getString(R.string.has_appealed))
                // While an appeal is open, only the withdraw button shows; contact is hidden.
                showButton(tvYellowButton, R.string.withdraw_appeal)
            }
        }
    }

    /**
     * The text set here is what onAction later matches.
     */
    private fun showButton(button: TextView, label: Int) {
        button.text = getString(label)
        button.visibility = View.VISIBLE
    }

    /** Status "1" counts down to the automatic cancel, status "2" the wait before the buyer may press. */
    private fun startCountdowns() {
        // The old timers are canceled first, so repeated reloads never run two timers at once.
        cancelCountDownTimer?.cancel()
        contactCountDownTimer?.cancel()
        val detail = orderDetail ?: return
        // timeOut is in seconds as a string, so "900" becomes 900000 ms. Null, non-numeric or
        // non-positive values start no timer.
        val timeOut = detail.timeOut?.toLongOrNull() ?: 0L
        if (detail.status == "1" && timeOut > 0) {
            // An auditStatus of "4" picks OtcUploadCountDownTimer and anything else picks
            // OtcOrderCountDownTimer; both receive this activity.
            cancelCountDownTimer = (if (detail.auditStatus == "4") OtcUploadCountDownTimer(timeOut * 1000, this)
            else OtcOrderCountDownTimer(timeOut * 1000, this)).start()
        }
        // The same parsing applies here: a null or non-numeric countDownTime gives 0 and starts no
        // contact timer.
        val countDownTime = detail.countDownTime?.toLongOrNull() ?: 0L
        if (detail.status == "2" && countDownTime > 0) {
            contactCountDownTimer = OtcContactCountDownTimer(countDownTime * 1000, this).start()
        }
    }

    private fun callCounterparty() {
        // The server returns the counterparty's phone number, which goes straight to the dialer.
        mOtcApi.getContract(orderNo).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(telNum: String) {
                    SystemFunctionUtils.dialPhone(this@OtcOrderDetailBusinessActivity, telNum)
                }
            })
    }

    /** The customer's account to pay into; "I have paid" confirms the payment. */
    private fun loadPayInfo() {
        // A new popup is built on every tap. No request is sent until tvSure is pressed.
        mOtcApi.getPaymentByOrder(orderNo.toString()).compose(RxUtils.applySchedulers(this)).map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<OtcPayInfo>(mAppComponent.rxErrorHandler()) {
                override fun onNext(info: OtcPayInfo) {
                    payInfoPopup = QuickPopupBuilder.with(this@OtcOrderDetailBusinessActivity).contentView(R.layout.popup_otc_pay_info)
                        .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true)).show()
                    val content = payInfoPopup?.contentView
                    content?.findViewById<TextView>(R.id.tvRealName)?.text = info.realName
                    content?.findViewById<TextView>(R.id.tvPayAccount)?.text = info.account
                    // Missing bank fields become empty, so an account with no bank data shows only
                    // spaces.
                    content?.findViewById<TextView>(R.id.tvBankInfo)?.text = " ${info.bankName ?: ""} ${info.bankAddress ?: ""}"
                    // The amount is copied from tvTotalPrice's current text rather than from
                    // orderDetail.
                    content?.findViewById<TextView>(R.id.tvPayMoney)?.text = tvTotalPrice.text
                    content?.findViewById<TextView>(R.id.tvSure)?.text = getString(R.string.has_payed)
                    content?.findViewById<TextView>(R.id.tvCancel)?.text = getString(R.string.not_payed_yet)
                    // The popup is dismissed before payOrder is sent; the reload in post then
                    // shows the new status.
                    content?.findViewById<View>(R.id.tvSure)?.setOnClickListener {
                        payInfoPopup?.dismiss()
                        post(mOtcApi.payOrder(OtcNoVo(orderNo)))
                    }
                    content?.findViewById<View>(R.id.tvCancel)?.setOnClickListener { payInfoPopup?.dismiss() }
                }
            })
    }

    private fun showReleaseConfirmPopup() {
        // Only tvSure sends payCoin; cancelling or touching outside just closes the popup.
        QuickPopupBuilder.with(this).contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true)).show().apply {
                contentView?.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.remind)
                contentView?.findViewById<TextView>(R.id.tvDesc)?.text = getString(R.string.releasecointips)
                contentView?.findViewById<TextView>(R.id.tvSure)?.text = getString(R.string.ensurerelease)
                contentView?.findViewById<TextView>(R.id.tvCancel)?.text = getString(R.string.notgetmoney)
                contentView?.findViewById<View>(R.id.tvSure)?.setOnClickListener {
                    dismiss()
                    post(mOtcApi.payCoin(OtcNoVo(orderNo)))
                }
                contentView?.findViewById<View>(R.id.tvCancel)?.setOnClickListener { dismiss() }
            }
    }

    private fun cancelOrder() {
        // The second field is a fixed string sent with every cancel.
        post(mOtcApi.cancelOrder(CancelOtcOrderVo(orderNo.toString(), "ORANGEX")))
    }

    private fun withdrawAppeal() {
        // The order number is sent as a raw text body with no media type.
        post(mOtcApi.cancelAppeal(orderNo.toString().toRequestBody()))
    }

    /** Sends one order action and rebuilds the screen from the server's copy of the order. */
    private fun post(action: io.reactivex.Observable<io.orange.exchange.mvp.entity.BaseResponse<String>>) {
        // On success the order is reloaded. Errors go to rxErrorHandler, and the screen keeps its
        // current state.
        action.compose(RxUtils.applySchedulers(this, true)).map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    loadOrderDetail(orderNo)
                }
            })
    }

    override fun onDestroy() {
        // Both timers are canceled before super.onDestroy so they cannot tick on a destroyed
        // activity.
        cancelCountDownTimer?.cancel()
        contactCountDownTimer?.cancel()
        super.onDestroy()
    }
}
