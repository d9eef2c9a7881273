/*
 * Holds a teacher profile with follow state, follow amount and amount limits; only teacherId is
 * required, and every other field may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MaxAndMinLimit(
    val teacherId: String,
    val icon: String?,
    val nickName: String?,
    val resume: String?,
    val minAmountLimit: Int?,
    val maxAmountLimit: Int?,
    val currency: String?,
    val studentId: String?,
    val followed: Boolean?,
    val followAmount: Double?,
)
