/*
 * Wraps a list of OrderVos with a total that is stored separately, so nothing ties it to
 * list.size.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Orders(
    val list: List<OrderVos>,
    val total: Int
)
