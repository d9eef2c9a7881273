/*
 * Wraps one required string, and @Parcelize makes it writable to a Parcel.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WithdList(
        val a: String
) : Parcelable
