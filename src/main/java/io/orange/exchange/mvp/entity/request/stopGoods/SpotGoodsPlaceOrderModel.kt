/*
 * Request payload for placing a spot order, where price and totalValue default to null when the
 * caller leaves them out.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep
import udesk.core.model.BaseMode

@Keep
data class SpotGoodsPlaceOrderModel(
    val type: SpotGoodsType,
    val orderType: SpotGoodsOrderType,
    val tradingPair: String,
    val amount: String,
    val price: String? = null,
    val totalValue: String? = null
) : BaseMode()
