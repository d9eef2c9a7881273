/*
 * Shows one quick OTC order and the actions allowed on it, driven by a detail record fetched from
 * OtcApi. initData reads the order JSON from the launching intent, fetches the detail, then
 * renderOrderDetail fills the views and sets each button's text and visibility by status, and
 * startCountDown runs the payment timer. Button handlers dispatch on the text that rendering put
 * on each button. Every server action, pull-to-refresh, timer expiry and RxBus RefreshOrderDetail
 * event ends in loadOrderDetail, which re-renders and restarts the timer. The lateinit APIs and
 * appComponent are set in setupActivityComponent, so it has to run before initData.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.TimeUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.utils.MoneyUtils
import io.boxex.exchange.mvp.entity.response.OtcOrder
import io.boxex.exchange.mvp.entity.response.OtcQuickOrderDetail
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.RefreshOrderDetail
import io.orange.exchange.mvp.entity.response.OtcNoVo
import io.orange.exchange.mvp.entity.response.OtcPayInfo
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.UdeskUtilUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_otcquick_order_detail.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody.Companion.toRequestBody
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.concurrent.TimeUnit

/**
 * 订单详情页
 */
@Deprecated("废弃使用")
class OtcQuickOrderDetailActivity : BoxExActivity<IPresenter>(), IView {
    private var userInfo: UserInfo? = null
    /**
     * When non-null, every countdown tick also writes the remaining time into this popup's
     * tvCountDown view; the dialog methods below build their own local popups of the same name.
     */
    var popup: QuickPopup? = null
    /**
     * Latest detail from the server, replaced on each successful load; null until the first
     * response arrives, which is why the handlers read it through safe calls.
     */
    var orderDetail: OtcQuickOrderDetail? = null
    /**
     * Parsed from the intent extra and used only to obtain orderNo.
     */
    private var order: OtcOrder? = null


