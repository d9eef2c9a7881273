/*
 * Immutable record of one C2C order from a response, with money values and states all kept as
 * strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class C2COrderHistory(
    val addTime: String,
    val amounts: String,
    val bankBranchName: String,
    val bankCardNo: String,
    val bankName: String,
    val bankUserName: String,
    val coinId: String,
    val id: Int,
    val payState: String,
    val price: String,
    val total: String,
    val tradeNo: String,
    val tradeNote: String,
    val tradeType: String,
    val userId: String,
    val userState: String,
    val symbol: String
)
