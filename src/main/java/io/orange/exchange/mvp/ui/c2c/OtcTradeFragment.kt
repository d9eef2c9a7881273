/*
 * Hosts the OTC trade screen: a non-swipeable pager with buy and sell pages switched by two tab
 * titles, plus header icons for the order list and for the order/advert menu popup.
 * setupFragmentComponent fills in the AppComponent and Retrofit services that the click handlers
 * and the c2c subscribers use, so it must run before any click reaches them. Tapping the menu icon
 * fetches the KYC status and then the user authority, and hands both to
 * OrderAdPopAuthoritySubscriber. That subscriber builds or re-shows the popup kept in the popup
 * field, which the subscribers in this package read and dismiss.
 */
package io.orange.exchange.mvp.ui.c2c

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.view.NoScrollViewPager

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.callback.SimplePagerListerner
import io.orange.exchange.mvp.adapter.CtcPagerAdapter
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.model.api.C2CApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.mvp.ui.otc.OtcOrderListActivity
import io.orange.exchange.mvp.ui.otc.OtcPayManagerActivity
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

import java.util.concurrent.TimeUnit

class OtcTradeFragment : BoxExFragment<IPresenter>(), SimplePagerListerner {

    private var tabTitles: List<String>? = null
    internal lateinit var requestApiOtc: OtcApi

    internal lateinit var userApi: MineApi
    /**
     * Shared menu popup. It is null until the first authority response, is set once by
     * OrderAdPopAuthoritySubscriber, and is then reused on later taps and dismissed by the
     * subscribers and menu handlers.
     */
    internal var popup: QuickPopup? = null
    internal lateinit var mAppComponent: AppComponent
    private lateinit var c2cApi: C2CApi
    /**
     * Page 0 is buy and page 1 is sell, matching the indices used by the tab listeners in
     * initData. Swiping is turned off, so pages change only through the tabs or onPageSelected.
     */
    private fun setupViewPager() {

        val fragments= arrayListOf<BoxExFragment<*>>(
            C2cTradeBuyFragment(),
            C2cTradeSellFragment(),
        )
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).adapter = CtcPagerAdapter(childFragmentManager, fragments)
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).offscreenPageLimit = 1
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).setScrollAble(false)



    }

    /**
     * Shows a centred prompt asking the user to bind a payment method; OrderAdPopPayAwaySubscriber
     * calls it when the payment list is empty. It uses a local popup, separate from the popup
     * field, so showing it does not replace the menu popup.
     */
    internal fun showBindPopup() {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()

        val tvSure = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvCancel = popup?.contentView?.findViewById<TextView>(R.id.tvCancel)
        val title = popup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
        val content = popup?.contentView?.findViewById<TextView>(R.id.tvDesc)



        tvSure?.text = getString(R.string.go_bind)
        title?.text = getString(R.string.bindpayways)
        content?.text = getString(R.string.bindpaywaysss)

        // Confirm opens the pay-manager screen and closes this prompt; cancel only closes it.
        tvSure?.setOnClickListener {
            OtcPayManagerActivity.start(this.requireActivity())
            popup.dismiss()
        }
        tvCancel?.setOnClickListener {
            popup.dismiss()
        }
    }

    /**
     * The two requests run one after the other: the authority request starts only after the KYC
     * status arrives, and that status is passed on for the later publish-advert check. If the
     * status request fails, the authority request is never made.
     */
    private fun showOrderAdPop() {
        userApi.getKycStatus()
            .compose(RxUtils.applySchedulers(this as IView, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(mAppComponent.rxErrorHandler()) {
                override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
                    userApi.getUserAuthority()
                        .compose(RxUtils.applySchedulers(requireActivity() as IView, false))
                        .map(ApiFunc())
                        .subscribe(
                            OrderAdPopAuthoritySubscriber(
                                this@OtcTradeFragment,
                                kycRealNameStatus,
                                mAppComponent.rxErrorHandler()
                            )
                        )
                }
            })
    }

    /**
     * 页面点切换
     */
    override fun onPageSelected(position: Int) {
        // Moves the pager only; the tab titles' selected state is not updated here.
        requireView().findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = position

    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // throttleFirst passes the first click and drops any others for 500 ms. For example,
        // clicks at 0, 200 and 600 ms start the menu flow at 0 and 600 ms only.
        requireView().findViewById<ImageView>(R.id.iv_popmenu).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { showOrderAdPop() }
        requireView().findViewById<ImageView>(R.id.iv_setting).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                OtcOrderListActivity.start(requireActivity())
            }
        // Each tab sets the selected state of both titles itself, so exactly one title appears
        // selected after a tap.
        requireView().findViewById<TabItemTitle>(R.id.titBuy)
            .setOnFastClickListener {
                requireView().findViewById<TabItemTitle>(R.id.titBuy).setSelected(true)
                requireView().findViewById<TabItemTitle>(R.id.titSell).setSelected(false)
                requireView().findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(0)

            }
        requireView().findViewById<TabItemTitle>(R.id.titSell).setOnFastClickListener {
            requireView().findViewById<TabItemTitle>(R.id.titBuy).setSelected(false)
            requireView().findViewById<TabItemTitle>(R.id.titSell).setSelected(true)
            requireView().findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(1)
        }
        setupViewPager()
    }

    /**
     * Inflated without attaching to the container; every view lookup in this fragment goes through
     * requireView(), which returns this layout.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_otc_trade, container, false)
    }

    override fun setData(data: Any?) {

    }

    /**
     * Initializes the lateinit fields. The menu chain uses userApi and requestApiOtc, and
     * mAppComponent supplies its error handler.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        c2cApi = appComponent.repositoryManager().obtainRetrofitService(C2CApi::class.java)
        requestApiOtc = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
        userApi = appComponent.repositoryManager()
            .obtainRetrofitService<MineApi>(MineApi::class.java)

    }
}
