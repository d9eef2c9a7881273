/*
 * Handles the order detail returned after an order is placed. It closes the popup, reloads user
 * info, saves the activity's payment type and then opens the detail screen chosen by isSelf.
 * Errors go to the RxErrorHandler through the base onError.
 */
package io.orange.exchange.mvp.ui.otc

import io.orange.exchange.mvp.entity.response.OtcOrderDetail
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.SpUtil
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.widget.QuickPopup

class OrderDetailSubscriber(private val popup: QuickPopup?, private val activity: OtcTradeActivity, private val orderID: String, rxErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<OtcOrderDetail>(rxErrorHandler) {
    override fun onNext(t: OtcOrderDetail) {
        popup?.dismiss();
        // The payment type saved just below is read from the activity at this moment, and the key
        // is the fixed prefix joined to the orderID given to the constructor.
        activity.loadUserInfo();
        // The payment type is stored under "OtcPaytype" plus the order type, so the next popup of that
        // side preselects it.
        SpUtil.put("OtcPaytype" + orderID, activity.paymentType);
        // isSelf opens the user-side detail screen and any other order opens the business-side
        // one; both get the detail serialized to JSON.
        if (t.isSelf) {
            OtcOrderDetailUserActivity.start(activity, JSONUtil.toJson2(t))
        } else {
            OtcOrderDetailBusinessActivity.start(activity, JSONUtil.toJson2(t))
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
    }
}
