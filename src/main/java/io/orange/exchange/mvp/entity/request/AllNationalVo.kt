/*
 * Holds one keyword string; @Keep preserves its class and field names.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class AllNationalVo(
    val keyWord: String
)
