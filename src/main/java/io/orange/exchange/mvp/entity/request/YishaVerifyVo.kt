/*
 * Holds a nullable verifyMsg and a nullable token, and either one can be null without the other.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class YishaVerifyVo(
    val verifyMsg: String?,
    val token: String?
)
