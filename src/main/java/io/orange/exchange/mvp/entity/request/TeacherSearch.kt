/*
 * Immutable data class bundling two integer filters, user and account ids, a nickname and sort
 * settings.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class TeacherSearch(
    val accountTransType: Int,
    val followStatus: Int,
    val userId: String,
    val accountId: String,
    val nickname: String,
    val sortAttribute: String,
    val sortType: String
)
