/*
 * Immutable request value with a nullable customer id, a nickname, sort fields and from/limit
 * integers.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class TeacherSearchNew(
    val customerId: Int?,
    val nickname: String,
    val sortAttribute: String,
    val sortType: String,
    val from: Int,
    val limit: Int
)
