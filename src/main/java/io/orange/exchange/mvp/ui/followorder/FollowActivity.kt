/*
 * Lets the user start following a trader, stop following, or change the follow amount; the trader
 * arrives as JSON in the launch intent. initData parses the trader in initAccount, then loadLimits
 * fetches the amount limits, fills the amount field, records it in lastPrice and only then wires
 * the widgets through initWidget. The confirm button checks user authority and then either shows
 * the cancel popup or checks USDT assets; both lead to submitFollow, which cancels directly or
 * opens the verification popup that starts the follow. Every successful follow or cancel flips
 * traderInfo.followStatus locally, updates lastPrice and broadcasts FollowSuccess. Leaving the
 * screen sends an amount edit only when following and the field differs from lastPrice.
 */
package io.orange.exchange.mvp.ui.followorder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.bean.response.TraderInfo
import com.jalnedor.common.data.constant.UrlConstant
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.CountDownTextView
import com.jalnedor.common.view.FocusEditText
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.customview.FollowSurePopup
import io.orange.exchange.mvp.adapter.CoinAdapter
import io.orange.exchange.mvp.entity.FollowSuccess
import io.orange.exchange.mvp.entity.request.FollowAmoutVo
import io.orange.exchange.mvp.entity.response.ImageCode
import io.orange.exchange.mvp.entity.response.MaxAndMinLimit
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.ui.web.H5Act
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.LimitDecimalUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.TextFontUtil
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import java.util.concurrent.TimeUnit

/**
 * Retrofit services and appComponent are lateinit and assigned in setupActivityComponent, so every
 * request path depends on that call having happened first.
 */
class FollowActivity : BoxExActivity<IPresenter>(), IView {
    var priceEdited = false
    /**
     * Held in a field so submitFollow can see whether a verification popup is already on screen
     * before building another one.
     */
    private var surePopup: FollowSurePopup? = null
    /**
     * Null until loadLimits succeeds; while it is null, the amount stepper falls back to bounds of
     * 10 and 100.
     */
    private var limit: MaxAndMinLimit? = null
    private var popup: QuickPopup? = null
    /**
     * Parsed in initAccount from the intent extra. Its followStatus picks the button label and
     * whether confirm follows or cancels, and it is flipped in place after each successful
     * request.
     */
    private var traderInfo: TraderInfo? = null
    /**
     * Holds the raw intent extra, which initAccount parses as TraderInfo JSON, so it carries the
     * serialized trader rather than a bare id.
     */
    private var accountId: String? = null
    private lateinit var appComponent: AppComponent

    private lateinit var requestApi: FollowOrderApi
    private lateinit var homeApi: HomeApi
    private lateinit var mineApi: MineApi
    /**
     * This field and followAccountId are read from shared preferences for the cached account in
     * initAccount.
     */
    private var followUserId = ""
    private var followAccountId = ""
    /**
     * Amount text last confirmed by the server, set after loadLimits and after each successful
     * follow or cancel. Leaving the screen compares the field against it; an empty value means
     * there is no baseline, so leaving just finishes.
     */
    var lastPrice: String=""



