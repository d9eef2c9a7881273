/*
 * Immutable value holding an amount, a base symbol and two transfer settings, all strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class TransferVo(
    val amount: String,
    val symbolBase:String,
    val transferWay: String,
    val transferTarget: String
)
