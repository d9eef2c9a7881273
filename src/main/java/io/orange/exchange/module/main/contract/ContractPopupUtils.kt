/*
 * Builds and shows the contract screen's dialogs using two popup libraries. Custom BasePopupView
 * subclasses go through XPopup builders. Layout-based dialogs go through razerdp QuickPopup, whose
 * child views are looked up after show() and wired by hand. User choices reach the caller through
 * lambdas, often after the dialog has dismissed itself. Some helpers also write shared state:
 * risk-agreement acceptance and the limit-order reminder flag are stored per account through
 * SharedPreferenceInstance, and collect flags are written onto the ticker beans. The functions
 * menu routes into activities keyed by accountType.
 */
package io.orange.exchange.module.main.contract

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.QRCodeUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.orange.exchange.R
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.module.contract.HistoryPositionRecordActivity
import io.orange.exchange.mvp.dialog.popup.CoinListDrawerPopup
import io.orange.exchange.mvp.dialog.popup.ContractCommonFunctionsPopup
import io.orange.exchange.mvp.dialog.popup.ContractUnitSettingPopupView
import io.orange.exchange.mvp.dialog.popup.MultiOptionsBottomPopup
import io.orange.exchange.mvp.dialog.popup.OrderConfirmPopup
import io.orange.exchange.mvp.dialog.popup.UnwindOrderConfirmPopup
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.ui.contract.CalculatorActivity
import io.orange.exchange.mvp.ui.contract.HangAndHistoryActivity
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.mvp.ui.mine.AccountInfoActivity
import io.orange.exchange.mvp.ui.mine.FeeRatesActivity
import io.orange.exchange.mvp.ui.mine.FollowBillActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.SimpleDoubleTextWatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.SharedPreferenceInstance
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.runIfNotTestAccount
import io.orange.exchange.utils.toDoubleOrZero

import java.util.ArrayList

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Holds no state of its own; each method reads what it needs from its arguments or from the
 * app-wide singletons RxCacheUtil, SharedPreferenceInstance and MarketDataManager.
 */
object ContractPopupUtils {

    /** Shows an XPopup that only its own buttons close (no back key, no outside touch). */
    fun showPopup(
        context: Context,
        popup: BasePopupView?,
        isDestroyOnDismiss: Boolean = false,
        animation: PopupAnimation? = null
    ): BasePopupView? {
        // A null popup returns null without building anything, so callers can pass a possibly
        // absent view and chain on the nullable result.
        if (popup == null) return null
        // show() returns the displayed view, so the caller can keep it and dismiss it later.
        return XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .popupAnimation(animation)
            .asCustom(popup)
            .show()
    }

    /** Shows an XPopup with XPopup's default dismissal (back key and outside touch close it). */
    fun showPopupWithDefaults(context: Context, popup: BasePopupView, isDestroyOnDismiss: Boolean = false): BasePopupView {
        // Unlike the other builders here, this one sets neither dismissOnBackPressed nor
        // dismissOnTouchOutside, so XPopup's own defaults apply.
        return XPopup.Builder(context).isDestroyOnDismiss(isDestroyOnDismiss).asCustom(popup).show()
    }

    /**
     * 显示下单确认弹窗
     */
    fun showOrderConfirmPopup(
        mContext: Context,
        mCurTokenName: String,
        contractType: Int,
        cfdApplyType: String,
        leveraged: String,
        amount: String,
        priceType: Int,
        triggerPrice: String,
        usdtAmount: Boolean,
        confirmCallback: (Int, String, String, String) -> Unit,
    ) {
        // Fills the confirm view with the order as the caller built it; usdtAmount and
        // contractType only shape what the popup shows.
        val popup = OrderConfirmPopup(mContext)
            .setData(
                contractType,
                mCurTokenName,
                cfdApplyType,
                leveraged,
                amount,
                priceType,
                triggerPrice,
                usdtAmount
            )
            .setConfirmListener {
                // The callback receives the values captured from this call, in the order
                // priceType, amount, leveraged, triggerPrice. They are not read back from the
                // popup.
                confirmCallback.invoke(priceType, amount, leveraged, triggerPrice)
            }
        // Both showPopup overloads turn off the back key and outside touch, so only the popup's
        // own buttons close it, whichever overload resolves here.
        showPopup(mContext, popup)
    }

