/*
 * @Parcelize generates the Parcelable code for this pair of a KYC level and an integer real-name
 * state.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class KYCRealNameStatus constructor(
    val kycLevel: String,
    val realNameState: Int,
) : Parcelable
