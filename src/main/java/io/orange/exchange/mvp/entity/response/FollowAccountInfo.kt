/*
 * Response wrapper pairing a code and message with a list of Data items.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FollowAccountInfo(
    val code: String,
    val data: List<Data>,
    val message: String
)
