/*
 * Wraps a single coinId string, which can never be null.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class MerchantDto(
    val coinId: String
)
