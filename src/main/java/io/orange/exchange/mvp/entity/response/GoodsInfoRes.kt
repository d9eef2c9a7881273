/*
 * Holds a goods item's score, symbol worth, quantity counts and start and end times.
 */
package io.orange.exchange.mvp.entity.response

import android.os.CountDownTimer

import androidx.annotation.Keep

/**
 * countDownTimer's backing field is JVM transient, so default field serialization leaves it out.
 */
@Keep
data class GoodsInfoRes(
    val id: String?,
    val image: String?,
    val name: String?,
    val score: Double?,
    val symbol: String?,
    val symbolWorth: Double?,
    val endTime: String?,
    val exchangedQuantity: Int?,
    val lastQuantity: Int?,
    val startTime: String?,
    // 倒计时 (自定义）
    @Transient var countDownTimer: CountDownTimer?
)
