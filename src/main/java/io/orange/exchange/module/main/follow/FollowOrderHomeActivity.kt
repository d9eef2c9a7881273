package io.orange.exchange.module.main.follow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.customview.BindPhonePopup
import io.orange.exchange.databinding.ActivityFollowOrderHomeBinding
import io.orange.exchange.mvp.entity.request.BaseSymbolVO
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Hosts one FollowOrderFragment in R.id.flFragment. For a logged-in user whose saved flag says the
 * full follow account is not set up yet, it checks the server status and shows a popup that either
 * creates that account or leaves the screen.
 */
class FollowOrderHomeActivity : BaseModelActivity<ActivityFollowOrderHomeBinding>() {

    companion object {
        /**
         * The elvis return runs before the Intent is built, so a null context starts nothing.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, FollowOrderHomeActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private lateinit var appComponent: AppComponent

    /**
     * Both lateinit fields set here are read by the request methods, so this must run before
     * initData reaches checkFullFollowOrder.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.followOrderApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    private lateinit var fragmentManager: FragmentManager
    private lateinit var followOrderApi: FollowOrderApi
    private var bindPhonePopup: BindPhonePopup? = null

    /**
     * This default instance is replaced in initView by the restored fragment after recreation, so
     * refreshCurrentPage calls reach the fragment that is actually attached.
     */
    private var followOrderFragment = FollowOrderFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView must come first, because initData can lead to refreshCurrentPage on
        // followOrderFragment, which must already point at the attached fragment.
        initView()
        initData()
    }

    override fun initContentViewId() = R.layout.activity_follow_order_home

