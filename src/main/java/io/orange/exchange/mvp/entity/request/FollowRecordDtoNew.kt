/*
 * Two non-null integers, from and limit, which @Keep protects from removal by shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowRecordDtoNew(
    val from: Int,
    val limit: Int,
)
