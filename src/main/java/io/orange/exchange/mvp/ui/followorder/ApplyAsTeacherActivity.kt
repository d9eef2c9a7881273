/*
 * Compares the user's copy-trading results with three required thresholds and, once all three are
 * met, lets the user submit an application to lead trades. The caller passes the application data
 * as a JSON string extra through start; initData parses it and calls bindTeacherStats, which calls
 * updateReachMark once per criterion, and each met criterion increments the shared count field.
 * initData must bind the stats before it reads count to enable the submit button and fill the
 * status line. Submitting checks the KYC level through MineApi, asks for confirmation in a popup,
 * then calls FollowOrderApi and opens the waiting screen.
 */
package io.orange.exchange.mvp.ui.followorder

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.dialog.CommonPromptDialog
import io.orange.exchange.mvp.entity.response.BecomeTeacherDto
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.TeacherApplyInfo
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.ApplyTeacherWaitActivity
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.formatPercent
import io.orange.exchange.utils.isGreaterOrEqual
import io.orange.exchange.utils.klineColorRes
import io.orange.exchange.utils.runIfNotTestAccount
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 申请成为带单哥
 */
class ApplyAsTeacherActivity : BoxExActivity<IPresenter>(), IView {
    /**
     * Used only by checkRealNameStatus to fetch the KYC level; lateinit, so it must be set in
     * setupActivityComponent before any click reaches that method.
     */
    private lateinit var mMineApi: MineApi
    private lateinit var mAppComponent: AppComponent
    /**
     * Service that sends the application itself once the user confirms in the popup.
     */
    private lateinit var requestApi: FollowOrderApi
    /**
     * Parsed from the intent in initData; null when nothing could be parsed, in which case no
     * stats are bound and the detail popups show empty text.
     */
    private var teacherApplyInfo: TeacherApplyInfo? = null
    /**
     * Number of criteria met, from 0 to 3; only updateReachMark raises it, so its value is
     * complete only after bindTeacherStats has run.
     */
    private var count = 0


    /**
     * Obtains both Retrofit services and the component whose rxErrorHandler is shared by every
     * request subscriber on this screen.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.mAppComponent = appComponent
        this.mMineApi =
            appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        this.requestApi =
            appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_applyasteacher

    /**
     * Runs the setup in a fixed order: parse the extra, bind the stats (which fills count), then
     * use count for the button and the status line, then attach click handlers.
     */
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra reaches JSONUtil as the text null, because the string template turns a
        // null String into those four characters; the nullable cast lets a null result through.
        teacherApplyInfo = JSONUtil.fromJson(
            "${intent.getStringExtra("teacherApplyInfo")}",
            TeacherApplyInfo::class.java
        ) as TeacherApplyInfo?
        findViewById<TextView>(R.id.tvsubTitles).text =
            getString(R.string.latest_sevendays_record, teacherApplyInfo?.becomeTeacherDto?.settingDay)
        // Only with a non-null dto are the criteria checked, so without one count stays 0 and the
        // button stays disabled.
        teacherApplyInfo?.becomeTeacherDto?.let {
            bindTeacherStats(it)
        }
        findViewById<TextView>(R.id.tvuseragreementss)?.apply {
            setupTermsText(this)
        }
        // 如果达标数量达到3个，完成申请按钮可点击
        findViewById<TextView>(R.id.btnSure).apply {
            // With fewer than 3 met criteria the button is disabled, so its click handler below
            // cannot fire.
            isEnabled = count >= 3
        }

