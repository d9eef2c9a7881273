/*
 * Carries a baseSymbol with pageNum and pageSize, all three typed as non-null String rather than
 * Int.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class UserStorageVo(
    val baseSymbol: String,
    val pageNum: String,
    val pageSize: String
)
