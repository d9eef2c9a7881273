/*
 * Profile details made of resume, nickname and icon, each of which may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class PersonInfo(
    val resume: String?,
    val nickName: String?,
    val icon: String?
)