    private fun initData() {
        // Closes this screen whenever a GoConract event is posted on the default bus. The
        // subscription is keyed to this activity and its callback runs on the main thread.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object :  RxBus.Callback<GoConract>() {
            override fun onEvent(conract: GoConract?) {
                finish()
            }
        })
        checkFullFollowOrder()
    }

    private fun checkFullFollowOrder() {
        // A logged-out user never gets the popup. Once the flag is stored as true, later visits
        // skip both the status request and the popup. The status load and the popup start
        // together, so the popup is already visible while the request is pending.
        if (RxCacheUtil.instance.isLoggedIn() && !SmartSpUtil.getHasInitFullFollowOrder()) {
            loadFollowOrderStatus()
            showGrantPopup()
        }
    }

    private fun initView() {
        fragmentManager = supportFragmentManager
        // After recreation the fragment manager already holds the fragment, and adding a new one
        // would put a second fragment in the same container.
        val restored = fragmentManager.findFragmentById(R.id.flFragment) as? FollowOrderFragment
        if (restored != null) {
            followOrderFragment = restored
        } else {
            fragmentManager.beginTransaction().add(R.id.flFragment, this.followOrderFragment).commit()
        }
    }

    private fun requestFullFollowOrder() {
        // Sends an empty symbol, and ApiFunc1 maps the response to a message string that is shown
        // as a toast. Both callbacks call hideLoading, so the loading state ends on either
        // outcome.
        this.followOrderApi.createCfdFollowAccount(BaseSymbolVO(""))
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        hideLoading()
                        // On failure the server status is fetched again. If the account exists
                        // anyway, that check stores true and closes the popup.
                        loadFollowOrderStatus()
                    }

                    override fun onNext(t: String) {
                        hideLoading()
                        // Storing true makes checkFullFollowOrder skip the popup on later visits
                        // and turns the confirm button into a plain dismiss.
                        SmartSpUtil.saveHasInitFullFollowOrder(true)
                        ToastUtils.showShort(t)
                        dismissBindPhonePopup()
                        followOrderFragment.refreshCurrentPage()
                    }

                })
    }

    private fun dismissBindPhonePopup() {
        // Does nothing when the popup was never built or is already hidden.
        if(bindPhonePopup != null && bindPhonePopup!!.isShowing) {
            bindPhonePopup?.dismiss()
        }
    }

    private fun loadFollowOrderStatus() {
        // This status check passes false to applySchedulers, where the create request passes true.
        // The ApiFunc result is cast to Boolean in onNext.
        this.followOrderApi.hasCfdFollowAccount()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<Any>(appComponent.rxErrorHandler()) {
                    private fun handleResult(hasFollowOrder: Boolean) {
                        // When true, it closes the popup, stores the flag and refreshes the
                        // fragment. When false, it stores false so the next visit checks again.
                        if(ObjectUtils.isNotEmpty(hasFollowOrder) && hasFollowOrder) {
                            dismissBindPhonePopup()
                            SmartSpUtil.saveHasInitFullFollowOrder(true)
                            followOrderFragment.refreshCurrentPage()
                        } else {
                            SmartSpUtil.saveHasInitFullFollowOrder(false)
                        }
                    }

                    // Errors go only to the shared error handler, and the saved flag is left as it
                    // was.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }

                    override fun onNext(t: Any) {
                        handleResult(t as Boolean)
                    }
                })
    }

    @SuppressLint("CheckResult")
    private fun showGrantPopup() {
        // An existing popup is shown again instead of being rebuilt when isShowing is false. This keeps
        // its click handlers and terms text.
        if (bindPhonePopup != null && !bindPhonePopup!!.isShowing) {
            bindPhonePopup?.showPopupWindow()
            return
        }
        // Built at most once per activity, because later calls take the early return above.
        bindPhonePopup = BindPhonePopup(this)
        val tvAgreement = bindPhonePopup?.findViewById<TextView>(com.mix.app.R.id.tvAgreement)
        bindPhonePopup?.findViewById<TextView>(com.mix.app.R.id.btnSure)?.setOnFastClickListener {
            // Creates the account only while the flag is false. After the status check or a
            // successful create stores true, the button just closes the popup.
            if (SmartSpUtil.getHasInitFullFollowOrder()) {
                bindPhonePopup?.dismiss()
            } else {
                requestFullFollowOrder()
            }
        }
        bindPhonePopup?.findViewById<TextView>(R.id.btnCancel)?.setOnFastClickListener {
            bindPhonePopup?.dismiss()
            finish()
        }
        tvAgreement?.let {
            setTermsView(it)
        }
        bindPhonePopup?.setOutSideDismiss(false)
        // The last setOutSideDismiss call, with false, is the one in effect. With back press also
        // disabled, the popup closes only through its buttons or the request callbacks.
        bindPhonePopup?.setBackPressEnable(false)
        bindPhonePopup?.setOutSideDismiss(true)
        bindPhonePopup?.setOutSideDismiss(false)
        bindPhonePopup?.setPopupGravity(Gravity.CENTER)
        bindPhonePopup?.showPopupWindow()
    }

    private fun setTermsView(view: TextView) {
        // The text is the permission sentence, then a space, then two link spans with nothing
        // between them. Each link opens its agreement page in the web view, titled with the same
        // string.
        val span = SpannableStringBuilder()
        span.append(getString(R.string.ensure_permission)).append(" ")
        val appreament = getString(R.string.follow_appreament)
        span.append(
            TextViewUtils.buildLinkSpan(appreament, getColor(R.color.app_main_color)) {
                WebViewUtils.openWebPage(
                    this,
                    this.getString(R.string.follow_appreament),
                    WebViewUtils.getDocumentaryServicesUrl(this)
                )
            }
        )
        val contra_appreament = getString(R.string.contra_appreament)
        span.append(
            TextViewUtils.buildLinkSpan(contra_appreament, getColor(R.color.app_main_color)) {
                WebViewUtils.openWebPage(
                    this,
                    this.getString(R.string.contra_appreament),
                    WebViewUtils.getContractualAgreementUrl(this)
                )
            }
        )
        // The transparent highlight hides the tap background on the links. LinkMovementMethod is
        // what lets the spans receive clicks.
        view.highlightColor = getColor(R.color.transparent)
        view.text = span
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
