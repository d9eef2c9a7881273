/*
 * Holds three strings for an order response; unlike its neighbours, it is not Parcelable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class SubmitOrder(
    val ftype: String,
    val openData: String,
    val openUrl: String
)
