/*
 * Immutable record of one activity: name, image and HTML URLs, start and end times and dates, and
 * disable settings; only enable is non-nullable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class HomeActivityVo(
    val id: String?,
    val activityName: String?,
    val internationalType: String?,
    val imageUrl: String?,
    val startTime: String?,
    val startDate: String?,
    val endTime: String?,
    val endDate:String?,
    val createTime: String?,
    val updateTime: String?,
    val enable: String,
    val disableHours: Double?,
    val disableTime: Long?,
    val htmlUrl: String?,
    val activityCount: String?
)
