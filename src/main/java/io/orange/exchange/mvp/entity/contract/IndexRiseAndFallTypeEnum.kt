/*
 * Maps each market trend category to a string resource id for its label and an icon resource name
 * held as a String.
 */
package io.orange.exchange.mvp.entity.contract

import io.orange.exchange.R

enum class IndexRiseAndFallTypeEnum(val des: Int, val iconRId: String) {
    LARGE_BUY(R.string.market_trend_large_purchase,"ic_home_market_trend_buy"),//大额买入
    LARGE_SELL(R.string.market_trend_large_sales,"ic_home_market_trend_sell"),//大额卖出
    RAPID_RISE(R.string.market_trend_speed_up, "ic_home_market_trend_rise"),//快速上涨
    RAPID_DECLINE(R.string.market_trend_rapid_decline,"ic_home_market_trend_decline")//快速下跌
}
