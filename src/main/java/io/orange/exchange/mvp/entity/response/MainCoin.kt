/*
 * Holds one coin's market and trading-limit data, filled from JSON by Gson and shown as a menu
 * entry through MenuViewModel. The precision fields accept several alternate JSON keys. The title
 * combines the symbol with a name format chosen by account type, so mAccountType should be set
 * before the title is read; otherwise it stays 0.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.mvp.utils.UiUtil

/**
 * Gson maps fields by name, so shrinking must not rename them.
 */
@Keep
data class MainCoin(
var amount : String = "",
var change : String = "",
var usdtCnyPrice: String = "",
var dayRate : Double = 0.00,
var fallSpread : Double = 0.00,
var feeRate : Double = 0.00,
var high :String = "",
var image : String= "",
var leverage : String = "",
var low : String = "",
var maxPositionLimit : Double,
var price : String? = "",
var riseSpread : Double = 0.00,
var tradeMaxLimit : Double = 0.00,
var tradeMinLimit : Double = 0.00,
var symbol : String = "",
@SerializedName(value = "amountDecimal", alternate = ["symbolPrecise","amountPrecise"])
var amountPrecise: String = "",
var baseSymbol : String = "",
@SerializedName(value = "priceDecimal", alternate = ["pricePrecise", "baseSymbolPrecise"])
var pricePrecise : String = "",
var sortParam : Int = 0,
var colFlag: String? = "",
var colId: String? = "",
var depthLevel: String = "",
var takerFeeRate: String? = null,
var volume: String? = null,
) : MenuViewModel() {
    /**
     * Account type code; selects the coin name format used for the title.
     */
    var mAccountType = 0

    override fun getTitleValue(): String {
        // Maps the numeric account code to a type that carries its coin name format.
        val type = typeFromCode(mAccountType)
        val format = UiUtil.getCurrentString(type.coinNameFormat)
        // The symbol fills the format's placeholder; a format such as "%s Perp" with symbol "BTC"
        // gives "BTC Perp".
        return String.format(format, symbol)
    }
}
