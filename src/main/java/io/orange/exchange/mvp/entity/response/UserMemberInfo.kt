/*
 * Holds a user's membership level, growth value, points and today's sign-in state; @Parcelize
 * generates the Parcelable code so it can pass between Android components.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Only vipName and nextVipName can be reassigned after construction.
 */
@Keep
@Parcelize
data class UserMemberInfo(
    val customerId: String?,
    val days: String?,
    val growthValue: Double,
    val growthValueGap: Double,
    val icon: String,
    val nextVipLevel: String?,
    val nickName: String?,
    val score: Double?,
    val vipLevel: String?,
    var vipName: String?,
    var nextVipName: String?,
    val waitingGetScore: Double?,
    val hasSignedToday //bool
    : Boolean?,
    val todayAwardScore: Double?,
    val minGrowthValue: Double?,
    val maxGrowthValue: Double?
) : Parcelable
