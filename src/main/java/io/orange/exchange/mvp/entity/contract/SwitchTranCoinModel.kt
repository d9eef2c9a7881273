/*
 * Holds a market type, a coin name and optional ticker info; it is not a data class, so equality
 * is by reference.
 */
package io.orange.exchange.mvp.entity.contract

import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.mvp.ui.main.market.CollectType

class SwitchTranCoinModel(
    val marketType: CollectType,
    val coinName : String,
    val coinInfo: SocketCoinInfo.TickerBean? = null
)
