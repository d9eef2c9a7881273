/*
 * One record with a title, a description, a show flag, and optional start and end times.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Result(
    val createdAt: String,
    val desc: String,
    val endTime: EndTime?,
    val isShow: Boolean,
    val objectId: String,
    val startTime: StartTime?,
    val title: String,
    val updatedAt: String
)
