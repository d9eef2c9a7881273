/*
 * Builds the home tab from helper objects that each own one section, wiring them in initData and
 * driving them from the fragment's lifecycle. setupFragmentComponent must run before initData,
 * since initData and loadData read the lateinit services it sets. onResume marks the market lists
 * ready, resumes the position and trends helpers, then calls loadData. loadData re-checks login,
 * loads the assets, coin lists, positions, coming-soon list and trends, and fetches the notices;
 * onPause undoes the resume steps. The notices come back through onNoticesLoaded, which stores
 * them in notices so a marquee tap maps the shown line to its article.
 */
package io.orange.exchange.mvp.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnedor.common.data.constant.UrlConstant
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentHomeBinding
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.entity.response.Articles
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.UserAllAsset
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.mvp.ui.mine.MessageInfoActivity
import io.orange.exchange.mvp.ui.mine.SystemNoticeDetailActivity
import io.orange.exchange.mvp.ui.otc.OtcTradeActivity
import io.orange.exchange.mvp.ui.search.SearchActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.UdeskUtilUtil
import io.orange.exchange.utils.runIfLoggedInFragment
import io.orange.exchange.utils.runIfLoggedInNotTestFragment
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * MainActivity's first tab: the asset card (or log-in prompt), the shortcuts, market trends, the
 * notices, the user's positions and the hot lists (perpetual, spot, coming-soon new coins); the logo
 * opens the Mine hub.
 */
class HomeFragmentNew : BoxExFragment<IPresenter>() {
    /**
     * Nullable so every method can bail out with ?. or an early return when no view is bound.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Set only in setupFragmentComponent; reading it or the three services below before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent
    private lateinit var homeApi: HomeApi
    private lateinit var contractApi: ContractApi
    private lateinit var mineApi: MineApi
    /**
     * The helpers stay null if initData returned early, and every lifecycle call on them uses ?.
     * so they are then skipped.
     */
    private var contractList: HomeMarketListHelper? = null
    private var spotList: HomeMarketListHelper? = null
    private var positionHelper: HomePositionHelper? = null
    private var comingSoonHelper: HomeComingSoonHelper? = null
    private var trendsHelper: MarketTrendsListHelper? = null
    /**
     * Starts empty, so a marquee tap before the notices arrive finds no article and does nothing.
     */
    private var notices: List<Articles> = emptyList()

    /** The context the shortcut handlers start their screens from, read at click time. */
    val hostContext: Context get() = requireContext()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun initData(savedInstanceState: Bundle?) {
        // Without a binding nothing is wired: no helpers, no click handlers, no tab selection.
        val b = binding ?: return
        contractList = HomeMarketListHelper(b.coinTagOne, b.coinPriceList, longClickEnabled = false)
        spotList = HomeMarketListHelper(b.coinTagTwo, b.spotGoodsList, CollectType.SPOT_GOODS, false)
        // limitEnabled is set on each list before setup is called on it.
        listOf(contractList, spotList).forEach { it?.limitEnabled = true; it?.setup(viewLifecycleOwner) }
        positionHelper = HomePositionHelper(this, appComponent, contractApi, b.positionView).also { it.start(viewLifecycleOwner) }
        comingSoonHelper = HomeComingSoonHelper(b.comingSoonList, contractApi, this, appComponent)
        trendsHelper = MarketTrendsListHelper(b.marketTrendsList, contractApi, this, appComponent).also { it.initData(viewLifecycleOwner) }

        b.logoImage.setOnFastClickListener { (activity as? MainActivity)?.openMine() }
        b.searchCoinText.setOnFastClickListener { SearchActivity.start(hostContext) }
        b.serviceImage.setOnFastClickListener { UdeskUtilUtil.openCustomerChat(hostContext, null) }
        b.noticeImage.setOnFastClickListener { MessageInfoActivity.start(hostContext) }
        // The marquee was started with the notices' titles in the same order, so displayedChild
        // indexes notices directly; getOrNull yields null while the list is empty or the index is
        // past its end.
        b.marqueeView.setOnFastClickListener { notices.getOrNull(b.marqueeView.displayedChild)?.let { SystemNoticeDetailActivity.start(hostContext, it) } }
        b.seeMoreMessageImage.setOnFastClickListener { WebViewUtils.openWebPage(activity, "", UrlConstant.getAnnouncementTextUrl()) }
        b.loginButton.setOnFastClickListener { LoginActivity.start(hostContext, false) }
        b.assetsEyeImage.setOnFastClickListener {
            // The eye's selected state mirrors "hidden" (loadAssets sets it), so saving its
            // inverse toggles it: shown (false) saves true, then loadAssets selects the eye and
            // masks both amounts.
            SmartSpUtil.saveAssetAmountHideStatus(0, !it.isSelected)
            loadAssets()
        }
        b.rechargeText.setOnFastClickListener { runIfLoggedInNotTestFragment(ChargeCoinClick(this)) }
        // Buy coin and C2C share the same handler type.
        b.buyCoinButton.setOnFastClickListener { OnKycCheckClick(this).invoke() }
        b.c2cButton.setOnFastClickListener { OnKycCheckClick(this).invoke() }
        b.newCoinButton.setOnFastClickListener { runIfLoggedInFragment(NewCoinClickEvent(this)) }
        b.followOrderButton.setOnFastClickListener { runIfLoggedInFragment(FollowOrderClick(this)) }
        b.contractTradeButton.setOnFastClickListener { runIfLoggedInFragment(ContractClick) }
        b.memberCenterButton.setOnFastClickListener { runIfLoggedInFragment(VipCenterClick(this)) }
        b.spotGoodsButton.setOnFastClickListener { runIfLoggedInNotTestFragment(BuySpotGoodsClick) }
        b.moreFeaturesButton.setOnFastClickListener { MoreFeaturesActivity.start(hostContext) }
        // The list order fixes the index each tab passes: 0 perpetual, 1 spot, 2 coming soon.
        listOf(b.marketQuotationsText, b.spotGoodsText, b.newCoinText).forEachIndexed { index, tab ->
            tab.setOnFastClickListener { selectList(index) }
        }
        // Pull-to-refresh reruns the full load; see loadData for what ends the spinner.
        b.refreshLayout.setOnRefreshListener { loadData() }
        // The perpetual list is the one shown on first display.
        selectList(0)
    }

