/*
 * Bundles a list of TaskSettingInfo entries with the customer's score, award and sign-in state
 * into one parcelable response.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

/**
 * Only the list and day are non-null, so readers must handle null in every other field.
 */
@Parcelize
@Keep
data class TaskSettingInfoAll(
    val signInTaskSettings: ArrayList<TaskSettingInfo>,
    val alreadyDayCount: Int?,
    val customerId: String?,
    val day: Int,
    val myScore: Double?,
    val icon: String?,
    val tomorrowAwardScore: Double?,
    val todayAwardScore: Double?,
    val hasSignedToday: Boolean?,
) : Parcelable
