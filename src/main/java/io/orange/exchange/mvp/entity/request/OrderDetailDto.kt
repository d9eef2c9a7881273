/*
 * Wraps a single createTime value, stored as an Int rather than a String.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class OrderDetailDto(
    val createTime: Int
)