    /**
     * lateinit services assigned in setupActivityComponent; reading any of these three before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var otcApi: OtcApi
    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent
    private var isInitialized = false

    /**
     * Both values are copied from the detail during rendering and then used for the unit label and
     * the operation text.
     */
    private var currencyUnit = ""
    private var coinSymbol = ""
    /**
     * Readable from outside but set only here; starts empty, then becomes order?.orderNo (possibly
     * null), and it is the key for every request on this page.
     */
    var orderNo: String? = ""
        private set
    private var payMethod = ""
    /**
     * At most one timer is kept: it is cancelled before a new one replaces it and again in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * When logged in, fetches real-name info (with the loading flag passed as true) and hands it
     * to the chat; when logged out, the chat opens with null. A failed request goes to the error
     * handler and the chat does not open.
     */
    private fun openCustomerService() {
        if (RxCacheUtil.instance.isLoggedIn()) {
            mineApi.getUserIdInfo()
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(ApiFunc())
                    .subscribe(object : ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                        override fun onNext(realNameInfos: RealNameInfos) {
                            UdeskUtilUtil.openCustomerChat(this@OtcQuickOrderDetailActivity, realNameInfos)
                        }
                    })
        } else {
            UdeskUtilUtil.openCustomerChat(this, null)
        }
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo
        loadOrderFromIntent()
        initWidgets()
    }

    /**
     * A missing or empty extra returns at once, leaving the page unfilled. A null parse result
     * fails the non-null cast and throws. Otherwise it fetches the same way loadOrderDetail does.
     */
    private fun loadOrderFromIntent() {
        val orderDetailJson = intent.getStringExtra("ORDER_DETAIL")
        if (orderDetailJson == null || orderDetailJson.isEmpty()) {
            return
        }
        order = JSONUtil.fromJson(orderDetailJson, OtcOrder::class.java) as OtcOrder
        orderNo = order?.orderNo
        otcApi.getQuickOrderDetail(orderNo?.toRequestBody())
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<OtcQuickOrderDetail>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: OtcQuickOrderDetail) {
                        // finishRefresh runs on both success and error so the pull-to-refresh
                        // indicator always stops.
                        refreshLayout.finishRefresh()
                        orderDetail = t
                        renderOrderDetail()
                        // Runs after rendering because the countdown text reads tvTotalPrice,
                        // which renderOrderDetail has just set.
                        startCountDown()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        refreshLayout.finishRefresh()
                    }
                })
    }

    /**
     * Replaces any running timer with one counting down to orderTimeOut; when the time runs out it
     * reloads the detail.
     */
    private fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Milliseconds left until the deadline, e.g. timeout 1,000,300,000 and now 1,000,000,000
        // gives 300,000 ms (five minutes); the !! throws if the detail or its timeout is null.
        val time = orderDetail?.orderTimeOut!!.minus(System.currentTimeMillis())
        // Ticks once per second for the computed span.
        val timer = object : CountDownTimer(time, 1000) {
            override fun onTick(mis: Long) {
                var second = mis / 1000
                val hour = second / 3600
                val minute = second / 60
                second %= 60
                // The text is split on ":", so it needs at least one colon; e.g. "04:59" becomes
                // "04" + minute label + "59" + second label.
                val timeStr = DateUtil.formatMinuteSecond(mis)

                val splits = timeStr.split(":")
                val timeCN = splits[0] + getString(R.string.time_minute) + splits[1] + getString(R.string.time_second)
                // Once the text reads zero minutes and zero seconds, cancel() stops further ticks
                // and the order is reloaded so the page shows the new status.
                if (timeCN == "00" + getString(R.string.time_minute) + "00" + getString(R.string.time_second)) {
                    //倒计时终止，重新刷下订单详情
                    cancel()
                    loadOrderDetail(orderNo)
                }

                //匹配倒计时的位置
                val coutDownDesc = (getString(R.string.please_on) + timeCN + getString(R.string.inside_notoutside) + orderDetail?.acceptanceName
                        + getString(R.string.pay_to) + tvTotalPrice.text + " CNY。")
                // The span bounds passed are 2 and timeCN.length + 2, which line up with the time
                // only if please_on resolves to two characters; e.g. a six-character timeCN covers
                // offsets 2 to 8.
                tvCountDownDesc.text = TextViewUtils.buildColoredSpan(
                        this@OtcQuickOrderDetailActivity,
                        coutDownDesc,
                        R.color.fall,
                        2,
                        timeCN!!.length + 2)
                // Without a popup only the page description is updated on this tick.
                if (popup == null) {
                    return
                }
                val tvInCountDown = popup?.contentView?.findViewById<TextView>(R.id.tvCountDown)
                tvInCountDown?.text = timeStr
            }

            // Also reloads if the timer runs out without the zero check above having matched.
            override fun onFinish() {
                loadOrderDetail(orderNo)
            }
        }
        // The timer starts only for status "1" with time remaining; otherwise it is built but never run.
        if (orderDetail?.status == "1" && time > 0) {
            countDownTimer = timer
            timer.start()
        }
    }

    /**
     * Each button subscription uses throttleFirst(500 ms), so repeated taps within half a second
     * trigger only one action.
     */
    @SuppressLint("CheckResult")
    private fun initWidgets() {
        toolbar_title.text = getString(R.string.order_detail)
        //复制
        tvCopy.setOnClickListener {
            // Copies the current orderNo, which is empty or null if no order was loaded.
            ClipboardUtils.copyToClipboard(orderNo)
            showMessage(getString(R.string.had_copy_to_clipboard))
        }
        refreshLayout.setOnRefreshListener { loadOrderDetail(orderNo) }
        // The blue button's action depends on its current label; renderOrderDetail labels it "pay"
        // for status "1" and hides it for the other statuses.
        tvBlueButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o ->
                    val value = tvBlueButton.text.toString()
                    //前往支付
                    if (value == getString(R.string.release_coin_now)) {
                        showReleaseCoinDialog()
                    } else if (value == getString(R.string.pay)) {
                        // Opens the server-provided payment link with ACTION_VIEW, leaving the
                        // payment itself to whatever app handles the link.
                        val uri = Uri.parse(orderDetail?.orderPayLink)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } else if (value == getString(R.string.contact_serverman)) {
                        //联系客服
                        openCustomerService()
                    }
                }
        tvRedButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o ->
                    if (tvRedButton.text.toString() == getString(R.string.appeal)) {
                        // Appeal type "4" is sent when the order is paid and awaiting release
                        // (status "2"), and "2" otherwise; the id passed is the detail's orderNum,
                        // not orderNo.
                        val type = if (orderDetail?.status == "2") "4" else "2"
                        OtcAppealActivity.start(this@OtcQuickOrderDetailActivity, orderDetail?.orderNum, type)
                    }
                }
        tvYellowButton.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o ->
                    val value = tvYellowButton.text.toString()
                    // Status "5" labels this button withdraw_appeal; the other branches match
                    // other labels.
                    if (value == getString(R.string.withdraw_appeal)) {
                        //撤销申诉
                        withdrawAppeal()
                    } else if (value == getString(R.string.contact_serverman)) {
                        //联系客服
                        openCustomerService()
                    } else if (value == getString(R.string.cancel)) {
                        //取消订单
                        showCancelOrderDialog()
                    }
                }
        //点击微信支付
        ivWechat.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o ->
                    //设置微信支付
                    payMethod = "03"
                    // All three icons are reset to unselected first so only the tapped method
                    // shows as selected.
                    resetPayMethodSelection()
                    ivWechat.setImageResource(R.mipmap.otc_wechat_selected)
                }
        //点击支付宝支付
        ivAlipay.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o ->
                    payMethod = "02"
                    resetPayMethodSelection()
                    ivAlipay.setImageResource(R.mipmap.otc_alipay_selected)
                }
        //点击银行转账
        ivBank.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o ->
                    payMethod = "01"
                    resetPayMethodSelection()
                    ivBank.setImageResource(R.mipmap.otc_bank_selected)
                }
    }

    /**
     * toString() turns a null orderNo into the text "null" before it is sent; on success the
     * server message is shown and the page reloads.
     */
    private fun withdrawAppeal() {
        otcApi.cancelAppeal(orderNo.toString().toRequestBody())
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: String) {
                        showMessage(t)
                        loadOrderDetail(orderNo)
                    }
                })
    }

    /**
     * Same flow as withdrawAppeal but calls the cancel endpoint and passes true to
     * applySchedulers.
     */
    private fun cancelOrder() {
        otcApi.cancelQuickTakeOrder(orderNo.toString().toRequestBody())
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: String) {
                        showMessage(t)
                        loadOrderDetail(orderNo)
                    }
                })
    }

    /**
     * Shared reload path used by refresh, the timer, RxBus events and every completed action; it
     * always re-renders and restarts the countdown from the new data.
     */
    internal fun loadOrderDetail(orderNo: String?) {
        otcApi.getQuickOrderDetail(orderNo?.toRequestBody())
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<OtcQuickOrderDetail>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: OtcQuickOrderDetail) {
                        refreshLayout.finishRefresh()
                        orderDetail = t
                        renderOrderDetail()
                        startCountDown()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        refreshLayout.finishRefresh()
                    }
                })
    }


    /**
     * Unlike the other calls, this one maps with ApiFunc1, and it reloads only when the reply
     * contains "suc" or equals "成功"; any other reply changes nothing on screen.
     */
    private fun releaseCoin() {
        otcApi.payCoin(OtcNoVo(orderNo))
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: String) {
                        if (t.contains("suc") || t.contentEquals("成功")) {
                            loadOrderDetail(orderNo)
                        }
                    }
                })
    }

    /**
     * Reloads on any successful reply, without checking its text as releaseCoin does.
     */
    private fun confirmPayment(info: OtcPayInfo) {
        otcApi.payOrder(OtcNoVo(orderNo))
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: String) {
                        loadOrderDetail(orderNo)
                    }
                })
    }

    private fun resetPayMethodSelection() {
        ivWechat.setImageResource(R.mipmap.otc_unselected_wechat)
        ivAlipay.setImageResource(R.mipmap.otc_unselected_alipay)
        ivBank.setImageResource(R.mipmap.otc_unselected_bank)
    }

    /**
     * Builds a centered popup that closes on an outside touch; confirming sends the cancel request
     * and closes the popup while the request carries on.
     */
    private fun showCancelOrderDialog() {
        val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_otc_cancelorder)
                .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))
                .show()
        val tvSure = popup?.contentView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        tvSure?.setOnClickListener {
            //取消交易点击确定
            cancelOrder()
            popup?.dismiss()
        }
        tvCancel?.setOnClickListener { popup?.dismiss() }
    }

    //显示释放币确定弹窗
    private fun showReleaseCoinDialog() {
        // Reuses the popup_follow_unwind_new layout and overwrites its title, description and
        // confirm text for the release prompt.
        val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_follow_unwind_new)
                .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))
                .show()
        val tvSure = popup?.contentView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popup?.contentView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        tvSure?.text = getString(R.string.sure)
        tvTitle?.text = getString(R.string.pop_tips)
        tvDesc?.text = getString(R.string.ensure_releasecoin)
        tvSure?.setOnClickListener {
            //确定释放币
            releaseCoin()
            popup?.dismiss()
        }
        tvCancel?.setOnClickListener { popup?.dismiss() }
    }

    /**
     * Fills the page from orderDetail. Status codes are "1" unpaid, "2" paid and awaiting release,
     * "3" completed, "4" cancelled and "5" appealed. Payment codes "0001", "0002" and "0003" map
     * to bank, Alipay and WeChat.
     */
    private fun renderOrderDetail() {
        // The chosen-payment row is hidden while unpaid and shown for any other status, with its
        // icon picked by the payment code.
        if (orderDetail?.status == "1") {
            llHadPayAway.visibility = View.GONE
        } else {
            when (orderDetail?.paymentMethodCode) {
                "0001" -> ivPayAway.setImageResource(R.mipmap.otc_bank_selected)
                "0002" -> ivPayAway.setImageResource(R.mipmap.otc_alipay_selected)
                "0003" -> ivPayAway.setImageResource(R.mipmap.otc_wechat_selected)
            }
            llHadPayAway.visibility = View.VISIBLE
        }

        // The !! on createTime and on orderDetail below throw if those values are missing.
        tvOrderDate.text = TimeUtils.millis2String(orderDetail?.createTime!!)
        tvOrderAmount.text = MoneyUtils.splitMoney4ExZero(orderDetail?.quantity)
        tvPriceNum.text = MoneyUtils.splitMoney(orderDetail?.unitPrice)
        tvOrderId.text = orderDetail?.orderNum
        tvTotalPrice.text = MoneyUtils.splitMoney(orderDetail?.totalPrice)
        tvTotal.text = getString(R.string.total_pricecny)
        coinSymbol = orderDetail!!.symbol
        currencyUnit = orderDetail!!.legalCurrency
        tvUnit.text = getString(R.string.newsingle_price) + "(" + currencyUnit + ")"

        val paymentMethodCode = orderDetail?.paymentMethodCode
        // A list such as "0001,0003" shows the bank and WeChat icons. Unknown codes are ignored,
        // and icons are only ever made visible here, so icons shown by an earlier render stay
        // visible.
        if (!paymentMethodCode.isNullOrEmpty()) {
            if (paymentMethodCode.contains(",")) {
                //有多种支付方式
                val payMethods = paymentMethodCode.split(",")
                if (payMethods.isEmpty()) {
                    return
                }
                for (payMethod in payMethods) {
                    when (payMethod) {
                        "0001" -> ivBank.visibility = View.VISIBLE
                        "0002" -> ivAlipay.visibility = View.VISIBLE
                        "0003" -> ivWechat.visibility = View.VISIBLE
                    }
                }
            } else {
                //仅一种支付方式
                when (paymentMethodCode) {
                    "0001" -> ivBank.visibility = View.VISIBLE
                    "0002" -> ivAlipay.visibility = View.VISIBLE
                    "0003" -> ivWechat.visibility = View.VISIBLE
                }
            }
        }
        // The operation text is always the buy label plus the coin symbol, whatever the status.
        tvOperation.text = getString(R.string.otc_buy) + coinSymbol
        tvRole.text = getString(R.string.bossman)

        // An unknown status matches no branch and leaves the buttons and status text as the
        // previous render left them.
        when (orderDetail?.status) {
            "1" -> {
                tvBlueButton.text = getString(R.string.pay)
                tvBlueButton.visibility = View.VISIBLE
                tvRedButton.visibility = View.GONE
                tvYellowButton.text = getString(R.string.button_cancel)
                tvYellowButton.visibility = View.VISIBLE
                tvOrderUnPay.text = getString(R.string.unpayed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(this, R.color.fall))
                llCountDown.visibility = View.VISIBLE
            }
            "2" -> {
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.VISIBLE
                tvRedButton.text = getString(R.string.appeal)
                tvYellowButton.visibility = View.GONE
                tvOrderUnPay.text = getString(R.string.payed_watingrelease)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(this, R.color.green2))
                llCountDown.visibility = View.GONE
            }
            "3" -> {
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE
                tvOrderUnPay.text = getString(R.string.completed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(this, R.color.green2))
                llCountDown.visibility = View.GONE
            }
            "4" -> {
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.GONE
                tvOrderUnPay.text = getString(R.string.canceled)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(this, R.color.fall))
                llCountDown.visibility = View.GONE
            }
            "5" -> {
                tvBlueButton.visibility = View.GONE
                tvRedButton.visibility = View.GONE
                tvYellowButton.visibility = View.VISIBLE
                tvYellowButton.text = getString(R.string.withdraw_appeal)
                tvOrderUnPay.text = getString(R.string.has_appealed)
                tvOrderUnPay.setTextColor(ContextCompat.getColor(this, R.color.fall))
                llCountDown.visibility = View.GONE
            }
        }
        // Cancelled orders also hide the payment-method row and show tvQuestion; the countdown is
        // already hidden in the "4" branch.
        if (orderDetail?.status == "4") {
            //倒计时消失
            llCountDown.visibility = View.GONE
            tvPayAway.visibility = View.GONE
            ivPayAway.visibility = View.GONE
            tvQuestion.visibility = View.VISIBLE
        }
    }

    /**
     * Returning true opts this screen into the base activity's event bus handling.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Cancelling here stops ticks from updating views after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Returns the layout the base activity inflates for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otcquick_order_detail
    }

    override fun initListener() {
        super.initListener()
        // The subscription is tied to this activity; the event's content is ignored and any
        // RefreshOrderDetail event reloads the current orderNo.
        RxBus.getDefault().subscribe<RefreshOrderDetail>(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<RefreshOrderDetail>() {
            override fun onEvent(mRefreshOrderDetail: RefreshOrderDetail?) {
                loadOrderDetail(orderNo)
            }
        })
    }


    /**
     * Stores the component for error handlers and builds both Retrofit services; this must happen
     * before any request method runs.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        otcApi = appComponent.repositoryManager().obtainRetrofitService<OtcApi>(OtcApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService<MineApi>(MineApi::class.java)
    }




    companion object {

        /**
         * Does nothing for a null context; the "ORDER_DETAIL" key must match the one
         * loadOrderFromIntent reads.
         */
        fun start(context: FragmentActivity?, orderDetailJson: String) {
            val intent = Intent(context ?: return, OtcQuickOrderDetailActivity::class.java)
            intent.putExtra("ORDER_DETAIL", orderDetailJson)
            context?.startActivity(intent)
        }
    }
}
