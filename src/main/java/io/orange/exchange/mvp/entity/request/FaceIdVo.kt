/*
 * Carries an ID number, a name and a testFlight string, with the system and package fields
 * defaulted when not passed.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class FaceIdVo(
    val idNo: String,
    val name: String,
    val testFlight: String,
    val system: String = "ANDROID",
    val packageName: String = "com.mix.app"//包名
)
