/*
 * Holds a single customer ID; @Keep shields it from code shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class AccountDetailDtoNew(
    val customerId: String
)