    /**
     * 显示标准Popup
     */
    fun <T : BasePopupView> showPopup(
        context: Context?,
        view: T?,
        autoFocusEditText: Boolean = true,
        animation: PopupAnimation? = null
    ) {
        // A null context or view makes the call a silent no-op. Nothing is returned, so callers
        // that need the instance keep their own reference, as showStopProfitLossPopup does.
        if (context != null && view != null) {
            // isDestroyOnDismiss(true) tears the view down on dismiss, and each caller here builds
            // a fresh instance per showing. Dragging is off as well as back-key and outside
            // dismissal.
            val builder = XPopup.Builder(context)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoFocusEditText(autoFocusEditText)
                .isDestroyOnDismiss(true)
            // The animation is applied only when one is given; otherwise the builder's default is
            // left untouched.
            animation?.run { builder.popupAnimation(this) }
            builder.asCustom(view).show()
        }
    }

    /**
     * 止盈止损设置弹窗
     */
    fun showStopProfitLossPopup(
        mContext: Context,
        userStorage: UserStorage,
        amountScale: Int,
        confirmCallback: (quantity: String, stopProfit: String, stopLoss: String, isTriggerOrder: Boolean) -> Unit,
        cancelCallback: (stopOrderNo: String, orderNo: String, token: String) -> Unit
    ): StopProfitLossPopup {
        // amountScale goes to the constructor, and setUserStorage binds the position the
        // stop-profit/stop-loss orders refer to.
        val popup = StopProfitLossPopup(mContext, amountScale)
            .setUserStorage(userStorage)
            .setConfirmListener { quantity, stopProfit, stopLoss, isTriggerOrder ->
                confirmCallback.invoke(quantity, stopProfit, stopLoss, isTriggerOrder)
            }
            .setCancelListener { stopOrderNo, orderNo, token ->
                cancelCallback.invoke(stopOrderNo, orderNo, token)
            }
        // autoFocusEditText is false so opening the popup does not focus its input fields and
        // raise the soft keyboard.
        showPopup(mContext, popup, autoFocusEditText = false)
        // Returned so the caller can refresh or dismiss the popup while it is open.
        return popup
    }


