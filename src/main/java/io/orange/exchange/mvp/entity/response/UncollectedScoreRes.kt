/*
 * Carries one uncollected score entry with nullable fields; Parcelize lets it travel between
 * Android components.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UncollectedScoreRes(
	val score: Double?,
	val id: String?,
	val type: String?
) : Parcelable
