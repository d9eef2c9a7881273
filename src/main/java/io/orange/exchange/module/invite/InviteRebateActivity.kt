/*
 * Runs the invite-and-rebate screen. On start it finds its views, wires their clicks, and sends
 * three separate MineApi requests: invite info, posters, and today's and yesterday's rebate
 * totals. Invite info and posters are kept in fields that later clicks read, so copying and the QR
 * code do nothing until invite info has arrived. Rebate totals go straight into their text views.
 * Sharing a poster opens a popup whose callback asks for storage permission, draws the chosen view
 * to a bitmap and saves it.
 */
package io.orange.exchange.module.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.lxj.xpopup.XPopup
import com.mix.app.R.id.iv_back
import com.jalnedor.common.data.bean.response.Poster
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.ClickUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.popup.InviteFriendsQrCodePopupView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.dialog.InventRuleDialog
import io.orange.exchange.mvp.dialog.popup.SharePosterInvitePopup
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.response.InventInfonew
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.RebateTodayYes
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class InviteRebateActivity : BoxExActivity<IPresenter>(), View.OnClickListener {

    companion object {

        /**
         * The safe call means a null context launches nothing; the elvis return inside the Intent
         * only gives the compiler a non-null context.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context ?: return, InviteRebateActivity::class.java))
        }
    }

    private var rightIcon: View? = null
    private var backIcon: ImageView? = null
    private var inviteDetailText: TextView? = null
    private var rebateRateText: TextView? = null
    private var inviteCodeText: TextView? = null
    private var inviteLinkText: TextView? = null
    private var posterInviteText: TextView? = null
    private var sloganText: TextView? = null
    private var qrCodeIcon: ImageView? = null
    private var rebateDetailText: TextView? = null
    /**
     * Created on the first tap of the right icon and reused on later taps.
     */
    private var inventRuleDialog: InventRuleDialog? = null
    private var tvDayRebate: TextView? = null
    private var tvYesterdayRebate: TextView? = null

    /**
     * Every request goes through safe calls on this field, so if it is null the load methods
     * silently send nothing.
     */
    private var mineApi: MineApi? = null

    /**
     * Holds the last invite-info response; the copy and QR handlers check it with
     * ObjectUtils.isNotEmpty before reading it.
     */
    private var inviteInfo: InventInfonew? = null
    /**
     * Posters from the last poster response, each already carrying the response's invite link; it
     * stays null until that response arrives.
     */
    private var posters: ArrayList<Poster>? = null
    /**
     * Kept as a field so the storage-permission callback can dismiss the popup after saving.
     */
    private var sharePosterPopup: SharePosterInvitePopup? = null

    private var appComponent: AppComponent? = null

    /**
     * Must run before loadInviteData, because every load needs mineApi and passes appComponent's
     * rxErrorHandler to its subscriber.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        this.appComponent = appComponent
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_invite_rebate

    override fun hasTitleBar(): Boolean = true

    /**
     * The views must be found before clicks are bound, since binding uses safe calls and would
     * skip views still null. Loading comes last so responses have views to write into.
     */
    override fun initData(savedInstanceState: Bundle?) {
        SystemFunctionUtils.setBarColors(this, R.color.transparent)
        initView()
        initListener()
        bindClickListeners()
        loadInviteData()
    }

    private fun initView() {
        backIcon = findViewById(iv_back)
        inviteDetailText = findViewById(R.id.tv_invite_detail)
        rightIcon = findViewById(R.id.ivRightIcon)
        rebateRateText = findViewById(R.id.tv_rebate_rate)
        inviteCodeText = findViewById(R.id.tv_invite_code)
        inviteLinkText = findViewById(R.id.tv_invite_link)
        posterInviteText = findViewById(R.id.tv_poster_invite)
        sloganText = findViewById(R.id.tv_invite_slog_title)
        qrCodeIcon = findViewById(R.id.tv_qrcode)
        tvDayRebate = findViewById(R.id.tvDayRebate)
        tvYesterdayRebate = findViewById(R.id.tvYesterday)
    }


    private fun bindClickListeners() {
        backIcon?.setOnClickListener(this)
        inviteDetailText?.setOnClickListener(this)
        rebateDetailText?.setOnClickListener(this)
        inviteCodeText?.setOnClickListener(this)
        inviteLinkText?.setOnClickListener(this)
        posterInviteText?.setOnClickListener(this)
        qrCodeIcon?.setOnClickListener(this)
        // This listener is a lambda rather than this activity, so taps on the right icon never go
        // through ClickUtil.isViewClickAble in onClick.
        rightIcon?.setOnClickListener {
            if (null == inventRuleDialog) {
                inventRuleDialog = InventRuleDialog(this)
            }
            inventRuleDialog?.showWindow()
        }
    }

    /**
     * 获取今日及昨日的返佣
     */
    private fun loadTodayRebate() {
        // The second argument to applySchedulers is false here but true in the other two loads.
        mineApi?.getRebateTodayAndYesterday()?.compose(
            RxUtils.applySchedulers(
                this,
                false
            )
        )?.map(ApiFunc())?.subscribe(object : ErrorHandleSubscriber<RebateTodayYes>(
            appComponent?.rxErrorHandler()
        ) {
            // No onError is overridden, so on failure the rate handler gets the error and both
            // text views keep their layout text.
            override fun onNext(rebateTodayYes: RebateTodayYes) {
                // Both amounts are formatted with the USDT precision from SmartSpUtil, read again
                // for each value.
                tvDayRebate?.text = MoneyUtils.splitMoneyByPrecise(
                    rebateTodayYes.todayRebate,
                    SmartSpUtil.getUsdtPrecise()
                )
                tvYesterdayRebate?.text = MoneyUtils.splitMoneyByPrecise(
                    rebateTodayYes.yesterdayRebate,
                    SmartSpUtil.getUsdtPrecise()
                )
            }
        })
    }

    private fun loadInviteData() {
        val temp = getString(R.string.string_earn_income)
        val title = UiUtil.wrapColorFont(temp, R.color.app_main_color)
        // For non-Chinese text a newline splits the slogan from the coloured phrase; in Chinese
        // they are joined on one line. The result is parsed as HTML so the colour wrap from
        // wrapColorFont shows.
        val titleSign = if (LanguageUtils.isChinese()) "" else "\n"
        sloganText?.text =
            UiUtil.toHtmlSpanned(getString(R.string.string_invite_friend_slog_title) + titleSign + title)
        // The three loads are separate streams with no ordering, so their responses can land in
        // any order.
        loadInviteInfo()
        loadPosters()
        loadTodayRebate()
    }

    /**
     * 获取邀请信息
     */
    private fun loadInviteInfo() {
        mineApi?.getInviteInfo(CheckAccountVo("", "", ""))?.compose(
            RxUtils.applySchedulers(
                this,
                true
            )
        )?.map(ApiFunc())?.subscribe(object : ErrorHandleSubscriber<InventInfonew>(
            appComponent?.rxErrorHandler()
        ) {
            override fun onNext(inventInfo: InventInfonew) {
                inviteInfo = inventInfo
                // Fields are written only for a non-empty response; otherwise the views keep their
                // old text while inviteInfo still holds the new object.
                if (ObjectUtils.isNotEmpty(inviteInfo)) {
                    // The rate goes through splitMoney and gets a percent sign appended.
                    rebateRateText?.text =
                        MoneyUtils.splitMoney(inviteInfo?.rebateRate).toString() + "%"
                    inviteCodeText?.text = inviteInfo?.inviteCode
                    inviteLinkText?.text = inviteInfo?.inviteLink
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }

    private fun loadPosters() {
        mineApi?.getPosterByType("0")?.compose(
            RxUtils.applySchedulers(
                this,
                true
            )
        )?.map(ApiFunc())
            ?.subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent?.rxErrorHandler()) {
                override fun onNext(inventPoster: InventPoster) {
                    // The field is replaced even when the response list is null, so an earlier
                    // poster list is lost.
                    posters = inventPoster.posters
                    posters?.let {
                        if (it.isEmpty()) {
                            // An empty list ends onNext at once, leaving posters as that empty
                            // list.
                            return
                        }
                        for (poster in it) {
                            // Each poster gets the link from the enclosing response, so the share
                            // popup can render it per poster.
                            poster.inviteLink = inventPoster.inviteLink
                        }
                    }
                }
            })
    }

    private fun showCopySuccessToast() {
        // Inflated with no parent and shown as a centred custom toast through ToastUtils.
        val toast: View = LayoutInflater.from(this).inflate(R.layout.layout_toast_operation_success, null, false)
        toast.findViewById<TextView>(R.id.tv_operation_success).text = getString(R.string.copy_success)
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(toast)
    }

    private fun showQrCodePopup() {
        if (ObjectUtils.isNotEmpty(inviteInfo)) {
            // Neither an outside tap nor the back key closes this popup; the QR code is built from
            // the invite link.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(InviteFriendsQrCodePopupView(this).setQrcodeContent(inviteInfo?.inviteLink)).show()
        }
    }


    /**
     * A new popup is built on every tap, and posters may still be null if loadPosters has not
     * finished.
     */
    private fun showSharePoster() {
        sharePosterPopup = SharePosterInvitePopup(this)
            .setPosters(posters)
            .setListener { view -> requestStoragePermission(this@InviteRebateActivity, view) }
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(sharePosterPopup)
            .show()
    }

    /**
     * The save runs only after storage permission is granted. Denial shows a failure toast, and
     * "never ask again" gives no feedback at all.
     */
    private fun requestStoragePermission(activity: InviteRebateActivity, view: View?) {
        PermissionUtil.externalStorage(
            object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // With a null view the method returns before dismiss, so the share popup stays
                    // open.
                    if (null == view) {
                        return
                    }
                    val bitmap = ImageViewUtil.drawViewToBitmap(view)
                    // If drawing gives an empty bitmap nothing is saved and no toast shows, but
                    // the popup is still dismissed.
                    if (ObjectUtils.isNotEmpty(bitmap)) {
                        CommonUtils.saveBitmap(activity, bitmap!!)
                        ToastUtils.showShort(activity.getString(R.string.saved_grallery))
                    }
                    sharePosterPopup?.dismiss()
                }

                override fun onRequestPermissionFailure(permissions: List<String>) {
                    ToastUtils.showShort(activity.getString(R.string.saved_gallery_fail))
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {}
            }, RxPermissions(activity),
            ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()
        )
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        // Every click is gated on ClickUtil.isViewClickAble for the view id; a false result drops
        // the click.
        if (ClickUtil.isViewClickAble(id)) {
            when (id) {
                iv_back -> finish()
                R.id.tv_invite_detail -> InviteRebateDetailActivity.start(this)
                R.id.tv_invite_code -> {
                    // Copying waits for invite info, and the success toast shows only after the
                    // text is copied.
                    if (ObjectUtils.isNotEmpty(inviteInfo)) {
                        ClipboardUtils.copyText(inviteInfo?.inviteCode)
                        showCopySuccessToast()
                    }
                }
                R.id.tv_invite_link -> {
                    if (ObjectUtils.isNotEmpty(inviteInfo)) {
                        ClipboardUtils.copyText(inviteInfo?.inviteLink)
                        showCopySuccessToast()
                    }
                }
                // The poster popup opens even when no posters have loaded, unlike the copy and QR
                // actions, which check inviteInfo first.
                R.id.tv_poster_invite -> showSharePoster()
                R.id.tv_qrcode -> showQrCodePopup()
                else -> {}
            }
        }
    }
}
