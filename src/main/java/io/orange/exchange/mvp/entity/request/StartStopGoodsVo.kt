/*
 * Mutable holder of two strings; as a plain class, equality is by identity.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class StartStopGoodsVo(
    var goodsId: String,
    var status: String
)
