/*
 * Holds integer from and limit values plus an integer isClosePosition flag.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class MyFollowRecordDto(
    val from: Int,//开始
    val limit: Int,
    val isClosePosition: Int//是否平仓
)
