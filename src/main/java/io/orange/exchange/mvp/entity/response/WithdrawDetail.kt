/*
 * Holds one withdrawal record, every field nullable, and is Parcelable so it can be passed in an
 * Intent or Bundle.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WithdrawDetail(
    val amount: Double?,
    val createTime: String?,
    val address: String?,
    val fee: Double?,
    val recordId: String?,
    val status: String?,
    val symbol: String?,
    val txHash: String?,
    val withdrawType: String?
) : Parcelable
