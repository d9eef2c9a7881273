/*
 * Pairs a required followAmount string with an optional teacherId, and @Keep protects it from
 * shrinking.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FollowAmoutVo(
    val followAmount: String,
    val teacherId: String?,

)
