/*
 * Hosts a one-page pager for the spot trading tab and guards the C2C button with a login gate and
 * a KYC level check. setupFragmentComponent stores the AppComponent and builds the MineApi
 * service, initView inflates and binds the layout, and initData builds the pager. A C2C tap reads
 * mMineApi and appComponent, which are lateinit, so setupFragmentComponent must have run first or
 * the access throws. A KYC level of 2 or 3 subscribes to three OTC socket feeds and opens the OTC
 * screen; any other level shows a reusable dialog that leads to certification.
 */
package io.orange.exchange.module.main.stopGoods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentSpotGoodsBinding
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.dialog.CommonPromptDialog
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity
import io.orange.exchange.mvp.ui.otc.OtcTradeActivity
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.runIfLoggedInNotTestFragment
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class SpotGoodsFragment : BoxExFragment<IPresenter>() {
    private lateinit var mMineApi: MineApi

    private lateinit var appComponent: AppComponent

    private var binding: FragmentSpotGoodsBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): SpotGoodsFragment {
            return SpotGoodsFragment()
        }
    }

    /**
     * Created on the first failed KYC check, then reused for every later one.
     */
    private var promptDialog: CommonPromptDialog? = null

    private fun initPager() {
        val listFragments = mutableListOf<Fragment>()
        var mainTab = SpotGoodsTranFragment()
        listFragments.add(mainTab)

        binding?.viewPager?.adapter = FragmentAdapter(childFragmentManager, listFragments)
        // With the single tab this is 1 - 1 = 0.
        binding?.viewPager?.offscreenPageLimit = listFragments.size - 1

        // Jumps to the only page without a scroll animation.
        binding?.btnSpotGoods?.setOnClickListener { binding?.viewPager?.setCurrentItem(0, false) }
        // The KYC request is sent only if runIfLoggedInNotTestFragment invokes the block.
        binding?.btnC2C?.setOnClickListener { runIfLoggedInNotTestFragment { checkKycStatus() } }
    }

    private fun checkKycStatus() {
        mMineApi.getKycStatus()
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc<KYCRealNameStatus>())
            .subscribe(object : ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                override fun onNext(it: KYCRealNameStatus) {
                    // The literals are on the left, so a null kycLevel needs no null check and
                    // falls to the dialog branch like any other level.
                    if ("KYC_LEVEL_2" == it.kycLevel || "KYC_LEVEL_3" == it.kycLevel) {
                        // The three subscriptions are made before the OTC screen opens, and they
                        // are made again on every tap that passes the check.
                        SocketMsgManager.subscribeOtcList2()
                        SocketMsgManager.subscribeOtcList1()
                        SocketMsgManager.subscribeOtcPrice()

                        OtcTradeActivity.start(mContext)
                    } else {
                        showNotRealNameDialog()
                    }
                }
            })
    }

    private fun showNotRealNameDialog() {
        if (promptDialog == null) {
            // Captures mContext as it is when the dialog is first built, because the callback is
            // never rebound.
            val confirmCallback = {
                KycCertifyListActivity.start(mContext)
            }

            promptDialog = CommonPromptDialog(mContext).apply {
                setConfirmCallback {
                    confirmCallback()
                }
            }
        }

        // Title, message and button texts are set again on every show, not only when the dialog is
        // built.
        promptDialog?.showPrompt(getString(R.string.string_tips), getString(R.string.not_kyc_yet), getString(R.string.cancel), getString(R.string.go_certifycation))

        promptDialog?.showWindow()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.mMineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    /**
     * Inflated with a null parent, and the binding is kept for initPager to use.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_spot_goods, null).also {
        binding = DataBindingUtil.bind(it)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initPager()
    }
}
