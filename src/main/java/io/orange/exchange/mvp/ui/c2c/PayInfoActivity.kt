/*
 * Shows the payment details of one C2C trade and lets the user confirm that they have paid. The
 * trade number comes from the "tradeNo" intent extra. setupActivityComponent keeps the component
 * and builds the C2CApi service. initData then runs bindViews, which loads the pay info and wires
 * the copy and confirm buttons. The loaded C2CPayInfo is rendered by bindPayInfo, which picks the
 * status text and whether the confirm button shows from payState. Confirming opens a centred
 * popup. Its sure button sends confirmTrade, and on success the activity posts SureC2cOrderSuccess
 * on RxBus, shows the server message and closes.
 */
package io.orange.exchange.mvp.ui.c2c

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.SureC2cOrderSuccess
import io.orange.exchange.mvp.entity.response.C2CPayInfo
import io.orange.exchange.mvp.model.api.C2CApi
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class PayInfoActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var appComponent: AppComponent
    /**
     * Lateinit, so loadPayInfo and submitPayment rely on setupActivityComponent having run first.
     */
    private lateinit var requestApi: C2CApi
    /**
     * Null when the extra is absent; it is passed unchanged to both getPayInfo and confirmTrade.
     */
    private var tradeNo: String? = null
    /**
     * Stays null until the first successful getPayInfo response.
     */
    private var payInfo: C2CPayInfo? = null
    /**
     * A new popup is built on every confirm tap, and cancel and sure dismiss the most recent one.
     */
    private var popup: QuickPopup? = null

    override fun initView(p0: Bundle?): Int {
        return R.layout.activity_pay_info
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(C2CApi::class.java)
    }

    @SuppressLint("CheckResult")
    override fun initData(p0: Bundle?) {
        bindViews()
    }

    companion object {
        fun start(activity: FragmentActivity?, tradeNo: String) {
            // A null activity makes start return before any Intent is built, so nothing is
            // launched.
            val intent = Intent(activity ?: return, PayInfoActivity::class.java)
            intent.putExtra("tradeNo", tradeNo)
            activity?.startActivity(intent)
        }
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.pay_info)
        // Starts the network load before the click listeners are attached; the response arrives
        // later and fills the views.
        readTradeNo()
        findViewById<TextView>(R.id.tvAccountCopy).setOnClickListener { copyAccountNumber(it) }
        findViewById<TextView>(R.id.tvNameCopy).setOnClickListener { copyAccountName(it) }
        findViewById<Button>(R.id.btnSure).setOnClickListener { onSureClick(it) }
    }

    private fun onSureClick(v: View) {
        showConfirmPopup()
    }

    private fun readTradeNo() {
        tradeNo = intent.getStringExtra("tradeNo")
        loadPayInfo(tradeNo)
    }

    private fun copyAccountName(view: View) {
        // Copies whatever tvAccountName currently shows, so after loading this is bankUserName or
        // "--".
        ClipboardUtils.copyText(findViewById<TextView>(R.id.tvAccountName).text.toString())
        showMessage(getString(R.string.had_copy_name_to_clipboard))
    }

    private fun copyAccountNumber(view: View) {
        // Copies the displayed bankCardNo rather than payInfo, so it works only once the text has
        // been set.
        ClipboardUtils.copyText(findViewById<TextView>(R.id.tvAcceptAccount).text.toString())
        showMessage(getString(R.string.had_copy_account_to_clipboard))
    }

    private fun loadPayInfo(tradeNo: String?) {
        // The map step turns the raw response into a C2CPayInfo before onNext. Failures go to the
        // app's rxErrorHandler through super.onError.
        requestApi
            .getPayInfo(tradeNo)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<C2CPayInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(t: C2CPayInfo) {
                    payInfo = t
                    bindPayInfo(t)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    private fun submitPayment() {
        requestApi
            .confirmTrade(tradeNo)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    // Tells RxBus subscribers that this trade was confirmed before the screen
                    // closes.
                    RxBus.getDefault().post(SureC2cOrderSuccess(""))
                    showMessage(t)
                    // Finishing happens only on success; on error the screen stays open so the
                    // user can confirm again.
                    finish()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    private fun showConfirmPopup() {
        // Tapping outside dismisses the popup, which has the same effect as cancel.
        popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_sure_cancle)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .dismissOnOutSideTouch(true)
            )
            .show()

        val cancelView = popup?.contentView?.findViewById<TextView>(R.id.tv_cancel)
        val sureView = popup?.contentView?.findViewById<TextView>(R.id.tv_sure)
        val tvTitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)

        cancelView?.setOnClickListener { cancel(it) }
        sureView?.setOnClickListener { sure(it) }
        tvTitle?.text = getString(R.string.sure_had_pay)

        this.popup?.showPopupWindow()
    }

    private fun cancel(v: View) {
        popup?.dismiss()
    }

    private fun sure(v: View) {
        // submitPayment is asynchronous, so the popup closes right away without waiting for the
        // response.
        submitPayment()
        popup?.dismiss()
    }

    private fun bindPayInfo(detail: C2CPayInfo) {
        // A null or empty name or bank is shown as "--".
        detail.bankUserName.also {
            findViewById<TextView>(R.id.tvAccountName).text =
                if (it.isNullOrEmpty()) "--" else it
        }
        detail.bankName.also {
            findViewById<TextView>(R.id.tvAcceptBank).text =
                if (it.isNullOrEmpty()) "--" else it
        }
        // bankCardNo is shown as is, with no "--" fallback.
        findViewById<TextView>(R.id.tvAcceptAccount).text = detail.bankCardNo
        findViewById<TextView>(R.id.tvTransMoney).text = MoneyUtils.splitMoney4ExZero(detail.total)
        // Only state 0 shows the confirm button. For example, payState 1 shows the uncharged text
        // and hides the button. Any value outside 0 to 3 leaves the status text and button as the
        // layout set them.
        when (detail.payState) {
            0 -> {
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.unpaid)
                findViewById<Button>(R.id.btnSure).visibility = View.VISIBLE
            }
            1 -> {
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.uncharged)
                findViewById<Button>(R.id.btnSure).visibility = View.GONE
            }
            2 -> {
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.canceled)
                findViewById<Button>(R.id.btnSure).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.had_charged)
                findViewById<Button>(R.id.btnSure).visibility = View.GONE
            }
        }
    }
}
