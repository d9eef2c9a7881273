/*
 * Builds the account screen: profile, avatar, KYC badge, member level and uncollected points, plus
 * entry points to settings, support and account sub-pages. On every resume or pull-to-refresh
 * while logged in, it fires five independent MineApi requests. Personal info and KYC status are
 * first painted from RxCacheUtil, then replaced by fresh server data that is written back to the
 * cache. setupActivityComponent must run before any request, because it assigns the lateinit
 * appComponent and requestApi. RxBus events posted elsewhere switch between the logged-in and
 * logged-out layouts or close the screen, and those subscriptions are released in onDestroy.
 */
package io.orange.exchange.mvp.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.LoginUtil
import io.orange.exchange.module.invite.InviteRebateActivity
import io.orange.exchange.mvp.entity.LoginOut
import io.orange.exchange.mvp.entity.getLevelDes
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.request.EmptyJson
import io.orange.exchange.mvp.entity.request.GoToMine
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.entity.response.PwdSetSuccess
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.entity.response.UserMemberInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.AboutActivity
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity
import io.orange.exchange.mvp.ui.mine.LanguageActivity
import io.orange.exchange.mvp.ui.mine.LevelProfitsActivity
import io.orange.exchange.mvp.ui.mine.LoginActivity
import io.orange.exchange.mvp.ui.mine.PersonInfoActivity
import io.orange.exchange.mvp.ui.mine.SecurityCenterActivity
import io.orange.exchange.mvp.ui.mine.SelectedServiceLineActivity
import io.orange.exchange.mvp.ui.mine.SettingActivity
import io.orange.exchange.mvp.ui.mine.VipCenterActivity
import io.orange.exchange.mvp.utils.AppManager
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.UdeskUtilUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_mine.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Hosted by BoxExActivity with a plain IPresenter. All loading and view updates happen directly in
 * this class through the synthetic views of fragment_mine.
 */
class MyActivity: BoxExActivity<IPresenter>() {

    /**
     * Assigned in setupActivityComponent. It supplies the rxErrorHandler given to every
     * ErrorHandleSubscriber below, so a failed request is reported through the app's shared
     * handler.
     */
    private lateinit var appComponent: AppComponent
    /**
     * Retrofit service obtained from the repository manager. Any load method called before
     * setupActivityComponent would throw UninitializedPropertyAccessException.
     */
    private lateinit var requestApi: MineApi

    /**
     * Set only by the non-null branch of showUserInfo. It gates the UID copy and the KYC entry, so
     * those stay inert until a user has been shown.
     */
    private var userInfo: UserInfo? = null
    /**
     * Latest member info from loadMemberInfo, serialized to JSON when opening the VIP center. It
     * stays null until the first successful response.
     */
    private var userMemberInfo: UserMemberInfo? = null
    /**
     * Forwarded as-is to LevelProfitsActivity. It can become null if the server's vipName is null.
     */
    private var vipName: String? = ""

