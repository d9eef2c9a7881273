/*
 * Middle step of the publish-advert chain. With no bound payment method, it shows the fragment's
 * bind-payment prompt and closes the menu popup. Otherwise it requests the KYC level settings and
 * hands them, with the KYC status, to OrderAdPopKycSubscriber.
 */
package io.orange.exchange.mvp.ui.c2c

import com.jess.arms.mvp.IView

import io.orange.exchange.app.ApiFunc
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.OtcPayAway
import io.orange.exchange.utils.RxUtils

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OrderAdPopPayAwaySubscriber(
    private val fragment: OtcTradeFragment,
    private val status: KYCRealNameStatus,
    rxErrorHandler: RxErrorHandler?
) : ErrorHandleSubscriber<ArrayList<OtcPayAway>>(rxErrorHandler) {
    override fun onError(t: Throwable) {
        super.onError(t)
    }

    override fun onNext(list: ArrayList<OtcPayAway>) {
        // showBindPopup builds its own separate popup, so dismissing the shared menu popup
        // afterwards leaves the bind prompt open.
        if (list.isEmpty()) {
            fragment.showBindPopup()
            fragment.popup?.dismiss()
            return
        }

        // In this branch the menu popup stays open until OrderAdPopKycSubscriber dismisses it.
        fragment.userApi.getKycLevelInfo(
            CheckAccountVo(
                "",
                "", ""
            )
        )
            .compose(RxUtils.applySchedulers(fragment.requireActivity() as IView, false))
            .map(ApiFunc()).subscribe(
                OrderAdPopKycSubscriber(
                    fragment,
                    status,
                    fragment.mAppComponent.rxErrorHandler()
                )
            )
    }

}
