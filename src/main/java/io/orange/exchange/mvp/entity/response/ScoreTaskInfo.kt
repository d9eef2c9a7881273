/*
 * Holds one score task's reward, repeat limit and progress as a Parcelable, so it can be put in a
 * Bundle.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ScoreTaskInfo(
    val name: String?,
    val type: String?,
    val score: Double?,
    val scoreMultiple: Double?, //每日奖励*倍率
    val maxLimit: Int?, //总计可做次数
    val completeCount: Int?, //完成次数
    val completeFlag: Boolean? //完成状态
): Parcelable
