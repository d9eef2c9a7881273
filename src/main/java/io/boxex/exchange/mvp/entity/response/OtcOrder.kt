/*
 * Holds one OTC order as an immutable value that Android can pass between components as a
 * Parcelable, with nullable create and update timestamps.
 */
package io.boxex.exchange.mvp.entity.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class and its properties; Parcelize
 * generates the parcel write and read code from the constructor properties in their listed order.
 */
@Keep
@Parcelize
data class OtcOrder(val paymentMethodCode: String,
                    val unitPrice: Double,
                    val symbol: String,
                    val orderNo: String,
                    val quantity: Double,
                    val totalPrice: Double,
                    val afterDiscountFreeAmount: Double,
                    val orderNum: String,
                    val showFreeAmount: Double,
                    val updateTime: Long?,
                    val acceptanceName: String,
                    val type: String,
                    val legalCurrency: String,
                    val createTime: Long?,
                    val acceptPageUrl: String,
                    val customerId: Int,
                    val id: Int,
                    val status: String
) : Parcelable
