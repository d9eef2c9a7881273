/*
 * Same single-field shape as MaxAndMinDto, but keyed by customerId instead.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class MaxAndMinDtoNew(
    val customerId: String
)