        findViewById<TextView>(R.id.tvstatusnum).apply {
            // The count is highlighted from character 3 to 3 plus its length, which assumes the
            // formatted text places the number at index 3; for a count of 2 the span covers index
            // 3 only.
            val message = SpannableString(getString(R.string.up_projects, "$count"))
            message.setSpan(
                ForegroundColorSpan(getColor(R.color.orange_8500)),
                3,
                "$count".length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = message
        }

        findViewById<TextView>(R.id.btnSure).apply {
            setOnFastClickListener {
                // runIfNotTestAccount gates the KYC check, so test accounts never reach the
                // application request.
                runIfNotTestAccount { checkRealNameStatus() }
            }
        }
        // 点击查看详情
        findViewById<AppCompatImageView>(R.id.iv11).apply {
            // Each icon passes its criterion number, which showRatePopup uses to pick the
            // description text.
            setOnFastClickListener { showRatePopup(1) }
        }
        // 点击查看详情
        findViewById<AppCompatImageView>(R.id.iv22).apply {
            setOnFastClickListener { showRatePopup(2) }
        }
        // 点击查看详情
        findViewById<AppCompatImageView>(R.id.iv33).apply {
            setOnFastClickListener { showRatePopup(3) }
        }
    }

    override fun hasTitleBar() = true

