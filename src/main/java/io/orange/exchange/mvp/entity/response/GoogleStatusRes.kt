/*
 * Holds a nullable check status code and an optional failure remark.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class GoogleStatusRes(
    val checkStatus: Int?,
    val failRemark: String?
)
