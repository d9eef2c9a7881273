/*
 * Receives the KYC real-name status and stores it on OtcTradeActivity before rebuilding the view
 * pager, so initViewPager sees the new status. Errors go to the RxErrorHandler through the base
 * subscriber.
 */
package io.orange.exchange.mvp.ui.otc

import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class KycStatusSubscriber(private val activity: OtcTradeActivity,rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<KYCRealNameStatus>(rxErrorHandler) {
    override fun onNext(kycRealNameStatus: KYCRealNameStatus) {
        activity.kycStatus=kycRealNameStatus;
        activity.initViewPager();
    }

}
