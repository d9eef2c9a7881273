/*
 * Keeps a process-wide in-memory market cache with three parts: per-tab ticker lists keyed by
 * CollectType.value, the collected coins, and new coins. setTickers installs a tab's baseline and
 * stamps collection flags on it. updateTicker then copies live fields into those same ticker
 * objects, and getTickers or refreshCollectFlags re-stamp colFlag and colId from collectCoins.
 * Callers receive the cached ticker instances, so later updates show through lists they already
 * hold. Flags follow whatever setCollectCoins last stored, so after changing the collection, call
 * refreshCollectFlags.
 */
package io.orange.exchange.mvp.ui.main.market

import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.IsExistCollect
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import kotlin.LazyThreadSafetyMode

class MarketDataManager private constructor() {
    /**
     * Keyed by CollectType.value; setTickers stores the caller's list reference here, not a copy.
     */
    private val tickersByType = HashMap<String, List<SocketCoinInfo.TickerBean>>()
    private val collectCoins: MutableList<CollectCoinInfo> = ArrayList()
    private val newCoins: MutableList<NewCoinDetailsModel> = ArrayList()

    /**
     * 清空收藏数据。
     */
    fun clearCollectCoins() {
        collectCoins.clear()
    }

    /**
     * 获取指定标签页对应的整组行情快照。
     */
    fun getTickers(type: CollectType): List<SocketCoinInfo.TickerBean> {
        // The returned list is new, but it holds the same ticker objects as the cache, so the flag
        // writes below also change the cache.
        val tickerList = ArrayList<SocketCoinInfo.TickerBean>()
        val marketTickers = tickersByType[type.value]
        if (marketTickers.isNullOrEmpty()) {
            return tickerList
        }
        tickerList.addAll(marketTickers)
        val collectedCoinsForType = collectCoins.filter { it.type == type.value }
        if (collectedCoinsForType.isEmpty()) {
            return tickerList
        }
        // Each ticker is reset first and then matched by substring: "btc_usdt" uppercases to
        // "BTC_USDT", which contains a collected "BTC". When several collected symbols match, the
        // last one in collectCoins sets colId.
        for (ticker in marketTickers) {
            ticker.colFlag = "0"
            ticker.colId = "0"
            for (collectCoin in collectedCoinsForType) {
                if (ticker.symbol.uppercase().contains(collectCoin.symbol)) {
                    ticker.colFlag = "1"
                    ticker.colId = collectCoin.id
                }
            }
        }
        return tickerList
    }

    /**
     * 按币种名查找某个标签页中的单条行情。
     */
    fun findTicker(type: CollectType, coinName: String): SocketCoinInfo.TickerBean? {
        // The uppercased symbol is compared with coinName as given, so coinName must already be
        // uppercase to match.
        val marketTickers = tickersByType[type.value] ?: return null
        return marketTickers.find { it.symbol.uppercase() == coinName }
    }

    /**
     * 更新指定标签页中的一条 ticker 缓存。
     */
    fun updateTicker(marketType: CollectType, data: SocketCoinInfo.TickerBean) {
        val currentList = tickersByType[marketType.value]
        if (currentList.isNullOrEmpty()) {
            return
        }

        // Takes the first cached ticker whose uppercased symbol occurs inside the incoming one,
        // e.g. cached "BTC" inside "BTCUSDT". An empty tab or an unknown symbol drops the update.
        val targetTicker = currentList.find {
            data.symbol.uppercase().contains(it.symbol.uppercase())
        }
        if (targetTicker == null) {
            return
        }

        // Writes into the cached instance in place, so lists already returned by getTickers see
        // the new values.
        copyTickerFields(targetTicker, data)
    }

    /**
     * 替换某个标签页整组行情基线，并重新对齐收藏信息。
     */
    fun setTickers(type: CollectType, list: List<SocketCoinInfo.TickerBean>) {
        tickersByType[type.value] = list
        if (list.isEmpty()) {
            return
        }

        list.forEach { ticker ->
            ticker.marketType = type.value
            // Uses exact symbol equality here, unlike the substring match in getTickers and
            // findCollectCoin.
            val collectCoin = collectCoins.firstOrNull {
                it.type == type.value && it.symbol == ticker.symbol
            }
            if (collectCoin != null) {
                ticker.colId = collectCoin.id
                ticker.colFlag = "1"
            } else {
                ticker.colId = "0"
                ticker.colFlag = "0"
            }
        }
    }

    /**
     * 覆盖本地新币缓存。
     */
    fun setNewCoins(list: MutableList<NewCoinDetailsModel>) {
        newCoins.clear()
        newCoins.addAll(list)
    }

    /**
     * 按币种查找收藏项。
     */
    fun findCollectCoin(type: CollectType, symbol: String): CollectCoinInfo? {
        return if (collectCoins.isNotEmpty()) {
            collectCoins.find {
                // Substring test on the uppercased argument: "ETH_USDT" finds a collected "ETH".
                // The first matching entry in list order wins.
                it.type == type.value && symbol.uppercase().contains(it.symbol)
            }
        } else {
            null
        }
    }

    /**
     * 查询收藏数据是否为空。
     */
    fun isCollectEmpty(): Boolean {
        return collectCoins.isEmpty()
    }

    /**
     * 替换当前收藏集合，并通过 RxBus 广播是否存在收藏。
     */
    fun setCollectCoins(list: List<CollectCoinInfo>) {
        collectCoins.clear()
        collectCoins.addAll(list)
        // Posts after the list is replaced, so subscribers see the new state; an empty list posts
        // false.
        RxBus.getDefault().post(IsExistCollect(list.isNotEmpty()))
    }

    /**
     * 用当前收藏缓存重新标记某个标签页中的 ticker。
     */
    fun refreshCollectFlags(type: CollectType) {
        val tickers = tickersByType[type.value] ?: return
        for (ticker in tickers) {
            val collectCoin = findCollectCoin(type, ticker.symbol)
            if (collectCoin != null) {
                ticker.colFlag = "1"
                ticker.colId = collectCoin.id
            } else {
                ticker.colFlag = "0"
                ticker.colId = "0"
            }
        }
    }

    /**
     * 加载新币，但默认只在首次没有缓存时才打接口。
     */
    fun loadNewCoins(
        forceRefresh: Boolean,
        newCoinObserver: Observable<BaseResponse<MutableList<NewCoinDetailsModel>>>,
        appComponent: AppComponent,
        onDataReady: (MutableList<NewCoinDetailsModel>?) -> Unit
    ) {
        // This path returns the internal newCoins list itself. forceRefresh or an empty cache goes
        // to the network instead.
        if (!forceRefresh && newCoins.isNotEmpty()) {
            onDataReady(newCoins)
            return
        }

        newCoinObserver
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<MutableList<NewCoinDetailsModel>>(appComponent.rxErrorHandler()) {
                override fun onNext(data: MutableList<NewCoinDetailsModel>) {
                    setNewCoins(data)
                    onDataReady(data)
                }

                override fun onError(t: Throwable) {
                    // super.onError passes the failure to the RxErrorHandler. The callback then
                    // gets null, and the old cache stays as it was.
                    super.onError(t)
                    onDataReady(null)
                }
            })
    }

    companion object {
        val instance: MarketDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MarketDataManager()
        }
    }
}
