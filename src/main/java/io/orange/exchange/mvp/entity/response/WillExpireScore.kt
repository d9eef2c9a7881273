/*
 * Parcelable holder of one nullable Double, with the parceling code generated by @Parcelize.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WillExpireScore(
        val WillExpireScore: Double?
) : Parcelable
