/*
 * Real-name verification result: the identity fields and reason are nullable, while kycLevel and
 * realNameState are declared non-null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class RealNameInfos(
    val idCardNo:String?,
    val idCardType:String?,
    val nationalName:String?,
    val realName:String?,
    val surName:String?,
    val kycLevel:String,
    val realNameState:Int,
    val reason:String?
)
