/*
 * Holds one currency ID, kept from removal and renaming by @Keep.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class AccountInfoVo(
    val currencyId: String
)
