/*
 * Carries one goods history entry; every field is nullable, so values missing from a response stay
 * null.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GifsHisRes(
    val id: String?,
    val goodsImg: String?,
    val goodsName: String?,
    val remark: String?,
    val goodsType: String?,
    val goodsWorth: Double?,
    val symbolWorth: Double?,
    val score: Double?,
    val auditStatus: String?,
    val isFillAddress: Boolean?,
    val createTime: String?
) : Parcelable
