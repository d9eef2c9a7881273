/*
 * Defines order sides with a lowercase type code and a label resource; ALL uses an empty code.
 */
package io.orange.exchange.mvp.entity.newCoin

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName

import io.orange.exchange.R

enum class PreMarketTranOrderType(val type: String, @StringRes val desId: Int) {
    ALL("", R.string.all),
    @SerializedName("BUY")
    BUY("buy", R.string.entrust_buy),
    @SerializedName("SELL")
    SELL("sell", R.string.entrust_sell)
}
