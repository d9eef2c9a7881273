package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 币种、法币的信息
 *
 */
@Keep
data class CurrencyInfo(
    val id: String,
    val currency: String,
    val dayMaxAmount: String,
    val enable: Boolean,
    val singleMinAmount: String,
    val singleMaxAmount: String,
    val singleMaxNum: String,
    val sort: String
) : Serializable {

}
