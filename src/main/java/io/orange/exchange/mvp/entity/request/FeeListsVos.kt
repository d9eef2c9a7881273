/*
 * Nullable holder for a level and two string values, which @Keep protects from code shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FeeListsVos(
    var level: Int?,
    var riskRate: String?,
    var topLimit: String?
)
