/*
 * Parcelable holder of one non-null string, with the parceling code generated by @Parcelize.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WithdItems(
        val a: String
) : Parcelable
