/*
 * Holds one payment-method record with account, bank and QR details; payPassword,
 * isLogicallyDelete and openleft can be changed after construction.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class OtcPayAway(
    val account: String,
    val banckAddr: String,
    val bankAddress: String?,
    val bankName: String,
    val currency: String,
    val customerId: String,
    val enable: Boolean,
    val id: String,
    val name: String,
    val fileName: String,
    val paymentType: String,
    val realName: String,
    val qrcode: String?,
    val comment: String?,
    val createTime: String?,
    val updateTime: String?,
    var payPassword: String?,
    var isLogicallyDelete: String?,
    var openleft: Boolean? = false
)
