/*
 * Models one page of a paged response, with page counts and two lists that may each be null.
 */
package io.orange.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so a page can go into an Intent or Bundle.
 */
@Parcelize
@Keep
data class WithdrawcoinRes(
    val  pageNumber: Int,
    val   pageSize : Int,
    val  totalCount: Int,
    val totalPage: Int,
    val  items: MutableList<WithdItems>?,
    val list: MutableList<RecordLog>?

) : Parcelable
