/*
 * Moves USDT between the funding account and one other sub-account, then closes once the server
 * accepts the transfer. The text of the two labels tvSendAccount and tvAcceptAccount is the
 * screen's real state: balance lookup, dialog contents and the request fields are all chosen by
 * comparing that text with localized strings. setupActivityComponent must fill appComponent and
 * requestApi before initData or onResume run, because both start requests through them. initData
 * sets the first labels from the launch type and loads balances, while onResume refreshes the C2C
 * flag that decides whether the legal tender account is offered.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.event.TransAssetToCrazyEvent
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.EditTextUtils
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.view.FocusEditText
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.ApiFunc1
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.TransAssetSuccess
import io.orange.exchange.mvp.entity.request.TransferVo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.mvp.utils.view.TabBarView
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * 资金划转
 */
class TransAssetActivity : BoxExActivity<IPresenter>(), IView {
    companion object {
        const val EXTRA_TRANS_TYPE = "trans_type"

        fun start(context: Context?, transType: Int) {
            // A null context makes start return without launching anything; the type is read back
            // in initData, defaulting to 0.
            val intent = Intent(context ?: return, TransAssetActivity::class.java)
            intent.putExtra(EXTRA_TRANS_TYPE, transType)
            context?.startActivity(intent)
        }
    }

    /**
     * Filled from the cached user in initData.
     */
    private var userInfo: UserInfo? = null
    /**
     * Latest USDT account snapshot from loadAssetsInfo; while it is null every balance lookup
     * falls through to the "0.0000" display.
     */
    private var assetsInfo: AssetsInfo? = null
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    /**
     * Stays false until the first loadC2cStatus response, so a menu opened earlier lists no legal
     * tender account; it is recomputed on every resume.
     */
    private var legalTenderEnabled = false
    /**
     * Chooses the starting label pair in initWidgets and is passed on to the record screen.
     */
    private var transType = 0
    /**
     * Both dialogs are built on first use and reused; only their items are replaced on each
     * opening.
     */
    private var sendAccountDialog: SelectCheckDialog<MenuViewModel>? = null
    private var acceptAccountDialog: SelectCheckDialog<MenuViewModel>? = null
    private val accountMenus = ArrayList<MenuViewModel>()

    /**
     * 获取账户列表
     */
    private fun getAccountList(showCurrentAccount: Boolean = true): List<MenuViewModel> {
        // Resulting order is funding (only when showCurrentAccount), contract, isolated, spot,
        // then legal tender and follow account when enabled. Example: showCurrentAccount false,
        // legal tender on, follow account not set up gives contract, isolated, spot, legal tender.
        val contractAccount = getString(R.string.contract_account)  // 合约
        val fixedContractAccount = getString(R.string.string_isolate_position_account)  // 逐仓
        val cfdAccount = getString(R.string.spot_goods_account)  // 币币
        val list = mutableListOf(
            MenuViewModel(contractAccount),
            MenuViewModel(fixedContractAccount),
            MenuViewModel(cfdAccount)
        )
        if (showCurrentAccount) {
            list.add(0, MenuViewModel(getString(R.string.trans_account)))  // 资金
        }
        if (legalTenderEnabled) {
            list.add(MenuViewModel(getString(R.string.legal_tender_account)))  // 法币
        }
        if (SmartSpUtil.getHasInitFullFollowOrderAssetAccount()) {
            list.add(MenuViewModel(getString(R.string.string_full_follow_account)))  // 跟单账户
        }
        return list
    }

    /**
     * 根据发出方获取目标账户
     */
    private fun getAcceptAccountList(sendTitle: String): List<MenuViewModel> {
        // A funding sender may target any other account; any other sender may target funding, plus
        // legal tender when enabled and the sender is not legal tender itself. Example: sender
        // contract with legal tender on gives funding and legal tender.
        if (sendTitle == getString(R.string.trans_account)) {
            return getAccountList(false)
        }
        val list = mutableListOf(MenuViewModel(getString(R.string.trans_account)))
        if (sendTitle != getString(R.string.legal_tender_account) && legalTenderEnabled) {
            list.add(MenuViewModel(getString(R.string.legal_tender_account)))
        }
        return list
    }

