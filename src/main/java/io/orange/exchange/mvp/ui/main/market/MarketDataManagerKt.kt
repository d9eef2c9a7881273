/*
 * Maps int model codes and type strings to CollectType values and backend kind strings, builds
 * detail channel paths, and turns MainCoin rows into TickerBean objects for MarketDataManager's
 * cache. The int mappers agree that 2 and 7 are super contracts and 6 is spot. Each of them falls
 * back to its perpetual or plain contract branch for any other code. toTickerBean reads
 * MarketDataManager.instance, so its collection flags depend on what setCollectCoins last stored.
 */
@file:JvmName("MarketDataManagerKt")

package io.orange.exchange.mvp.ui.main.market

import com.jalnedor.common.data.bean.response.SocketCoinInfo.TickerBean
import io.orange.exchange.mvp.entity.response.MainCoin
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.toDoubleOrZero
import java.util.Locale

/**
 * Any string that matches neither value, an unknown one included, yields PERPETUAL_CONTRACT
 * instead of failing.
 */
fun typeFromValue(typeValue: String): CollectType {
    return when (typeValue) {
        CollectType.SUPER_CONTRACT.value -> CollectType.SUPER_CONTRACT
        CollectType.SPOT_GOODS.value -> CollectType.SPOT_GOODS
        else -> CollectType.PERPETUAL_CONTRACT
    }
}

fun typeFromCode(typeValue: Int): CollectType {
    return when (typeValue) {
        6 -> CollectType.SPOT_GOODS
        2, 7 -> CollectType.SUPER_CONTRACT
        else -> CollectType.PERPETUAL_CONTRACT
    }
}

/**
 * Only codes 1, 4 and 6 get their own text. Every other code, 2 and 7 included, gets the perpetual
 * contract label.
 */
fun positionName(typeValue: Int): String {
    return when (typeValue) {
        1 -> UiUtil.getCurrentString(CollectType.FIXED.positionValue)
        4 -> UiUtil.getCurrentString(CollectType.FOLLOW.positionValue)
        6 -> UiUtil.getCurrentString(CollectType.SPOT_GOODS.positionValue)
        else -> UiUtil.getCurrentString(CollectType.PERPETUAL_CONTRACT.positionValue)
    }
}

fun isSuperContract(model: Int): Boolean {
    return model == 2 || model == 7
}

fun getContractKind(model: Int): String {
    return when (model) {
        3 -> "mncontract"
        2 -> "crazycfd"
        7 -> "mncrazycfd"
        else -> "contract"
    }
}

/**
 * Same as getContractKind plus codes 1 and 4; for example, 1 gives "fixedCont" here but "contract"
 * there.
 */
fun getFixedContractKind(model: Int): String {
    return when (model) {
        1 -> "fixedCont"
        4 -> "cfdfollow"
        3 -> "mncontract"
        2 -> "crazycfd"
        7 -> "mncrazycfd"
        else -> "contract"
    }
}

fun getPlanKind(model: Int): String {
    return when (model) {
        3 -> "planmncfd"
        2 -> "plancrazycfd"
        7 -> "mnplancrazycfd"
        4 -> "plancfdfollow"
        else -> "plancfd"
    }
}

fun buildDetailPath(collectType: CollectType, coinName: String): String {
    if (collectType == CollectType.SPOT_GOODS) {
        // Locale.ROOT keeps lowercasing independent of the device locale: "BTC_USDT" becomes
        // "market.btc_usdt.spot_detail".
        return "market.%s.spot_detail".format(coinName.lowercase(Locale.ROOT))
    }
    // Non-spot names get "_usdt" appended, so "BTC" becomes "market.btc_usdt.cfd_detail".
    return "market.%s_usdt.cfd_detail".format(coinName.lowercase(Locale.ROOT))
}

fun buildCoinPath(collectType: CollectType, coin: MainCoin): String {
    val coinName = if (collectType == CollectType.SPOT_GOODS) {
        "${coin.symbol}_${coin.baseSymbol}"
    } else {
        coin.symbol
    }
    return buildDetailPath(collectType, coinName)
}

fun toTickerBean(marketType: CollectType, data: MainCoin): TickerBean {
    return TickerBean().apply {
        high = data.high.toDouble()
        low = data.low.toDouble()
        amount = data.amount.toDouble()
        // A null price becomes 0.0, while priceString keeps the null.
        price = data.price?.toDouble() ?: 0.0
        sortParam = data.sortParam
        change = toDoubleOrZero(data.change)
        newchange = newchange
        symbol = data.symbol
        baseSymbol = data.baseSymbol
        logoUrl = data.image
        priceString = data.price
        usdtCnyPrice = toDoubleOrZero(data.usdtCnyPrice)
        takerFeeRate = data.takerFeeRate
        isSelected = true
        depthLevel = data.depthLevel
        leverage = data.leverage
        this.marketType = marketType.value

        // An existing collection entry wins and the smaller sortParam is kept, e.g. 3 from the
        // entry over 10 from the row. Otherwise colId and colFlag are copied only when the row
        // itself is flagged "1".
        val existingCollectCoin = MarketDataManager.instance.findCollectCoin(marketType, data.symbol)
        if (existingCollectCoin != null) {
            colId = existingCollectCoin.id
            colFlag = "1"
            sortParam = minOf(existingCollectCoin.sortParam, data.sortParam)
        } else if (data.colFlag == "1") {
            colId = data.colId
            colFlag = data.colFlag
        }
    }
}

/**
 * Copies only price and change fields. Symbol, marketType, colId and colFlag stay untouched, so
 * collection marks survive live updates.
 */
fun copyTickerFields(rawData: TickerBean, data: TickerBean) {
    rawData.high = data.high
    rawData.low = data.low
    rawData.amount = data.amount
    rawData.price = data.price
    // Zero counts as no sort value, so the cached order survives updates that leave it unset.
    if (data.sortParam != 0) {
        rawData.sortParam = data.sortParam
    }
    rawData.change = data.change
    rawData.newchange = data.newchange
    rawData.priceString = data.priceString
    rawData.usdtCnyPrice = data.usdtCnyPrice
}
