/*
 * Lets the user publish an OTC advertisement that buys or sells USDT for CNY, optionally prefilled
 * from an existing advertisement passed in as JSON. State is kept in the views and a few fields:
 * the buy/sell tab, three payment-method flags, the latest market price, and the per-side limits
 * loaded from the server. On each resume, the buy limits and the sell limits are fetched, and the
 * limits text for the current side is shown. A socket price feed, received through the event bus,
 * keeps the market price current and fills the price field in floating-price mode. Pressing the
 * next button validates the form against the current side's limits, sends one publish request, and
 * on success clears the form and reloads the limits.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.kyleduo.switchbutton.SwitchButton
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.FocusEditText
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.callback.SimplePagerListerner
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.entity.request.PublishAdVo
import io.orange.exchange.mvp.entity.request.PublishAdVo1
import io.orange.exchange.mvp.entity.response.AdvCoinfigRes
import io.orange.exchange.mvp.entity.response.AdvResVo
import io.orange.exchange.mvp.entity.response.NewstPrice
import io.orange.exchange.mvp.entity.response.PaymentInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.LimitDecimalUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.TextViewUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Implements SimplePagerListerner so that onPageSelected can switch sides as well as switchTab,
 * and uses no presenter; every network call is made straight from the activity.
 */
class OtcPubAdvActivity : BoxExActivity<IPresenter?>(), IView, SimplePagerListerner {
    /**
     * Payment-method flags, each 0 (off) or 1 (on); toggled by taps, set by fillOrderDetail, reset
     * after a successful publish, and read by validateAndPublish and publishAd.
     */
    private var selectedWechat: Int = 0
    private var selectedAlipay: Int = 0
    private var selectedBankCard: Int = 0
    private var userInfo: UserInfo? = null
    private lateinit var mineApi: MineApi
    /**
     * The advertisement parsed from the ORDER_DETAIL extra; null when there is no extra, and then
     * switchTab fills the fields from null values.
     */
    private var advDetail: AdvResVo? = null
    /**
     * Limits for the sell side, loaded with type "2"; validateAndPublish returns without a message
     * while it is still null.
     */
    private var sellConfig: AdvCoinfigRes? = null
    /**
     * Limits for the buy side, loaded with type "1"; needed before a buy advertisement can be
     * published.
     */
    private var buyConfig: AdvCoinfigRes? = null
    private var paymentTypes: List<String>? = null
    private lateinit var appComponent: AppComponent
    /**
     * Current side: 1 for buy and 2 for sell. It is 0 only briefly inside fillOrderDetail.
     */
    private var tabType: Int = 1
    /**
     * Updated from the coin chooser result, but not read anywhere in this class.
     */
    private var coinPair: String = "USDT/CNY"

    private lateinit var otcApi: OtcApi

    /**
     * Prefills the form from the ORDER_DETAIL extra: the side, payment icons, remarks, the
     * withdraw switch and the price mode. It leaves everything untouched when the extra is missing
     * or empty.
     */
    private fun fillOrderDetail() {
        // The price field starts disabled; it is enabled again only when the advertisement is in
        // fixed-price mode, or later by the price-mode chooser.
        findViewById<FocusEditText>(R.id.et_cnyprice).isEnabled = false

        val json = intent.getStringExtra("ORDER_DETAIL")

        // With no extra, the price field stays disabled and the default buy tab stays as it was.
        if (json == null || json.isEmpty()) {
            return
        }

        this.advDetail = JSONUtil.fromJson(json, AdvResVo::class.java) as AdvResVo
        if (advDetail == null) {
            return
        }

        // 默认填入收款等资料
        tabType = 0
        // tabType is forced to 0 first, because switchTab returns early when the requested side
        // equals tabType; without that, a buy advertisement ("1") would never fill the fields. A
        // missing type defaults to buy.
        this.switchTab((advDetail?.type ?: "1").toInt())

        // paymentType is matched by substring against the same codes that publishAd joins: "01"
        // bank card, "02" Alipay, "03" WeChat. For example, "01,03" selects bank card and WeChat.
        if (advDetail?.paymentType != null && advDetail!!.paymentType!!.contains("01")) {
            selectedBankCard = 1

            findViewById<ImageView>(R.id.ivbankcard).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivbankcard).setImageResource(R.mipmap.otc_bank_selected)
        }

        if (advDetail?.paymentType != null && advDetail!!.paymentType!!.contains("02")) {
            selectedAlipay = 1

            findViewById<ImageView>(R.id.ivalipay).setImageResource(R.mipmap.otc_alipay_selected)
        }

