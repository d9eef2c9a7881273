/*
 * Handles a successful address save: it toasts the returned message, posts an empty AddaddreassRe
 * on RxBus for listeners, dismisses the confirmation popup and finishes AddressMangerActivity. The
 * base class passes errors to the given RxErrorHandler.
 */
package io.orange.exchange.mvp.ui.mine

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import io.orange.exchange.mvp.entity.request.AddaddreassRe
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import razerdp.widget.QuickPopup

class AddressSaveSubscriber(private val popup: QuickPopup?,
                            private val activity: AddressMangerActivity, handler: RxErrorHandler?
) : ErrorHandleSubscriber<String>(handler) {

    override fun onNext(t: String) {
        ToastUtils.showShort(t)
        RxBus.getDefault().post(AddaddreassRe(""))
        popup?.dismiss()
        activity.finish()
    }

}
