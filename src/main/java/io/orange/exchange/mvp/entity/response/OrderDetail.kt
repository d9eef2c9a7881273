/*
 * Pairs a creation time and a bank name, both held as Strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class OrderDetail(
    val createTime: String,
    val bankName: String
)
