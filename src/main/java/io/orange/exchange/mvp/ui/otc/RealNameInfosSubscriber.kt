/*
 * Receives the user's real-name info and passes it, with OtcTradeActivity, to UdeskUtilUtil to
 * open the customer chat. Errors go to the RxErrorHandler through the base subscriber.
 */
package io.orange.exchange.mvp.ui.otc

import io.orange.exchange.mvp.entity.response.RealNameInfos
import io.orange.exchange.utils.UdeskUtilUtil
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class RealNameInfosSubscriber(private val activity: OtcTradeActivity,rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<RealNameInfos>(rxErrorHandler) {
    override fun onNext(realNameInfos: RealNameInfos) {
        UdeskUtilUtil.openCustomerChat(activity,realNameInfos)
    }
}
