/*
 * Posts a GoConract event on the default RxBus each time this handler is invoked.
 */
package io.orange.exchange.mvp.ui.main

import com.blankj.rxbus.RxBus

import io.orange.exchange.mvp.entity.request.GoConract

internal object ContractClick : () -> Unit {
    override fun invoke() = RxBus.getDefault().post(GoConract(""))
}
