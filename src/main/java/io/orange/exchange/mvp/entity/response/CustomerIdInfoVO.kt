/*
 * Holds identity-card and name fields, all nullable, as one Parcelable value.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CustomerIdInfoVO(
    val idCardNo: String?,
    val idCardType: String?,
    val national: String?,
    val realName: String?,
    val surName: String?
) : Parcelable
