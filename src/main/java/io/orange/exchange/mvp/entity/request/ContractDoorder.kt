package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ContractDoorder(
    val amount: String,
    val symbol: String,
    val cfdApplyType: String,
    val cfdPriceType: String,
    val leverage: String,
    val limitPrice: String,
    val stopLose: String,
    val stopProfit: String,
    val symbolBase: String,
    val buyAmount: String,//购买数量
    val cfdBuyType: String//BUY SELL
) {
    /**
     * Arguments are positional and must follow FixAccountDoorderVo's constructor order. Here
     * cfdPriceType comes after limitPrice, buyAmount fills slot thirteen, and slots ten to twelve
     * get empty strings.
     */
    fun convertData(): FixAccountDoorderVo {
        return FixAccountDoorderVo(
            amount,
            symbol,
            cfdApplyType,
            leverage,
            limitPrice,
            cfdPriceType,
            stopLose,
            stopProfit,
            symbolBase,
            "",
            "",
            "",
            buyAmount,
            cfdBuyType
        )
    }

}
