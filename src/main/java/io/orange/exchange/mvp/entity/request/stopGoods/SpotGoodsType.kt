/*
 * Order side for spot requests, pairing the serialized key with a string resource shown to the
 * user, where ALL stands for both sides.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.orange.exchange.R

@Keep
enum class SpotGoodsType(val key: String, val desc: Int) {
    @SerializedName("BUY")
    BUY("BUY", R.string.entrust_buy),

    @SerializedName("SELL")
    SELL("SELL", R.string.entrust_sell),

    @SerializedName("")
    ALL("", R.string.all)
}
