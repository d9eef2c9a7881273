/*
 * Runs the app's main screen: a ViewPager of five fragments driven by a custom tab bar, plus the
 * network work done at startup. setupActivityComponent supplies the AppComponent and the two
 * Retrofit APIs. initData then creates the fragments, registers the RxBus listeners, wires the
 * views and starts remote configuration: the websocket, the saved host, the version check, the
 * domain config, push extras and a device report. Every page change goes through selectPage, which
 * sends users who are not logged in to login for protected pages, and then through the currentPage
 * setter, which restyles the status bar, updates the tabs and moves the pager. A home activity
 * popup is fetched under a 30-second throttle and a per-activity cooldown, and a click on it
 * routes either to an in-app keyword or to a web page.
 */
package io.orange.exchange.module.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.lxj.xpopup.XPopup
import com.jalnedor.common.data.bean.response.HomeActiveInfo
import com.jalnedor.common.data.event.GotoContractEvent
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.ActivePopup
import io.orange.exchange.databinding.ActivityMainBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.module.main.assets.AssetsFragment
import io.orange.exchange.module.main.contract.ContractFragment
import io.orange.exchange.module.main.stopGoods.SpotGoodsFragment
import io.orange.exchange.mvp.entity.InstallApkModel
import io.orange.exchange.mvp.entity.request.GoAssets
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.request.GoCrazyContract
import io.orange.exchange.mvp.entity.request.GoHome
import io.orange.exchange.mvp.entity.request.GoMarket
import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.entity.response.C2cConfig
import io.orange.exchange.mvp.entity.response.DeviceInfo
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.entity.response.ServiceHost
import io.orange.exchange.mvp.entity.response.UpdateChecked
import io.orange.exchange.mvp.entity.response.UserMemberInfo
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.HomeFragmentNew
import io.orange.exchange.mvp.ui.main.MarketFragment
import io.orange.exchange.mvp.ui.main.MyActivity
import io.orange.exchange.mvp.ui.mine.AccountInfoActivity
import io.orange.exchange.mvp.ui.mine.AdvertiseActivity
import io.orange.exchange.mvp.ui.mine.BindEmailActivity
import io.orange.exchange.mvp.ui.mine.BindPhoneActivity
import io.orange.exchange.mvp.ui.mine.BurstInfoActivity
import io.orange.exchange.mvp.ui.mine.CoinRecordActivity
import io.orange.exchange.mvp.ui.mine.FollowBillActivity
import io.orange.exchange.mvp.ui.mine.GoogleVertifyActivity
import io.orange.exchange.mvp.ui.mine.LanguageActivity
import io.orange.exchange.mvp.ui.mine.LevelProfitsActivity
import io.orange.exchange.mvp.ui.mine.LuckyMoneyActivity
import io.orange.exchange.mvp.ui.mine.ModifyPwdActivity
import io.orange.exchange.mvp.ui.mine.RecommondGiftActivity
import io.orange.exchange.mvp.ui.mine.ScoreSignActivity
import io.orange.exchange.mvp.ui.mine.SettingActivity
import io.orange.exchange.mvp.ui.mine.ThemeModeActivity
import io.orange.exchange.mvp.ui.mine.TransPwdActivity
import io.orange.exchange.mvp.ui.mine.VipCenterActivity
import io.orange.exchange.mvp.ui.mine.WithdrawActivity
import io.orange.exchange.mvp.ui.web.H5Act
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DeviceUtils
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SpUtil
import io.orange.exchange.utils.SystemFunctionUtils
import io.orange.exchange.utils.UdeskUtilUtil
import io.orange.exchange.utils.VersionCheckUtil
import io.orange.exchange.utils.runIfLoggedInActivity
import io.orange.exchange.utils.runIfNotTestAccount
import io.orange.exchange.websocket.manager.OkHttpWebSocketManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Runs with the presenter typed as the plain IPresenter, so all requests are made here directly
 * through the Retrofit services obtained in setupActivityComponent.
 */