    /**
     * Cache-then-network: a cached PersonInfo is drawn at once, then the response overwrites both
     * the cache and the view. A failed request leaves the cached view in place.
     */
    private fun loadPersonInfo() {
        val cache = RxCacheUtil.instance.personInfo
        if (cache != null) {
            showPersonInfo(cache)
        }
        requestApi.getUserNickName()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(personInfo: PersonInfo) {
                    RxCacheUtil.instance.personInfo = personInfo
                    showPersonInfo(personInfo)
                }
            })
    }

    /**
     * Fetches the uncollected point total as a string and shows it next to a localized suffix.
     * This call has no cached fallback.
     */
    private fun loadScore() {
        requestApi.getUncollectedScore(EmptyJson(""))
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(scores: String) {
                    // Any non-zero value shows the number followed by the suffix, for example
                    // "12.5" plus str_pointgets. Zero in any form, such as "0" or "0.00", clears
                    // the text.
                    tvwaitingGetScore.text = if (scores.toDouble() != 0.0) {
                        scores + getString(R.string.str_pointgets)
                    } else {
                        ""
                    }
                    // When the total is exactly 1, every lowercase "s" in the text built above is
                    // removed.
                    if (scores.toDouble() == 1.0) tvwaitingGetScore.text =
                        tvwaitingGetScore.text.toString().replace("s", "")
                }
            })
    }

    /**
     * Same cache-then-network pattern as loadPersonInfo, applied to the KYC real-name status. The
     * result also persists a KYC level through showKycStatus.
     */
    private fun loadKycStatus() {
        val cache = RxCacheUtil.instance.realNameStatus
        if (cache != null) {
            showKycStatus(cache)
        }
        requestApi.getKycStatus()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
                    RxCacheUtil.instance.realNameStatus = kycRealNameStatus
                    showKycStatus(kycRealNameStatus)
                }
            })
    }

    /**
     * Only this method and loadUserInfo end the refresh spinner, on both success and error, so
     * whichever finishes first stops it.
     */
    private fun loadMemberInfo() {
        requestApi.getMemberInfo()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<UserMemberInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(memberInfo: UserMemberInfo) {
                    vipName = memberInfo.vipName
                    userMemberInfo = memberInfo
                    // getLevelDes turns the raw vipName into display text using this activity as
                    // the context.
                    tvUserLevel.text = getLevelDes(this@MyActivity, memberInfo.vipName)

                    refreshLayout.finishRefresh()
                    // Reveals the member area only after member data has arrived, then hides the
                    // six tier-specific entries.
                    rlcenternew.visibility = View.VISIBLE
                    hideVipEntries()
                }

                // Ends the spinner on failure as well; otherwise a failing request could leave the
                // pull-to-refresh indicator running.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Passes the member info as JSON, or an empty string when it has not loaded yet, so the VIP
     * center still opens.
     */
    private fun openVipCenter() {
        userMemberInfo?.let {
            VipCenterActivity.start(this, JSONUtil.toJson2(it))
        } ?: run {
            VipCenterActivity.start(this, "")
        }
    }

    private fun openLevelProfits() {
        LevelProfitsActivity.start(this, vipName)
    }

    @SuppressLint("CheckResult")
    private fun initWidget() {
        // Paints the cached user immediately when logged in. When logged out, the layout's default
        // state stands until showUserInfo(null) is called by an event.
        if (RxCacheUtil.instance.isLoggedIn()) {
            showUserInfo(RxCacheUtil.instance.userInfo)
        }
        // Pull-to-refresh runs the same request set as onResume.
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }

        //复制用户ID到剪切板
        tvUid.setOnFastClickListener {
            // The copy and the toast happen only when both userInfo and its userCode are non-null;
            // otherwise the tap does nothing.
            userInfo?.let {
                it.userCode?.let { code ->
                    ClipboardUtils.copyText(code)
                    ToastUtils.showShort(getString(R.string.copy_success))
                }

            }
        }
    }

    /**
     * Mirrors onResume, reloading everything while logged in. The spinner is stopped by
     * loadUserInfo or loadMemberInfo.
     */
    private fun onRefresh(layout: RefreshLayout) {
        if (RxCacheUtil.instance.isLoggedIn()) {
            this.loadUserInfo()
            this.loadPersonInfo()
            this.loadKycStatus()
            this.loadMemberInfo()
            this.loadScore()
        } else {
            // No request is made when logged out, so the spinner must be stopped here or it would
            // keep spinning.
            refreshLayout.finishRefresh()
        }
    }

    /**
     * Sends a logout request with three empty fields. The local session is cleared only in onNext,
     * so a failed request keeps the user logged in on this device.
     */
    private fun logout() {
        val requestBody = CheckAccountVo("", "", "")
        requestApi.logout(requestBody)
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(result: String) {
                    // LoginUtil.logout runs before finish(), while the activity is still valid as
                    // a context.
                    LoginUtil.logout(this@MyActivity)
                    finish()
                }
            })
    }

    /**
     * Refreshes the basic profile, stores it in RxCacheUtil and redraws the logged-in layout.
     */
    private fun loadUserInfo() {
        requestApi.getUserBasicInfo()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<UserInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(userInfo: UserInfo) {
                    refreshLayout.finishRefresh()
                    // Steps run in this order: bind by userId, save the user, unbind by userCode,
                    // then redraw.
                    RxCacheUtil.instance.bindUniqueId(userInfo.userId)
                    RxCacheUtil.instance.saveUserInfo(userInfo)
                    RxCacheUtil.instance.unbindUniqueId(userInfo.userCode)
                    showUserInfo(userInfo)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Hides all six rlcenternew* tier entries. It is called after each member-info load, leaving
     * only rlcenternew visible.
     */
    private fun hideVipEntries() {
        rlcenternew12345.visibility = View.GONE
        rlcenternew1234.visibility = View.GONE
        rlcenternew123.visibility = View.GONE
        rlcenternew12.visibility = View.GONE
        rlcenternew1.visibility = View.GONE
        rlcenternew0.visibility = View.GONE
    }

    /**
     * Maps level and state to a badge. Level 1 with state 0, 1 or other values gives an unverified
     * text, and state 2 gives "KYC.1". Level 2 or 3 gives that level when state is 2, otherwise
     * one level lower; for example, KYC_LEVEL_3 with state 1 gives "KYC.2". An unrecognized
     * kycLevel leaves the badge unchanged.
     */
    private fun showKycStatus(kycStatus: KYCRealNameStatus) {
        when (kycStatus.kycLevel) {
            "KYC_LEVEL_1" -> when (kycStatus.realNameState) {
                0 -> showUnverified(getString(R.string.not_verifynow))
                1 -> showUnverified(getString(R.string.reading_now))
                2 -> showCertified("KYC.1")
                else -> showUnverified(getString(R.string.not_has_passed))
            }
            "KYC_LEVEL_2" -> if (kycStatus.realNameState == 2) showCertified("KYC.2") else showCertified("KYC.1")
            "KYC_LEVEL_3" -> if (kycStatus.realNameState == 2) showCertified("KYC.3") else showCertified("KYC.2")
        }
    }

    /**
     * A non-null user shows the logged-in layout and remembers the user. Null switches to the
     * logged-out layout and clears the nickname, but leaves this.userInfo as it was.
     */
    private fun showUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            tvRealName.visibility = View.VISIBLE
            llNoLogin.visibility = View.GONE
            rlLogin.visibility = View.VISIBLE
            btnLoginOut.visibility = View.VISIBLE
            llUserSetting.visibility = View.VISIBLE
            this.userInfo = userInfo
            //显示UID
            tvUid.text = "UID: " + userInfo.userCode
        } ?: run {
            //隐藏用户设置
            llNoLogin.visibility = View.VISIBLE
            rlLogin.visibility = View.GONE
            tvRealName.visibility = View.GONE
            btnLoginOut.visibility = View.GONE
            llUserSetting.visibility = View.GONE

            tvUserinfo.text = ""
        }
    }

    /**
     * Grey, unselected badge with the plain icon. Whatever text is shown, the stored KYC level is
     * reset to "KYC.0".
     */
    private fun showUnverified(text: String) {
        tvRealName.text = text
        tvRealName.setTextColor(this.getColor(R.color.unable_text))
        tvRealName.isSelected = false
        TextViewUtils.setLeftDrawable(tvRealName, R.drawable.ic_real_name)
        SmartSpUtil.saveKycLevel("KYC.0")
    }

    /**
     * A null or empty icon, or one equal to the fixed default avatar address, uses the bundled
     * placeholder. Any other icon is loaded from its URL.
     */
    private fun showPersonInfo(personInfo: PersonInfo) {
        if (personInfo.icon != null && personInfo.icon.isNotEmpty()) {
            if (personInfo.icon == "https://static.exchange.example/static/avatar.png") {
                ivheadimg.setImageResource(R.mipmap.logined_whitever)
            } else {
                ImageViewUtil.loadImageUrl(this, ivheadimg, personInfo.icon)
            }
        } else {
            ivheadimg.setImageResource(R.mipmap.logined_whitever)
        }
        tvUserinfo.text = personInfo.nickName.toString()
        tvUserinfo.visibility = View.VISIBLE
    }

    /**
     * Highlighted, selected badge with the certified icon. The same text, for example "KYC.2", is
     * saved as the KYC level.
     */
    private fun showCertified(text: String) {
        tvRealName.text = text
        tvRealName.setTextColor(getColor(R.color.mark_text_enable))
        tvRealName.isSelected = true
        TextViewUtils.setLeftDrawable(tvRealName, R.drawable.ic_real_name_certified)
        SmartSpUtil.saveKycLevel(text)
    }

    /**
     * Registers four RxBus callbacks on the main thread, all tied to this activity and released by
     * unregister(this) in onDestroy.
     */
    override fun initListener() {
        super.initListener()
        // Captured because inside the anonymous callback objects below, this refers to the
        // callback, not the activity.
        val activity  = this
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<LoginOut>() {
            override fun onEvent(loginOut: LoginOut?) {
                // On logout the badge text is cleared and the login row hidden before
                // showUserInfo(null) switches to the logged-out layout.
                tvRealName.text = ""
                rlLogin.visibility = View.GONE
                showUserInfo(null)
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<PwdSetSuccess>() {
            override fun onEvent(pwdSetSuccess: PwdSetSuccess?) {
                // Rereads the cached user instead of using the event payload, then redraws with
                // it.
                var userInfo  = RxCacheUtil.instance.userInfo
                showUserInfo(userInfo)
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<UserInfo>() {
            override fun onEvent(userInfo: UserInfo?) {
                showUserInfo(userInfo)
            }
        })

        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<GoToMine>() {
            override fun onEvent(goToMine: GoToMine?) {
                // GoToMine simply closes this screen.
                activity.finish()
            }
        })
    }

    /**
     * The base class calls this; it sets the status bar, fills the language label, registers
     * events, sets up the widgets and then wires every click target.
     */
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

        setStatusBar(R.color.background)

        initData()

        initListener()

        initWidget()

        rlSetting.setOnFastClickListener {
            SettingActivity.start(this)
        }

        tvSecureSetting.setOnFastClickListener {
            SecurityCenterActivity.start(this)
        }

        // Each guarded entry below follows the same rule: when logged out, redirectIfNotLoggedIn
        // runs instead of opening the page.
        tvUserinfo.setOnFastClickListener {
            if(!RxCacheUtil.instance.isLoggedIn()){
                redirectIfNotLoggedIn()
            } else {
                PersonInfoActivity.start(this)
            }
        }

        rlvipcenter.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else if (userMemberInfo != null) {
                VipCenterActivity.start(this@MyActivity,
                    JSONUtil.toJson2(this@MyActivity.userMemberInfo!!))
            }
        }

        // Besides being logged in, the user profile must have loaded; a tap before that does
        // nothing.
        tvRealNameSetting.setOnFastClickListener {
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else if (userInfo != null) {
                KycCertifyListActivity.start(this@MyActivity)
            }
        }

        tvInventSetting.setOnFastClickListener {
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                InviteRebateActivity.start(this@MyActivity)
            }
        }

        rlvipcenter.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        // All six tvprofittop* views share this behaviour and open the level-profits page with the
        // current vipName.
        tvprofittop.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openLevelProfits()
            }
        }

        tvprofittop5.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openLevelProfits()
            }
        }

        tvprofittop4.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openLevelProfits()
            }
        }

        tvprofittop3.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openLevelProfits()
            }
        }

        tvprofittop2.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openLevelProfits()
            }
        }

        tvprofittop1.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openLevelProfits()
            }
        }

        // The rlmemtype* and rlcenternew* entries all route to openVipCenter after the login
        // check.
        rlmemtype12345.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlmemtype1234.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlmemtype123.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlmemtype12.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlmemtype1.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlmemtype.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlcenternew0.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }


        rlcenternew1.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlcenternew12.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlcenternew123.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlcenternew1234.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }

        rlcenternew12345.setOnFastClickListener{
            if (!RxCacheUtil.instance.isLoggedIn()) {
                redirectIfNotLoggedIn()
            } else {
                openVipCenter()
            }
        }


        btnLoginOut.setOnFastClickListener {
            logout()
        }


        // When logged in, real-name info is fetched first and passed to the support chat; the chat
        // opens only if that request succeeds. When logged out, the chat opens with null.
        rl_kefu.setOnFastClickListener {
            if (RxCacheUtil.instance.isLoggedIn()) {
                requestApi.getUserIdInfo()
                    .compose(RxUtils.applySchedulers(this, true))
                    .map(ApiFunc())
                    .subscribe(object : ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                        override fun onNext(realNameInfos: RealNameInfos) {
                            UdeskUtilUtil.openCustomerChat(this@MyActivity, realNameInfos)
                        }
                    })
            } else {
                UdeskUtilUtil.openCustomerChat(this, null)
            }
        }

        llVersion.setOnFastClickListener {
            AboutActivity.start(this)
        }

        llLanguage.setOnFastClickListener {
            // The language page opens only when LanguageUtils.autoDetect is true; otherwise the
            // tap does nothing.
            if (LanguageUtils.autoDetect){
                LanguageActivity.start(this)
            }
        }

        // Shows "SO" followed by the stored line position, for example position 2 gives "SO2". It
        // is set once here and not refreshed in onResume.
        tv_sevicename.text = "SO" + SmartSpUtil.getHttpServiceLinePosition()
        llLineChange.setOnFastClickListener {
            SelectedServiceLineActivity.start(this)
        }

        // Opens login only for logged-out users; for logged-in users the tap does nothing.
        rlnew.setOnFastClickListener {
            if (!RxCacheUtil.instance.isLoggedIn()) {
                LoginActivity.start(this, false)
            }
        }



    }

    /**
     * Shows the saved language's description, or the "follow system" string when no language has
     * been saved.
     */
    private fun initData() {
        val language = LanguageUtils.getSavedLanguage(AppManager.instance.getAppContext())
        if (language != null) {
            tvVersionCode1.text = language.des
        } else {
            tvVersionCode1.text = resources.getString(R.string.follow_sys)
        }
    }

    /**
     * Layout resource inflated for this activity; all synthetic view references come from it.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_mine
    }

    /**
     * Drops every RxBus callback registered with this activity, so no event reaches its views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }


    /**
     * Reloads everything each time the screen returns to the foreground, so changes made on
     * sub-pages show up.
     */
    override fun onResume() {
        super.onResume()
        if (RxCacheUtil.instance.isLoggedIn()) {
            loadUserInfo()
            loadPersonInfo()
            loadKycStatus()
            loadMemberInfo()
            loadScore()
        } else {
            // When logged out, the cached person info is cleared so a later login does not first
            // paint the previous user's avatar and nickname; the member area and point text are
            // also reset.
            RxCacheUtil.instance.personInfo = null
            rlcenternew.visibility = View.GONE
            tvwaitingGetScore.text = ""
        }
    }

    /**
     * The first of these methods to run that touches the network setup; requestApi and
     * appComponent are usable only after it returns.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent

        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }


    companion object {
        /**
         * A null context returns early without starting anything.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, MyActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
