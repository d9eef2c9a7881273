/*
 * One entry of the index rise and fall lists; all constructor fields are nullable and default to
 * null.
 */
package io.orange.exchange.mvp.entity.contract

import androidx.annotation.Keep

/**
 * 指数涨跌数据model
 */
@Keep
data class IndexRiseAndFallDataModel(
    val symbol: String? = null,
    val symbolBaseIdentification: String? = null,
    val image: String? = null,
    val price: String? = null,
    val pricePrecise: Int? = null,
    val change: String? = null
) {
    /**
     * This is a body property, so equals, hashCode and copy ignore it.
     */
    var type: IndexRiseAndFallTypeEnum = IndexRiseAndFallTypeEnum.LARGE_BUY
}