    @SuppressLint("CheckResult")
    private fun initWidgets() {
        // Types 0 to 6 all start with funding as sender and differ only in receiver (0 and 3 both
        // pick contract); any other type starts from the folllacc label toward funding.
        when(transType) {
            0 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.contract_account)
            }
            1 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.string_isolate_position_account)
            }
            2 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.string_crazy_contract_account)
            }
            3 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.contract_account)
            }
            4 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.string_full_follow_account)
            }
            5 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.legal_tender_account)
            }
            6 -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.spot_goods_account)
            }
            else -> {
                findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.folllacc)
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.trans_account)
            }
        }
        // assetsInfo is normally still null here, so the balance reads "0.0000" until
        // loadAssetsInfo answers.
        showAvailableAmount(assetsInfo?.subAccountInfoVO?.availableAmount)
        // Swapping keeps the pair but exchanges sides, so the balance must be recomputed for the
        // new sender.
        findViewById<ImageView>(R.id.ivchange).setOnFastClickListener {
            val sendText = findViewById<TextView>(R.id.tvSendAccount).text.toString()
            findViewById<TextView>(R.id.tvSendAccount).text = findViewById<TextView>(R.id.tvAcceptAccount).text.toString()
            findViewById<TextView>(R.id.tvAcceptAccount).text = sendText
            updateAvailableAmount()
        }
        findViewById<TabBarView>(R.id.titleView).setRightClickListener {
            TransRecordActivity.start(this, transType)
        }
        // Reads the tag, which holds the bare formatted number from showAvailableAmount, not the
        // displayed text with its prefix and " USDT" suffix.
        findViewById<TextView>(R.id.tvAll)?.setOnFastClickListener {
            val value = findViewById<TextView>(R.id.tvAmount).tag as? String
            value?.let {
                findViewById<FocusEditText>(R.id.etTransAmount).setText(it)
            }
        }
        // Only emptiness is checked here; submitTransfer repeats the check and also rejects zero
        // and non-numeric input.
        findViewById<Button>(R.id.btnSure)?.setOnFastClickListener {
            if (findViewById<FocusEditText>(R.id.etTransAmount).text.toString().isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_amount))
            } else {
                submitTransfer()
            }
        }
        // The keyboard is hidden first so it does not cover the dialog.
        findViewById<TextView>(R.id.tvSendAccount)?.setOnFastClickListener {
            KeyboardUtils.hideSoftInput(findViewById<FocusEditText>(R.id.etTransAmount))
            showSendAccountDialog(findViewById<TextView>(R.id.tvSendAccount).text.toString().trim())
        }
        findViewById<TextView>(R.id.tvAcceptAccount)?.setOnFastClickListener {
            KeyboardUtils.hideSoftInput(findViewById<FocusEditText>(R.id.etTransAmount))
            showAcceptAccountDialog(
                sendText = findViewById<TextView>(R.id.tvSendAccount).text.toString().trim(),
                acceptText = findViewById<TextView>(R.id.tvAcceptAccount).text.toString().trim(),
            )
        }
    }

    /**
     * 加载是否开通C2C
     */
    private fun loadC2cStatus() {
        // Failures are swallowed by the empty onError, leaving legalTenderEnabled at its previous
        // value. Legal tender is enabled only when c2cStatus is "1" and the stored KYC level is
        // not "KYC.0".
        requestApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(
                object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(assetsInfo: AssetsInfo) {
                        this@TransAssetActivity.legalTenderEnabled = assetsInfo.c2cStatus == "1" && "KYC.0" != SmartSpUtil.getKycLevel()
                    }
                    override fun onError(t: Throwable) {}
                })
    }

    /**
     * Same USDT endpoint as loadC2cStatus, but the result is kept as the balance source for every
     * sub-account.
     */
    private fun loadAssetsInfo() {
        requestApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(
                object : ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                    // This shows the balance of whichever account the sender side holds at that
                    // moment.
                    override fun onNext(assets: AssetsInfo) {
                        this@TransAssetActivity.assetsInfo = assets
                        updateAvailableAmount()
                    }
                })
    }

    /**
     * Each sender label maps to one nested account object; for example the isolated label reads
     * cfdFixedSubAccountInfoVO, and the follow account reads its tradeAccountInfo. A label
     * matching no branch leaves the shown balance unchanged.
     */
    private fun updateAvailableAmount() {
        val sendText = findViewById<TextView>(R.id.tvSendAccount).text.toString()
        if (sendText == getString(R.string.trans_account)) {
            showAvailableAmount(assetsInfo?.subAccountInfoVO?.availableAmount)
        } else if (sendText == getString(R.string.string_crazy_contract_account)) {
            showAvailableAmount(assetsInfo?.crazyCfdSubAccountInfoVO?.availableAmount)
        } else if (sendText == getString(R.string.contract_account)) {
            showAvailableAmount(assetsInfo?.cfdSubAccountInfoVO?.availableAmount)
        } else if (sendText == getString(R.string.string_isolate_position_account)) {
            showAvailableAmount(assetsInfo?.cfdFixedSubAccountInfoVO?.availableAmount)
        } else if (sendText == getString(R.string.string_full_follow_account)) {
            showAvailableAmount(assetsInfo?.cfdFollowAllAccountInfoVO?.tradeAccountInfo?.availableAmount)
        } else if (sendText == getString(R.string.legal_tender_account)) {
            showAvailableAmount(assetsInfo?.otcSubAccountInfoVO?.availableAmount)
        } else if (sendText == getString(R.string.spot_goods_account)) {
            showAvailableAmount(assetsInfo?.spotAllAccountInfoVO?.availableAmount)
        }
    }

    /**
     * 展示发出方账户选择框
     */
    private fun showSendAccountDialog(sendText: String) {
        // The sender list is rebuilt on each open, so it follows the current legalTenderEnabled
        // and follow-account flag.
        accountMenus.clear()
        if (accountMenus.isEmpty()) {
            accountMenus.addAll(getAccountList())
        }
        for (menu in accountMenus) {
            // Selection is an exact title match against the trimmed label, so only the current
            // sender is checked.
            menu.isSelected = menu.getTitleValue() == sendText
        }
        if (sendAccountDialog == null) {
            // fromType 0 routes the choice to the sender side in onAccountSelected.
            sendAccountDialog = SelectCheckDialog<MenuViewModel>(this,
                getString(R.string.select_account)).apply {
                setItemClickListener { item, _ ->
                    onAccountSelected(0, item.getTitleValue())
                }
            }
        }
        sendAccountDialog?.setItems(accountMenus)
        sendAccountDialog?.showWindow()
    }

    /**
     * 展示接收方账户选择框
     */
    private fun showAcceptAccountDialog(sendText: String, acceptText: String) {
        // Rebuilt on every opening, because the allowed receivers depend on the current sender and
        // on legalTenderEnabled.
        val list = getAcceptAccountList(sendText)
        for (menu in list) {
            menu.isSelected = menu.getTitleValue() == acceptText
        }
        if (acceptAccountDialog == null) {
            // fromType 1 routes the choice to the receiver side.
            acceptAccountDialog = SelectCheckDialog<MenuViewModel>(this,
                getString(R.string.select_account)).apply {
                setItemClickListener { item, _ ->
                    onAccountSelected(1, item.getTitleValue())
                }
            }
        }
        acceptAccountDialog?.setItems(list)
        acceptAccountDialog?.showWindow()
    }

    /**
     * 划转
     */
    private fun submitTransfer() {
        val amount = findViewById<FocusEditText>(R.id.etTransAmount).text.toString()
        try {
            if (amount.isEmpty() || amount.toDouble() == 0.0) {
                ToastUtils.showShort(getString(R.string.tranmoneyerror))
                return
            }
        } catch (ex: Exception) {
            ToastUtils.showShort(getString(R.string.tranmoneyerror))
            return
        }
        val symbol = "USDT"
        var transDirection: String
        var asset: String
        // The request is always phrased from the funding account's view: funding as sender gives
        // OUT with the receiver as asset, otherwise IN with the sender as asset. Example: contract
        // to funding sends IN and CONTRACT.
        if (findViewById<TextView>(R.id.tvSendAccount).text == getString(R.string.trans_account)) {
            transDirection = "OUT"
            asset = findViewById<TextView>(R.id.tvAcceptAccount).text.toString()
        } else {
            transDirection = "IN"
            asset = findViewById<TextView>(R.id.tvSendAccount).text.toString()
        }
        // Any label not listed, including the contract account label, becomes "CONTRACT".
        asset = when (asset) {
            getString(R.string.string_isolate_position_account) -> "FIXED_CONTRACT"
            getString(R.string.string_crazy_contract_account) -> "CRAZY_CONTRACT"
            getString(R.string.legal_tender_account) -> "OTC"
            getString(R.string.string_full_follow_account) -> "CONTRACT_FOLLOW"
            getString(R.string.spot_goods_account) -> "SPOT"
            else -> "CONTRACT"
        }
        // The amount is sent as the raw text from the input field, not the parsed double.
        requestApi.transfer(TransferVo(amount, symbol, transDirection, asset))
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc1())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(assets: String) {
                    // The event posted depends on the asset code so only the matching screen
                    // refreshes; the activity then finishes.
                    if ("CRAZY_CONTRACT" == asset) {
                        RxBus.getDefault().post(TransAssetToCrazyEvent())
                    } else if ("SPOT" == asset) {
                        RxBusUtils.instance.post(BusEvent("refresh_spot_goods_account_assets_info"))
                    } else {
                        RxBus.getDefault().post(TransAssetSuccess(""))
                    }
                    Toast.makeText(this@TransAssetActivity, getString(R.string.asset_trans_success), Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
    }

    /**
     * 展示余额数字
     */
    private fun showAvailableAmount(amount: String?) {
        // When RegexMatcher accepts the string it is parsed and formatted to the stored USDT
        // precision; anything else shows "0.0000".
        val amountStr = if (RegexMatcher.isFloatNumber(amount)) {
            MoneyUtils.splitMoneyByPrecise(amount!!.toDouble(), SmartSpUtil.getUsdtPrecise())
        } else {
            "0.0000"
        }
        // The tag keeps the plain number for the "All" button, separate from the decorated label
        // text.
        findViewById<TextView>(R.id.tvAmount).tag = amountStr
        findViewById<TextView>(R.id.tvAmount).text = getString(R.string.canuse_total) + amountStr + " USDT"
    }

    /**
     * 账户选择回调
     */
    private fun onAccountSelected(fromType: Int, titleValue: String) {
        // After any choice exactly one side is funding: picking funding as sender forces contract
        // as receiver, picking another sender forces funding as receiver. On the receiver side,
        // choosing funding moves a funding sender to contract, and choosing anything else makes
        // the sender funding.
        if (fromType == 0) {
            findViewById<TextView>(R.id.tvSendAccount).text = titleValue
            if (titleValue == getString(R.string.trans_account)) {
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.contract_account)
            } else {
                findViewById<TextView>(R.id.tvAcceptAccount).text = getString(R.string.trans_account)
            }
            updateAvailableAmount()
        } else if (fromType == 1) {
            findViewById<TextView>(R.id.tvAcceptAccount).text = titleValue
            if (titleValue == getString(R.string.trans_account)) {
                if (findViewById<TextView>(R.id.tvSendAccount).text == getString(R.string.trans_account)) {
                    findViewById<TextView>(R.id.tvSendAccount).text =
                        getString(R.string.contract_account)
                }
            } else findViewById<TextView>(R.id.tvSendAccount).text = getString(R.string.trans_account)
            updateAvailableAmount()
        }
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo
        // Missing extra means type 0, funding to contract.
        transType = intent.getIntExtra(EXTRA_TRANS_TYPE, 0)
        initWidgets()
        // Widgets are set up before the request so its callback can update the balance label.
        loadAssetsInfo()

        //划转
        val usdtPrecise = SmartSpUtil.getUsdtPrecise()
        // Applies the stored USDT precision to the amount field, the same precision used for the
        // balance display.
        EditTextUtils.format(findViewById<FocusEditText>(R.id.etTransAmount), usdtPrecise)
    }

    override fun onResume() {
        super.onResume()
        // C2C status is fetched only for a logged-in user; otherwise legalTenderEnabled keeps its
        // value.
        if (RxCacheUtil.instance.isLoggedIn()) {
            loadC2cStatus()
        }
    }

    /**
     * Fills the lateinit fields that every request in this class depends on.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    /**
     * Returns the layout resource for this screen.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_asset_trans

    override fun hasTitleBar(): Boolean = true
}
