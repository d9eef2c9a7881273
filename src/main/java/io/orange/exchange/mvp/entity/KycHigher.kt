package io.orange.exchange.mvp.entity

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Carries only a message string; as a data class, equality compares it.
 */
@Keep
@StabilityInferred(parameters = 0)
data class KycHigher(
    val message: String
)
