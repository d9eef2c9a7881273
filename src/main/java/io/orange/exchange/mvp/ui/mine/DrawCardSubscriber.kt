/*
 * Handles the result of a card draw: a drawn card opens the activity's popup, otherwise a toast
 * says no card was drawn, and in both cases the activity reloads its detail so counts update.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ToastUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.RandomCardRes
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class DrawCardSubscriber constructor(val activity: AdvertiseActivity, handler: RxErrorHandler) : ErrorHandleSubscriber<RandomCardRes>(handler) {
    @SuppressLint("SetTextI18n")
    override fun onNext(card: RandomCardRes) {
        if (card.isDrawed) {
            this@DrawCardSubscriber.activity.showCardPopup(card)
        } else {
            ToastUtils.showShort(this@DrawCardSubscriber.activity.getString(R.string.not_has_card))
        }
        //刷新页面数值

        this@DrawCardSubscriber.activity.loadActivityDetail()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
    }
}