class MainActivity : BoxExActivity<IPresenter>() {
    /**
     * Assigned only in setupActivityComponent. Every request here builds its ErrorHandleSubscriber
     * from appComponent.rxErrorHandler(), so no request may start before that call, or the
     * lateinit read throws.
     */
    lateinit var appComponent: AppComponent private set
    /**
     * Public getter, private setter; assigned together with requestApi in setupActivityComponent.
     */
    lateinit var mMineApi: MineApi private set
    /**
     * Service for the home-screen calls: service hosts, activity popups, popup read counts and the
     * device report.
     */
    private lateinit var requestApi: HomeApi

    /**
     * The five page fragments stay null until initData creates them. initView copies them into
     * fragments, so initData must create them before it calls initView.
     */
    private var homeFragment: HomeFragmentNew? = null
    private var marketFragment: MarketFragment? = null
    private var contractFragment: ContractFragment? = null
    private var spotGoodsFragment: SpotGoodsFragment? = null
    private var assetsFragment: AssetsFragment? = null
    /**
     * Set in onCreate by DataBindingUtil; every view access uses ?. so it tolerates a null
     * binding.
     */
    private var binding: ActivityMainBinding? = null

    /**
     * 应用版本升级检查时间
     */
    private var lastVersionCheckTime: Long = 0

    /**
     * 首页活动检查时间
     */
    private var lastActiveCheckTime: Long = 0

    /**
     * Page container
     */
    private val fragments: MutableList<Fragment?> = mutableListOf()

    /**
     * Current active page
     */
    private var currentPage: PageType = PageType.HOME
        set(value) {
            // Don't do anything when selecting the current page
            if (field == value) return
            // The new value is stored before the side effects, so code running from them already
            // sees the new page.
            field = value

            // The when covers all five PageType values. CONTRACT, MARKET and FOLLOW share the
            // title_background style with true as the third argument; HOME and ASSETS use
            // background with false.
            when(value){
                PageType.CONTRACT, PageType.MARKET , PageType.FOLLOW -> {
                    SystemFunctionUtils.setStatusBarStyle(this, R.color.title_background, true)
                }
                PageType.HOME, PageType.ASSETS -> {
                    SystemFunctionUtils.setStatusBarStyle(this, R.color.background, false)
                }
            }

            // value.position is the index into fragments and the ViewPager. For example, FOLLOW
            // has position 3 and shows spotGoodsFragment, the fourth entry added in initView.
            // Passing false switches pages without the smooth-scroll animation.
            updateTabSelection(value)
            binding?.viewPager?.setCurrentItem(value.position, false)
        }

    /**
     * Downloads the list of service lines and reconciles it with the saved HTTP line. The list is
     * stored only when it is non-empty, and the saved host is reset only when it is absent from
     * that list.
     */
    private fun fetchServiceLines() {
        requestApi.getServiceHosts("https://oss.lines.example/dns/line-pro.json")
            .compose(RxUtils.applySchedulers(this, true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<ServiceHost>>(appComponent.rxErrorHandler()) {
                // Runs on the main thread, because observeOn(mainThread) is applied after the
                // compose.
                override fun onNext(services: ArrayList<ServiceHost>) {
                    if (services.isNotEmpty()) {
                        // Read from SmartSpUtil, so the comparison is against the host from
                        // earlier runs, not the one currently put into RetrofitUrlManager.
                        val configuredHost = SmartSpUtil.getHttpServiceLine()

                        // Is local config already in list?
                        val notListed = services.none { (host) -> host == configuredHost }

                        // notListed is computed with none over the first destructured component of
                        // each ServiceHost. An empty saved host also counts as not listed unless
                        // some entry has an equal host.
                        if (notListed) {
                            // If not in list... Reset to default service

                            val serviceHost = services[0]
                            // services[0] cannot throw here because isNotEmpty was checked above;
                            // this check only guards an empty first entry.
                            if (ObjectUtils.isNotEmpty(serviceHost)) {
                                val httpHost = serviceHost.serviceHost
                                val socketHost = serviceHost.wsHost
                                SmartSpUtil.saveHttpServiceLine(httpHost)
                                SmartSpUtil.saveSocketServiceLine(socketHost)

                                // Saves both the HTTP and the websocket host, then re-points the
                                // domain key at the new HTTP host so Retrofit requests tagged with
                                // that key switch immediately, without a restart.
                                RetrofitUrlManager.getInstance().putDomain("orangex_host", httpHost)
                                // Stores the selected line position as 1, meaning the first entry
                                // of the list just fetched.
                                SmartSpUtil.saveHttpServiceLinePosition(1)
                            }
                        }
                        // The whole list is saved as JSON on every non-empty response, whether or
                        // not the host was reset.
                        SmartSpUtil.saveAllServiceLineData(JSONUtil.toJson2(services))
                    }
                }
            })
    }

    /**
     * 获取系统配置
     */
    private fun fetchEffectDomain() {
        // Requests the system config entry with key EFFECT_DOMAIN. ApiFunc unwraps the response,
        // and only its value field is persisted; a failure is left to the shared error handler and
        // nothing is saved.
        mMineApi.getSystemConfig("EFFECT_DOMAIN")
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<C2cConfig>(appComponent.rxErrorHandler()) {
                override fun onNext(c2cConfig: C2cConfig) {
                    SmartSpUtil.saveEffectDomain(c2cConfig.value)
                }
            })
    }

