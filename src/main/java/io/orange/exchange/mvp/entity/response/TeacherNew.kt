/*
 * Holds a teacher's profile and trade figures as a Parcelable, so an instance can be passed
 * between Android components; followStatus and position stay mutable after creation.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TeacherNew(
        val followCount: Int,
        var followStatus: Boolean,//关注状态
        val icon: String?,
        val maxRetreatRate: Double,
        val nickName: String?,
        val pnlRatio: Double,
        val rebateRate: Double,
        val resume: String?,
        val teacherId: String,
        val tradeCount: Int,
        val tradeDuration: Int,
        val winRatio: Double,
        var position:Int
) : Parcelable
