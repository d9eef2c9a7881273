/*
 * Pre-market coin states, each carrying the string resource id of its label.
 */
package io.orange.exchange.mvp.entity.newCoin

import io.orange.exchange.R

enum class PreMarketCoinStatusType (val desId:Int){
    WAIT(R.string.unstart),
    IN_PROGRESS(R.string.in_progress),
    DELIVERY_END(R.string.delivery_end),
    CANCELLED(R.string.canceled);
}
