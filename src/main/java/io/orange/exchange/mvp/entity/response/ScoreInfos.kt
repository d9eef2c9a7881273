/*
 * Score entry whose id, score and name are nullable; @Parcelize generates the Parcelable code for
 * passing it in Intents.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ScoreInfos(
        val id: String?,
        val score: Double?,
        val name: String?
) : Parcelable
