/*
 * Collects a recipient's name, phone, region and detailed address for the address identified by
 * the "id" extra, and submits them through MineApi.fillInAddress. The confirm button first checks
 * that each field is non-blank, then opens a confirmation popup. The popup's Sure button sends the
 * request, and its Cancel button only dismisses the popup. On success AddressSaveSubscriber
 * reports the message, notifies other screens and closes this one; failures go to the app's
 * RxErrorHandler.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.request.Addaddreass
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.concurrent.TimeUnit

class AddressMangerActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent
    /**
     * Sent as the first value of the request. It stays empty until initData reads the "id" extra.
     */
    private var addressId = ""

    companion object {
        fun start(activity: FragmentActivity?, id: String) {
            val intent = Intent(activity ?: return, AddressMangerActivity::class.java)
            intent.putExtra("id", id)
            activity?.startActivity(intent)
        }
    }

    private fun saveAddress(popup: QuickPopup?, view: View) {
        // The tapped Sure view stays disabled while the request runs. doFinally re-enables it
        // after success, error or disposal, so taps during the request send nothing more.
        view.isEnabled = false
        // Addaddreass takes the detailed address before the name, phone and region, an order that
        // differs from the on-screen field order.
        requestApi.fillInAddress(Addaddreass(addressId, findViewById<EditText>(R.id.etvdetailadd).text.toString(),
            findViewById<EditText>(R.id.etPhoneOrEmail).text.toString(),
            findViewById<EditText>(R.id.etphonnum).text.toString(),
            findViewById<EditText>(R.id.ettvarea).text.toString()))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .doFinally { view.isEnabled = true }
            .subscribe(AddressSaveSubscriber(popup, this, appComponent.rxErrorHandler()))
    }

    private fun dismissPopup(popup: QuickPopup?, view: View) {
        popup?.dismiss()
    }

    private fun onCancelClick(popup: QuickPopup?, view: View) {
        dismissPopup(popup, view)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        addressId = intent.getStringExtra("id").toString()

        // throttleFirst passes the first tap and drops others within the next 500 ms. For example,
        // taps at 0 ms and 300 ms run the checks once.
        findViewById<TextView>(R.id.btnSure).clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Fields are checked in the order name, phone, region, detail, and only the first
            // blank one gets a toast. Because of trim, whitespace-only input counts as blank.
            if(findViewById<EditText>(R.id.etPhoneOrEmail).text.toString().trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.inputname))
                return@subscribe
            }
            if(findViewById<EditText>(R.id.etphonnum).text.toString().trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.input_phone))
                return@subscribe
            }
            if(findViewById<EditText>(R.id.ettvarea).text.toString().trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.str_inputadd))
                return@subscribe
            }
            if(findViewById<EditText>(R.id.etvdetailadd).text.toString().trim().isEmpty()){
                ToastUtils.showShort(getString(R.string.input_detailadd))
                return@subscribe
            }

            val popup: QuickPopup? = QuickPopupBuilder.with(this@AddressMangerActivity)
                .contentView(R.layout.popup_follow_unwind_new)
                .config(QuickPopupConfig()
                    .gravity(Gravity.CENTER))
                .show()
            // Every lookup goes through the nullable popup, so if show() gives null, no text is
            // set and neither button is wired.
            val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
            val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
            val tvTitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
            val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)
            tvDesc?.text = getString(R.string.ensureaddress)
            tvTitle?.text = getString(R.string.remind11)

            tvSure?.setOnClickListener {
                saveAddress(popup, it)
            }

            // Cancel only closes the popup; the form keeps its contents on screen.
            tvCancel?.setOnClickListener { onCancelClick(popup, it) }
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_orderaddress
    }

}