    /**
     * Initialise remote data
     */
    private fun initRemoteConfig() {
        // Connect WS
        OkHttpWebSocketManager.instance.connectDefault()

        // Initialise HTTP/WS addresses
        val host = SmartSpUtil.getHttpServiceLine()
        // Registers the saved host under the RetrofitUrlManager domain key before the requests
        // below start. When nothing is saved, the mapping is left as it was.
        if (ObjectUtils.isNotEmpty(host)) {
            RetrofitUrlManager.getInstance().putDomain("orangex_host", host)
        }

        // Check for app update
        checkAppVersion()

        // Get effect domain
        fetchEffectDomain()

        // Read extras passed in by APP from the notification.
        handlePushExtras()

        // Report UV
        reportBrowseCount()
    }

    /**
     * Redirects only when RxCacheUtil reports no login. The redirect itself is
     * redirectIfNotLoggedIn from the base activity.
     */
    fun redirectToLoginIfNeeded() {
        if (!RxCacheUtil.instance.isLoggedIn()) redirectIfNotLoggedIn()
    }
    /**
     * Handle push notifications from APP
     */
    private fun handlePushExtras() {

        // Read extras passed in by APP from the notification.
        val keyShowToWhichActivity = "extrasByPush"
        // The push payload arrives as a JSON string extra. If it is null or empty, nothing
        // happens.
        val gotoWhere = intent.getStringExtra(keyShowToWhichActivity)
        if (ObjectUtils.isNotEmpty(gotoWhere)) {
            try {
                // The !! is covered by the isNotEmpty check just above.
                val jsonObject = JSONObject(gotoWhere!!)
                // JSONObject.get throws JSONException when action or data is missing, and the
                // catch below handles it. Both values are then cast to String.
                val action = jsonObject.get("action") as String
                val data = jsonObject.get("data") as String

                // Only the kline action is routed; it opens KLineActivity with data as the symbol
                // and 0 as the third argument. Any other action is ignored silently.
                when(action) {
                    "kline" -> KLineActivity.start(this, data, 0)
                }
            } catch (e: JSONException) {
                // A malformed payload is only logged, so startup continues on the main page.
                e.printStackTrace()
            }
        }
    }

