/*
 * Carries a string id and the boolean verison flag together as one immutable value.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GetGoods(
    /**
     * 商品id
     */
    val goodId: String,
    val verison: Boolean
)
