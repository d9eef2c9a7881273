package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 身份信息
 */
@Keep
@Parcelize
data class CustomerInfo(
    val national: String,
    val realName: String,
    val idCardNo: String,
    val idCardType :String,
    val surName:String?
) : Parcelable {

}
