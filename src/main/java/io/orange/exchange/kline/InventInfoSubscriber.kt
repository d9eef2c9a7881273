/*
 * Delivers invite info to KLineActivity. Each emitted result is stored on the activity, then its
 * invite link is passed to shareScreenshot, and errors go to the handler.
 */
package io.orange.exchange.kline

import io.orange.exchange.mvp.entity.response.InventInfonew
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class InventInfoSubscriber(private val activity: KLineActivity, handler: RxErrorHandler?) :
    ErrorHandleSubscriber<InventInfonew>(handler) {
    override fun onNext(inventInfo: InventInfonew) {
        activity.inventInfo = inventInfo
        activity.shareScreenshot(inventInfo.inviteLink)
    }
}
