package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * An OTC advert open for trading (OtcApi.listTransGoods, the usdt_cny.own_otc_list push). The same goods
 * as AdvResVo (ownotc/otc/goods/qryGoods) as the trade screens read them: with the advertiser's nickName
 * and 30-day order count, the legal currency as legalCurrency. Amounts and prices are strings;
 * paymentType is a comma list of "01" bank card, "02" Alipay, "03" WeChat; on type "1" the user sells.
 */
@Keep
data class OtcTransOrder(
    val goodsNo: String?,
    val customerId: String?,
    val nickName: String?,
    val orderCount30: Double,
    val symbol: String,
    val legalCurrency: String?,
    val type: String,
    val price: String,
    val quantity: String,
    val completeQuantity: String,
    val frozenQuantity: String,
    val minAmount: String,
    val paymentType: String,
    val comment: String?
) : Serializable
