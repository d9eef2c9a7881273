/*
 * Routes each raw websocket text frame by substring matching on channel names. The matched handler
 * parses the frame with Gson into a typed model and posts it on RxBusUtils under a fixed event
 * key. Frames that match no channel, or that parse to null, are dropped without an event. Ticker
 * frames also read and update a shared map of previous prices to compute a price change before
 * posting.
 */
package io.orange.exchange.websocket

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.jalnedor.common.data.bean.response.SingleRealTimeKLine
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketContractAccount
import com.jalnedor.common.data.bean.response.SocketKlineInfo
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallSocketModel
import io.orange.exchange.mvp.entity.response.NewstPrice
import io.orange.exchange.mvp.entity.response.OtcOrderlistSub
import io.orange.exchange.websocket.response.SocketHandicap
import io.orange.exchange.websocket.response.SocketNowtrade
import io.orange.exchange.websocket.response.SocketNowtradeSingle
import io.orange.exchange.websocket.response.SocketUserStorage
import java.util.Locale

object ResultDataConvertConfig {

    /**
     * 上一次币种价格
     */
    private val lastPriceMap = HashMap<String, Double>()

    /**
     * 数据转换
     */
    fun dispatch(dataJson: String) {
        // Branches are tested in order, and the first one whose text appears anywhere in the frame
        // wins. So a frame containing "cfd_detail" is treated as a ticker even if it also names
        // another channel.
        when {
            dataJson.contains("cfd_detail") -> {
                handleTickerData(dataJson, isSpot = false)
            }

            dataJson.contains("spot_detail") -> {
                handleTickerData(dataJson, isSpot = true)
            }

            dataJson.contains("cfd_position") ||
                    dataJson.contains("cfd_fixed_position") ||
                    dataJson.contains("usdt.mn_cfd_position") ||
                    dataJson.contains("crazy_cfd_position") ||
                    dataJson.contains("market.usdt.cfd_follow_position") ||
                    dataJson.contains("usdt.mn_crazy_cfd_position") -> {
                handlePositionUpdate(dataJson)
            }

            dataJson.contains("cfd_entrust_list") ||
                    dataJson.contains("spot_entrust_list") -> {
                handleHandicap(dataJson)
            }

            dataJson.contains("cfd_kline") ||
                    dataJson.contains("spot_kline") -> {
                handleKlineData(dataJson)
            }

            // Because this is a substring test, "crazy_cfd_balance" and "mn_cfd_balance" frames
            // also land here through "cfd_balance".
            dataJson.contains("cfd_balance") ||
                    dataJson.contains("cfd_fixed_balance") ||
                    dataJson.contains("cfd_follow_balance") -> {
                handleAccountUpdate(dataJson)
            }

            dataJson.contains("usdt_cny.own_otc_list") -> {
                handleOtcOrderList(dataJson)
            }

            dataJson.contains("market.usdt_cny.own_otc_price") -> {
                handleOtcPrice(dataJson)
            }

            dataJson.contains("cfd_trade_record_list") ||
                    dataJson.contains("spot_trade_record_list") -> {
                handleTradeRecord(dataJson)
            }

            dataJson.contains("market.btc.index_rise_fall") -> {
                handleIndexRiseFall(dataJson)
            }
        }
    }

    private fun handleTickerData(json: String, isSpot: Boolean) {
        val coinInfo = GsonUtils.fromJson(json, SocketCoinInfo::class.java) ?: return
        // The payload may arrive under data or under ticker. If neither is present, nothing is
        // posted and the price map is left unchanged.
        val tickerData = coinInfo.data ?: coinInfo.ticker ?: return
        val coinKey = "${tickerData.symbol}${tickerData.baseSymbol}"
        // For example, symbol "BTC" with baseSymbol "USDT" gives "btcusdt". The key is prefixed by
        // market, so spot and cfd tickers for the same pair keep separate previous prices.
        val modifyKey = (if (isSpot) "spot_" else "cfd_") + coinKey.lowercase(Locale.getDefault())

        // 计算涨跌额
        lastPriceMap[modifyKey]?.let { lastPrice ->
            tickerData.newchange = tickerData.price - lastPrice
        } ?: run {
            tickerData.newchange = 0.0
        }
        // 更新最新价格
        lastPriceMap[modifyKey] = tickerData.price
        // Spot and cfd tickers go to different event keys so their subscribers stay separate.
        val eventKey = if (isSpot) "update_spot_market" else "update_market"
        RxBusUtils.instance.post(BusEvent(eventKey, tickerData))
    }

    private fun handlePositionUpdate(json: String) {
        GsonUtils.fromJson(json, SocketUserStorage::class.java)?.let {
            RxBusUtils.instance.post(BusEvent("update_position", it))
        }
    }

    private fun handleHandicap(json: String) {
        GsonUtils.fromJson(json, SocketHandicap::class.java)?.let {
            RxBusUtils.instance.post(BusEvent("update_handicap", it))
        }
    }

    private fun handleKlineData(json: String) {
        // The fastjson parse only probes whether a "ticker" object exists. If it does, the frame
        // is a single live candle posted as "update_kline_last_data"; otherwise it is the full
        // candle list.
        val jsonObject = JSON.parse(json) as JSONObject
        val tickerObj = jsonObject.getObject("ticker", SocketKlineInfo.SingleKline::class.java)
        if (tickerObj == null) {
            GsonUtils.fromJson(json, SocketKlineInfo::class.java)?.let {
                RxBusUtils.instance.post(BusEvent("update_kline_list_data", it))
            }
        } else {
            GsonUtils.fromJson(json, SingleRealTimeKLine::class.java)?.let {
                RxBusUtils.instance.post(BusEvent("update_kline_last_data", it))
            }
        }
    }

    private fun handleAccountUpdate(json: String) {
        GsonUtils.fromJson(json, SocketContractAccount::class.java)?.let {
            RxBusUtils.instance.post(BusEvent("update_account_balance", it))
        }
    }

    private fun handleOtcOrderList(json: String) {
        GsonUtils.fromJson(json, OtcOrderlistSub::class.java)?.let {
            RxBusUtils.instance.post(BusEvent("update_otc_order_list", it))
        }
    }

    private fun handleOtcPrice(json: String) {
        GsonUtils.fromJson(json, NewstPrice::class.java)?.let {
            RxBusUtils.instance.post(BusEvent("update_otc_cny_last_price", it))
        }
    }

    private fun handleTradeRecord(json: String) {
        val jsonObject = JSON.parse(json) as JSONObject
        // The same probe as for klines: a "ticker" object means one new trade, and its absence
        // means the whole trade record list.
        val tickerObj = jsonObject.getObject("ticker", SocketNowtrade.TickerBean::class.java)
        if (tickerObj == null) {
            GsonUtils.fromJson(json, SocketNowtrade::class.java)?.let {
                RxBusUtils.instance.post(BusEvent("update_trade_record_list", it))
            }
        } else {
            GsonUtils.fromJson(json, SocketNowtradeSingle::class.java)?.let {
                RxBusUtils.instance.post(BusEvent("update_trade_record_single", it))
            }
        }
    }

    private fun handleIndexRiseFall(json: String) {
        // Only the inner data is posted, under an event key equal to the channel name.
        GsonUtils.fromJson(json, IndexRiseAndFallSocketModel::class.java)?.data?.let {
            RxBusUtils.instance.post(BusEvent("market.btc.index_rise_fall", it))
        }
    }
}
