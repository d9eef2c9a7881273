/*
 * Immutable pair of a type tag string and an ISO-format time string.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class EndTime(val __type: String, val iso: String)
