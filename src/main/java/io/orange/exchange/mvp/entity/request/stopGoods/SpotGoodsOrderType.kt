/*
 * Lists pricing kinds: each carries the API key Gson maps through SerializedName, a short value
 * label resource that the order model shows, and a desc resource.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import io.orange.exchange.R

@Keep
enum class SpotGoodsOrderType(val key: String, val value: Int, val desc: Int) {
    // 限价
    @SerializedName("LIMIT")
    LIMIT_PRICE("LIMIT", R.string.check_price, R.string.check_price_entrust),

    // 市价
    @SerializedName("MARKET")
    MARKET_PRICE("MARKET", R.string.market_price1, R.string.market_price_entrust),

    @SerializedName("")
    ALL("", R.string.all, R.string.all)
}
