/*
 * Immutable value naming one position by its account, user and position id strings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class UnwindFollowDto(
    val accountId: String,
    val userId: String,
    val positionId: String
)
