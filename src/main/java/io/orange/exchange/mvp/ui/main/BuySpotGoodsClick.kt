/*
 * Posts a GoSpotGoods event carrying the BUY type's name on the default RxBus each time it is
 * invoked.
 */
package io.orange.exchange.mvp.ui.main

import com.blankj.rxbus.RxBus

import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsType

internal object BuySpotGoodsClick : () -> Unit {
    override fun invoke() = RxBus.getDefault().post(GoSpotGoods(SpotGoodsType.BUY.name))
}
