package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

/**
 * OTC 广告类
 */
@Keep
class PublishAdVo (
    var comment: String,
    var id: String,
    var minAmount: String,
    var needAccountStatement: String,
    var ownOtcLegalCurrency: String,
    var payPwd: String,
    var paymentType: String,
    var price: String,
    var quantity : String,
    var symbol: String,
    var type : String,
    var priceType :String,
    var floatRatio:String
)
