/*
 * Holds one pre-market coin's details, acts as a selectable list item through SelectItemModel, and
 * builds display text for the UI. Prices get a USDT suffix and rates get a percent sign. The time
 * getters build Spanned text that shows a red undetermined label when a time is empty.
 */
package io.orange.exchange.mvp.entity.newCoin

import android.text.Spanned
import androidx.annotation.Keep
import io.orange.exchange.R
import io.orange.exchange.mvp.ui.newCoin.adapter.SelectItemModel
import io.orange.exchange.mvp.utils.UiUtil

@Keep
data class PreMarketCoinDetailsModel(
    val newCurrencyId:String?=null,
    val codeNum:String?=null,
    val symbol:String?=null,
    val symbolName:String?=null,
    val symbolIcon:String?=null,
    val status: PreMarketCoinStatusType?=null,
    val sellRate:String?=null,
    val sellFree:String?=null,
    val newClosingPrice:String?=null,
    val maxBuyPrice:String?=null,
    val minSellPrice:String?=null,
    val pricePrecise:Int?=null,
    val amountPrecise:Int?=null,
    val createTime:String?=null,
    val deliveryTime:String?=null,
    val startTradingTime:String?=null,
    val endTradingTime:String?=null,

):SelectItemModel {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; isSelected reads
     * it.
     */
    var isSelect=false

    override val text: String
        get() = this.symbol?:""

    override val isSelected: Boolean
        get() = this.isSelect

    val coinIconValue
        get() = this.symbolIcon?:""

    val coinNameValue
        get() = this.symbol.toString()

    val coinEnNameValue
        get() = this.symbolName.toString()

    /**
     * A null price shows as "--", so a null newClosingPrice gives "-- USDT".
     */
    val lastTranPriceValue
        get() = "${this.newClosingPrice ?: "--"} USDT"

    val highTranPriceValue
        get() = "${this.maxBuyPrice ?: "--"} USDT"

    val lowTranPriceValue
        get() = "${this.minSellPrice ?: "--"} USDT"

    /**
     * A null rate leaves nothing before the sign, so a null sellRate gives just "%".
     */
    val mortgageRateValue
        get() = "${this.sellRate ?: ""}%"

    val feeRateValue
        get() = "${this.sellFree ?: ""}%"

    val tranRangeTimeValue: Spanned
        get() = run {
            // A null or empty end time is replaced by the colored undetermined label; the !! runs
            // only after that check.
            val etime = if (this.endTradingTime.isNullOrEmpty().not()) this.endTradingTime!! else
                UiUtil.wrapColorFont(UiUtil.getCurrentString(R.string.undetermined), R.color.red_f75f52)
            val content = "${this.startTradingTime}\n${etime}"
            UiUtil.toHtmlSpanned(content)
        }

    val deliveryTimeValue: Spanned
        get() = run {
            val etime = if (this.deliveryTime.isNullOrEmpty().not()) this.deliveryTime!! else
                UiUtil.wrapColorFont(UiUtil.getCurrentString(R.string.undetermined), R.color.red_f75f52)

            UiUtil.toHtmlSpanned(etime)
        }
}
