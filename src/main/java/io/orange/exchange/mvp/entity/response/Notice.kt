/*
 * Holds one notice as an immutable record, with its publish time stored as a Long.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Notice(
    val id: Int,
    val publishTime: Long,
    val title: String,
    val externalLinks: String
)
