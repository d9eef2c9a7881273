/*
 * Builds and shows the OTC order and advert menu popup when a user-authority response arrives. The
 * popup is anchored under the fragment's llTitle bar and stored in the fragment's shared popup
 * field, so a later response only re-shows that stored popup. The menu's three entries open the
 * pay-manager screen, open the advert-manager screen, or start the publish-advert chain. That
 * chain requests the payment list and hands it to OrderAdPopPayAwaySubscriber, together with the
 * KYC status passed in here.
 */
package io.orange.exchange.mvp.ui.c2c

import android.view.Gravity
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.UserAuthority
import io.orange.exchange.mvp.ui.otc.OtcPayManagerActivity
import io.orange.exchange.utils.RxUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 用的权限
 */
class OrderAdPopAuthoritySubscriber(
    private val fragment: OtcTradeFragment,
    private val status: KYCRealNameStatus,
    rxErrorHandler: RxErrorHandler
) : ErrorHandleSubscriber<UserAuthority>(rxErrorHandler) {
    /**
     * Adds nothing to the inherited error handling; when the authority request fails, no popup is
     * built or shown.
     */
    override fun onError(t: Throwable) {
        super.onError(t)
    }

    override fun onNext(userAuthority: UserAuthority) {
        // An existing popup is only re-shown at llTitle, and only when isShowing is false. The
        // listeners and business-section visibility from the first build stay as they were, so a
        // later isAcceptance value is not applied.
        if (fragment.popup != null) {
            val isShow = fragment.popup?.isShowing!!
            if (!isShow) {
                fragment.popup?.showPopupWindow(fragment.requireView().findViewById<LinearLayout>(R.id.llTitle))
            }
            return
        }

        // Both animations keep X at 1 and scale only Y from the top edge, over 200 ms each.
        // scaleAnimation grows the popup from 0 to 1 on show, and showAnimation, which is the one
        // passed as the dismiss animation, shrinks it from 1 to 0.
        val scaleAnimation = ScaleAnimation(1f, 1f, 0f, 1f)
        val showAnimation = ScaleAnimation(1f, 1f, 1f, 0f)
        scaleAnimation.duration = 200L
        showAnimation.duration = 200L

        //弹窗
        fragment.popup = QuickPopupBuilder.with(fragment.requireActivity())
            .contentView(R.layout.popup_orderad)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.RIGHT)
                    .minWidth(ScreenUtils.getScreenWidth())
                    .withShowAnimation(scaleAnimation)
                    .withDismissAnimation(showAnimation)
            )
            .show(fragment.requireView().findViewById<LinearLayout>(R.id.llTitle))


        // The entry views are looked up only on this first build, so each listener below is bound
        // once per popup instance.
        val tvorderlist = fragment.popup?.contentView?.findViewById<TextView>(R.id.tvorderlist)
        val tvadvslist = fragment.popup?.contentView?.findViewById<TextView>(R.id.tvadvslist)
        val tvPubad = fragment.popup?.contentView?.findViewById<TextView>(R.id.tvpubad)

        //是否展示商家管理权限
        val llbussiness = fragment.popup?.contentView?.findViewById<LinearLayout>(R.id.llbussiness)
        tvorderlist?.setOnClickListener { view -> onPayManagerClick(fragment, view) }
        // A null isAcceptance counts as false, so the business section is shown only when the
        // server returns true.
        if (userAuthority.isAcceptance != null && userAuthority.isAcceptance!!) {
            llbussiness?.visibility = View.VISIBLE
        } else {
            llbussiness?.visibility = View.GONE
        }



        tvadvslist?.setOnClickListener { view ->
            openAdvertiseManage(
                fragment,
                view
            )
        }
        // Tapping publish does not dismiss the menu here; OrderAdPopPayAwaySubscriber or
        // OrderAdPopKycSubscriber dismisses it later, depending on the responses.
        tvPubad?.setOnClickListener { view ->
            onPubAdClick(
                fragment, status,
                view
            )
        }
    }

    companion object {
        /**
         * Bound to the tvorderlist entry: opens the pay-manager screen, then dismisses the shared
         * menu popup.
         */
        private fun onPayManagerClick(fragment: OtcTradeFragment, view: View) {
            OtcPayManagerActivity.start(fragment.requireActivity())
            fragment.popup?.dismiss()
        }

        private fun onAdvertiseManageClick(fragment: OtcTradeFragment, view: View) {
            AdvertiseManageActivity.start(fragment.requireActivity())
            fragment.popup?.dismiss()
        }


        /**
         * Public entry point that only forwards to the private advert-manager handler, which opens
         * AdvertiseManageActivity and then dismisses the menu.
         */
        fun openAdvertiseManage(fragment: OtcTradeFragment, view: View) {
            onAdvertiseManageClick(fragment, view)
        }

        private fun onPubAdClick(
            fragment: OtcTradeFragment,
            kycRealNameStatus: KYCRealNameStatus,
            view: View
        ) {
            // Starts the publish-advert checks by requesting the user's payment methods. The KYC
            // status captured when the menu was built travels down the chain to the final level
            // check.
            fragment.requestApiOtc.listPayments()
                .compose(RxUtils.applySchedulers(fragment.requireActivity() as IView, true))
                .map(ApiFunc()).subscribe(
                OrderAdPopPayAwaySubscriber(
                    fragment,
                    kycRealNameStatus,
                    fragment.mAppComponent.rxErrorHandler()
                )
            )
        }
    }
}
