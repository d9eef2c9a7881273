/*
 * Buy or sell side, each carrying its own name as a string.
 */
package io.orange.exchange.mvp.enums

enum class BuyAndSellType(val type:String){
    BUY ("BUY"),
    SELL ("SELL");
}
