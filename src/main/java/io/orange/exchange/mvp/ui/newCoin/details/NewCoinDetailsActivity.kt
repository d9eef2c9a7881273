/*
 * Displays one new-coin offering, first from the model passed in the intent and then from a fresh
 * server copy, and drives one action button whose meaning depends on the offering's state. While
 * the offering is waiting, the button toggles a reminder through one of two notice endpoints.
 * While it is in progress, the button opens the buy screen, and in any other state it is disabled.
 * For finished offerings the user has won, a title-bar icon opens a share popup that first fetches
 * an invite link and fills in the user's profile as soon as it is available. The lateinit API
 * fields must be assigned in setupActivityComponent before any request runs, or reading them
 * throws.
 */
package io.orange.exchange.mvp.ui.newCoin.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.customview.newCoin.WinningLotterySharePopup
import io.orange.exchange.databinding.ActivityNewCoinDetailsBinding
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinStatusEnum
import io.orange.exchange.mvp.entity.response.InventPoster
import io.orange.exchange.mvp.entity.response.PersonInfo
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.newCoin.buy.NewCoinBuyActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.textColor

class NewCoinDetailsActivity : BaseModelActivity<ActivityNewCoinDetailsBinding>() {

    companion object {
        /**
         * A null context returns before anything happens. The model travels as a serializable
         * extra under "coinInfo", the key initData reads back.
         */
        fun start(context: Context?, model: NewCoinDetailsModel?) {
            if (null == context) return
            val intent = Intent(context, NewCoinDetailsActivity::class.java)
            intent.putExtra("coinInfo", model)
            context?.startActivity(intent)
        }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initContentViewId(): Int = R.layout.activity_new_coin_details

    private lateinit var contractApi: ContractApi
    private lateinit var mineApi: MineApi
    /**
     * Starts as the intent copy and is replaced by the server copy in loadDetails. Its noticeFlag
     * is also flipped locally after each successful reminder call.
     */
    private var details: NewCoinDetailsModel? = null
    private lateinit var appComponent: AppComponent
    /**
     * sharePopup, personInfo and inviteLink are kept between share clicks, so a later popup can
     * skip requests that already succeeded.
     */
    private var sharePopup: WinningLotterySharePopup? = null
    private var personInfo: PersonInfo? = null
    private var inviteLink: String? = null

    /**
     * Runs when noticeFlag is true. It calls cancelCurrencyNotice and, on success, clears the flag
     * and relabels the button with the remind text, so the next click goes to cancelRemind. A
     * failed call goes to the shared error handler and leaves the flag and label unchanged.
     */
    private fun subscribeRemind() {
        val coinId = details?.codeNum ?: ""
        this.contractApi.cancelCurrencyNotice(coinId)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(data: String) {
                    details?.noticeFlag = false
                    setBuyButton(true, getString(R.string.new_coin_status_remind))
                    ToastUtils.showShort(getString(R.string.success))
                }
            })
    }

    /**
     * Runs when noticeFlag is not true. It mirrors subscribeRemind: it calls getCurrencyNotice,
     * then sets the flag to true and shows the cancel-remind label.
     */
    private fun cancelRemind() {
        val coinId = details?.codeNum ?: ""
        this.contractApi.getCurrencyNotice(coinId)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(data: String) {
                    details?.noticeFlag = true
                    setBuyButton(true, getString(R.string.new_coin_status_cancel_remind))
                    ToastUtils.showShort(getString(R.string.success))
                }
            })
    }

    /**
     * Stores the profile for later popups. It pushes the profile into the popup only if that popup
     * is showing now; otherwise showSharePopup hands over the stored value itself.
     */
    private fun loadPersonInfo() {
        mineApi.getUserNickName()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<PersonInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(value: PersonInfo) {
                    personInfo = value
                    if (sharePopup?.isShow() == true) {
                        sharePopup?.setPersonInfo(value)
                    }
                }
            })
    }

    private fun loadDetails() {
        val coinId = details?.codeNum ?: ""
        this.contractApi.getNewCurrencyDetail(coinId)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<NewCoinDetailsModel>(appComponent.rxErrorHandler()) {
                override fun onNext(data: NewCoinDetailsModel) {
                    // The intent copy's winningAmount wins whenever it is non-null. For example,
                    // an intent value of 500 is kept even if the server sends another amount,
                    // while a null intent value keeps the server's amount.
                    data.winningAmount = details?.winningAmount ?: data.winningAmount
                    this@NewCoinDetailsActivity.details = data
                    bindDetails(data)
                }
            })
    }

    /**
     * Fetches poster type "1" only to get the invite link. Once the link is stored, it calls
     * showSharePopup again, which then gets past the link check.
     */
    private fun loadInvitePoster() {
        mineApi.getPosterByType("1")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<InventPoster>(appComponent.rxErrorHandler()) {
                override fun onNext(inventPoster: InventPoster) {
                    inviteLink = inventPoster.inviteLink
                    showSharePopup()
                }
            })
    }

    /**
     * Does nothing until details exist. Without a link it defers to loadInvitePoster and returns.
     * With a link it builds the popup and fills in the profile from the stored value or through a
     * request.
     */
    private fun showSharePopup() {
        if (null == details) return
        if (null == inviteLink) {
            loadInvitePoster()
            return
        }
        // A new popup is built on every call and replaces the stored reference, so loadPersonInfo
        // updates only the latest one.
        val sharePopup = WinningLotterySharePopup(this, inviteLink!!)
        this.sharePopup = sharePopup
        if (null != personInfo) {
            sharePopup.setPersonInfo(personInfo!!)
        } else {
            loadPersonInfo()
        }
        sharePopup.setCoinDetails(details!!)
        ContractPopupUtils.showPopupWithDefaults(this, sharePopup)
    }


    /**
     * Only the disabled case changes the text color. Enabling sets text and state only.
     */
    private fun setBuyButton(enabled: Boolean, text: String) {
        mBinding.btnBuyNow.text = text
        mBinding.btnBuyNow.isEnabled = enabled
        if (!enabled) {
            mBinding.btnBuyNow.textColor = getColor(R.color.unable_text)
        }
    }

    private fun bindDetails(model: NewCoinDetailsModel) {
        // IDO offerings show the price tag label only once ended, and the price only before that.
        // They also relabel the range and total rows as amounts. Other offerings keep the layout's
        // labels and show quantity values.
        if (model.isIDOApplyType) {
            mBinding.tvPriceTag.visibility = if (model.state == NewCoinStatusEnum.END) View.VISIBLE else View.GONE
            mBinding.tvPrice.visibility = if (model.state != NewCoinStatusEnum.END) View.VISIBLE else View.GONE
            mBinding.tvApplyTotalLabel.text = getString(R.string.new_coin_apply_total_amount)
            mBinding.tvSingleRangeLabel.text = getString(R.string.single_transaction_amount_range)
            mBinding.tvSingleRange.text = model.singleRangeValue
            mBinding.tvApplyTotal.text = model.applyTotalAmountValue
        } else {
            mBinding.tvSingleRange.text = model.singleNumRangeValue
            mBinding.tvApplyTotal.text = model.issuanceNumberValue
        }
        mBinding.tvCoinName.text = model.coinNameAndEnNameValue
        mBinding.tvPrice.text = model.unitPriceAndUnitValue
        mBinding.tvPledgeDays.text = model.pledgeDaysValue
        mBinding.tvIntro.text = model.introValue
        mBinding.tvStartTime.text = model.startTimeValue
        mBinding.tvEndTime.text = model.endTimeValue
        mBinding.tvGiveTime.text = model.giveTimeValue
        mBinding.tvTradeTime.text = model.tradeTimeValue
        ImageViewUtil.loadImageWithDefault(mBinding.ivCoinIcon, model.coinIconValue, 0)
        // With a null state the button keeps whatever visibility and text the layout gives it.
        if (null != model.state) {
            updateBuyButton(model)
        }

    }

    /**
     * Maps state to the button. WAIT and WAIT_STOP give an enabled remind or cancel-remind toggle
     * chosen by noticeFlag. IN_PROGRESS and IN_PROGRESS_STOP give an enabled buy button, or a
     * disabled already-applied button when isNotAvailableApply is true. Any other state gives a
     * disabled ended button.
     */
    private fun updateBuyButton(model: NewCoinDetailsModel) {
        mBinding.btnBuyNow.visibility = View.VISIBLE
        when (model.state) {
            NewCoinStatusEnum.WAIT, NewCoinStatusEnum.WAIT_STOP -> {
                val text = if (model.noticeFlag == true)
                    getString(R.string.new_coin_status_cancel_remind)
                else
                    getString(R.string.new_coin_status_remind)
                setBuyButton(true, text)
            }
            NewCoinStatusEnum.IN_PROGRESS, NewCoinStatusEnum.IN_PROGRESS_STOP -> {
                if (model.isNotAvailableApply()) {
                    setBuyButton(false, getString(R.string.new_coin_status_already_apply))
                } else {
                    setBuyButton(true, getString(R.string.buy_now))
                }
            }
            else -> {
                setBuyButton(false, getString(R.string.new_coin_status_end_apply))
            }
        }

        // Share icon only for finished offerings the user has won
        if (model.state == NewCoinStatusEnum.END && model.isWinningLottery()) {
            mBinding.titleView.setRightButton(R.drawable.ic_new_coin_share, null)
        } else {
            // Resource 0 hides the share icon for every state that is not a won END.
            mBinding.titleView.setRightButton(0, null)
        }
    }

    /**
     * Only a NewCoinDetailsModel extra triggers binding and the server refresh. Without one,
     * details stays null, so the button click and share do nothing.
     */
    private fun initData() {
        val obj = intent.getSerializableExtra("coinInfo")
        if (null != obj && obj is NewCoinDetailsModel) {
            details = obj
            // Binding the intent copy first fills the screen at once; loadDetails then overwrites
            // it with the server copy.
            bindDetails(obj)
            loadDetails()
        }
    }


    private fun initView() {
        // Reads details at click time, so the choice follows the latest server copy and any
        // reminder toggle. Every state other than the two waiting states opens the buy screen, but
        // the button is disabled for ended states.
        mBinding.btnBuyNow.setOnFastClickListener {
            val model = details
            if (null != model) {
                if (model.state == NewCoinStatusEnum.WAIT || model.state == NewCoinStatusEnum.WAIT_STOP) {
                    if (model.noticeFlag == true) {
                        subscribeRemind()
                    } else {
                        cancelRemind()
                    }
                } else {
                    NewCoinBuyActivity.start(this, model)
                }
            }
        }
        // The listener is always attached. Whether a share icon is visible is decided only in
        // updateBuyButton.
        mBinding.titleView.setRightClickListener {
            showSharePopup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.title_background, true)
        // initView runs before initData, so the click listeners already exist when data is bound
        // and the refresh starts.
        initView()
        initData()
    }
}
