/*
 * Shows a coin deposit screen. It loads the coin list, selects the first coin, then requests that
 * coin's deposit address and shows it as text and as a QR code. Every coin change, from startup or
 * from the popup dialog, goes through selectCoin: it updates the reminder texts and checked flags,
 * clears the old QR, and fetches a new address. Copy actions copy the shown address text, and the
 * save action asks for storage permission before writing the current QR bitmap. The lateinit
 * appComponent and requestApi must be assigned in setupActivityComponent before any fetch runs, or
 * Kotlin throws on first access.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.PermissionUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.QRCodeUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.entity.response.CoinInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ClipboardUtils
import io.orange.exchange.utils.CommonUtils
import io.orange.exchange.utils.RxUtils

import kotlinx.android.synthetic.main.activity_charge_coin.*

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class ChargeCoinActivity : BoxExActivity<IPresenter>(), IView {


    private var chargeAddress: String? = null
    private lateinit var appComponent: AppComponent
    private var qrBitmap: Bitmap? = null
    private lateinit var requestApi: MineApi
    private var coinDialog: SelectCheckDialog<CoinInfo>? = null
    private var coinList = ArrayList<CoinInfo>()//币种
    private var chainName = ""
    private var series = "" //币种名
    private var symbol = ""//币种标识

    /**
     * -1 means no coin is selected yet, so the first selectCoin(0, ...) call passes the same-index
     * check in selectCoin.
     */
    private var selectedIndex = -1

    companion object {
        fun start(context: Context?) {
            // With a null context the function returns here and nothing is started.
            val intent = Intent(context ?: return, ChargeCoinActivity::class.java)
            context?.startActivity(intent)
        }

        /**
         * A refresh reloads only when the list is empty, and fetchCoinList then ends the refresh
         * in onNext or onError. Otherwise it finishes at once, without fetching the address again.
         */
        private fun handleRefresh(activity: ChargeCoinActivity,refreshLayout: RefreshLayout) {
            if(activity.coinList.isEmpty()) {
                activity.fetchCoinList()
                return
            }
            refreshLayout.finishRefresh()
        }
    }

    /**
     * On success the address is stored and shown, and a QR bitmap 114dp on each side is built from
     * it. Failures go to the app's rxErrorHandler, and the screen keeps whatever it showed before.
     */
    private fun fetchChargeAddress(coinSeries: String) {
        requestApi.getRechargeAddress(coinSeries)
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(address: String) {
                    chargeAddress = address
                    tvChargeAddress.text = address
                    qrBitmap = QRCodeUtil.createQRCodeBitmap(address, ConvertUtils.dp2px(114f))
                    ivchargeqrcode.setImageBitmap(qrBitmap)
                }
            })
    }

    private fun fetchCoinList() {
        requestApi.getCurrencyInfoList()
            .compose(RxUtils.applySchedulers(this))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<CoinInfo>>(appComponent.rxErrorHandler()) {
                // An empty response leaves the previous list and selection as they were. A
                // non-empty one replaces the list and selects index 0. If that first coin has
                // allowRecharge false, a toast appears and selectedIndex stays -1.
                override fun onNext(coinlist: ArrayList<CoinInfo>) {
                    refreshLayout.finishRefresh()
                    if (coinlist.isNotEmpty()) {
                        coinList = coinlist
                        selectCoin(0, coinlist[0])
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    refreshLayout.finishRefresh()
                }
            })
    }

    private fun copyAddress() {
        // This copies what the text view shows, not the chargeAddress field. An empty view copies
        // nothing and shows no toast.
        if(!TextUtils.isEmpty(tvChargeAddress.text)){
            ClipboardUtils.copyToClipboard(tvChargeAddress.text)
            ToastUtils.showShort(getString(R.string.had_copy_to_clipboard))
        }
    }

    private fun showCoinPopup() {
        // The dialog is built once and reused. Its items are reset from coinList before each show.
        if(coinDialog == null) {
            coinDialog = SelectCheckDialog<CoinInfo>(this, null, 0f, false, false, 80).apply {
                setItemClickListener { model, index ->
                    selectCoin(index, model)
                }
            }
        }
        coinDialog?.setItems(coinList)
        coinDialog?.showWindow()
    }

    private fun selectCoin(index: Int, info: CoinInfo) {
        // Tapping the coin that is already selected does nothing. A coin that cannot be recharged
        // shows a toast and keeps the previous selection and address.
        if(selectedIndex == index) return
        if(!info.allowRecharge) {
            ToastUtils.showShort( getString(R.string.not_open))
            return
        }
        chainName = info.chainName
        series = info.series
        symbol = info.symbol
        tvLinkName.text = info.series
        // For series "BTC" the argument is "BTC_USDT".
        tvRemind1.text = getString(R.string.remind1, info.series+"_USDT")
        // The recharge limit is formatted for the coin's series, and the symbol is appended after
        // a space.
        tvRemind4.text = getString(R.string.remind4, MoneyUtils.splitAmountByCoin(info.rechargeLimit,info.series)+" ${symbol}")
        tvremind3.text = getString(R.string.remind3,"${info.confirm}", "${info.confirm}")
        // Flags are set by series match, so every entry with the same series as the chosen coin is
        // marked checked.
        coinList.forEach {
            it.ischecked = it.series == info.series
        }
        selectedIndex = index
        // The old QR is cleared before the request, so saving does nothing until the new address
        // arrives.
        chargeAddress = ""
        qrBitmap = null
        ivchargeqrcode.setImageBitmap(null)
        fetchChargeAddress(info.series)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        titleView.setRightClickListener {
            CoinRecordActivity.start(this, "1")
        }
        tvChargeAddress.setOnFastClickListener { copyAddress() }
        btnCopy.setOnFastClickListener { copyAddress() }
        tvLinkName?.setOnFastClickListener {
            // With no coins loaded yet, a tap retries the list fetch instead of opening an empty
            // popup.
            if(coinList.isEmpty()) fetchCoinList() else showCoinPopup()
        }
        btnSaveQr.setOnFastClickListener {
            PermissionUtil.externalStorage(object :
                PermissionUtil.RequestPermission {
                override fun onRequestPermissionSuccess() {
                    // If no QR exists yet, a granted permission saves nothing and shows no toast.
                    qrBitmap?.let {
                        CommonUtils.saveBitmap(this@ChargeCoinActivity, it)
                        ToastUtils.showShort(ChargeCoinActivity@ getString(R.string.saved_grallery))
                    }
                }

                override fun onRequestPermissionFailure(permissions: MutableList<String>?) {
                    ToastUtils.showShort(ChargeCoinActivity@ getString(R.string.saved_gallery_fail))
                }

                // A permanent denial gives the user no feedback.
                override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>?) {
                }

            }, RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler())
        }
        refreshLayout.setOnRefreshListener {
            handleRefresh(this, refreshLayout)
        }
        fetchCoinList()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_charge_coin
    }

    override fun hasTitleBar() = true


}
