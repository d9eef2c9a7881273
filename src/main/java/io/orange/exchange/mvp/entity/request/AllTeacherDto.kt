/*
 * Holds three Int codes and two ID strings, all five required non-null constructor arguments.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class AllTeacherDto(
    val accountTransType: Int,
    val followStatus: Int,
    val orderCode: Int,
    val userId: String,
    val accountId: String
)
