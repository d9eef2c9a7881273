/*
 * Request value in which only amount is var, so it can be reassigned after construction.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class UnwindVo(
    var amount: String,
    val orderNo: String,
    val baseSymbol: String
)
