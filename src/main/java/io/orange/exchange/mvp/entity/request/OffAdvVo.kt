/*
 * A plain class, not a data class, with a mutable goodsId, so equality compares references.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
class OffAdvVo(
    goodsId: String,
){
    var goodsId = goodsId
}
