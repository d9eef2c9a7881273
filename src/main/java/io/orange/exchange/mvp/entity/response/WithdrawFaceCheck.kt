/*
 * Wraps one nullable flag, made Parcelable by the Parcelize plugin.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WithdrawFaceCheck(val withdrawFaceCheck: Boolean?):Parcelable
