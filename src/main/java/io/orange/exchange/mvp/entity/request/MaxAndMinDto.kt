/*
 * Wraps a single accountId string, kept intact by @Keep during shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class MaxAndMinDto(
    val accountId: String//要操作的账户id
)
