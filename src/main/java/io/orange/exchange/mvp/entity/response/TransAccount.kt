/*
 * Holds two account amounts, each kept as a string.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class TransAccount(
        val cfdAmount: String,
        val subAmount: String
)
