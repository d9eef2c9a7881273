/*
 * Carries one message string; @Keep retains the class through code shrinking.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
data class KycHigher(
    val message: String
)
