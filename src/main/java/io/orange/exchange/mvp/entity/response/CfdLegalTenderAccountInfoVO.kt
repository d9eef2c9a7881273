/*
 * Holds available, frozen and total amounts as strings; Parcelize generates its Parcel writing and
 * reading.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CfdLegalTenderAccountInfoVO(
    val availableAmount: String,
    val frozenAmount: String,
    val totalAmount: String
): Parcelable
