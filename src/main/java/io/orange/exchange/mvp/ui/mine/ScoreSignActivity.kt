/*
 * Shows a weekly sign-in calendar, the user's score and a list of score tasks, and signs the user
 * in for the day. Extras from start2 are read in initData, which also builds the task list and
 * points all seven day boxes at autoSign. Each onResume calls refreshData, which loads the sign-in
 * state and the task list. If the server reports no sign-in for today, loadSignInfo calls
 * autoSign, whose success popup refreshes everything again after three seconds. requestApi and
 * appComponent are lateinit, so setupActivityComponent must run before any request is made.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.module.invite.InviteRebateActivity
import io.orange.exchange.mvp.adapter.VipAdapter
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.request.GoToMine
import io.orange.exchange.mvp.entity.response.ScoreTaskInfo
import io.orange.exchange.mvp.entity.response.TaskSettingInfoAll
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import io.orange.exchange.utils.TextViewUtils

import kotlinx.android.synthetic.main.activity_signup.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ScoreSignActivity : BoxExActivity<IPresenter>(), IView {
    /**
     * Retrofit service built in setupActivityComponent; every request on this screen goes through
     * it.
     */
    private lateinit var requestApi: MineApi
    private lateinit var appComponent: AppComponent
    /**
     * Stays null until initTaskList runs, so loadTaskList's setNewData is skipped on a null
     * adapter.
     */
    private var adapter: VipAdapter? = null
    /**
     * Shown as "+score" in the success popup; it comes from the launching intent and is never
     * recomputed from server data.
     */
    private var score: String? = null
    /**
     * Avatar source from the intent; null, empty or the fixed URL prefix checked in loadSignInfo
     * fall back to the launcher icon.
     */
    private var icon: String? = null

    companion object {
        fun start2(context: Context?, score: String, icon: String?) {
            // A null context returns before any intent is built, so nothing starts.
            val intent = Intent(context ?: return, ScoreSignActivity::class.java)
            intent.putExtra("score", score)
            intent.putExtra("icon", icon)
            context?.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        SystemFunctionUtils.setStatusBarStyle(this@ScoreSignActivity, android.R.color.black, false)
        score = intent.getStringExtra("score")
        icon = intent.getStringExtra("icon")
        initTaskList()
        // All seven boxes trigger the same sign-in call; updateSignBox enables only the box for
        // today, and only while it is unsigned, so the other boxes stay disabled.
        rl1.setOnFastClickListener { autoSign() }
        rl2.setOnFastClickListener { autoSign() }
        rl3.setOnFastClickListener { autoSign() }
        rl4.setOnFastClickListener { autoSign() }
        rl5.setOnFastClickListener { autoSign() }
        rl6.setOnFastClickListener { autoSign() }
        rl7.setOnFastClickListener { autoSign() }
    }

    private fun autoSign() {
        // Signs in for today; the response value is not used beyond reaching onNext.
        requestApi.signIn().compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc1<String>())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(string: String) {
                    val popup = QuickPopupBuilder.with(this@ScoreSignActivity)
                            .contentView(R.layout.popup_signsuccess)
                            .config(
                                    QuickPopupConfig().gravity(
                                            Gravity.CENTER
                                    )
                            )
                            .show()
                    (popup?.findViewById(R.id.addscore) as TextView?)?.text = "+${score}"
                    // The popup can be closed by tapping outside or pressing back before the timer
                    // ends; onFinish still calls dismiss and refreshData.
                    popup.setOutSideDismiss(true)
                    popup.setBackPressEnable(true)
                    // Close the popup after three seconds and reload the page data
                    object : CountDownTimer(3000, 1000) {
                        // Ticks are ignored; only the end of the 3000 ms countdown matters.
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            popup.dismiss()
                            // The refresh reloads the sign-in state, so the boxes and score
                            // reflect the new sign-in. If the server still reports hasSignedToday
                            // as false, loadSignInfo calls autoSign again.
                            refreshData()
                        }
                    }.start()
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /**
     * Data is loaded here rather than in initData, so it is reloaded on first open and each time
     * the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * The two requests are independent and are not ordered; each updates its own views when it
     * completes.
     */
    private fun refreshData() {
        loadSignInfo()
        loadTaskList()
    }

    private fun loadSignInfo() {
        requestApi.getSignTaskInfo()
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc<TaskSettingInfoAll>())
                .subscribe(object : ErrorHandleSubscriber<TaskSettingInfoAll>(appComponent.rxErrorHandler()) {
                    override fun onNext(taskSettingInfoAll: TaskSettingInfoAll) {
                        // A null flag is treated the same as false, so signing in happens on load
                        // without a tap.
                        if (taskSettingInfoAll.hasSignedToday == null || !taskSettingInfoAll.hasSignedToday) {
                            autoSign()
                        }
                        lastdays.text = getString(R.string.str_csigndays,
                                taskSettingInfoAll.alreadyDayCount.toString()
                        )
                        try {

                            // Colors 6 characters starting at the digit count plus 4. With
                            // alreadyDayCount 12, the span runs from index 6 to 12. If the
                            // formatted text is too short, the exception is swallowed and the
                            // plain text stays.
                            lastdays.text = TextViewUtils.buildColoredSpan(this@ScoreSignActivity,
                                    lastdays.text.toString(),
                                    R.color.orange_8500,
                                    taskSettingInfoAll.alreadyDayCount.toString().length + 4, 6)
                        } catch (e: Exception) {
                        }
                        tvscores.text = getString(R.string.str_curentvalues) + ": " + MoneyUtils.splitMoney2ExZeroNew(taskSettingInfoAll.myScore)
                        // The same flag chooses the hint text: after signing in, it shows
                        // tomorrow's award; otherwise, it shows today's award.
                        if (taskSettingInfoAll.hasSignedToday != null && taskSettingInfoAll.hasSignedToday)
                            singsk.text = getString(R.string.str_tomorrowsign, MoneyUtils.splitMoney2ExZeroNew(taskSettingInfoAll.tomorrowAwardScore))

                        else
                            singsk.text = getString(R.string.str_signrecos, MoneyUtils.splitMoney2ExZeroNew(taskSettingInfoAll.todayAwardScore))
                        // Three fallbacks set the launcher icon: a null icon (the elvis branch),
                        // an empty string, or a URL that starts with the fixed prefix.
                        icon?.let {
                            if (it!!.isNotEmpty()) {
                                if (!it.startsWith("https://static.app.example/static/avatar.png"))
                                    ImageViewUtil.loadImageUrl(this@ScoreSignActivity, ivheadds, it)
                                else
                                    ivheadds.setImageResource(R.mipmap.ic_launcher_round)
                            } else
                                ivheadds.setImageResource(R.mipmap.ic_launcher_round)
                        }
                            ?: ivheadds.setImageResource(R.mipmap.ic_launcher_round)
                        try {
                            // Day values are matched so that dayCount n is today when day equals
                            // n+1. Day 1 is today for dayCount 7 and counts as later than dayCount
                            // 1–6. Example: with day 4, dayCount 3 is today, dayCount 1 and 2 are
                            // past, and 4 to 7 are ahead.
                            val day = DateUtil.dayOfWeek
                            // An empty list leaves the boxes as they are; any exception while
                            // filling them is swallowed, so later boxes may keep old state.
                            if (taskSettingInfoAll.signInTaskSettings.isNotEmpty()) {
                                for (signInTaskSetting  in taskSettingInfoAll.signInTaskSettings) {
                                    when(signInTaskSetting.dayCount){
                                        1->{
                                            val signedToday= day==2
                                            val signInflag=signInTaskSetting.signInflag
                                            // A past day counts only if it was not signed. Past
                                            // signed days are handled by the signInflag check in
                                            // updateSignBox.
                                            val backdayNoSigned=(day>2||day==1)&&!signInTaskSetting.signInflag
                                            updateSignBox(signedToday,signInflag,backdayNoSigned,   rl1, ivmemems1 )
                                            tvscore1.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                        2->{
                                            val signedToday= day==3
                                            val signInflag=signInTaskSetting.signInflag
                                            val backdayNoSigned=(day>3||day==1)&&!signInTaskSetting.signInflag
                                            updateSignBox(signedToday,signInflag,backdayNoSigned,   rl2, ivmemems2 )
                                            tvscore2.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                        3->{
                                            val signedToday= day==4
                                            val signInflag=signInTaskSetting.signInflag
                                            val backdayNoSigned=(day>4||day==1)&&!signInTaskSetting.signInflag
                                            updateSignBox(signedToday,signInflag,backdayNoSigned,   rl3, ivmemems3 )
                                            tvscore3.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                        4->{
                                            val signedToday= day==5
                                            val signInflag=signInTaskSetting.signInflag
                                            val backdayNoSigned=(day>5||day==1)&&!signInTaskSetting.signInflag
                                            updateSignBox(signedToday,signInflag,backdayNoSigned,   rl4, ivmemems4 )
                                            tvscore4.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                        5->{
                                            val signedToday= day==6
                                            val signInflag=signInTaskSetting.signInflag
                                            val backdayNoSigned=(day>6||day==1)&&!signInTaskSetting.signInflag
                                            updateSignBox(signedToday,signInflag,backdayNoSigned,   rl5, ivmemems5 )
                                            tvscore5.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                        6->{
                                            val signedToday= day==7
                                            val signInflag=signInTaskSetting.signInflag
                                            val backdayNoSigned=(day>7||day==1)&&!signInTaskSetting.signInflag
                                            updateSignBox(signedToday,signInflag,backdayNoSigned,   rl6, ivmemems6 )
                                            tvscore6.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                        7->{
                                            val signedToday= day==1
                                            val signInflag=signInTaskSetting.signInflag
                                            // The last box uses chest images instead of the point
                                            // icons and is never shown as a missed day, because
                                            // its backdayNoSigned is fixed at false.
                                            updateSignBox(signedToday,signInflag,false,   rl7, ivsundayscorebox, R.drawable.ic_vip_sign_box,R.drawable.ic_vip_sign_box_open )
                                            // Only made visible here, never hidden again, so it
                                            // stays shown until the activity is recreated.
                                            if(signInTaskSetting.signInflag) {
                                                ivmemems7.visibility = View.VISIBLE
                                            }
                                            tvscore7.text = "+" + MoneyUtils.splitMoney2ExZeroNew(signInTaskSetting.awardScore)
                                        }
                                    }

                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)

                    }
                })
    }

    /**
     * Checks run in a fixed order and the first match wins: today and unsigned gives an enabled,
     * highlighted box. Any signed day gives a disabled white box with the checked icon. A past
     * unsigned day is gray, and any other day is disabled white. Only the first parameter says
     * whether the box is today's, and the second is the server's signed flag.
     */
    private fun updateSignBox(
        canSignToday: Boolean,
        signedToday: Boolean,
        backdayNoSigned: Boolean,
        boxView: View,
        boxIcon: ImageView,
        iconSrc: Int = R.drawable.ic_vip_integral,
        selectSrc: Int = R.drawable.ic_vip_integral_checked
    ) {
        // The icon is reset first so that a refresh clears a checked image left from an earlier
        // state; only signed branches swap it back.
        boxIcon.setImageResource(iconSrc)
        if (canSignToday) {
            if (!signedToday) {
                boxView.isEnabled = true
                boxView.setBackgroundResource(R.drawable.bg_sign_select)
                return
            } else {
                boxView.isEnabled = false
                boxView.setBackgroundResource(R.drawable.bg_item_white_r4)
                boxIcon.setImageResource(selectSrc)
                return
            }
        }
        if (signedToday) {
            boxView.isEnabled = false
            boxView.setBackgroundResource(R.drawable.bg_item_white_r4)
            boxIcon.setImageResource(selectSrc)
            return
        }
        if (backdayNoSigned) {
            boxView.isEnabled = false
            boxView.setBackgroundResource(R.drawable.bg_item_gray_r4)
            return
        }
        // Days after today land here: they cannot be tapped and show the plain icon.
        boxView.isEnabled = false
        boxView.setBackgroundResource(R.drawable.bg_item_white_r4)
    }

    /**
     * Called before initData by the framework base, so both lateinit fields are set before any
     * click or resume can use them.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi =
            appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun hasTitleBar(): Boolean = true
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_signup
    }

    private fun loadTaskList() {
        requestApi.getScoreTaskList().compose(
            RxUtils.applySchedulers(
                this@ScoreSignActivity, true
            )
        ).map(
            ApiFunc<ArrayList<ScoreTaskInfo>>()
        ).subscribe(object :
            ErrorHandleSubscriber<ArrayList<ScoreTaskInfo>>(appComponent.rxErrorHandler()) {
            // An empty list hides the header text and the list itself, but the adapter still
            // receives the empty list, so old rows are cleared.
            override fun onNext(lists: ArrayList<ScoreTaskInfo>) {
                if (lists.isEmpty()) {
                    tvsignedinfo.visibility = View.GONE
                    taskrecyclreview.visibility = View.GONE
                } else {
                    tvsignedinfo.visibility = View.VISIBLE
                    taskrecyclreview.visibility = View.VISIBLE
                }
                adapter?.setNewData(lists)

            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }

    private fun initTaskList() {
        // Vertical and not reversed; the layout manager class is used as given.
        taskrecyclreview.layoutManager = FixedLinearLayoutManager(this@ScoreSignActivity, LinearLayoutManager.VERTICAL, false
        )
        adapter = VipAdapter()
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val scoreTaskInfo = adapter.getItem(position) as ScoreTaskInfo
            // Both counts come from the server and may be null.
            val completeCount = scoreTaskInfo.completeCount
            val maxLimit = scoreTaskInfo.maxLimit
            // A task can be opened while it is not yet completed, or when it has no limit (0)
            val canOpen = (maxLimit != null && completeCount != null && completeCount < maxLimit) || maxLimit == 0
            // Examples: completeCount 2 with maxLimit 3 opens; 3 with 3 does not. maxLimit 0 opens
            // whatever the count, and a null maxLimit never opens.
            if (!canOpen) {
                return@setOnItemChildClickListener
            }

            when (scoreTaskInfo.type) {
                "TRANSACTION_FEE", "FIRST_DAILY_DEAL" -> {
                    // Posts two events for other screens to handle, then closes this screen; other
                    // task types and unknown types do nothing.
                    RxBus.getDefault().post(GoToMine(""))
                    RxBus.getDefault().post(GoConract(""))
                    finish()
                }
                "INVITE_SIGN_UP" -> {
                    InviteRebateActivity.start(this)
                    finish()
                }
            }
        }

        // Attached only after the child-click listener is set, so the first rows already respond
        // to taps.
        taskrecyclreview.adapter = adapter
    }


}