    /**
     * Throttled by lastActiveCheckTime. For example, if the last call was at 100,000 ms, any call
     * before 130,000 ms returns at once. The timestamp is taken before the request, so a failed
     * request still blocks retries for 30 seconds.
     */
    private fun fetchHomeActivity() {
        // Prevent repeated calls in 30 seconds
        if (System.currentTimeMillis() - lastActiveCheckTime < TimeUnit.SECONDS.toMillis(30)) return

        // Recorded before the request is sent, so rapid onResume and UpdateChecked events cannot
        // start two requests together.
        lastActiveCheckTime = System.currentTimeMillis()
        requestApi.getAvailableActivityPopup()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<HomeActiveInfo>>(appComponent.rxErrorHandler()) {
                override fun onNext(activityList: ArrayList<HomeActiveInfo>) {
                    // The response is dropped if the user has left the home page since the request
                    // began, so the popup never appears over another tab.
                    if (currentPage != PageType.HOME) return

                    try {
                        if (ObjectUtils.isNotEmpty(activityList)) {
                            val homeActiveInfo = activityList[0]
                            // Only the first activity in the list is considered. It is shown only
                            // when disableHours is non-zero and it has an id; the cooldown below
                            // then uses disableTime.
                            if (homeActiveInfo!!.disableHours != 0.0 && ObjectUtils.isNotEmpty(homeActiveInfo.id)) {
                                // The last-shown time is stored per activity id as a millisecond
                                // string. When none is stored, the popup is shown immediately.
                                val lastshow = SpUtil.getString("lastshowtime" + homeActiveInfo.id)
                                if (!ObjectUtils.isEmpty(lastshow)) {
                                    val nowtime = System.currentTimeMillis()
                                    // disableTime is multiplied by 1000 to compare with
                                    // milliseconds. For example, with disableTime 3600 and a last
                                    // show at 1,000,000 ms, the popup stays hidden until after
                                    // 4,600,000 ms.
                                    if (nowtime - lastshow.toLong() <= homeActiveInfo.disableTime * 1000) {
                                        return
                                    }
                                }

                                // The new show time is written before the popup opens, so the
                                // cooldown starts even if the user never clicks.
                                SpUtil.putString("lastshowtime" + homeActiveInfo.id, System.currentTimeMillis().toString())
                                showActivePopup(homeActiveInfo.htmlUrl, homeActiveInfo.imageUrl, homeActiveInfo.id.toString())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Delegates to VersionCheckUtil and then stamps lastVersionCheckTime. That stamp is the
     * baseline for the two-hour recheck in onResume.
     */
    private fun checkAppVersion() {
        VersionCheckUtil.sharedInstance.checkVersionUpdate(this, this)
        // The stamp is set right after the call starts, not when the check finishes, so one call
        // covers the next two hours.
        lastVersionCheckTime = System.currentTimeMillis()
    }

    /**
     * Show pop-up
     */
    private fun showActivePopup(htmlUrl: String, imageUrl: String, id: String) {
        // The popup cannot be dismissed with back or by touching outside it; it closes only
        // through ActivePopup's own controls.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                ActivePopup(this)
                    .setImageUrl(imageUrl)
                    .setListener { view ->
                        onActivePopupClick(this@MainActivity, id, htmlUrl, view)
                    }
            )
            .show()
    }

    /**
     * The clicked view is not used; the click is forwarded to reportClickAndOpen with the popup's
     * id and target.
     */
    private fun onActivePopupClick(activity: MainActivity, id: String, htmlUrl: String, view: View) {
        activity.reportClickAndOpen(id, htmlUrl)
    }

    /**
     * Reports the activity click, then opens the target given by [htmlUrl]
     */
    private fun reportClickAndOpen(id: String, htmlUrl: String) {
        // Captures the activity so nested subscribers and Intents can refer to it without
        // qualified this.
        val activity = this

        // Records the click for this activity id first. Navigation happens only after the call
        // succeeds or fails, so a slow request delays the jump.
        requestApi.getActivityReadCount(id)
            .compose(RxUtils.applySchedulers(activity, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(result: String) {
                    if (ObjectUtils.isNotEmpty(htmlUrl)) {
                        // A target that does not start with http, https or www is treated as an
                        // in-app keyword. An unknown keyword, or an empty case such as recharge,
                        // transfer or invite, does nothing.
                        if (!htmlUrl.startsWith("http") && !htmlUrl.startsWith("https") && !htmlUrl.startsWith("www")) {
                            when (htmlUrl) {
                                "home" -> {
                                    selectPage(PageType.HOME)
                                }
                                "contract" -> {
                                    selectPage(PageType.CONTRACT)
                                }
                                "banner" -> {
                                    activity.selectPage(PageType.CONTRACT)
                                }
                                "community" -> {
                                    ToastUtils.showShort(getString(R.string.not_opened_yet))
                                }
                                "assets" -> {
                                    selectPage(PageType.ASSETS)
                                }
                                "me" -> {
                                    activity.openMine()
                                }
                                "kline" -> {
                                    KLineActivity.start(activity, "BTC", 0)
                                }
                                "MIXScard" -> {
                                    AdvertiseActivity.start(activity)
                                }
                                "recharge" -> {

                                }
                                "withdraw" -> {

                                    // Because return here exits onNext, a user who is not logged
                                    // in gets only the login redirect and no withdraw page.
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    WithdrawActivity.start(activity)
                                }
                                "rechargeorwithdrawrecord" -> {

                                    // Some branches call redirectIfNotLoggedIn directly and others
                                    // call redirectToLoginIfNeeded; both paths first check
                                    // RxCacheUtil.isLoggedIn.
                                    if (!RxCacheUtil.instance.isLoggedIn()) redirectIfNotLoggedIn()
                                    else CoinRecordActivity.start(activity, "1")
                                }
                                "transfer", "c2c" -> {
                                }
                                "fundingrecord" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    FollowBillActivity.start(activity, 0)
                                }
                                "contractrecord" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    FollowBillActivity.start(activity, 1)
                                }
                                "followrecord" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    FollowBillActivity.start(activity, 2)
                                }
                                "c2crecord" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    FollowBillActivity.start(activity, 3)
                                }
                                "invite" -> {
                                }
                                "identityverify" -> {
                                    activity.redirectToLoginIfNeeded()
                                }
                                "changepwd" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) redirectIfNotLoggedIn()
                                    else ModifyPwdActivity.start(activity)
                                }
                                "transactionpwd" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) redirectIfNotLoggedIn()
                                    else TransPwdActivity.start(activity)
                                }
                                "bindphone" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) redirectIfNotLoggedIn()
                                    else BindPhoneActivity.start(activity)
                                }
                                "bindemail" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    val userInfo = RxCacheUtil.instance.userInfo
                                    // The bind-email page opens only for a cached user without an
                                    // email. Otherwise, including when userInfo is empty, a toast
                                    // says the email cannot be changed.
                                    if (ObjectUtils.isNotEmpty(userInfo) && ObjectUtils.isEmpty(userInfo!!.email)) {
                                        BindEmailActivity.start(activity)
                                    } else {
                                        ToastUtils.showShort(activity.getString(R.string.email_cannot_modify))
                                    }
                                }
                                "bindgoogle" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) redirectIfNotLoggedIn()
                                    else GoogleVertifyActivity.start(activity)
                                }
                                "onlineservice" -> {
                                    // A logged-in user's real-name info is loaded before the
                                    // customer chat opens; a guest opens the chat with null. If
                                    // that request fails, no chat opens.
                                    if (RxCacheUtil.instance.isLoggedIn()) {
                                        mMineApi.getUserIdInfo()
                                            .compose(RxUtils.applySchedulers(activity, true))
                                            .map(ApiFunc())
                                            .subscribe(object : ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                                                override fun onNext(realNameInfos: RealNameInfos) {
                                                    UdeskUtilUtil.openCustomerChat(activity, realNameInfos)
                                                }
                                            })
                                    } else {
                                        UdeskUtilUtil.openCustomerChat(activity, null)
                                    }
                                }
                                "setting" -> {
                                    SettingActivity.start(activity)
                                }
                                "changelanguage" -> {
                                    LanguageActivity.start(activity)
                                }
                                "changeserver" -> {
                                }
                                "cahngetheme" -> {
                                    ThemeModeActivity.start(activity)
                                }
                                "accountmode" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }

                                    AccountInfoActivity.start(activity, null, false)
                                }
                                "burststatistics" -> {
                                    BurstInfoActivity.start(activity)
                                }
                                "membercenter" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    mMineApi.getMemberInfo()
                                        .compose(RxUtils.applySchedulers(activity, true))
                                        .map(ApiFunc())
                                        .subscribe(object : ErrorHandleSubscriber<UserMemberInfo>(appComponent.rxErrorHandler()) {
                                            override fun onNext(userMemberInfo: UserMemberInfo) {
                                                VipCenterActivity.start(activity, JSONUtil.toJson2(userMemberInfo))
                                            }
                                        })
                                }
                                "memberrateandrights" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }

                                    // Fetch data and go to a new page
                                    mMineApi.getMemberInfo()
                                        .compose(RxUtils.applySchedulers(activity, true))
                                        .map(ApiFunc())
                                        .subscribe(object : ErrorHandleSubscriber<UserMemberInfo>(appComponent.rxErrorHandler()) {
                                            override fun onNext(userMemberInfo: UserMemberInfo) {
                                                LevelProfitsActivity.start(activity, userMemberInfo.vipName)
                                            }
                                        })
                                }
                                "dailysignin" -> {
                                    if (!RxCacheUtil.instance.isLoggedIn()) { activity.redirectToLoginIfNeeded(); return }
                                    mMineApi.getMemberInfo()
                                        .compose(RxUtils.applySchedulers(activity, true))
                                        .map(ApiFunc())
                                        .subscribe(object : ErrorHandleSubscriber<UserMemberInfo>(appComponent.rxErrorHandler()) {
                                            override fun onNext(userMemberInfo: UserMemberInfo) {
                                                ScoreSignActivity.start2(
                                                    activity,
                                                    MoneyUtils.splitMoney2ExZeroNew(userMemberInfo.todayAwardScore),
                                                    userMemberInfo.icon
                                                )
                                            }
                                        })
                                }
                            }
                        } else {
                            // Full web URLs open in H5Act, with isFromSplash false to mark a
                            // launch from the app rather than from the splash screen.
                            val intent = Intent(activity, H5Act::class.java)
                            with(H5Act.IntentOptions) { intent.url = htmlUrl; intent.isFromSplash = false }
                            activity.startActivity(intent)
                        }
                    }
                }

                // If reporting the click fails, any non-empty htmlUrl is opened in H5Act after the
                // shared error handling, whether it is a keyword or a URL.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    if (ObjectUtils.isNotEmpty(htmlUrl)) {
                        val intent = Intent(activity, H5Act::class.java)
                        with(H5Act.IntentOptions) { intent.url = htmlUrl; intent.isFromSplash = false }
                        activity.startActivity(intent)
                    }
                }
            })
    }

    /**
     * UV Browse 统计访问量
     */
    @SuppressLint("CheckResult")
    private fun reportBrowseCount() {
        // Reports this device once per initRemoteConfig. It sends the device id, OS release,
        // model, the platform string and the constant 26 as DeviceInfo.
        requestApi.activeDevice(
            DeviceInfo(
                DeviceUtils.getDeviceId(this@MainActivity),
                Build.VERSION.RELEASE,
                Build.MODEL, "android", 26
            )
        ).compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // The response string is ignored; only the shared handler reacts to errors.
                override fun onNext(t: String) {}
            })
    }

    /**
     * The single entry point for page changes from tabs, RxBus events and popup routing.
     */
    private fun selectPage(x: PageType) {
        // CONTRACT, ASSETS and FOLLOW need a login. For example, a guest tapping Assets is
        // redirected and currentPage stays unchanged, so the tabs and pager do not move.
        if (!RxCacheUtil.instance.isLoggedIn() && (x == PageType.CONTRACT || x == PageType.ASSETS || x == PageType.FOLLOW)) {
            redirectToLoginIfNeeded()
            return
        }
        currentPage = x
    }

    /**
     * Exactly one tab is marked selected, the one matching type.
     */
    private fun updateTabSelection(type: PageType) {
        binding?.rbHome?.setCbvSelected(type == PageType.HOME)
        binding?.rbMarket?.setCbvSelected(type == PageType.MARKET)
        // The contract tab uses the plain View isSelected flag, while the other tabs use
        // setCbvSelected.
        binding?.rbContract?.isSelected = type == PageType.CONTRACT
        binding?.rbFollowOrder?.setCbvSelected(type == PageType.FOLLOW)
        binding?.rbAssets?.setCbvSelected(type == PageType.ASSETS)
    }

    /**
     * Needs binding and the five fragments to be set. It fills fragments and attaches the adapter,
     * so page selection only works after this call.
     */
    private fun initView() {
        // The first status bar style is background with true. HOME keeps it until the currentPage
        // setter runs, and the setter skips re-selecting HOME because it is already the current
        // page.
        SystemFunctionUtils.setStatusBarStyle(this, R.color.background, true)

        // Red packet
        binding?.ivGift?.setOnFastClickListener {
            runIfLoggedInActivity {
                // Skip if KYC level is L0
                if ("KYC.0" != SmartSpUtil.getKycLevel()) {
                    LuckyMoneyActivity.start(this@MainActivity)
                }
            }
        }

        // Referral gift
        binding?.ivRedPack?.setOnFastClickListener {
            runIfLoggedInActivity {
                RecommondGiftActivity.start(this@MainActivity)
            }
        }

        // Tab bar
        binding?.rbHome?.setOnFastClickListener { this.selectPage(PageType.HOME) }
        binding?.rbMarket?.setOnFastClickListener { this.selectPage(PageType.MARKET) }
        binding?.rbContract?.setOnFastClickListener { this.selectPage(PageType.CONTRACT) }
        binding?.rbFollowOrder?.setOnFastClickListener {
            runIfNotTestAccount {
                this.selectPage(PageType.FOLLOW)
            }
        }
        binding?.rbAssets?.setOnFastClickListener { this.selectPage(PageType.ASSETS) }

        // Set up fragment list
        fragments.clear()
        fragments.add(homeFragment)
        fragments.add(marketFragment)
        fragments.add(contractFragment)
        fragments.add(spotGoodsFragment)
        fragments.add(assetsFragment)

        // Preload all
        binding?.viewPager?.offscreenPageLimit = fragments.size
        // The list order must match PageType.position, because the setter calls
        // setCurrentItem(value.position). The offscreen limit, equal to the list size, keeps all
        // five pages alive once loaded.
        binding?.viewPager?.adapter = FragmentAdapter(supportFragmentManager, fragments)

    }

    /**
     * Go to `Mine`
     */
    fun openMine() {
        MyActivity.start(this)
    }

    /**
     * Registers RxBus callbacks with this activity as the subscriber, delivered on the main
     * thread. Each event name maps to a page switch or to an APK install.
     */
    override fun initListener() {

        val activity = this

        // Installs the APK at the path carried in the event.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<InstallApkModel>() {
            override fun onEvent(model: InstallApkModel) {
                SystemFunctionUtils.installApk(activity, model.path)
            }
        })


        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoHome>() {
            override fun onEvent(model: GoHome) {
                activity.selectPage(PageType.HOME)
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoAssets>() {
            override fun onEvent(model: GoAssets) {
                activity.selectPage(PageType.ASSETS)
            }
        })

        // When an update check finishes, the home activity popup is fetched. The 30-second
        // throttle in fetchHomeActivity absorbs repeated events.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<UpdateChecked?>() {
            override fun onEvent(checked: UpdateChecked?) {
                activity.fetchHomeActivity()
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoConract?>() {
            override fun onEvent(conract: GoConract?) {
                activity.selectPage(PageType.CONTRACT)
                // refreshCurrentTab is called even if selectPage redirected a guest to login. The
                // ?. only guards a fragment that has not been created yet.
                activity.contractFragment?.refreshCurrentTab()
            }

        })

        // Jump between crazy contracts
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoCrazyContract?>() {
            override fun onEvent(contract: GoCrazyContract?) {
                activity.selectPage(PageType.CONTRACT)
                activity.contractFragment?.refreshCurrentTab()
            }
        })

        // Jump between different contracts
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GotoContractEvent>() {
            override fun onEvent(gotoContractEvent: GotoContractEvent) {
                activity.selectPage(PageType.CONTRACT)
                activity.contractFragment?.selectTab(gotoContractEvent.tabIndex)
            }
        })

        // Jump between trade types in market
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoMarket>() {
            override fun onEvent(data: GoMarket) {
                activity.selectPage(PageType.MARKET)

                // Maps market actions to tab indexes: SUPER_CONTRACT selects tab 2 and
                // PERPETUAL_CONTRACT selects tab 1. Any other action only switches to the market
                // page.
                if (data.action == "SUPER_CONTRACT") {
                    activity.marketFragment?.selectTab(2)
                } else if (data.action == "PERPETUAL_CONTRACT") {
                    activity.marketFragment?.selectTab(1)
                }
            }
        })

        // Go to 'Follow'
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoSpotGoods?>() {
            override fun onEvent(goods: GoSpotGoods?) {
                // GoSpotGoods leads to FOLLOW, the page that holds spotGoodsFragment. The switch
                // is wrapped in runIfNotTestAccount, as the follow tab click is.
                runIfNotTestAccount {
                    activity.selectPage(PageType.FOLLOW)
                }
            }
        })
    }

    /**
     * The order matters: fragments first, because initView reads them; listeners before views;
     * remote configuration last, after the pager exists.
     */
    override fun initData(savedInstanceState: Bundle?) {

        homeFragment = HomeFragmentNew.newInstance()
        marketFragment = MarketFragment.newInstance()
        contractFragment = ContractFragment.newInstance()
        spotGoodsFragment = SpotGoodsFragment.newInstance()
        assetsFragment = AssetsFragment.newInstance()

        // Calls the class's own no-argument initListener directly.
        initListener()
        initView()
        initRemoteConfig()
    }

    /**
     * Replaces the default back handling with SystemFunctionUtils.returnToHome. super is not
     * called, so back does not finish this activity here.
     */
    override fun onBackPressed() {
        SystemFunctionUtils.returnToHome(this)
    }

    /**
     * Returns 0, so this override supplies no layout; the content view is set by DataBindingUtil
     * in onCreate.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0 // Not used
    }

    /**
     * Fills appComponent, requestApi and mMineApi. These lateinit fields must be set before
     * initData runs any request.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        mMineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before super.onCreate, so it is already non-null for the setup the
        // base class runs during onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        super.onCreate(savedInstanceState)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Clears a boolean preference flag when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SpUtil.putBoolean("isnmpan", false)
    }

    /**
     * Websocket subscriptions are dropped while the screen is not in the foreground; onResume
     * restores them.
     */
    override fun onPause() {
        super.onPause()
        // Unsubscribe from all websocket messages
        SocketMsgManager.unsubscribeAll()
    }

    /**
     * Rechecks the version when more than two hours have passed since lastVersionCheckTime. The
     * home popup is fetched only on the home page and only while no version popup is showing, so
     * the two popups never stack.
     */
    override fun onResume() {
        super.onResume()

        // Check again if it has been away and back for > 2 hours
        if (System.currentTimeMillis() - lastVersionCheckTime > TimeUnit.HOURS.toMillis(2)) checkAppVersion()

        // MISC: Only display home page news
        if (!VersionCheckUtil.sharedInstance.isPopupShowing && currentPage == PageType.HOME) {
            // Refresh activity modals if needed
            fetchHomeActivity()
        }

        // Resubscribe to socket messages
        SocketMsgManager.resubscribeAll()
    }

    /**
     * Applies the saved theme on every start. setDefaultNightMode affects the whole process and
     * can recreate started activities when the mode changes.
     */
    override fun onStart() {
        super.onStart()
        if (SmartSpUtil.isNightTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Intentionally does not save any state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * position is both the fragments index and the ViewPager item, so the order here must match
     * the order in initView.
     */
    enum class PageType(val position: Int) {
        HOME(0),
        MARKET(1),
        CONTRACT(2),
        FOLLOW(3), // Follow order
        ASSETS(4),
    }

    companion object {
        fun start(context: Context?) = createIntent(context)
        /**
         * Builds, but does not start, an Intent for MainActivity. The flags clear the existing
         * task and make MainActivity its new root.
         */
        fun createIntent(context: Context?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
