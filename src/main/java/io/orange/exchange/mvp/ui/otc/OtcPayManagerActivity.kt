/*
 * Shows the user's OTC payment methods in a swipeable list and lets them delete, edit, enable or
 * disable, or add one. initData fetches the KYC status first, and only when it arrives does
 * initWidget set up pull-to-refresh, the adapter and the add button, then load the list; onResume
 * re-reads the cached user and reloads an existing list. Item actions run only when the cached
 * user has a mobile number and transPassState is true; otherwise a dialog sends the user to bind a
 * phone or set a trade password. Swipe state is kept both in each item's openleft flag and by
 * closing SwipeMenuLayout rows by position, and each successful delete or toggle ends in
 * loadPayList, which clears every openleft flag and replaces the adapter data.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.otc.PayManagerAdapter
import io.orange.exchange.mvp.entity.request.OwnOtcPaymentModReqVO
import io.orange.exchange.mvp.entity.request.PaymentInfoReq
import io.orange.exchange.mvp.entity.response.CloseSwipe
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.OtcPayAway
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.ui.mine.BindPhoneActivity
import io.orange.exchange.mvp.ui.mine.TransPwdActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DESUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_pay_manager.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Uses no presenter; every request is made here straight from the Retrofit services, with errors
 * routed through the component's rxErrorHandler.
 */
