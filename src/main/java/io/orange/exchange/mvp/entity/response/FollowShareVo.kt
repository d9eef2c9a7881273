/*
 * Every field, rates and counts included, is a nullable String, so callers must check for null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FollowShareVo(
    val bgPic: String?,
    val followCount: String?,
    val link: String?,
    val pnlRate: String?,
    val tradeCount: String?,
    val winRate: String?
)