    /**
     * Shown when available USDT is below the entered amount or cannot be read. Confirm opens
     * TransAssetActivity with argument 1; the cancel button, relabelled continue_follow, still
     * calls submitFollow, so the user can proceed despite a low balance.
     */
    private fun showAssetsChangePopup(){
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))
            .show()

        val popupView = popup?.contentView

        val tvSure = popupView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popupView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popupView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = popupView?.findViewById<TextView>(R.id.tvDesc)

        tvSure?.text = getString(R.string.assets_change)
        tvCancel?.setTextColor(Color.parseColor("#AAAAAA"))
        tvCancel?.text = getString(R.string.continue_follow)
        tvTitle?.text = getString(R.string.remind11)
        tvDesc?.text = getString(R.string.noassets_tip)

        tvSure?.setOnClickListener {
            popup?.dismiss()
            TransAssetActivity.start(this, 1)
        }

        tvCancel?.setOnClickListener {
            submitFollow()
            popup?.dismiss()
        }

    }

    /**
     * Same layout as the asset popup, but only informs an existing follower that their balance is
     * below the follow amount; neither button sends a request.
     */
    private fun showFollowedNoAssetsPopup(){
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))
            .show()

        val popupView = popup?.contentView

        val tvSure = popupView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popupView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popupView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = popupView?.findViewById<TextView>(R.id.tvDesc)

        tvCancel?.setTextColor(Color.parseColor("#AAAAAA"))
        tvSure?.text = getString(R.string.assets_change)
        tvCancel?.text = getString(R.string.knowed)
        tvTitle?.text = getString(R.string.remind11)
        tvDesc?.text = getString(R.string.followed_noassets)

        tvSure?.setOnClickListener {
            popup?.dismiss()
            TransAssetActivity.start(this, 1)
        }

        tvCancel?.setOnClickListener {
            popup?.dismiss()
        }

    }

    /**
     * Kept in the popup field. The description is formatted with whatever text tvTeacherName
     * currently shows. Confirm calls submitFollow, which takes its cancel branch because this
     * popup opens only while followStatus is true.
     */
    fun showCancelFollowPopup() {
        popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_follow_unwind_new)
                .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true))
                .show()

        val popupView = popup?.contentView

        val tvSure = popupView?.findViewById<TextView>(R.id.tvSure)
        val tvCancel = popupView?.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = popupView?.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = popupView?.findViewById<TextView>(R.id.tvDesc)

        tvSure?.text = getString(R.string.sure1)
        tvCancel?.text = getString(R.string.cancel)
        tvTitle?.text = getString(R.string.remind11)
        tvDesc?.text = getString(R.string.cancel_follow_remind, findViewById<TextView>(R.id.tvTeacherName).text)

        tvSure?.setOnClickListener {
            submitFollow()
            popup?.dismiss()
        }

        tvCancel?.setOnClickListener {
            popup?.dismiss()
        }
    }

    /**
     * Requires traderInfo.followStatus to be non-null, because the !! throws otherwise. False
     * shows the follow label and true shows the cancel label.
     */
    fun updateFollowButton() {
        if (!traderInfo?.followStatus!!) {
            findViewById<Button>(R.id.btnSure).text = getString(R.string.follow_right_now)
        } else {
            findViewById<Button>(R.id.btnSure).text = getString(R.string.follow_cancel)
        }
    }

    /**
     * Each call fetches a new captcha and replaces imageId, so the code the user types must match
     * the most recently loaded image for sendCode to succeed.
     */
    private fun loadImageCode(ivImageCode: ImageView?, etImageCode: EditText?) {
        mineApi.getImageCode()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ImageCode>(appComponent.rxErrorHandler()) {
                override fun onNext(imageCode: ImageCode) {
                    imageId = imageCode.imageId
                    ivImageCode?.let { ImageViewUtil.loadImageIfNotEmpty(this@FollowActivity, it, imageCode.url) }
                }
            })
    }

    /**
     * Requires the EXTRA_INTENT_ACCOUNT_ID extra; accountId!! throws if it is missing. Must run
     * before loadLimits, which reads traderInfo.teacherId.
     */
    private fun initAccount() {
        val account = RxCacheUtil.instance.getAccount()
        followAccountId = SharedPreferenceInstance.INSTANCE.getFollowAccountId(account)
        followUserId = SharedPreferenceInstance.INSTANCE.getFollowUserId(account)
        accountId = intent.getStringExtra(EXTRA_INTENT_ACCOUNT_ID)
        traderInfo = JSONUtil.fromJson(accountId!!, TraderInfo::class.java) as TraderInfo
        updateFollowButton()
    }

    /**
     * Lets checkAssetsForUnfollow run only on the first successful loadLimits; loadLimits clears
     * it right after the check.
     */
    var checkAssetsEnabled = true

    /**
     * Assigns the lateinit services; reading any of them before this call throws
     * UninitializedPropertyAccessException.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_follow_order
    }


    /**
     * Steps the amount down by 10 and clamps it at the minimum. With min 20: a field of 35 becomes
     * 25, 25 becomes 20, and 20 shows the minimum toast without changing anything. An empty field
     * is left alone.
     */
    private fun decreasePrice(activity: FollowActivity) {

         activity.findViewById<FocusEditText>(R.id.tvFollowPrice).let {
            if(!it.text.toString().isEmpty()){
                 it.text.toString()!!.toDouble()?.let { amount->
                     var minLimit= if (activity.limit != null) activity.limit?.minAmountLimit!! else 10
                     if(amount<=minLimit){
                         ToastUtils.showShort(getString(R.string.follow_amount_min))
                         return
                     }
                     // max(amount - 10, min) keeps the result from ever going below the minimum,
                     // and MoneyUtils.splitMoney2ExZero formats the number before it goes back
                     // into the field.
                     it.setText(MoneyUtils.splitMoney2ExZero(Math.max(amount-10, minLimit.toDouble())))
                 }
            }

        }
    }


    /**
     * Mirrors decreasePrice upward. With max 100: a field of 95 becomes min(105, 100) = 100, and a
     * field of 100 shows the maximum toast. The fallback maximum is 100 while limit is null.
     */
    private fun increasePrice(activity: FollowActivity) {
        activity.findViewById<FocusEditText>(R.id.tvFollowPrice).let {
            if(!it.text.toString().isEmpty()){
                it.text.toString()!!.toDouble()?.let { amount->
                    var maxLimit= if (activity.limit != null) activity.limit?.maxAmountLimit!! else 100
                    if(amount>=maxLimit){
                        ToastUtils.showShort(getString(R.string.follow_amount_max))
                        return
                    }
                    it.setText(MoneyUtils.splitMoney2ExZero(Math.min(amount+10, maxLimit.toDouble())))
                }
            }
        }
    }


    /**
     * Same decision as onBackPressed, so change both together. The screen stays open only when
     * followStatus is true, lastPrice is set and the field text differs from it. Example:
     * lastPrice "50" and field "60" sends editFollowAmount and finishes only on success, while
     * field "50" finishes at once.
     */
    private fun onSureClick(activity: FollowActivity) {
        if(activity.traderInfo?.followStatus!=null){
            if(activity.traderInfo?.followStatus==true){//取消订单
              if(activity.lastPrice!=""){
                  if(activity.findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString()!=activity.lastPrice){//跟单金额发生变化
                      // The comparison above uses the raw text, but the request sends the trimmed
                      // text. A field of "50 " differs from "50" and so sends "50". A blank field
                      // shows a toast and stays open.
                      val text = findViewById<FocusEditText>(R.id.tvFollowPrice).getText().toString().trim { it <= ' ' }
                      if(text.isNullOrEmpty()){

                          ToastUtils.showShort(activity.getString(R.string.input_followmoney))
                      }else{
                          var teacher_id = activity.traderInfo!!.teacherId
                          activity.requestApi.editFollowAmount(
                              FollowAmoutVo(text,teacher_id)
                          ).compose(RxUtils.applySchedulers(activity))
                              .map(ApiFunc1()).subscribe(object :
                                  ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                                  override fun onNext(followStatus: String) {
                                   ToastUtils.showShort(followStatus)
                                    activity.finish()
                                  }
                              })
                      }
                  }else{
                      activity.finish()
                  }
              }else{
                  activity.finish()
              }
            }else{
                activity.finish()
            }
        }else{
        activity.finish()

        }

    }

    /**
     * Runs from loadLimits success, so the buttons get listeners only after the limits have
     * arrived. It fills the header only for fields that are present and wires the stepper and
     * confirm buttons.
     */
    @SuppressLint("CheckResult")
    private fun initWidget() {
        // teacher info
        if (traderInfo?.icon != null) {
            ImageViewUtil.loadImageUrl(this, findViewById<ImageView>(R.id.ivTeacherAvatar), traderInfo?.icon!!)
        }
        if (!traderInfo?.nickName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvTeacherName).text = traderInfo?.nickName
        }
        if (!traderInfo?.resume.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvTeacherDesc).text = traderInfo?.resume
        }
        var activity=this
        // follow price setting
        findViewById<TextView>(R.id.tvFollowMinus).setOnClickListener{decreasePrice(activity)}
        findViewById<TextView>(R.id.tvFollowAdd).setOnClickListener{increasePrice(activity)}
        findViewById<TextView>(R.id.tvFollowMinus1).setOnClickListener {  }
        findViewById<TextView>(R.id.tvFollowAdd1).setOnClickListener {  }

        // follow adjust
        val button = findViewById<Button>(R.id.btnSure)
        // throttleFirst lets through only the first tap in each 500 ms window. Each tap that
        // passes asks the server for the user's authority again before acting.
        button.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {


                    mineApi.getUserAuthority()
                            .compose(RxUtils.applySchedulers(this, true))
                            .map(ApiFunc())
                            .subscribe(object : ErrorHandleSubscriber<UserAuthority>(appComponent.rxErrorHandler()) {
                                override fun onNext(userAuthority: UserAuthority) {
                                    // A teacher account gets a permission toast and nothing else.
                                    // A null isTeacher falls through to the same follow or cancel
                                    // choice as false.
                                    if(userAuthority.isTeacher!=null) {
                                        if (userAuthority.isTeacher == true) {
                                            // 是老师账户
                                            ToastUtils.showShort(getString(R.string.account_hanopermission))
                                        } else {
                                            // Both branches below dereference followStatus with
                                            // !!, so traderInfo must already be parsed with a
                                            // non-null status.
                                            if (traderInfo?.followStatus!!) {
                                                // 取消跟单
                                                showCancelFollowPopup()
                                            } else {
                                                // 开始跟单

                                                checkAssetsAndFollow()
                                            }

                                        }

                                    }else{
                                        if (traderInfo?.followStatus!!) {
                                            // 取消跟单
                                            showCancelFollowPopup()
                                        } else {
                                            // 开始跟单

                                            checkAssetsAndFollow()
                                        }
                                    }

                                }

                                override fun onError(t: Throwable) {
                                    super.onError(t)
                                }
                            })
                }

        // coin select
        findViewById<TextView>(R.id.tvCoin).setOnClickListener {
        }

        findViewById<RelativeLayout>(R.id.rlTop).setOnClickListener {  }
    }


    /**
     * Order matters: initAccount parses traderInfo before loadLimits sends its teacherId, and the
     * span setup that follows only builds the agreement line.
     */
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        if (!SmartSpUtil.isNightTheme()) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_black4_night));
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.home_black4_night));
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_black4));
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.home_black4));
        }

        if (!SmartSpUtil.isNightTheme()) {
            // The amount field colour follows the same theme check as the system bars above.
            findViewById<FocusEditText>(R.id.tvFollowPrice).setTextColor(resources.getColor(R.color.white_3b_night));
        } else {
            findViewById<FocusEditText>(R.id.tvFollowPrice).setTextColor(resources.getColor(R.color.white_3b));
        }

        TextFontUtil.applyFont(findViewById<TextView>(R.id.tvCoin), this)
        TextFontUtil.applyFont(findViewById<FocusEditText>(R.id.tvFollowPrice), this)
        var activity=this
        // Limits the decimals typed into the amount field under the "ETH" rule, and the callback
        // puts the cursor back at the end after each change.
        LimitDecimalUtil.limitPriceDecimal(findViewById<FocusEditText>(R.id.tvFollowPrice), "ETH") { moveCursorToEnd(activity,it) }


        findViewById<TextView>(R.id.toolbar_titlefollow).setText(getString(R.string.follow_manager))

        initAccount()
        loadLimits()
        // The toolbar back icon runs the same exit logic as the back key.
        findViewById<ImageView>(R.id.ivNavigationsss).setOnClickListener {
            onSureClick(activity)
        }
        // Builds the agreement line as clickagreen + follow_appreament + "、" + contra_appreament;
        // the span ranges below are computed from these string lengths.
        var spannableBuilder: SpannableStringBuilder = SpannableStringBuilder()
        spannableBuilder.append(
            (getString(R.string.clickagreen) + getString(R.string.follow_appreament)
                    + "、"+getString(R.string.contra_appreament))
        )


        // Opens the follow order text URL in H5Act. updateDrawState drops the underline and uses
        // the orange colour so the link reads as styled text.
        var appOfPrivacyspan=object: ClickableSpan(){
            override fun onClick(widget: View) {
                val context: Context = this@FollowActivity
                val intent = Intent(context, H5Act.activityClass)
                val options = H5Act.intentOptions
                with(options) { intent.url = UrlConstant.getFollowOrderTextUrl() }
                with(options) { intent.isFromSplash = false }
                context.startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds?.setUnderlineText(false)
                ds?.color = resources.getColor(R.color.orange_8500)
            }
        }

        // Same as the first span, but opens the second follow order text URL.
        var appOfProtocolspan=object: ClickableSpan(){
            override fun onClick(widget: View) {
                val context: Context = this@FollowActivity
                val intent = Intent(context, H5Act.activityClass)
                val options = H5Act.intentOptions
                with(options) { intent.url = UrlConstant.getFollowOrderText2Url() }
                with(options) { intent.isFromSplash = false }
                context.startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds?.setUnderlineText(false)
                ds?.color = resources.getColor(R.color.orange_8500)
            }
        }

        // Covers exactly the follow_appreament part. If clickagreen is 5 characters and
        // follow_appreament is 8, the span is [5, 13).
        spannableBuilder.setSpan(appOfPrivacyspan,getString(R.string.clickagreen).length,(getString(R.string.clickagreen)+getString(R.string.follow_appreament)).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The +1 on both ends skips the one-character separator. With contra_appreament at 10
        // characters and the lengths above, the span is [14, 24), which ends at the end of the
        // text.
        spannableBuilder.setSpan(appOfProtocolspan,(getString(R.string.clickagreen)+getString(R.string.follow_appreament)).length+1,
            (getString(R.string.clickagreen)+getString(R.string.follow_appreament)+
                    getString(R.string.contra_appreament)).length+1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        var tvuseragreements= findViewById<TextView>(R.id.tvuseragreements)
        tvuseragreements?.apply { tvuseragreements?.text = spannableBuilder }
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        tvuseragreements?.apply { tvuseragreements?.movementMethod= LinkMovementMethod.getInstance() }
        // A transparent highlight stops the link area from tinting when pressed.
        tvuseragreements?.apply { tvuseragreements?.highlightColor= resources.getColor(android.R.color.transparent) }






    }

    /**
     * Moves the selection to the end of the current field text; the passed string is not read.
     */
    private fun moveCursorToEnd(activity: FollowActivity, s: String) {
        val etValue = activity.findViewById<FocusEditText>(R.id.tvFollowPrice)!!
        etValue!!.setSelection(etValue!!.getText().toString().length)
    }

    /**
     * Does not call super, so the back key closes the screen only through the finish() calls here.
     * When an amount edit is pending, the screen stays open if the request fails. Keep this in
     * sync with onSureClick.
     */
    override fun onBackPressed() {
        if(traderInfo?.followStatus!=null){
            if(traderInfo?.followStatus==true){//取消订单
                if(lastPrice!=""){
                    if(findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString()!=lastPrice){//跟单金额发生变化
                        val text = findViewById<FocusEditText>(R.id.tvFollowPrice).getText().toString().trim { it <= ' ' }
                        if(text.isNullOrEmpty()){

                            ToastUtils.showShort(getString(R.string.input_followmoney))
                        }else{
                            var teacher_id = traderInfo!!.teacherId
                            requestApi.editFollowAmount(
                                FollowAmoutVo(text,teacher_id)
                            ).compose(RxUtils.applySchedulers(this))
                                .map(ApiFunc1()).subscribe(object :
                                    ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                                    override fun onNext(followStatus: String) {
                                        ToastUtils.showShort(followStatus)
                                        finish()
                                    }
                                })
                        }
                    }else{
                        finish()
                    }
                }else{
                    finish()
                }
            }else{
                finish()
            }
        }else{
            finish()

        }
    }

    /**
     * Requires a non-null followStatus. When following, it sends setContractFollowOption directly;
     * inside that branch followStatus is true, so the third argument evaluates to "0". When not
     * following, it opens the verification popup instead.
     */
    private fun submitFollow() {
        if (traderInfo?.followStatus!!) {

            requestApi.setContractFollowOption(findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString(),traderInfo?.teacherId.toString(),if(traderInfo?.followStatus!!){
                "0"
            }else{
                "1"
            })
                    .compose(RxUtils.applySchedulers(this))
                    .map(ApiFunc1())
                    .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                        override fun onNext(t: String) {
                            ToastUtils.showShort(t)
                            // Flips the local status so updateFollowButton and later confirm taps
                            // take the opposite path without reloading.
                            traderInfo?.followStatus = !traderInfo?.followStatus!!
                            // Posts the updated trader as JSON on the default RxBus so subscribers
                            // elsewhere can refresh their follow state.
                            RxBus.getDefault().post(FollowSuccess(JSONUtil.toJson2(traderInfo!!)))
                            // Re-bases lastPrice so leaving right after the toggle does not send
                            // an amount edit.
                            lastPrice=findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString()
                            updateFollowButton()
                        }
                    })
        } else {
            // While surePopup?.isShowing is true, no second popup is built.
            if (surePopup?.isShowing == true)
                return
            showGooglePopup()
        }
    }



    /**
     * Fetches the limits and current amount for traderInfo.teacherId. A success fills the field,
     * sets lastPrice, may run the first-load unfollow asset check, and then calls initWidget.
     */
    private fun loadLimits() {
        requestApi.getContractFollowInfo(traderInfo?.teacherId.toString())
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<MaxAndMinLimit>(appComponent.rxErrorHandler()) {
                @SuppressLint("SetTextI18n")
                override fun onNext(t: MaxAndMinLimit) {

                    // This raw value is overwritten below by the formatted value.
                    findViewById<FocusEditText>(R.id.tvFollowPrice).setText("${t.followAmount}")

                    limit = t
                    findViewById<TextView>(R.id.tvFollowSpec).setText(getString(R.string.follow_remind1, limit?.minAmountLimit, limit?.maxAmountLimit))

                    var etValue= findViewById<FocusEditText>(R.id.tvFollowPrice)!!
                    // Shows the minimum when it is at least followAmount, otherwise followAmount.
                    // With min 20: a followAmount of 0 shows "20" and 50 shows "50". This needs
                    // followAmount non-null whenever the else branch is reached, including when
                    // minAmountLimit is null.
                    if(limit?.minAmountLimit!=null && limit?.followAmount!=null && limit?.minAmountLimit!!.toDouble()>=limit?.followAmount!!){
                       etValue.setText(MoneyUtils.splitMoney2ExZero( limit?.minAmountLimit!!.toDouble()))
                    }else{
                        etValue.setText(MoneyUtils.splitMoney2ExZero(limit?.followAmount!!))
                    }

                    // Read back from the field so lastPrice matches the formatted text that the
                    // exit checks compare against.
                    lastPrice=findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString()

                    if(checkAssetsEnabled){
                        // Runs only for a trader already being followed, to warn when the balance
                        // no longer covers the follow amount.
                        if(traderInfo?.followStatus==true){//如果是取关订单
                            checkAssetsForUnfollow()
                        }
                    }
                    checkAssetsEnabled = false

                    initWidget()
                }
            })
    }

    /**
     * Needs a non-empty image code. The countdown starts before the request, and onError resets it
     * so the user can ask again. The request carries imageId from the latest captcha load.
     */
    private fun sendCode(tvSendCodeUnbinds: CountDownTextView, etImageCode: EditText?) {
        if(etImageCode?.text.toString().isNullOrEmpty() ){
            ToastUtils.showShort(getString(R.string.please_input_image_code))
        }else{
            tvSendCodeUnbinds.startTimer()
            mineApi.sendFollowMessage(etImageCode?.text.toString(),imageId,traderInfo?.teacherId.toString())
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc1())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(emptyData: String) {
                        showMessage(getString(R.string.msg_send_suc))
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        tvSendCodeUnbinds.resetTimer()
                    }
                })
        }
    }

    /**
     * Compares the available amount of the USDT sub-account against the entered amount. Example:
     * available 30 with field 50 shows the asset popup, and available 80 calls submitFollow. A
     * missing available amount also shows the popup.
     */
    private fun checkAssetsAndFollow(){

        mineApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(assetsinfo: AssetsInfo) {
                    try {
                        // The elvis branch runs only when the null-safe chain yields null; the
                        // inner let always returns Unit, so it never falls through to the elvis
                        // branch.
                        assetsinfo?.cfdFixedSubAccountInfoVO?.availableAmount?.toDouble()?.let { availableAmount->
                            if (availableAmount
                                < findViewById<FocusEditText>(R.id.tvFollowPrice)
                                    .getText().toString().toDouble()
                            ) {
                                // 资产不足
                                showAssetsChangePopup()
                            } else {
                                submitFollow()
                            }
                        }?:let{
                            showAssetsChangePopup()
                        }


                    }catch (e: java.lang.Exception){
                        ToastUtils.showShort(getString(R.string.input_followmoney))
                    }

                }

            })
    }

    /**
     * Same comparison as checkAssetsAndFollow, but only shows the informational popup; a balance
     * that covers the amount and any parse failure both do nothing.
     */
    private fun checkAssetsForUnfollow(){

        mineApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(assetsinfo: AssetsInfo) {
                    try {
                        assetsinfo?.cfdFixedSubAccountInfoVO?.availableAmount?.toDouble()?.let { availableAmount->
                            if (availableAmount
                                < findViewById<FocusEditText>(R.id.tvFollowPrice)
                                    .getText().toString().toDouble()
                            ) {
                                // 资产不足
                                showFollowedNoAssetsPopup()
                            } else {

                            }
                        }?:let{
                            showFollowedNoAssetsPopup()
                        }


                    }catch (e: java.lang.Exception){

                    }

                }

            })
    }
    /**
     * Id of the most recently loaded captcha, sent with the SMS request; it stays empty until the
     * first loadImageCode succeeds.
     */
    private var imageId:String=""
    /**
     * Builds a new FollowSurePopup each time and loads a captcha at once; tapping the image
     * reloads it, throttled to 500 ms. Sending the SMS code goes through the countdown view.
     * Confirm requires both the image code and the SMS code before it calls followContractTeacher.
     */
    @SuppressLint("CheckResult")
    private fun showGooglePopup() {
        surePopup = FollowSurePopup(this)
            val etImageCode = surePopup?.contentView?.findViewById<EditText>(R.id.etImageCode)
        val ivImageCodes = surePopup?.contentView?.findViewById<ImageView>(R.id.ivImageCode)
        val etphonecode = surePopup?.contentView?.findViewById<EditText>(R.id.etphonecode)
        val tvSendCodeUnbinds = surePopup?.contentView?.findViewById<CountDownTextView>(R.id.tvSendCodeUnbinds)
        val btnSure = surePopup?.contentView?.findViewById<Button>(R.id.btnSuref)
            ivImageCodes?.clicks()
                    ?.throttleFirst(500, TimeUnit.MILLISECONDS)
                    ?.subscribe {
                        loadImageCode(ivImageCodes, etImageCode)
                    }
        loadImageCode(ivImageCodes, etImageCode)

        tvSendCodeUnbinds?.setText(getString(R.string.string_get_verification_code))
        tvSendCodeUnbinds?.setCountDownListener { sendCode(tvSendCodeUnbinds, etImageCode) }

        btnSure?.let {
            it.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                if(etImageCode?.text.toString().isNullOrEmpty()){
                    ToastUtils.showShort(getString(R.string.pinputimgcode))
                }else{
                    if(etphonecode?.text.toString().isNullOrEmpty()){

                        ToastUtils.showShort(getString(R.string.input_symcode))
                    }else{
                        // Sends the amount, teacherId and SMS code. On success it closes the popup
                        // and updates status, RxBus, lastPrice and the button in the same order as
                        // submitFollow's cancel path.
                        requestApi.followContractTeacher(findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString(),traderInfo?.teacherId.toString(),etphonecode?.text.toString())
                            .compose(RxUtils.applySchedulers(this))
                            .map(ApiFunc1())
                            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                                override fun onNext(t: String) {
                                    surePopup?.dismiss()
                                    ToastUtils.showShort(t)
                                    traderInfo?.followStatus = !traderInfo?.followStatus!!
                                    RxBus.getDefault().post(FollowSuccess(JSONUtil.toJson2(traderInfo!!)))
                                    lastPrice=findViewById<FocusEditText>(R.id.tvFollowPrice).text.toString()
                                    updateFollowButton()
                                }
                            })
                    }
                }
            }
        }


        // Scales only the Y axis, from 0 to 1 on show and from 1 to 0 on dismiss, so the
        // full-width bottom popup grows and shrinks vertically.
        val anim = ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f)
        val animout = ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f)

        surePopup?.setPopupGravity(Gravity.BOTTOM)
        surePopup?.setWidth(ScreenUtils.getScreenWidth())
        surePopup?.setShowAnimation(anim)
        surePopup?.setDismissAnimation(animout)
        surePopup?.showPopupWindow()
    }
    override fun hasTitleBar(): Boolean {
        return true
    }


    /**
     * Anchors a list popup to tvCoin with its width pinned to tvCoin's width. Choosing a row
     * writes coinList[position] into tvCoin, so the adapter must hold the same list that coinList
     * indexes.
     */
    private fun showCoinSelector() {
        val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_mutiple)
                .config(QuickPopupConfig()
                        .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .minWidth(findViewById<TextView>(R.id.tvCoin).width)
                        .maxWidth(findViewById<TextView>(R.id.tvCoin).width))
                .show(findViewById<TextView>(R.id.tvCoin))

        val popupView = popup?.contentView

        // rv multiple
        val rvMultiple = popupView?.findViewById<RecyclerView>(R.id.rvMultiple)

        rvMultiple?.layoutManager = FixedLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val coinAdapter = CoinAdapter()

        coinAdapter.setOnItemClickListener { _, _, position ->
            findViewById<TextView>(R.id.tvCoin).text = coinList[position]
            popup?.dismiss()
        }

        rvMultiple?.adapter = coinAdapter

        coinAdapter.setNewData(coinList)
    }

    /**
     * start returns without launching when activity is null. orderData is the TraderInfo JSON that
     * initAccount reads back under EXTRA_INTENT_ACCOUNT_ID.
     */
    companion object {
        private const val EXTRA_INTENT_USER_ID = "extra_intent_user_id"
        private const val EXTRA_INTENT_ACCOUNT_ID = "extra_intent_account_id"

        fun start(activity: FragmentActivity?, orderData:String) {
            val intent = Intent(activity ?: return, FollowActivity::class.java)
            intent.putExtra(EXTRA_INTENT_ACCOUNT_ID, orderData)
            activity?.startActivity(intent)
        }
    }


    /**
     * Backs showCoinSelector. It is passed to the adapter by setNewData and indexed on item click,
     * so the two stay aligned.
     */
    private val coinList = arrayListOf<String>()
}
