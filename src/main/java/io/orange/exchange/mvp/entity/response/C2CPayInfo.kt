/*
 * Payment details for a C2C order; only the bank branch name and bank name may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class C2CPayInfo(
    val bankBranchName: String?,
    val bankCardNo: String,
    val bankIsChang: Boolean,
    val bankName: String?,
    val bankUserName: String,
    val payState: Int,
    val total: Double,
    val tradeNote: String
)
