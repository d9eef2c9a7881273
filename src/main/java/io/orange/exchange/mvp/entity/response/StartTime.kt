/*
 * Holds two non-null String fields, __type and iso, with no defaults.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class StartTime(
    val __type: String,
    val iso: String
)
