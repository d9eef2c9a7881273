/*
 * Immutable response of account flags and status strings; @Parcelize generates its Parcelable
 * code, so it can be passed in an Intent or Bundle.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CheckBankcard(
    val enable: Boolean,
    val hasBankcard: Boolean,
    val hasPayPassword: Boolean,
    val idInfoNote: String, // 身份审核状态说明
    val idInfoStatus: String,
    val isPartner: Boolean,
    val volunteerStatus: String
) : Parcelable {

}
