/*
 * Holds a sub-account balance as available, frozen and total amounts, each kept as a string.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class SubAccountInfoVO(
    val availableAmount: String,
    val frozenAmount: String,
    val totalAmount: String
) : Parcelable
