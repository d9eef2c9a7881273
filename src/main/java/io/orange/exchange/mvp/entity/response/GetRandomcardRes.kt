/*
 * All three fields are non-null Strings, and drawCount is a String too, not a number.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class GetRandomcardRes(
    val cardImg:String,
    val cardName:String,
    val drawCount:String
)
