/*
 * One sign-in task setting: a day count, an optional award score and a flag.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class TaskSettingInfo(
    val awardScore: Double?,
    val dayCount: Int,
    val signInflag: Boolean
) : Parcelable