    /**
     * A one-button alert by default: showCancel is false, so the cancel button and its divider
     * stay hidden unless the caller asks for them.
     */
    fun showConfirmPopup(
        mContext: Context,
        title: String,
        content: String,
        confirm: String = mContext.getString(R.string.sure),
        cancel: String = mContext.getString(R.string.cancel),
        showCancel: Boolean = false,
        cancelCallback: (() -> Unit)? = null,
        confirmCallback: (() -> Unit)? = null,
    ) {
        val popup = QuickPopupBuilder
            .with(mContext)
            .contentView(R.layout.popup_follow_unwind_left)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvCancel = popup.findViewById(R.id.tvCancel) as TextView
        val tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle) as TextView
        val tvContent = popup.findViewById(R.id.tvDesc) as TextView
        tvSure.text = confirm
        tvTitle.text = title
        tvCancel.text = cancel
        tvContent.text = content
        // The confirm callback runs before dismiss(), so it executes while the dialog is still on
        // screen. showUnwindNewPopup uses the opposite order.
        tvSure.setOnClickListener {
            confirmCallback?.invoke()
            popup.dismiss()
        }
        tvCancel.setOnClickListener {
            cancelCallback?.invoke()
            popup.dismiss()
        }
        // The divider viewLine is hidden together with the cancel button, leaving the confirm
        // button on its own.
        if (!showCancel) {
            tvCancel.visibility = View.GONE
            popup.findViewById<View>(R.id.viewLine).visibility = View.GONE
        }
    }

    /**
     * The confirm popup of showConfirmPopup; the cancel button shows when onCancel is given, and a
     * popup that is not cancelable ignores the back key and outside touches.
     */
    fun showConfirmPopupWithDefaults(
        context: Context,
        title: String,
        content: String,
        confirmButtonText: String = context.getString(R.string.sure),
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
    ) {
        // cancelable feeds both outSideDismiss and backpressEnable, so one flag controls both ways
        // of closing without a button.
        val popup = QuickPopupBuilder.with(context).contentView(R.layout.popup_follow_unwind_left)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).outSideDismiss(cancelable).backpressEnable(cancelable))
            .show()
        (popup.findViewById(com.mix.app.R.id.tvTitle) as TextView).text = title
        (popup.findViewById(R.id.tvDesc) as TextView).text = content
        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvCancel = popup.findViewById(R.id.tvCancel) as TextView
        tvSure.text = confirmButtonText
        tvSure.setOnClickListener { onConfirm?.invoke(); popup.dismiss() }
        tvCancel.setOnClickListener { onCancel?.invoke(); popup.dismiss() }
        // Here the cancel button's visibility follows whether onCancel was given. For example,
        // passing an empty lambda {} shows it.
        if (onCancel == null) {
            tvCancel.visibility = View.GONE
            popup.findViewById<View>(R.id.viewLine).visibility = View.GONE
        }
    }

    /**
     * 跟单反向下单弹窗
     */
    fun showUnwindNewPopup(
        context: Context,
        itemBean: UserStorage,
        callback: (UserStorage) -> Unit
    ) {
        // Reuses the centred QuickPopup pattern with its own layout; the title and message are
        // fixed strings for reversing a followed order.
        val popup = QuickPopupBuilder
            .with(context)
            .contentView(R.layout.popup_follow_unwind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvCancel = popup.findViewById(R.id.tvCancel) as TextView
        val tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle) as TextView
        val tvContent = popup.findViewById(R.id.tvDesc) as TextView
        tvTitle.text = context.getString(R.string.back_addorder)
        tvContent.text = context.getString(R.string.ensure_reverseorder)
        // dismiss() runs first, then the callback receives the same UserStorage that was passed
        // in.
        tvSure.setOnClickListener {
            popup.dismiss()
            callback.invoke(itemBean)
        }
        // Cancel only closes the dialog; no callback is made.
        tvCancel.setOnClickListener {
            popup.dismiss()
        }
    }

    fun showUnwindOrderConfirmPopup(
        mContext: Context,
        userStorage: UserStorage,
        contractType: Int,
        callback: (UserStorage) -> Unit
    ): UnwindOrderConfirmPopup {
        // Amount and position price are formatted per coin by MoneyUtils; leverage and current
        // price are plain toString() values, and profitAndLoss is passed as stored.
        val popup = UnwindOrderConfirmPopup(mContext)
            .setData(
                contractType,
                userStorage.cfdCurrency,
                userStorage.cfdApplyType,
                userStorage.leveraged.toString(),
                MoneyUtils.splitAmountByCoin(
                    userStorage.amount,
                    userStorage.cfdCurrency
                ),
                userStorage.profitAndLoss,
                MoneyUtils.splitMoneyByCoin(
                    userStorage.positionPrice, userStorage.cfdCurrency,
                ),
                userStorage.currentPrice.toString()
            )
            .setConfirmListener {
                // Forwards whatever value the popup hands its confirm listener. The callback types
                // this value as UserStorage.
                callback.invoke(it)
            }
        showPopup(mContext, popup)
        // show() builds the popup's views on a later loop: bind the position once they exist.
        popup.post { popup.bindStorage(userStorage) }
        // Returned so the caller can keep the popup updated with live prices or dismiss it.
        return popup
    }


    /**
     * Maps a contract account type to the page index FollowBillActivity opens on. For example,
     * type 1 gives index 2 and type 5 gives index 3. Any type outside 1..7, such as 0 or 8, keeps
     * the default index 1.
     */
    fun openFollowBill(context: Context, type: Int) {
        var index = 1
        when (type) {
            1 -> {
                index = 2
            }
            2 -> {
                index = 4
            }
            3 -> {
                index = 5
            }
            4 -> {
                index = 6
            }
            5 -> {
                index = 3
            }
            6 -> {
                index = 7
            }
            7 -> {
                index = 8
            }
        }
        FollowBillActivity.start(context, index)
    }

    /**
     * Marks each ticker as collected or not for the given collect type, mutating the beans in
     * place. A hit sets colFlag "1" and copies the collect record's id into colId; a miss sets "0"
     * and an empty colId. An empty list does nothing and does not touch the popup.
     */
    fun updateCollectFlags(
        collectType: CollectType,
        list: ArrayList<SocketCoinInfo.TickerBean>,
        popup: CoinListDrawerPopup?
    ) {
        val instanceLazy = MarketDataManager.instance
        if (list.isNotEmpty()) {
            list.forEach {
                val symbol = it.symbol
                val findCollectCoin = instanceLazy.findCollectCoin(collectType, symbol)
                if (findCollectCoin !=null){
                    it.colFlag = "1"
                    it.colId = findCollectCoin.id
                }else{
                    it.colFlag = "0"
                    it.colId = ""
                }
            }
            // A null popup still gets the list marked. Otherwise the same mutated list is pushed
            // to the drawer.
            popup?.updateCoins(list)
        }
    }

    /**
     * 币种列表弹窗
     */
    fun showCoinListDrawerPopup(
        context: Context,
        collectType: CollectType,
        list: ArrayList<SocketCoinInfo.TickerBean>,
        switchCoinCallback: (coin: SocketCoinInfo.TickerBean) -> Unit,
        collectOperateCallback: (coin: SocketCoinInfo.TickerBean) -> Unit,
    ): CoinListDrawerPopup {
        // Title and coin-name format both come from string resources held by the CollectType.
        val drawerPopup = CoinListDrawerPopup(context)
        val popup = drawerPopup
            .withTitle( context.getString(collectType.titleValue),  context.getString(collectType.coinNameFormat))
            .withCoinList(list)
            .setOnCoinClick { _, data ->
                switchCoinCallback.invoke(data)
            }
            .setOnCoinPick {
                // A pick on a coin is forwarded untouched; adding or removing it from favourites
                // is left to the caller.
                collectOperateCallback.invoke(it)
            }
        // Shown with the list as passed; the next line then marks collect flags and pushes the
        // list again via updateCoins. The drawer therefore refreshes once right after opening.
        showPopup(context, popup)
        updateCollectFlags(collectType, list, popup)
        return popup
    }

    /**
     * 合约公共功能弹窗
     */
    fun showContractCommonFunctionsPopup(
        context: Context,
        authority: UserAuthority?,
        accountType: Int,
        coinName:String
    ) {
        // A bottom sheet of contract shortcuts. Every entry starts an activity scoped by
        // accountType, and some also need coinName or the user's authority.
        showPopup(
            context,
            ContractCommonFunctionsPopup(context).setClickListener(object :
                ContractCommonFunctionsPopup.OnClickListener {
                override fun onFundTransferClick() {
                    // Fund transfer is the only entry wrapped in runIfNotTestAccount.
                    runIfNotTestAccount {
                        TransAssetActivity.start(context, accountType)
                    }
                }

                override fun onLimitOrderClick() {
                    // typeFromCode turns the numeric account type into a CollectType so its
                    // coinNameFormat string id can be passed along.
                    HangAndHistoryActivity.start(context, 0, accountType,
                        typeFromCode(accountType).coinNameFormat)
                }

                override fun onContractBillClick() {
                    // The bill entry reuses openFollowBill, so accountType is translated into
                    // FollowBillActivity's page index there.
                    openFollowBill(context, accountType)
                }

                override fun onCalculatorClick() {
                    CalculatorActivity.start(context, coinName, accountType)
                }

                override fun onAccountModelClick() {
                    // authority may be null and is passed on as is.
                    AccountInfoActivity.start(context, authority, false)
                }

                override fun onHistoricalPositionsClick() {
                    HistoryPositionRecordActivity.startActivity(context, accountType,
                        typeFromCode(accountType).coinNameFormat)
                }

                override fun onKlineMarkClick() {
                    KLineActivity.start(context, coinName, accountType)
                }

                override fun onPositionStallClick() {
                    FeeRatesActivity.launch(context, accountType, coinName)
                }

            })
        ,animation = PopupAnimation.TranslateFromBottom
        )
    }

    /**
     * 合约风险提醒弹窗
     */
    fun showContractRemindPopup(mContext: Context): QuickPopup {
        // A blocking risk notice: outside touches and the back key are disabled in the config, and
        // outside dismissal is switched off again on the shown popup below.
        val popup = QuickPopupBuilder.with(mContext)
            .contentView(R.layout.popup_contract_risk_remind_new)
            .config(QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(false).backpressEnable(false))
            .show()
        //合约协议
        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvAgreement = popup.findViewById(com.mix.app.R.id.tvAgreement) as TextView
        popup.setOutSideDismiss(false)
        popup.setOutSideTouchable(false)
        // Confirm starts disabled. Each tap on the agreement text toggles its selected state, and
        // confirm is enabled only while it is selected.
        tvSure.isEnabled = false
        tvAgreement.setOnClickListener {
            tvAgreement.isSelected = !tvAgreement.isSelected
            tvSure.isEnabled = tvAgreement.isSelected
        }

        // Text is "had_agree", a space, then two link spans appended back to back with no
        // separator.
        val builder = SpannableStringBuilder()
        builder.append(mContext.getString(R.string.had_agree)).append(" ")
        builder.append(
            TextViewUtils.buildLinkSpan(
                mContext.getString(R.string.contra_appreament),
                mContext.getColor(R.color.app_main_color)
            ) {
                // The link handlers cast mContext to Activity, so this method expects an Activity
                // context; the cast runs only when a link is tapped.
                WebViewUtils.openWebPage(
                    mContext as Activity,
                    mContext.getString(R.string.contra_appreament),
                    WebViewUtils.getContractualAgreementUrl(mContext as Activity)
                )
            })
        builder.append(
            TextViewUtils.buildLinkSpan(
                mContext.getString(R.string.string_contract_risk_control_agreement),
                mContext.getColor(R.color.app_main_color)
            ) {
                WebViewUtils.openWebPage(
                    mContext as Activity,
                    mContext.getString(R.string.string_contract_risk_control_agreement),
                    WebViewUtils.getTransactionRiskUrl(mContext as Activity)
                )
            },
        )
        tvAgreement.text = builder
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // links would not respond.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.highlightColor = mContext.getColor(android.R.color.transparent) //点击后的背景色
        // Closes the notice, then stores acceptance under the current account so the preference is
        // per user.
        tvSure.setOnClickListener {
            popup.dismiss()
            val rxCacheUtil = RxCacheUtil.instance
            val spUtil = SharedPreferenceInstance.INSTANCE
            val account = rxCacheUtil.getAccount()
            spUtil.setContractRisk(account, true)
        }
        // Returned so the caller can observe or dismiss the notice.
        return popup
    }

    /**
     * 单位设置弹窗
     *  confirmCallback: false 选中成本，true 选中数量
     */
    fun showContractUnitSettingPopup(
        mContext: Context,
        mCurTokenName: String,
        costSelected: Boolean,
        confirmCallback: (costSelected: Boolean) -> Unit
    ) {
        // Maps the two choices onto the callback flag used by the KDoc: cost gives false and
        // quantity gives true.
        showPopup(
            mContext,
            ContractUnitSettingPopupView(mContext)
                .setCoinText(mCurTokenName)
                .setCostSelected(costSelected)
                .setListener(object : ContractUnitSettingPopupView.Listener {
                    override fun onCostClick() {
                        confirmCallback.invoke(false)
                    }

                    override fun onQuantityClick() {
                        confirmCallback.invoke(true)
                    }

                    // Cancelling does nothing here, so the callback fires only when a unit is
                    // picked.
                    override fun onCancel() {
                    }
                })

        )
    }

    fun showKlineShareScreenPopup(
        mContext: FragmentActivity,
        bitmap: Bitmap?,
        inviteUrl: String?
    ) {
        // With no screenshot there is nothing to share, so no popup is built.
        bitmap ?: return
        val mPopup = QuickPopupBuilder
            .with(mContext)
            .contentView(R.layout.pop_share_screen)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        var llscreenshot: ImageView? = mPopup.contentView.findViewById(R.id.llscreenshot)
        var rlimages: RelativeLayout? = mPopup.contentView.findViewById(R.id.rlimages)
        val tvCancel: TextView? = mPopup.contentView.findViewById(R.id.tvCancel)
        val ivinviteurl: ImageView? = mPopup.contentView.findViewById(R.id.ivinviteurl)

        // Encodes inviteUrl as a QR bitmap sized 108dp, converted to pixels, and shows it beside
        // the screenshot.
        val bitmapqrcode: Bitmap? = QRCodeUtil.createQRCodeBitmap(inviteUrl, ConvertUtils.dp2px(108f))
        if (ivinviteurl != null) {
            ivinviteurl.setImageBitmap(bitmapqrcode)
        }
        llscreenshot?.setImageBitmap(bitmap)
        tvCancel?.setOnClickListener {
            mPopup.dismiss()
        }
        // Both save buttons run the same flow: request storage permission, render the rlimages
        // container to a bitmap, save it, dismiss, and toast.
        mPopup.contentView.findViewById<View>(R.id.tvSaveQr)?.setOnFastClickListener {
            PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // Drawing rlimages captures the composed card, screenshot and QR code together
                    // as laid out, rather than the raw bitmap alone.
                    val screenshot = ImageViewUtil.drawViewToBitmap(rlimages!!)
                    CommonUtils.saveBitmap(mContext, screenshot!!)
                    mPopup.dismiss()
                    ToastUtils.showShort(UiUtil.getCurrentString(R.string.saved_grallery))
                }

                override fun onRequestPermissionFailure(permissions: List<String?>?) {
                    ToastUtils.showShort(UiUtil.getCurrentString(R.string.saved_gallery_fail))
                }

                // When the user has chosen never to be asked again, nothing is shown.
                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String?>?) {

                }
            }, RxPermissions(mContext), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler())
        }
        // A second save control with the same behaviour as tvSaveQr.
        mPopup.contentView.findViewById<View>(R.id.iv_save)?.setOnFastClickListener {
            PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    //将已经绘制好的界面转换成bitmap进行保存本地相册
                    val screenshot = ImageViewUtil.drawViewToBitmap(rlimages!!)
                    CommonUtils.saveBitmap(mContext, screenshot!!)
                    mPopup.dismiss()
                    ToastUtils.showShort(UiUtil.getCurrentString(R.string.saved_grallery))
                }

                override fun onRequestPermissionFailure(permissions: List<String?>?) {
                    ToastUtils.showShort(UiUtil.getCurrentString(R.string.saved_gallery_fail))
                }

                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String?>?) {

                }
            }, RxPermissions(mContext), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler())
        }
    }

    /**
     * Informational popup about limit orders; the checkbox stores a per-account flag.
     */
    fun showLimitOrderPopup(context: Context) {
        val popup: QuickPopup = QuickPopupBuilder
            .with(context)
            .contentView(R.layout.popup_limit_order)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        val tvSure = popup.findViewById(com.mix.app.R.id.tvSure) as TextView
        val tvTitle = popup.findViewById(com.mix.app.R.id.tvTitle) as TextView
        val cbRemind = popup.findViewById(R.id.cbRemind) as CheckBox
        tvTitle.text = context.getString(R.string.limie_hang_order)
        // The flag is saved on every toggle, not on confirm, so closing the popup keeps the last
        // checkbox state.
        cbRemind.setOnCheckedChangeListener { _, isChecked ->
            val account = RxCacheUtil.instance.getAccount()
            SharedPreferenceInstance.INSTANCE.saveFlag(account, isChecked)
        }
        tvSure.setOnClickListener { popup.dismiss() }
    }

    /**
     * 修改保证金弹窗
     */
    fun showModifyFundPopup(
        mContext: Context,
        currentAssets: String,
        isSuper: Boolean,
        confirmCallback: (isSuper: Boolean,revise: String) -> Unit
    ) {
        // Lets the user add or remove margin; the sign of the amount string tells the caller
        // which.
        val mSurePopup = QuickPopupBuilder
            .with(mContext)
            .contentView(R.layout.popup_fund_modify)
            .config(QuickPopupConfig().gravity(Gravity.CENTER))
            .show()
        val tvReduce = mSurePopup.findViewById(R.id.tvReduce) as TextView?
        val tvAdd = mSurePopup.findViewById(R.id.tvAdd) as TextView?
        val tvDesc = mSurePopup.findViewById(R.id.tvDesc) as TextView?
        val etInput = mSurePopup.findViewById(R.id.etInput) as EditText?
        tvDesc?.text = UiUtil.getCurrentString(R.string.current_fund) + ": " + currentAssets
        etInput?.addTextChangedListener(SimpleDoubleTextWatcher(2))
        tvReduce?.setOnFastClickListener {
            val revise = etInput?.text.toString().trim()
            if (toDoubleOrZero(revise) > 0.0) {
                mSurePopup.dismiss()
                confirmCallback.invoke(isSuper,"-$revise")
            } else {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.string_please_input_money))
            }
        }
        // Same check as reduce, but the amount is passed without a sign.
        tvAdd?.setOnFastClickListener {
            val revise = etInput?.text.toString().trim()
            if (toDoubleOrZero(revise) > 0.0) {
                mSurePopup.dismiss()
                confirmCallback.invoke(isSuper,revise)
            } else {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.string_please_input_money))
            }
        }
    }

    fun showMultiOptionsPopup(
        mContext: Context,
        list: List<String>,
        index: Int = -1,
        confirmCallback: (Int) -> Unit
    ) {
        // index is handed to setCheckPosition as given; the callback receives the clicked item's
        // position in list.
        val popup = MultiOptionsBottomPopup(mContext)
            .setOptions(list)
            .setCheckPosition(index)
            .setItemClickListener { _, position ->
                confirmCallback.invoke(position)
            }
        showPopup(mContext, popup)
    }

}