    /** Shows one of the three lists under the tabs: perpetual, spot, coming-soon new coins. */
    private fun selectList(index: Int) {
        val b = binding ?: return
        // Exactly one tab ends up selected.
        listOf(b.marketQuotationsText, b.spotGoodsText, b.newCoinText).forEachIndexed { i, tab -> tab.isSelected = i == index }
        b.coinTagContainer1.visibility = if (index == 0) View.VISIBLE else View.GONE
        // Each coin list copies its tag row's visibility, so for index 1 only coinTagContainer3
        // and spotGoodsList show and the others are GONE.
        b.coinPriceList.visibility = b.coinTagContainer1.visibility
        b.coinTagContainer3.visibility = if (index == 1) View.VISIBLE else View.GONE
        b.spotGoodsList.visibility = b.coinTagContainer3.visibility
        b.comingSoonList.visibility = if (index == 2) View.VISIBLE else View.GONE
    }

    private fun loadData() {
        // Login is read on every load, so the card switches between the log-in prompt and the
        // assets after logging in or out.
        val loggedIn = RxCacheUtil.instance.isLoggedIn()
        binding?.noLoginLayout?.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding?.assetLayout?.visibility = if (loggedIn) View.VISIBLE else View.GONE
        if (loggedIn) loadAssets()
        val userId = RxCacheUtil.instance.getUserId()
        // Only the contract list's callback finishes the refresh indicator; the spot list passes
        // an empty one.
        contractList?.requestAllCoin(homeApi.getContractCurrencyForUser("USDT", userId).compose(RxUtils.applySchedulers(this, false)), appComponent) {
            binding?.refreshLayout?.finishRefresh()
        }
        spotList?.requestAllCoin(homeApi.getSpotGoodsAllCoin().compose(RxUtils.applySchedulers(this, false)), appComponent) {}
        positionHelper?.loadData()
        // The coming-soon helper is resumed here on each load rather than in onResume.
        comingSoonHelper?.resume()
        trendsHelper?.requestData()
        // The notices come from a plain OkHttp call outside Retrofit; enqueue runs it off the main
        // thread and NoticesCallback is handed this fragment.
        OkHttpClient().newCall(Request.Builder().url(UrlConstant.getHelpCenterTextUrl()).build()).enqueue(NoticesCallback(this))
    }

    /** Total assets in USDT and CNY, masked while the eye is closed (saved as hide status 0). */
    private fun loadAssets() {
        // Read once before the request; onNext uses this captured value, so the text follows the
        // eye state at request time.
        val hidden = SmartSpUtil.getAssetAmountHideStatus(0)
        binding?.assetsEyeImage?.isSelected = hidden
        mineApi.getAllAssets()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<UserAllAsset>(appComponent.rxErrorHandler()) {
                override fun onNext(asset: UserAllAsset) {
                    val usdt = asset.assetConvert?.USDT
                    // With no USDT conversion in the response, "0" is shown.
                    binding?.totalAmountText?.text = if (hidden) "******" else usdt?.total ?: "0"
                    binding?.totalAmountValueText?.text = if (hidden) "******" else "≈￥${usdt?.totalCny ?: "0"}"
                }
            })
    }

    /** Buy coin and C2C open OTC trading for KYC level 2 or 3; below that, the certification list. */
    fun onKycCheck() = runIfLoggedInNotTestFragment {
        // KYC status is queried afresh on every tap.
        mineApi.getKycStatus()
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                override fun onNext(status: KYCRealNameStatus) {
                    // Only the exact strings "KYC_LEVEL_2" and "KYC_LEVEL_3" open OTC trading; any
                    // other value, including null, leads to certification.
                    if (status.kycLevel == "KYC_LEVEL_2" || status.kycLevel == "KYC_LEVEL_3") {
                        OtcTradeActivity.start(hostContext)
                    } else {
                        KycCertifyListActivity.start(hostContext)
                    }
                }
            })
    }

    /** Called by NoticesCallback on OkHttp's thread: the titles scroll in the marquee. */
    fun onNoticesLoaded(articles: List<Articles>) {
        // post moves the work onto the main thread; notices and the marquee change in the same
        // block, so their indexes stay in step. With no binding the articles are dropped.
        binding?.marqueeView?.post {
            notices = articles
            binding?.marqueeView?.startWithList(articles.map { it.title })
        }
    }

    override fun onResume() {
        super.onResume()
        // The lists are ready only between onResume and onPause.
        listOf(contractList, spotList).forEach { it?.ready = true }
        positionHelper?.onResume()
        trendsHelper?.subscribeSocket()
        // Every return to the tab reloads all sections.
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume, and also pauses the coming-soon helper that loadData resumes.
        listOf(contractList, spotList).forEach { it?.ready = false }
        positionHelper?.onPause()
        comingSoonHelper?.pause()
        trendsHelper?.unsubscribeSocket()
    }

    companion object {
        fun newInstance(): HomeFragmentNew = HomeFragmentNew()
    }
}
