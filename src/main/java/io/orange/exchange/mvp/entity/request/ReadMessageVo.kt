/*
 * Immutable pair of a string id and a type, compared by value.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ReadMessageVo(val id: String, val type: String)