        if (advDetail?.paymentType != null && advDetail!!.paymentType!!.contains("03")) {
            selectedWechat = 1

            findViewById<ImageView>(R.id.ivwechat).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivwechat).setImageResource(R.mipmap.otc_wechat_selected)
        }

        findViewById<EditText>(R.id.etmarks).setText(advDetail?.comment)

        // A true needAccountStatement turns the withdraw switch on, and publishAd sends that
        // switch only for sell advertisements.
        if (advDetail?.needAccountStatement != null && advDetail!!.needAccountStatement!!) {
            findViewById<SwitchButton>(R.id.switchButtonWithdraw).setChecked(true)
        }

        // priceType "0" labels the mode as the fixed price; any other non-null value labels it as
        // the floating price.
        if (advDetail?.priceType != null) {
            if (advDetail?.priceType == "0") {
                findViewById<TextView>(R.id.tvunits3).setText(this.getString(R.string.guprice))
            } else {
                findViewById<TextView>(R.id.tvunits3).setText(this.getString(R.string.floats_price))
            }

            // The mode is decided again from the label text, as the rest of the class does. In
            // floating mode the price is copied from marketPrice, which is still "" if no price
            // event has arrived yet.
            if (findViewById<TextView>(R.id.tvunits3).text.toString() == this.getString(R.string.floats_price)) {
                findViewById<RelativeLayout>(R.id.rlrates).visibility = View.VISIBLE
                findViewById<FocusEditText>(R.id.et_cnyprice).setEnabled(false)
                findViewById<FocusEditText>(R.id.et_cnyprice).setText(this.marketPrice)
            } else {
                findViewById<RelativeLayout>(R.id.rlrates).visibility = View.GONE
                findViewById<FocusEditText>(R.id.et_cnyprice).setEnabled(true)
            }
        }
    }

    private fun onPriceInput(s: String?) {
    }

    private fun onMinAmountInput(s: String?) {
    }

    private fun onQuantityInput(s: String?) {
    }

    /**
     * Latest market price as a plain number string without trailing zeros, set by the bus handler
     * in initListener; empty until the first price update arrives.
     */
    private var marketPrice: String = ""
    /**
     * Recomputes the price from the floating percentage as percent / 100 × marketPrice. For
     * example, a market price of 7.20 and an input of 101 give 7.272, which is then formatted by
     * splitMoney2ExZero. Any parse error is swallowed, so the price field keeps its old text.
     */
    private fun onFloatPercentChanged(s: String?) {
        try {
            val percent = s.toString()
            // While marketPrice is empty or not numeric, nothing is changed.
            if (RegexMatcher.isDigitsAndDots(marketPrice)) {
                if (!TextUtils.isEmpty(percent)) {
                    val marketPriceVal = marketPrice.toDouble()
                    val percentValue = percent.toDouble()

                    val maxFloat = percentValue / 100 * marketPriceVal
                    val priceText = MoneyUtils.splitMoney2ExZero(maxFloat)

                    findViewById<FocusEditText>(R.id.et_cnyprice).setText(priceText)
                } else {
                    // Clearing the percentage resets the price to the plain market price.
                    findViewById<FocusEditText>(R.id.et_cnyprice).setText(marketPrice)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun onUnitsClick() {
        ChooseCoinActivity.start(this, findViewById<TextView>(R.id.tvunits).text.toString())
    }

    /**
     * Validates the form for the current side and then publishes. Any failed check shows a toast
     * and returns before the request, except a missing limits config, which returns silently. The
     * checks run in this order: price, nonzero quantity, nonzero minimum, at least one payment
     * method, password, total at or above the minimum, limits loaded, float range.
     */
    private fun validateAndPublish() {
        if (tabType == 1) {
            if (TextUtils.isEmpty(findViewById<FocusEditText>(R.id.et_cnyprice).text.toString())) {
                // 请输入您的出价!
                ToastUtils.showShort(getString(R.string.input_yourprice))
                return
            }

            if (TextUtils.isEmpty(findViewById<FocusEditText>(R.id.tradeusdtnum).text.toString())) {
                // 请输入数量
                ToastUtils.showShort(getString(R.string.amount_hints))
                return
            }

            // Only exact zero is rejected here; the empty case was already caught above, so the
            // parse runs only on non-empty text.
            if (findViewById<FocusEditText>(R.id.tradeusdtnum).text.toString().toDouble() == 0.0) {
                ToastUtils.showShort(getString(R.string.amount_hints))
                return
            }

            if (TextUtils.isEmpty(findViewById<FocusEditText>(R.id.etmincnynum).text.toString())) {
                // 请输入最小交易额
                ToastUtils.showShort(getString(R.string.input_mintradeamouts))
                return
            }

            if (findViewById<FocusEditText>(R.id.etmincnynum).text.toString().toDouble() == 0.0) {
                ToastUtils.showShort(getString(R.string.input_mintradeamouts))
                return
            }

            // At least one of the three flags must be on, because publishAd builds the payment
            // list from them.
            if (selectedWechat == 0 && selectedAlipay == 0 && selectedBankCard == 0) {
                // 请选择交易方式
                ToastUtils.showShort(getString(R.string.slect_payway_please))
                return
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_advpwd).text.toString())) {
                // 请输入交易密码
                ToastUtils.showShort(getString(R.string.please_input_trans_pwd))
                return
            }

            // The full order value (price × quantity) must be at least the minimum trade amount.
            // For example, price 7 and quantity 100 give 700, so a minimum of 800 is rejected and
            // 700 is accepted.
            if (findViewById<FocusEditText>(R.id.et_cnyprice).text.toString().toDouble() * findViewById<FocusEditText>(
                    R.id.tradeusdtnum
                ).text.toString().toDouble() < findViewById<FocusEditText>(R.id.etmincnynum).text.toString()
                    .toDouble()
            ) {
                // 最小交易金额不能大于最大金额
                ToastUtils.showShort(getString(R.string.minAmoutsmax))
                return
            }

            // The float bounds come from buyConfig, so publishing waits until loadBuyLimits has
            // succeeded.
            if (buyConfig == null) {
                return
            }

            // The percentage is bounded only in floating mode (rates row visible) and only when it
            // is filled in. With downFloat 90 and upFloat 110, an input of 85 fails the first
            // check, 115 fails the second, and 100 passes.
            if (findViewById<RelativeLayout>(R.id.rlrates).visibility == View.VISIBLE) {
                if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString() != "") {
                    if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString()
                            .toDouble() < buyConfig!!.downFloat!!.toDouble()
                    ) {
                        // 浮动比例不能低于最小下浮比例
                        ToastUtils.showShort(getString(R.string.float_less_minfloat))
                        return
                    }
                }

                if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString() != "") {
                    if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString()
                            .toDouble() > buyConfig!!.upFloat!!.toDouble()
                    ) {
                        // 浮动比例不能高于最大上浮比例
                        ToastUtils.showShort(getString(R.string.float_morethantop))
                        return
                    }
                }
            }

            // "1" is the buy side; the same code is used as the type for getGoodsSettings.
            publishAd("1")
        } else {
            // The sell branch repeats the buy checks, except that the float range is read from
            // sellConfig.
            if (TextUtils.isEmpty(findViewById<FocusEditText>(R.id.et_cnyprice).text.toString())) {
                // 请输入您的出价!
                ToastUtils.showShort(getString(R.string.input_yourprice))
                return
            }

            if (TextUtils.isEmpty(findViewById<FocusEditText>(R.id.tradeusdtnum).text.toString())) {
                // 请输入数量
                ToastUtils.showShort(getString(R.string.amount_hints))
                return
            }

            if (findViewById<FocusEditText>(R.id.tradeusdtnum).text.toString().toDouble() == 0.0) {
                ToastUtils.showShort(getString(R.string.amount_hints))
                return
            }

            if (TextUtils.isEmpty(findViewById<FocusEditText>(R.id.etmincnynum).text.toString())) {
                // 请输入最小交易额
                ToastUtils.showShort(getString(R.string.input_mintradeamouts))
                return
            }

            if (findViewById<FocusEditText>(R.id.etmincnynum).text.toString().toDouble() == 0.0) {
                ToastUtils.showShort(getString(R.string.input_mintradeamouts))
                return
            }

            if (selectedWechat == 0 && selectedAlipay == 0 && selectedBankCard == 0) {
                // 请选择交易方式
                ToastUtils.showShort(getString(R.string.slect_payway_please))
                return
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_advpwd).text.toString())) {
                // 请输入交易密码
                ToastUtils.showShort(getString(R.string.please_input_trans_pwd))
                return
            }

            if (findViewById<FocusEditText>(R.id.et_cnyprice).text.toString().toDouble() * findViewById<FocusEditText>(
                    R.id.tradeusdtnum
                ).text.toString().toDouble() < findViewById<FocusEditText>(R.id.etmincnynum).text.toString()
                    .toDouble()
            ) {
                // 最小交易金额不能大于最大金额
                ToastUtils.showShort(getString(R.string.minAmoutsmax))
                return
            }

            // Sell publishing waits until loadSellLimits has succeeded.
            if (sellConfig == null) {
                return
            }

            if (findViewById<RelativeLayout>(R.id.rlrates).visibility == View.VISIBLE) {
                if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString() != "") {
                    if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString()
                            .toDouble() < sellConfig!!.downFloat!!.toDouble()
                    ) {
                        // 浮动比例不能低于最小下浮比例
                        ToastUtils.showShort("浮动比例不能低于最小下浮比例")
                        return
                    }
                }

                if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString() != "") {
                    if (findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString()
                            .toDouble() > sellConfig!!.upFloat!!.toDouble()
                    ) {
                        // 浮动比例不能高于最大上浮比例
                        ToastUtils.showShort("浮动比例不能高于最大上浮比例")
                        return
                    }
                }
            }

            // "2" is the sell side.
            publishAd("2")
        }
    }

    /**
     * Flips the WeChat flag between 0 and 1 and swaps the icon to match; the Alipay and bank-card
     * toggles below work the same way.
     */
    private fun toggleWechat() {
        selectedWechat = if (selectedWechat != 0) {
            findViewById<ImageView>(R.id.ivwechat).setImageResource(R.mipmap.otc_unselected_wechat)
            0
        } else {
            findViewById<ImageView>(R.id.ivwechat).setImageResource(R.mipmap.otc_wechat_selected)
            1
        }
    }

    private fun toggleAlipay() {
        selectedAlipay = if (selectedAlipay != 0) {
            findViewById<ImageView>(R.id.ivalipay).setImageResource(R.mipmap.otc_unselected_alipay)
            0
        } else {
            findViewById<ImageView>(R.id.ivalipay).setImageResource(R.mipmap.otc_alipay_selected)
            1
        }
    }

    private fun toggleBankCard() {
        selectedBankCard = if (selectedBankCard != 0) {
            findViewById<ImageView>(R.id.ivbankcard).setImageResource(R.mipmap.otc_unselected_bank)
            0
        } else {
            findViewById<ImageView>(R.id.ivbankcard).setImageResource(R.mipmap.otc_bank_selected)
            1
        }
    }

    /**
     * Sends one publish request for the given side, "1" (buy) or "2" (sell), built from the
     * current form. For a sell advertisement it also sends the withdraw-SMS switch. The password
     * field is passed through DESUtil before it is sent.
     */
    private fun publishAd(type: String?) {
        var payment = ""
        if (selectedBankCard != 0) {
            // Codes are appended in a fixed order (bank "01", Alipay "02", WeChat "03"), each with
            // a comma in front, whatever order they were tapped in.
            payment = "$payment,01"
        }
        if (selectedAlipay != 0) {
            payment = "$payment,02"
        }
        if (selectedWechat != 0) {
            payment = "$payment,03"
        }
        // 去掉开头的逗号
        try {
            // Only the first comma is removed. For example, bank plus WeChat builds ",01,03",
            // which becomes "01,03"; validation ensures at least one flag is set, so the string is
            // never empty here.
            if (payment.startsWith(",")) {
                payment = payment.replaceFirst(",", "")
            }
        } catch (ignored: Exception) {
        }

        // Any value other than "1" takes the sell branch.
        if (type == "1") {
            // "1" means floating price and "0" fixed price, decided from the mode label text.
            val floatWay =
                if (findViewById<TextView>(R.id.tvunits3).text.toString() == getString(R.string.floats_price))
                    "1"
                else
                    "0"

            // The floating percentage is sent only in floating mode; otherwise an empty string is
            // sent.
            val cnyRate =
                if (findViewById<RelativeLayout>(R.id.rlrates).visibility == View.VISIBLE)
                    findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString()
                else
                    ""
            // Errors from the request go to the app's RxErrorHandler through
            // ErrorHandleSubscriber; no extra handling is added here.
            appComponent.rxErrorHandler().let {
                // The request object is built from positional arguments in a fixed order; the buy
                // call passes "" in the fourth position, where the sell call passes the
                // withdraw-SMS flag.
                otcApi.publishGoods(
                    PublishAdVo(
                        findViewById<EditText>(R.id.etmarks).text.toString(),
                        "",
                        findViewById<FocusEditText>(R.id.etmincnynum).text.toString(),
                        "",
                        "CNY",
                        DESUtil.encryptDesEdeHex(
                            findViewById<EditText>(R.id.et_advpwd).text.toString(),
                            true
                        ),
                        payment,
                        findViewById<FocusEditText>(R.id.et_cnyprice).text.toString(),
                        findViewById<FocusEditText>(R.id.tradeusdtnum).text.toString(),
                        "USDT",
                        "1",
                        floatWay,
                        cnyRate
                    )
                ).compose(RxUtils.applySchedulers(this, true))!!.map(ApiFunc1()).subscribe(
                    object : ErrorHandleSubscriber<String>(it) {

                        // On success, every input and payment flag is cleared so the next
                        // advertisement starts empty; the mode label and the rates row visibility
                        // are kept.
                        override fun onNext(assetsinfo: String) {
                            ToastUtils.showShort(getString(R.string.publish_success))
                            findViewById<FocusEditText>(R.id.et_cnyprice).setText("")
                            findViewById<FocusEditText>(R.id.tradeusdtnum).setText("")
                            findViewById<FocusEditText>(R.id.etmincnynum).setText("")
                            findViewById<EditText>(R.id.etmarks).setText("")
                            findViewById<FocusEditText>(R.id.et_cnyprice18).setText("")
                            findViewById<EditText>(R.id.et_advpwd).setText("")

                            // Only the buy limits are reloaded after a buy advertisement.
                            loadBuyLimits()

                            findViewById<ImageView>(R.id.ivwechat).setImageResource(R.mipmap.otc_unselected_wechat)
                            findViewById<ImageView>(R.id.ivalipay).setImageResource(R.mipmap.otc_unselected_alipay)
                            findViewById<ImageView>(R.id.ivbankcard).setImageResource(R.mipmap.otc_unselected_bank)

                            selectedWechat = 0
                            selectedAlipay = 0
                            selectedBankCard = 0

                            findViewById<FocusEditText>(R.id.et_cnyprice18).setText("")
                            findViewById<FocusEditText>(R.id.et_cnyprice18).setText("")
                            findViewById<FocusEditText>(R.id.et_cnyprice).setText("")
                            // Compares against R.string.floatprices, a different string resource
                            // from floats_price, which is used elsewhere. When it matches, the
                            // price is refilled from the displayed latest price with the "CNY"
                            // suffix removed.
                            if (findViewById<TextView>(R.id.tvunits3).text.toString()
                                == getString(R.string.floatprices)
                            ) {
                                findViewById<FocusEditText>(R.id.et_cnyprice).setText(
                                    findViewById<TextView>(R.id.tvnewstprice).getText()
                                        .toString().replace("CNY", "")
                                )
                            }
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                        }
                    })
            }
        } else {
            // The switch state is sent as the string "true" or "false", not as a boolean.
            val canSendWithdrawSms =
                if (findViewById<SwitchButton>(R.id.switchButtonWithdraw).isChecked)
                    "true"
                else
                    "false"
            val floatWay =
                if (findViewById<TextView>(R.id.tvunits3).text.toString() == getString(R.string.floats_price))
                    "1"
                else
                    "0"

            val cnyRate =
                if (findViewById<RelativeLayout>(R.id.rlrates).visibility == View.VISIBLE)
                    findViewById<FocusEditText>(R.id.et_cnyprice18).text.toString()
                else
                    ""

            appComponent.rxErrorHandler().let {
                otcApi.publishGoods(
                    PublishAdVo(
                        findViewById<EditText>(R.id.etmarks).text.toString(),
                        "",
                        findViewById<FocusEditText>(R.id.etmincnynum).text.toString(),
                        canSendWithdrawSms,
                        "CNY",
                        DESUtil.encryptDesEdeHex(
                            findViewById<EditText>(R.id.et_advpwd).text.toString(),
                            true
                        ),
                        payment,
                        findViewById<FocusEditText>(R.id.et_cnyprice).text.toString(),
                        findViewById<FocusEditText>(R.id.tradeusdtnum).text.toString(),
                        "USDT",
                        "2",
                        floatWay,
                        cnyRate
                    )
                ).compose(RxUtils.applySchedulers(this, true))!!.map(ApiFunc1()).subscribe(
                    object : ErrorHandleSubscriber<String>(it) {

                        override fun onNext(t: String) {
                            ToastUtils.showShort(getString(R.string.publish_success))
                            findViewById<FocusEditText>(R.id.et_cnyprice).setText("")
                            findViewById<FocusEditText>(R.id.tradeusdtnum).setText("")
                            findViewById<FocusEditText>(R.id.etmincnynum).setText("")
                            findViewById<EditText>(R.id.etmarks).setText("")
                            findViewById<EditText>(R.id.et_advpwd).setText("")

                            // After a sell advertisement, both sides are reloaded; the sell reload
                            // also refreshes the available balance.
                            loadBuyLimits()
                            loadSellLimits()

                            findViewById<ImageView>(R.id.ivwechat).setImageResource(R.mipmap.otc_unselected_wechat)
                            findViewById<ImageView>(R.id.ivalipay).setImageResource(R.mipmap.otc_unselected_alipay)
                            findViewById<ImageView>(R.id.ivbankcard).setImageResource(R.mipmap.otc_unselected_bank)

                            selectedWechat = 0
                            selectedAlipay = 0
                            selectedBankCard = 0

                            findViewById<FocusEditText>(R.id.et_cnyprice18).setText("")
                            findViewById<FocusEditText>(R.id.et_cnyprice18).setText("")
                            findViewById<FocusEditText>(R.id.et_cnyprice).setText("")
                            if (findViewById<TextView>(R.id.tvunits3).text.toString()
                                == getString(R.string.floatprices)
                            ) {
                                findViewById<FocusEditText>(R.id.et_cnyprice).setText(
                                    findViewById<TextView>(R.id.tvnewstprice).getText()
                                        .toString().replace("CNY", "")
                                )
                            }
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                        }
                    })
            }
        }
    }

    /**
     * Fetches the buy-side settings (CNY, USDT, type "1") and caches them in buyConfig. The limits
     * text is updated only while the buy tab is active, so a late response cannot overwrite the
     * sell tab's text.
     */
    private fun loadBuyLimits() {
        appComponent.rxErrorHandler().let {
            otcApi.getGoodsSettings("CNY", "USDT", "1")
                .compose(RxUtils.applySchedulers(this, true))!!
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<AdvCoinfigRes>(it) {

                    override fun onNext(assetsinfo: AdvCoinfigRes) {
                        buyConfig = assetsinfo
                        if (tabType == 1) {
                            showLimits(assetsinfo)
                        }
                        // Payment icons are only ever made visible, so after both loaders have
                        // run, the icons shown are the union of both sides' payment lists.
                        showPaymentIcons(assetsinfo.paymentList)

                        // Both loaders set the same hint on the percentage field, so the response
                        // that arrives last decides which side's bounds it shows.
                        findViewById<FocusEditText>(R.id.et_cnyprice18).setHint(
                            getString(
                                R.string.floatrules,
                                "100",
                                assetsinfo.upFloat,
                                assetsinfo.downFloat
                            )
                        )
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
        }
    }

    /**
     * Fetches the sell-side settings (type "2") and caches them in sellConfig; the limits text is
     * updated only while the sell tab is active.
     */
    private fun loadSellLimits() {
        appComponent.rxErrorHandler().let {
            otcApi.getGoodsSettings("CNY", "USDT", "2")
                .compose(RxUtils.applySchedulers(this, true))!!
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<AdvCoinfigRes>(it) {

                    override fun onNext(assetsinfo: AdvCoinfigRes) {
                        sellConfig = assetsinfo
                        if (tabType == 2) {
                            showLimits(assetsinfo)
                        }
                        // Shows syAccount, formatted to the stored USDT precision, as the
                        // available amount, which is shown only on the sell tab.
                        findViewById<TextView>(R.id.etremainbtc1).setText(
                            MoneyUtils.splitMoneyByPrecise(
                                assetsinfo.syAccount,
                                SmartSpUtil.getUsdtPrecise()
                            )
                        )
                        showPaymentIcons(assetsinfo.paymentList)

                        findViewById<FocusEditText>(R.id.et_cnyprice18).setHint(
                            getString(
                                R.string.floatrules,
                                "100",
                                assetsinfo.upFloat,
                                assetsinfo.downFloat
                            )
                        )
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
        }
    }

    /**
     * Fills the limits text with the single-advertisement maximum, the single-advertisement
     * minimum and the daily maximum. The two single values are formatted to USDT precision, the
     * minimum's precision being read from SpUtil with 6 as the default.
     */
    private fun showLimits(config: AdvCoinfigRes?) {
        findViewById<TextView>(R.id.tvadvlimits).setText(
            this.getString(
                R.string.pubadvslimits,
                MoneyUtils.splitMoneyByPrecise(config?.singleGoodsMax?.toDouble(), SmartSpUtil.getUsdtPrecise()),
                MoneyUtils.splitMoneyByPrecise(
                    config?.singleGoodsMin?.toDouble(),
                    SpUtil.getInt(this, "usdtprecise", 6)
                ),
                MoneyUtils.splitMoney2ExZero(config?.daySingleMax)
            )
        )
    }

    /**
     * Makes each payment-method icon visible when its code appears in the list; returns at once
     * for a null or empty list.
     */
    private fun showPaymentIcons(paymentList: MutableList<PaymentInfo?>?) {
        if (paymentList.isNullOrEmpty()) {
            return
        }

        // Unknown codes are ignored, and no icon is ever hidden here, so icons that were shown
        // stay visible.
        for (pay in paymentList) {
            if (pay!!.paymentType == "03") {
                findViewById<ImageView>(R.id.ivwechat).visibility = View.VISIBLE
            } else if (pay.paymentType == "02") {
                findViewById<ImageView>(R.id.ivalipay).visibility = View.VISIBLE
            } else if (pay.paymentType == "01") {
                findViewById<ImageView>(R.id.ivbankcard).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Supplies the layout resource for the base activity to inflate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otc_publish_ad
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Switches the visible side to 1 (buy) or 2 (sell). It updates the tab selection and the rows
     * shown only for selling, and refills price, quantity, minimum and remarks from advDetail. It
     * does not update the limits text.
     */
    private fun switchTab(tabId: Int) {
        // Tapping the tab that is already selected does nothing, so any typed values are kept.
        if (tabType == tabId) {
            return
        }

        tabType = tabId
        if (tabId == 1) {
            findViewById<TabItemTitle>(R.id.titBuy).isSelected = true
            findViewById<TabItemTitle>(R.id.titSell).isSelected = false

            findViewById<RelativeLayout>(R.id.rl_needfollow).visibility = View.GONE

            // These values are overwritten from advDetail on every switch, so without a prefilled
            // advertisement, switching sides clears the fields.
            findViewById<FocusEditText>(R.id.et_cnyprice).setText(advDetail?.price)
            findViewById<FocusEditText>(R.id.tradeusdtnum).setText(advDetail?.quantity)
            findViewById<FocusEditText>(R.id.etmincnynum).setText(advDetail?.minAmount)
            findViewById<EditText>(R.id.etmarks).setText(advDetail?.comment)

            findViewById<RelativeLayout>(R.id.rl_canusedamout1).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_needfollow).visibility = View.GONE

            findViewById<TextView>(R.id.tvnots).visibility = View.GONE
            findViewById<TextView>(R.id.tvbuytips).visibility = View.GONE
        } else {
            findViewById<TabItemTitle>(R.id.titBuy).isSelected = false
            findViewById<TabItemTitle>(R.id.titSell).isSelected = true

            findViewById<FocusEditText>(R.id.et_cnyprice).setText(advDetail?.price)

            // The sell side shows the withdraw switch row, the available amount row and both tip
            // texts.
            findViewById<RelativeLayout>(R.id.rl_needfollow).visibility = View.VISIBLE
            findViewById<FocusEditText>(R.id.tradeusdtnum).setText(advDetail?.quantity)
            findViewById<FocusEditText>(R.id.etmincnynum).setText(advDetail?.minAmount)
            findViewById<EditText>(R.id.etmarks).setText(advDetail?.comment)

            findViewById<RelativeLayout>(R.id.rl_canusedamout1).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_needfollow).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvnots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvbuytips).visibility = View.VISIBLE
        }
    }

    /**
     * Wires the input formatters and click handlers, reads the cached user info, then prefills
     * from the intent. The prefill runs last so that it happens after the listeners are set up.
     * Finally it posts a PublishAdVo1 on the default RxBus.
     */
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // 格式化
        LimitDecimalUtil.limitPriceDecimal(
            findViewById<FocusEditText>(R.id.et_cnyprice18),
            "ETH",
            { s -> onFloatPercentChanged(s) })
        // setOnClickListener keeps only the last listener, so this handler is replaced below by
        // openChooseCoin, which starts the same chooser.
        findViewById<TextView>(R.id.tvunits).setOnClickListener { v -> onUnitsClick() }

        // 获取用户信息
        userInfo = RxCacheUtil.instance.userInfo

        findViewById<TextView>(R.id.tvunits3).setOnClickListener { openChoosePrice() }

        findViewById<TextView>(R.id.tvunits).setOnClickListener { openChooseCoin() }

        LimitDecimalUtil.limitAmountDecimal(
            findViewById<FocusEditText>(R.id.et_cnyprice),
            "ETH",
            { s -> onPriceInput(s) })
        LimitDecimalUtil.limitAmountDecimal(
            findViewById<FocusEditText>(R.id.etmincnynum),
            "ETH",
            { s -> onMinAmountInput(s) })

        // The quantity field is limited with the "USDTPRECE" setting, while the price and minimum
        // fields use "ETH".
        LimitDecimalUtil.limitPriceDecimal(
            findViewById<FocusEditText>(R.id.tradeusdtnum),
            "USDTPRECE",
            { s -> onQuantityInput(s) })

        // 买
        findViewById<TabItemTitle>(R.id.titBuy).setOnFastClickListener { this.switchTab(1) }

        //卖
        findViewById<TabItemTitle>(R.id.titSell).setOnFastClickListener { this.switchTab(2) }

        // 微信
        findViewById<ImageView>(R.id.ivwechat).setOnClickListener { v -> toggleWechat() }

        // 支付宝
        findViewById<ImageView>(R.id.ivalipay).setOnClickListener { v -> toggleAlipay() }
        // 银行卡
        findViewById<ImageView>(R.id.ivbankcard).setOnClickListener { v -> toggleBankCard() }

        // Shows or hides the trade password and updates the eye icon to match.
        findViewById<ImageView>(R.id.ivHideOrShowTransPwd).setOnFastClickListener {
            TextViewUtils.togglePasswordVisibility(
                findViewById<EditText>(R.id.et_advpwd),
                findViewById<ImageView>(R.id.ivHideOrShowTransPwd)
            )
        }

        // 下一步
        findViewById<TextView>(R.id.btnNext).setOnClickListener { v ->
            validateAndPublish()
        }

        // 填写详细参数
        fillOrderDetail()


        // Posted once per initData with an empty argument; this class does not read it.
        RxBus.getDefault().post(PublishAdVo1(""))
    }

    /**
     * Handles results from both the coin chooser and the price-mode chooser without checking
     * requestCode. Each extra that is present is applied, and nothing is applied unless the result
     * is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            val recordCp = data?.getStringExtra("coinname")
            val recordFw = data?.getStringExtra("floatway")

            if (recordCp != null) {
                // Requires the value to contain "/", since pairParts[1] is read. For "USDT/CNY",
                // the unit labels become USDT and CNY, and coinPair and the tvunits label become
                // "CNY/USDT".
                val pairParts = recordCp.split("/")
                findViewById<TextView>(R.id.tvpriceunit2).setText(pairParts[0])
                findViewById<TextView>(R.id.tvpriceunit311).setText(pairParts[1])
                findViewById<TextView>(R.id.tvpriceunit1).setText(pairParts[1])

                coinPair = pairParts[1] + "/" + pairParts[0]
                findViewById<TextView>(R.id.tvunits).setText(coinPair)

                findViewById<TextView>(R.id.tvpriceunit1).setText(pairParts[1])
                findViewById<TextView>(R.id.tvpriceunit2).setText(pairParts[0])
            }

            // The returned text becomes the mode label directly, and the floating/fixed decision
            // is then made by comparing it with floats_price.
            if (recordFw != null) {
                findViewById<TextView>(R.id.tvunits3).setText(recordFw)

                if (findViewById<TextView>(R.id.tvunits3).text.toString()
                    == getString(R.string.floats_price)
                ) {
                    // Floating mode shows the rates row, locks the price field and copies the
                    // displayed latest price into it without "CNY"; fixed mode hides the row,
                    // unlocks the field and clears it.
                    findViewById<RelativeLayout>(R.id.rlrates).visibility = View.VISIBLE

                    findViewById<FocusEditText>(R.id.et_cnyprice).setEnabled(false)
                    findViewById<FocusEditText>(R.id.et_cnyprice).setText(
                        findViewById<TextView>(R.id.tvnewstprice).getText().toString().replace(
                            "CNY", ""
                        )
                    )
                } else {
                    findViewById<RelativeLayout>(R.id.rlrates).visibility = View.GONE
                    findViewById<FocusEditText>(R.id.et_cnyprice).setEnabled(true)
                    findViewById<FocusEditText>(R.id.et_cnyprice).setText("")
                }
            }
        }
    }

    /**
     * Opens the coin chooser with the current pair label; the result comes back in
     * onActivityResult.
     */
    private fun openChooseCoin() {
        ChooseCoinActivity.Companion.start(this, findViewById<TextView>(R.id.tvunits).getText().toString())
    }

    /**
     * Passes 0 when the current mode is floating and 1 otherwise; the choice comes back as the
     * floatway extra.
     */
    private fun openChoosePrice() {
        ChoosePriceActivity.Companion.start(
            this, if (!findViewById<TextView>(R.id.tvunits3).getText().toString().equals(
                    getString(
                        R.string.floats_price
                    )
                )
            ) 1 else 0
        )
    }

    companion object {
        /**
         * Opens this screen with an advertisement JSON to prefill; with a null activity it returns
         * without starting, so the later safe call always has an activity.
         */
        fun start(activity: FragmentActivity?, orderDetailJson: String) {
            val intentToOpen = Intent(activity ?: return, OtcPubAdvActivity::class.java)
            intentToOpen.putExtra("ORDER_DETAIL", orderDetailJson)
            activity?.startActivity(intentToOpen)
        }
    }

    /**
     * Listens for OTC price updates on the event bus, then subscribes to the socket price channel.
     * The subscription is released in onDestroy.
     */
    override fun initListener() {
        super.initListener()
        RxBusUtils.instance.bindEvent(this) { event: BusEvent ->
            val action = event.action
            val obj = event.obj
            // Only "update_otc_cny_last_price" events carrying a NewstPrice are used; everything
            // else is ignored.
            if (action != "update_otc_cny_last_price") {
                return@bindEvent
            }
            if (obj !is NewstPrice) {
                return@bindEvent
            }
            if (obj.ticker != null && obj.ticker.marketPrice != null) {
                val newstPrice = obj.ticker.marketPrice.toDouble()
                // marketPrice holds the number alone, while the label adds "CNY"; other code
                // strips that suffix with replace("CNY", "") when it reads the label back.
                marketPrice = MoneyUtils.splitMoney2ExZero(obj.ticker.marketPrice)

                findViewById<TextView>(R.id.tvnewstprice).setText(marketPrice + "CNY")

                // In floating mode, the price field is filled only while it is empty, so a value
                // already computed from the percentage is not overwritten by each tick.
                val flOpened = findViewById<RelativeLayout>(R.id.rlrates).visibility == View.VISIBLE
                if (flOpened) {
                    if (TextUtils.isEmpty(
                            findViewById<FocusEditText>(R.id.et_cnyprice).getText().toString().trim()
                        )
                    ) {
                        findViewById<FocusEditText>(R.id.et_cnyprice).setText(marketPrice)
                    }
                }
            }
        }
        // Subscribed after the bus handler is bound, so the first price push has a receiver.
        SocketMsgManager.subscribeOtcPrice()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with subscribeOtcPrice in initListener, so the feed stops when this screen is
        // destroyed.
        SocketMsgManager.unsubscribeOtcPrice()
    }

    /**
     * Both sides are reloaded on every resume, including the return from a chooser activity, so
     * the cached limits and the available amount stay current.
     */
    override fun onResume() {
        super.onResume()

        loadBuyLimits()
        loadSellLimits()
    }

    /**
     * Stores the component and creates the Retrofit services. Every request method reads these
     * lateinit fields, so a request made before this method runs would throw
     * UninitializedPropertyAccessException.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent

        otcApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    /**
     * Position 0 selects buy and any other position selects sell. It sets tabType and the
     * sell-only rows, then shows the cached limits and payment icons for that side if they have
     * loaded, without refilling the input fields.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            tabType = 1
            findViewById<TextView>(R.id.tvnots).visibility = View.GONE
            findViewById<TextView>(R.id.tvbuytips).visibility = View.GONE

            findViewById<RelativeLayout>(R.id.rl_needfollow).visibility = View.GONE

            if (buyConfig != null) {
                if (tabType == 1) {
                    showLimits(buyConfig)
                }
                showPaymentIcons(buyConfig!!.paymentList)
            }
        } else {
            // 卖
            findViewById<TextView>(R.id.tvnots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvbuytips).visibility = View.VISIBLE

            tabType = 2

            findViewById<RelativeLayout>(R.id.rl_needfollow).visibility = View.VISIBLE

            if (sellConfig != null) {
                if (tabType == 2) {
                    showLimits(sellConfig)
                }
                showPaymentIcons(sellConfig!!.paymentList)
            }
        }
    }
}
