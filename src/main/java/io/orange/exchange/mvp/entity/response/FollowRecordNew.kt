/*
 * Immutable follow record per teacher; only icon, nickName, resume and principal may be null, all
 * other fields are non-null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FollowRecordNew(
    val teacherId: String,
    val icon: String?,
    val nickName: String?,
    val resume: String?,
    val pnl: Double,
    val principal: Double?,
    val followDays: Int,
    val followAmount: Double,
    val followPnl: Double
)
