/*
 * Wraps one nullable string in a class that @Parcelize makes Parcelable without hand-written code.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PwdSetSuccess(val setsuc: String?): Parcelable