class OtcPayManagerActivity : BoxExActivity<IPresenter>(), IView {
    /**
     * Created only in initRecyclerView, after the KYC status arrives, so the RxBus listener and
     * onResume check isInitialized before touching it.
     */
    private lateinit var payManagerAdapter: PayManagerAdapter
    /**
     * Cached user read in initData and again on each onResume; its mobile and transPassState
     * fields gate every item action.
     */
    private var userInfo: UserInfo? = null
    private var popup: QuickPopup? = null
    /**
     * Set when a KYC request succeeds; onResume reloads the list only when this is non-null and
     * the adapter exists.
     */
    private var kycRealNameStatus: KYCRealNameStatus? = null
    private lateinit var appComponent: AppComponent
    private lateinit var otcApi: OtcApi
    private lateinit var mineApi: MineApi
    var firstLoad: Boolean = true
    companion object {

        /**
         * A null context makes the method return before any Intent is built, so nothing is
         * launched.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, OtcPayManagerActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_manager
    }

    /**
     * Keeps the component for the rxErrorHandler that every subscriber in this class needs, and
     * builds the two API proxies that the other methods call.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.otcApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initListener() {
        super.initListener()
        // Listens on the main thread for CloseSwipe events, registered with this activity as the
        // tag.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(),object: RxBus.Callback<CloseSwipe>() {
            override fun onEvent(t: CloseSwipe?) {
                // Marks every item openleft = true, which later tells the cancel, delete-error and
                // edit paths to clear all flags and redraw instead of closing a single row.
                if (::payManagerAdapter.isInitialized && !payManagerAdapter.data.isNullOrEmpty()) {
                    payManagerAdapter.data?.forEach {
                        it.openleft = true
                    }
                    // Rows that are not currently bound give null, and the safe cast skips them;
                    // with 5 items and only rows 0 to 2 on screen, only those three are
                    // quick-closed.
                    for (i in 0 until payManagerAdapter.data.size) {
                        val view = payManagerAdapter.getViewByPosition(i, R.id.swipeMenu)
                        (view as? SwipeMenuLayout)?.quickClose()
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo
        // Loads the KYC status without a loading indicator; if it fails, initWidget never runs,
        // and onResume cannot build the list because it only reloads an adapter that already
        // exists.
        mineApi
            .getKycStatus()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                override fun onNext(t: KYCRealNameStatus) {
                    kycRealNameStatus = t
                    initWidget()
                }
            })
    }

    private fun initWidget() {
        // Pull-to-refresh reloads silently; loadPayList stops the refresh animation on both
        // success and error.
        refreshLayout.setOnRefreshListener {
            loadPayList(false)
        }

        // The adapter has to exist before loadPayList runs, because its onNext calls setNewData on
        // it.
        initRecyclerView()

        loadPayList(false)

        // Before opening the settings screen, tries to close each row's swipe menu; rows that are
        // unbound or are not a SwipeMenuLayout throw on the cast, and the empty catch ignores
        // them.
        btnAddPay.setOnFastClickListener {
            if (!payManagerAdapter.data.isNullOrEmpty()) {
                for (i in 0 until payManagerAdapter.data.size) {
                    try {
                        val view = payManagerAdapter.getViewByPosition(i, R.id.swipeMenu)
                        (view as SwipeMenuLayout).smoothClose()
                    } catch (ex: Exception) { }
                }
            }
            openPaySetting()
        }
    }

    /**
     * The KYC request here only refreshes the field, so the reload check below still sees the
     * value from before this request returns.
     */
    override fun onResume() {
        super.onResume()
        userInfo = RxCacheUtil.instance.userInfo
        if (RxCacheUtil.instance.isLoggedIn()) {
            mineApi
                .getKycStatus()
                .compose(RxUtils.applySchedulers(this, false))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: KYCRealNameStatus) {
                        kycRealNameStatus = t
                    }
                })
        }

        // On the first resume after creation the KYC call from initData is usually still pending,
        // so the adapter does not exist yet and no second load runs.
        if (kycRealNameStatus != null && ::payManagerAdapter.isInitialized) {
            loadPayList(false)
        }
    }

    /**
     * Shown by the adapter when the payment list is empty.
     */
    private fun createEmptyView(): View {
        val layoutEmptyView = View.inflate(this, R.layout.empty_view, null)
        val tvEmpty = layoutEmptyView.findViewById<TextView>(R.id.tv_empty_tips)
        tvEmpty.text = getString(R.string.no_record)
        return layoutEmptyView
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        payManagerAdapter = PayManagerAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val clickedAway = adapter.data[position] as OtcPayAway
                // Collapse every open swipe menu before handling the click
                if (!payManagerAdapter.data.isNullOrEmpty()) {
                    // A row that is off screen gives a null view, and the cast then throws; the
                    // empty catch skips that row.
                    for (index in 0 until payManagerAdapter.data.size) {
                        try {
                            val swipeView = payManagerAdapter.getViewByPosition(index, R.id.swipeMenu)
                            (swipeView as SwipeMenuLayout).smoothClose()
                        } catch (ex: Exception) { }
                    }
                }
                // Item actions need a bound phone and a trade password
                if (userInfo?.mobile.isNullOrEmpty()) {
                    // Without a mobile number, no action runs and the bind-phone prompt is shown
                    // instead.
                    showBindPhoneDialog()
                    return@setOnItemChildClickListener
                }
                // Only a transPassState of exactly true lets the action through; null or false
                // falls through to showSetTransPwdDialog at the end.
                if (userInfo?.transPassState != null && userInfo?.transPassState!!) {
                    when (view.id) {
                        R.id.tvdelete -> {
                            // Delete asks for the trade password in a popup that is centred and at
                            // least as wide as the screen.
                            val mBuyAndSellPopup: QuickPopup? = QuickPopupBuilder.with(this@OtcPayManagerActivity)
                                .contentView(R.layout.pop_paywaytranspwd)
                                .config(QuickPopupConfig()
                                    .gravity(Gravity.CENTER)
                                    .minWidth(ScreenUtils.getScreenWidth())
                                )
                                .show()

                            val btnCancel = mBuyAndSellPopup?.contentView?.findViewById<TextView>(R.id.btnCancel)

                            val btnSure = mBuyAndSellPopup?.contentView?.findViewById<TextView>(com.mix.app.R.id.btnSure)

                            val etTransPwd = mBuyAndSellPopup?.contentView?.findViewById<EditText>(com.mix.app.R.id.etTransPwd)
                            // Local to this popup, so each delete dialog opens with the password
                            // masked.
                            var isShowPwd: Boolean = false

                            val ivShowPwd = mBuyAndSellPopup?.contentView?.findViewById<ImageView>(com.mix.app.R.id.ivShowPwd)
                            ivShowPwd?.setOnClickListener {
                                isShowPwd = !isShowPwd
                                if (isShowPwd) {
                                    ivShowPwd.isSelected = true
                                    // Visible state: plain numeric input.
                                    etTransPwd?.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                                } else {
                                    ivShowPwd.isSelected = false
                                    // Adding the password variation masks the digits again.
                                    etTransPwd?.inputType = android.text.InputType.TYPE_CLASS_NUMBER or
                                            android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
                                }
                                // Moves the cursor back to the end of the typed text after the
                                // input type changes.
                                etTransPwd?.setSelection(etTransPwd.text.length)
                            }

                            // If this row was flagged by a CloseSwipe event, every flag is cleared
                            // and the list is redrawn; otherwise only this row's swipe menu is
                            // closed.
                            btnCancel?.setOnClickListener {
                                mBuyAndSellPopup?.dismiss()
                                val away = adapter.data[position] as OtcPayAway
                                if (away.openleft != null && away.openleft!!) {
                                    if (!payManagerAdapter.data.isNullOrEmpty()) {
                                        payManagerAdapter.data.forEach {
                                            it.openleft = false
                                        }
                                        payManagerAdapter.notifyDataSetChanged()
                                    }
                                }else {
                                    try {
                                        val view = payManagerAdapter.getViewByPosition(position, R.id.swipeMenu)
                                        (view as SwipeMenuLayout).smoothClose()
                                    }catch (ex: Exception) { }
                                }
                            }

                            btnSure?.setOnClickListener {
                                // An empty password stops here with a toast and the popup stays
                                // open.
                                if (etTransPwd?.text.toString().isNullOrEmpty()) {
                                    ToastUtils.showShort(this@OtcPayManagerActivity.getString(R.string.please_input_trans_pwd))
                                    return@setOnClickListener
                                }
                                val away = adapter.data[position] as OtcPayAway
                                // The encrypted password is written onto the list item itself, and
                                // the whole item is then sent as the delete request body.
                                away.payPassword = DESUtil.encryptDesEdeHex(etTransPwd?.text.toString(),true)
                                otcApi
                                    .deletePayment(away)
                                    .compose(RxUtils.applySchedulers(this@OtcPayManagerActivity, false))
                                    .map(ApiFunc1())
                                    .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                                        // Shows the server's message and reloads, which also
                                        // resets every openleft flag.
                                        override fun onNext(t: String) {
                                            ToastUtils.showShort(t)
                                            popup?.dismiss()
                                            loadPayList(false)
                                        }

                                        // After the default error handling, restores the swipe
                                        // state the same way the cancel button does, unless the
                                        // list is already empty.
                                        override fun onError(t: Throwable) {
                                            super.onError(t)
                                            popup?.dismiss()
                                            if (payManagerAdapter.data.isNullOrEmpty()) {
                                                return
                                            }
                                            val away = adapter.data[position] as OtcPayAway
                                            if (away.openleft != null) {
                                                if (away.openleft!!) {
                                                    if (!payManagerAdapter.data.isNullOrEmpty()) {
                                                        payManagerAdapter.data.forEach {
                                                            it.openleft = false
                                                        }
                                                        payManagerAdapter.notifyDataSetChanged()
                                                    }
                                                    return
                                                }
                                            }
                                            try {
                                                val view = payManagerAdapter.getViewByPosition(position, R.id.swipeMenu)
                                                (view as SwipeMenuLayout).smoothClose()
                                            }catch (ex: Exception) { }
                                        }
                                    })
                                // The popup closes as soon as the request is sent, without waiting
                                // for the result.
                                mBuyAndSellPopup?.dismiss()
                            }
                        }

                        // Edit fetches the full record by account and payment type, with a loading
                        // indicator since the default scheduler call is used.
                        R.id.tvEdit -> {
                            val away = adapter.data[position] as OtcPayAway
                            otcApi
                                .queryPaymentInfo(PaymentInfoReq(away.account,away.paymentType))
                                .compose(RxUtils.applySchedulers(this@OtcPayManagerActivity))
                                .map(ApiFunc())
                                .subscribe(object : ErrorHandleSubscriber<OtcPayAway>(appComponent.rxErrorHandler()) {
                                    override fun onNext(otcPayAwayss: OtcPayAway) {
                                        // Both branches open the settings screen with the fetched
                                        // record as JSON; they differ only in how the swipe state
                                        // is reset first.
                                        if (away.openleft != null) {
                                            if (away.openleft!!) {
                                                if (!payManagerAdapter.data.isNullOrEmpty()) {
                                                    payManagerAdapter.data.forEach {
                                                        it.openleft = false
                                                    }
                                                    payManagerAdapter.notifyDataSetChanged()
                                                }
                                                OtcPaySettingActivity.start(this@OtcPayManagerActivity,JSONUtil.toJson2(otcPayAwayss))
                                                return
                                            }
                                        }
                                        try {
                                            val view = payManagerAdapter.getViewByPosition(position, R.id.swipeMenu)
                                            (view as SwipeMenuLayout).smoothClose()
                                        }catch (ex: Exception) { }
                                        OtcPaySettingActivity.start(this@OtcPayManagerActivity,JSONUtil.toJson2(otcPayAwayss))
                                    }
                                })
                        }

                        com.mix.app.R.id.switchButtonWithdraw -> {
                            // The switch's own click is handled here; the server is asked to
                            // change state only if handleEnableToggle allows it.
                            handleEnableToggle(adapter.data[position] as OtcPayAway)
                        }
                    }
                    return@setOnItemChildClickListener
                }
                showSetTransPwdDialog()
            }
            // Binding ties the adapter to this RecyclerView, which getViewByPosition needs in
            // order to find row views.
            bindToRecyclerView(mRecyclerView)
            setEmptyView(createEmptyView())
        }
        mRecyclerView?.adapter = payManagerAdapter
    }

    /**
     * Turning a method off is allowed only while at least two are enabled. With two enabled, the
     * filter counts 2 and the request is sent; with one, notifyDataSetChanged redraws the switch
     * back to enabled and a toast explains the limit. Turning one on is always sent, and an empty
     * list does nothing.
     */
    private fun handleEnableToggle(away: OtcPayAway) {
        if (!payManagerAdapter.data.isNullOrEmpty()) {
            // At least one payment method has to stay enabled
            if (away.enable) {
                val openways = ArrayList<Any>()
                payManagerAdapter.data.filterTo(openways) {
                    val status = it as OtcPayAway
                    status.enable
                }

                if (openways.size > 1) {
                    updatePaymentEnable(away)
                } else {
                    payManagerAdapter.notifyDataSetChanged()
                    ToastUtils.showShort(getString(R.string.limit_open_count))
                }

            } else {
                updatePaymentEnable(away)
            }
        }
    }

    /**
     * Sends the negated enable flag; the local item is not changed, so onNext still sees the old
     * value: an item that was enabled gets the "closed" message, then the list is reloaded from
     * the server.
     */
    private fun updatePaymentEnable(away: OtcPayAway) {
        otcApi
            .updatePaymentMethod(OwnOtcPaymentModReqVO(away.id,!away.enable,away.paymentType))
            .compose(RxUtils.applySchedulers(this@OtcPayManagerActivity))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    if (away.enable) {
                        showOpenStatusToast(getString(R.string.has_closed))
                    } else {
                        showOpenStatusToast(getString(R.string.hasopened))
                    }
                    loadPayList(false)
                }
            })
    }

    /**
     * Fetches the whole list, clears every openleft flag, and replaces the adapter data; an empty
     * list shows the empty view. showLoading controls the loading indicator.
     */
    fun loadPayList(showLoading: Boolean) {
        otcApi
            .listPayments()
            .compose(RxUtils.applySchedulers(this@OtcPayManagerActivity, showLoading))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<OtcPayAway>>(appComponent.rxErrorHandler()) {
                override fun onNext(t: ArrayList<OtcPayAway>) {
                    refreshLayout.finishRefresh()
                    if (!t.isNullOrEmpty()) {
                        t.forEach {
                            it.openleft = false
                        }
                    }
                    payManagerAdapter.setNewData(t)
                }

                // Stops the refresh animation even on failure, after the default error handling.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    private fun showBindPhoneDialog() {
        // Reuses a generic two-button popup layout and overwrites its title, description and
        // confirm text.
        val popup = QuickPopupBuilder.with(this@OtcPayManagerActivity)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER))
            .show()

        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        tvSure?.text = getString(R.string.go_bind)
        tvTitle?.text = getString(R.string.bind_phone_num)
        tvDesc?.text = getString(R.string.otc_notbind_phone)

        tvSure?.setOnClickListener {
            BindPhoneActivity.start(this@OtcPayManagerActivity)
            // The dialog closes after the bind-phone screen is started.
            popup.dismiss()
        }

        tvCancel?.setOnClickListener {
            popup.dismiss()
        }
    }

    /**
     * Builds a centred, short toast from a custom layout so the open or closed status stands out.
     */
    fun showOpenStatusToast(string: String) {
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.popup_hasopen, null)
        val openstatus = layout.findViewById<TextView>(R.id.openstatus)
        openstatus?.text = string
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER,0,0)
        toast.view = layout
        toast.show()
    }

    private fun showSetTransPwdDialog() {
        // Same popup layout as the bind-phone dialog, with text pointing the user to set a trade
        // password.
        val popup = QuickPopupBuilder.with(this@OtcPayManagerActivity)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER))
            .show()

        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val tvDesc = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)
        tvTitle?.text = getString(R.string.remind)
        tvDesc?.text = getString(R.string.c2c_set_trans_pwd)
        tvSure?.text = getString(R.string.go_setting)

        tvSure?.setOnClickListener {
            TransPwdActivity.start(this@OtcPayManagerActivity)
            popup.dismiss()
        }

        tvCancel?.setOnClickListener {
            popup.dismiss()
        }
    }

    private fun openPaySetting() {
        // Starts the settings screen with no record JSON, unlike the edit path, which passes the
        // fetched record.
        OtcPaySettingActivity.start(this, "")
    }
}
