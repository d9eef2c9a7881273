/*
 * Shows a panel of shortcut buttons and sends each tap to another screen, an RxBus event, a "not
 * open" toast or a customer chat. setupActivityComponent keeps the AppComponent and builds the
 * MineApi service. Both lateinit fields are read by the two network paths, so it must have been
 * called before those taps, or the reads throw. The buy-coin and C2C buttons share one path: a
 * login gate, then a KYC level query. That query either subscribes the OTC socket feeds and opens
 * the OTC screen, or shows a reused prompt that leads to certification.
 */
package io.orange.exchange.mvp.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityMoreFeaturesBinding
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.module.invite.InviteRebateActivity
import io.orange.exchange.module.main.follow.FollowOrderHomeActivity
import io.orange.exchange.mvp.dialog.CommonPromptDialog
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.KycCertifyListActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.ui.mine.VipCenterActivity
import io.orange.exchange.mvp.ui.mine.WithdrawActivity
import io.orange.exchange.mvp.ui.newCoin.NewCoinActivity
import io.orange.exchange.mvp.ui.otc.OtcTradeActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.UdeskUtilUtil
import io.orange.exchange.utils.runIfLoggedInActivity
import io.orange.exchange.utils.runIfLoggedInNotTestActivity
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class MoreFeaturesActivity: BaseModelActivity<ActivityMoreFeaturesBinding>() {
    private lateinit var appComponent: AppComponent
    private lateinit var mMineApi: MineApi
    override fun initContentViewId() = R.layout.activity_more_features

    /**
     * Created on the first failed KYC check and kept, so later failures reuse the same dialog and
     * its confirm callback.
     */
    private var promptDialog: CommonPromptDialog? = null

    /**
     * Both the buy-coin and C2C buttons come here. The KYC request is only sent when
     * runIfLoggedInNotTestActivity lets its block run.
     */
    private fun checkOpenOtc() {
        runIfLoggedInNotTestActivity {
            // 判断用户是否实名认证了
            checkKycStatus()
        }
    }

    private fun openOnlineService() {
        // A logged-in user's identity info is fetched first and handed to the chat. A guest opens
        // the chat with null, without any request.
        if (RxCacheUtil.instance.isLoggedIn()) {
            mMineApi
                .getUserIdInfo()
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribe(object :
                    ErrorHandleSubscriber<RealNameInfos>(appComponent.rxErrorHandler()) {
                    // Only a mapped response reaches the chat; errors go to the app's
                    // rxErrorHandler instead.
                    override fun onNext(realNameInfos: RealNameInfos) {
                        UdeskUtilUtil.openCustomerChat(this@MoreFeaturesActivity, realNameInfos)
                    }
                })
        } else {
            UdeskUtilUtil.openCustomerChat(this, null)
        }
    }


    private fun checkKycStatus() {
        mMineApi
            .getKycStatus()
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<KYCRealNameStatus>(appComponent.rxErrorHandler()) {
                override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
                    // Only the exact strings KYC_LEVEL_2 and KYC_LEVEL_3 count as verified. Any
                    // other level, for example "KYC_LEVEL_1" or a null level, leads to the prompt.
                    if ("KYC_LEVEL_2" != kycRealNameStatus.kycLevel
                        && "KYC_LEVEL_3" != kycRealNameStatus.kycLevel
                    ) {
                        showNotRealNameDialog()
                    } else {
                        // 已经实名了并且是二级或三级的认证的
                        SocketMsgManager.subscribeOtcList2()
                        // All three OTC socket subscriptions are started on every successful
                        // check, just before the OTC screen opens.
                        SocketMsgManager.subscribeOtcList1()
                        SocketMsgManager.subscribeOtcPrice()
                        OtcTradeActivity.start(this@MoreFeaturesActivity)
                    }
                }
            })
    }

    private fun showNotRealNameDialog() {
        // The confirm callback is set only when the dialog is created. Title, message and button
        // texts are applied again on each call.
        if (null == promptDialog) {
            promptDialog = CommonPromptDialog(this)
            promptDialog!!.setConfirmCallback {
                KycCertifyListActivity.start(this@MoreFeaturesActivity)
            }
        }
        promptDialog?.showPrompt(
            getString(R.string.string_tips),
            getString(R.string.not_kyc_yet),
            getString(R.string.cancel),
            getString(R.string.go_certifycation)
        )
        promptDialog?.showWindow()
    }

    private fun initView() {
        mBinding.buyCoinButton.setOnFastClickListener {
            checkOpenOtc()
        }

        mBinding.chargeCoinButton.setOnFastClickListener {
            runIfLoggedInNotTestActivity {
                ChargeCoinActivity.start(this)
            }
        }

        mBinding.withdrawButton.setOnFastClickListener {
            runIfLoggedInNotTestActivity { WithdrawActivity.start(this)}
        }

        mBinding.transferButton.setOnFastClickListener {
            runIfLoggedInNotTestActivity {
                TransAssetActivity.start(this, 0)
            }
        }

        mBinding.followOrderButton.setOnFastClickListener {
            // Follow-order and the buttons below it use runIfLoggedInActivity. Charge, withdraw,
            // transfer, buy and spot use the stricter not-test gate instead.
            runIfLoggedInActivity {
                FollowOrderHomeActivity.start(this)
            }
        }

        mBinding.c2cButton.setOnFastClickListener {
            checkOpenOtc()
        }

        mBinding.spotGoodsButton.setOnFastClickListener {
            runIfLoggedInNotTestActivity {
                // Posts a "BUY" spot request and closes this screen, so whatever subscribes to
                // GoSpotGoods handles the navigation.
                RxBus.getDefault().post(GoSpotGoods("BUY"))
                finish()
            }
        }

        mBinding.contractTranButton.setOnFastClickListener {
            runIfLoggedInActivity {
                // Same pattern for contracts, posted with an empty string payload.
                RxBus.getDefault().post(GoConract(""))
                finish()
            }
        }

        mBinding.newCoinButton.setOnFastClickListener {
            runIfLoggedInActivity {
                NewCoinActivity.start(this)

            }
        }

        // Red packets, activities and the newer guide only show the not-open toast, and still only
        // after the login check passes.
        mBinding.redPackagesButton.setOnFastClickListener {
            runIfLoggedInActivity {
                ToastUtils.showShort(resources.getString(R.string.not_open))
            }
        }


        mBinding.activityButton.setOnFastClickListener {
            runIfLoggedInActivity {
                ToastUtils.showShort(resources.getString(R.string.not_open))
            }
        }

        mBinding.inventRebateButton.setOnFastClickListener {
            runIfLoggedInActivity {
                InviteRebateActivity.start(this)
            }
        }

        mBinding.memberCenterButton.setOnFastClickListener {
            runIfLoggedInActivity {
                VipCenterActivity.start(this, "")
            }
        }

        mBinding.newerGuideButton.setOnFastClickListener {
            runIfLoggedInActivity {
                ToastUtils.showShort(resources.getString(R.string.not_open))
            }
        }

        mBinding.onlineServiceButton.setOnFastClickListener {
            // Not gated: guests can reach customer chat too, and openOnlineService decides whether
            // to fetch user info.
            openOnlineService()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    companion object {
        fun start(context: Context?) {
            // Intent(Context, Class) dereferences the context, so bail out before building it
            if (context == null) return
            val intent = Intent(context, MoreFeaturesActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Runs the framework's component injection. It stores the component for its error handler and
     * builds the Retrofit MineApi used by both request methods.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mMineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }
}
