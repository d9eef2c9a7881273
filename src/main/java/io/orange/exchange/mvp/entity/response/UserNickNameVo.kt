/*
 * Carries one nullable flag, withdrawFaceCheck, as a Parcelable record generated by @Parcelize.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UserNickNameVo(
    val withdrawFaceCheck //bool
    : Boolean?
) : Parcelable