    private fun checkRealNameStatus() {
        // Only a successful KYC response at level 2 or 3 opens the confirmation popup; a lower
        // level shows the certification prompt. Failures go to the shared error handler and
        // nothing is shown.
        mMineApi.getKycStatus()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc<KYCRealNameStatus>())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(mAppComponent.rxErrorHandler()) {
                override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
                    if ("KYC_LEVEL_2" != kycRealNameStatus.kycLevel && "KYC_LEVEL_3" != kycRealNameStatus.kycLevel) {
                        CommonPromptDialog(this@ApplyAsTeacherActivity).apply {
                            setConfirmCallback { KycCertifyListActivity.start(this@ApplyAsTeacherActivity) }
                            showPrompt(getString(R.string.string_tips), getString(R.string.not_kyc_yet), getString(R.string.cancel), getString(R.string.go_certifycation))
                            showWindow()
                        }
                        return
                    }
                    // Reached only for level 2 or 3; the popup is centred and its texts are set
                    // after it is shown.
                    val popupSure = QuickPopupBuilder.with(this@ApplyAsTeacherActivity)
                        .contentView(R.layout.popup_follow_unwind_new)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)

                        )
                        .show()
                    // The confirm and title views are looked up with ids from com.mix.app.R, while
                    // cancel and description use this app's R.
                    val tvSure = popupSure?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
                    val tvCancel = popupSure?.contentView?.findViewById<TextView>(R.id.tvCancel)
                    val tvTitle = popupSure?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvTitle)
                    val tvDesc = popupSure?.contentView?.findViewById<TextView>(R.id.tvDesc)
                    tvSure?.text = getString(R.string.str_applynow)
                    tvTitle?.text = getString(R.string.remind11)
                    tvCancel?.text = getString(R.string.str_tryitlater)
                    tvDesc?.text = getString(R.string.apply_suretips)
                    // The popup stays open while the request runs; if the request fails the shared
                    // error handler takes over and the popup remains for another try.
                    tvSure?.setOnClickListener {
                        requestApi.applyToBeCfdTeacher()
                            .compose(RxUtils.applySchedulers(this@ApplyAsTeacherActivity, false))
                            .map(ApiFunc1<String>())
                            .subscribe(object : ErrorHandleSubscriber<String>(mAppComponent.rxErrorHandler()) {
                                // The popup is dismissed and this screen finished, so going back
                                // from the waiting screen does not return here.
                                override fun onNext(str: String) {
                                    // 申请带单成功
                                    popupSure.dismiss()
                                    ApplyTeacherWaitActivity.start(this@ApplyAsTeacherActivity)
                                    finish()
                                }
                            })
                    }
                    tvCancel?.setOnClickListener {
                        popupSure.dismiss()
                    }
                }
            })
    }

    companion object {
        fun start(activity: FragmentActivity?, teacherApplyInfo: String?) {
            // A null activity makes the Elvis return leave the method, so nothing is started.
            val intent = Intent(activity ?: return, ApplyAsTeacherActivity::class.java)
            // The key must match the one initData reads; the value is the JSON text of a
            // TeacherApplyInfo.
            intent.putExtra("teacherApplyInfo", teacherApplyInfo)
            activity?.startActivity(intent)
        }
    }

    /**
     * 设置页面底部隐私协议和用户协议文本
     */
    private fun setupTermsText(textView: TextView) {
        // Builds a leading sentence followed by two clickable agreement links, each opening its
        // own page in the in-app web view.
        val spannable = SpannableStringBuilder()
        spannable.append(getString(R.string.clickagreen1))
            .append(" ")
        spannable.append(
            TextViewUtils.buildLinkSpan(
                getString(R.string.follow_appreament),
                getColor(R.color.app_main_color)
            ) {
                WebViewUtils.openWebPage(
                    this@ApplyAsTeacherActivity,
                    this@ApplyAsTeacherActivity.getString(R.string.follow_appreament),
                    WebViewUtils.getDocumentaryServicesUrl(this@ApplyAsTeacherActivity)
                )
            }
        )
        // Appended right after the first link with no separator between them.
        spannable.append(
            TextViewUtils.buildLinkSpan(
                getString(R.string.contra_appreament),
                getColor(R.color.app_main_color)
            ) {
                WebViewUtils.openWebPage(
                    this@ApplyAsTeacherActivity,
                    this@ApplyAsTeacherActivity.getString(R.string.contra_appreament),
                    WebViewUtils.getContractualAgreementUrl(this@ApplyAsTeacherActivity)
                )
            }
        )
        // A transparent highlight hides the background a link would otherwise show while pressed.
        textView.highlightColor = getColor(R.color.transparent)
        textView.text = spannable
        // Without LinkMovementMethod the link spans would draw but not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 显示收益弹窗
     * @param type 1累计跟单》X个, 2跟单胜率达到X%, 3用户跟单收益率达到X%
     */
    private fun showRatePopup(type: Int) {
        // Shows a centred popup whose description depends on type; the confirm button only closes
        // it.
        val anyPopup = QuickPopupBuilder.with(this@ApplyAsTeacherActivity)
            .contentView(R.layout.item_rate_detail_new)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)

            )
            .show()
        val tvConfirm = anyPopup?.contentView?.findViewById<TextView>(com.mix.app.R.id.tvSure)
        val tvRateTitle = anyPopup?.contentView?.findViewById<TextView>(R.id.tvRateTitle)
        val tvRateDesc = anyPopup?.contentView?.findViewById<TextView>(R.id.tvRateDesc)
        tvConfirm?.setOnClickListener {
            anyPopup.dismiss()
        }
        // Both rates are computed before the when, so a null or non-numeric win or income rate
        // throws, and the catch blanks the description even for type 1, which uses neither.
        try {
            tvRateTitle?.text = getString(R.string.desc_details)
            // 计算胜率，保留小数
            val settingWinRate = MoneyUtils.splitMoney2ExZeroNew(teacherApplyInfo?.becomeTeacherDto?.settingWinRate!!.toDouble() * 100) + "%"
            // 计算收益率，保留小数
            val settingIncomeRate = MoneyUtils.splitMoney2ExZeroNew(teacherApplyInfo?.becomeTeacherDto?.settingIncomeRate!!.toDouble() * 100) + "%"
            // Rates are stored as fractions and multiplied by 100 before formatting; for example,
            // a settingWinRate of 0.65 becomes 65.0, then gets a percent sign.
            val settingDay = teacherApplyInfo?.becomeTeacherDto?.settingDay
            // Type 1 shows the required order count, 2 the win rate, and any other value falls to
            // the income-rate text.
            when (type) {
                1 ->
                    tvRateDesc?.text =
                        getString(
                            R.string.follow_teacher_tradeamoutlimit,
                            settingDay,
                            teacherApplyInfo?.becomeTeacherDto?.settingUnwindOrders
                        )

                2 ->
                    tvRateDesc?.text =
                        getString(
                            R.string.follow_tradewinning,
                            settingDay,
                            settingDay,
                            settingWinRate
                        )

                else ->
                    tvRateDesc?.text =
                        getString(
                            R.string.trading_earningrates,
                            settingDay,
                            settingDay,
                            settingIncomeRate
                        )
            }
        } catch (e: Exception) {
            // Catches the NullPointerException from the !! and any number-format error, leaving
            // the title set but the description empty.
            tvRateDesc?.text = ""
        }
    }

    /**
     * 刷新达标标识
     * @param userValue 跟单员当前达标的值
     * @param settingValue 带单哥设置的值
     * @param ivView 达标标识图标
     * @param tvView 达标文案
     */
    private fun updateReachMark(
        userValue: String?,
        settingValue: String?,
        ivView: ImageView,
        tvView: TextView
    ) {
        // A null user value is never reached; a null setting value is passed on to
        // isGreaterOrEqual as is.
        val isReached = userValue != null && isGreaterOrEqual(userValue, settingValue)
        if (isReached) {
            ivView.setImageResource(R.drawable.ic_reach_mark_select)
            tvView.text = getString(R.string.completed)
            tvView.isEnabled = true
            // Counting here makes count depend on how many times this method reports a met
            // criterion, which bindTeacherStats limits to three calls.
            count++
        } else {
            ivView.setImageResource(R.drawable.ic_reach_mark)
            tvView.text = getString(R.string.not_reached)
            tvView.isEnabled = false
        }
    }

    /**
     * Fills the user's figures and the required thresholds, then runs the three checks that set
     * count.
     */
    private fun bindTeacherStats(dto: BecomeTeacherDto){
        findViewById<TextView>(R.id.tradecount).text = dto.userUnwindOrders
        findViewById<TextView>(R.id.tradewinning).text = formatPercent(dto.userWinRate)
        findViewById<TextView>(R.id.userIncomeRate).text = formatPercent(dto.userIncomeRate)
        // Colouring is decided by whether the text contains a minus sign, so a null rate counts as
        // non-negative.
        findViewById<TextView>(R.id.tradewinning).setTextColor(
            getColor(klineColorRes(!(dto.userWinRate?.contains("-") == true)))
        )
        findViewById<TextView>(R.id.userIncomeRate).setTextColor(
            getColor(klineColorRes(!(dto.userIncomeRate?.contains("-") == true)))
        )
        // Each threshold line combines the required day span with its threshold value.
        findViewById<TextView>(R.id.latest_7days_tradeamout).text =
            getString(
                R.string.latest_7days_tradeamout,
                dto.settingDay,
                dto.settingUnwindOrders
            )
        findViewById<TextView>(R.id.latest_7days_winrates).text =
            getString(
                R.string.latest_7days_winrates,
                dto.settingDay,
                formatPercent(dto.settingWinRate)
            )
        findViewById<TextView>(R.id.latest_7days_earningrate).text = getString(
            R.string.latest_7days_earningrate,
            dto.settingDay,
            formatPercent(dto.settingIncomeRate)
        )

        // 当前用户实际达标值
        val userUnwindOrders = dto.userUnwindOrders
        // Values stay strings, and updateReachMark compares them through isGreaterOrEqual.
        val userWinRate = dto.userWinRate
        val userIncomeRate = dto.userIncomeRate

        // 带单哥规定达标值
        val settingUnwindOrders = dto.settingUnwindOrders
        val settingWinRate = dto.settingWinRate
        val settingIncomeRate = dto.settingIncomeRate

        // 第一项 跟单至少X个
        updateReachMark(
            userUnwindOrders,
            settingUnwindOrders,
            findViewById(R.id.ivstart1),
            findViewById(R.id.tvstart1)
        )
        // 第二项 近七天跟单胜率至少X%
        updateReachMark(
            userWinRate,
            settingWinRate,
            findViewById(R.id.ivstart2),
            findViewById(R.id.tvstart2)
        )
        // 第三项 近七天跟单收益率至少X%
        updateReachMark(
            userIncomeRate,
            settingIncomeRate,
            findViewById(R.id.ivstart3),
            findViewById(R.id.tvstart3)
        )
    }


}
