package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Not Parcelable, unlike its siblings, so it cannot go straight into a Bundle or Intent.
 */
@StabilityInferred(parameters = 0)
@Keep
data class SubmitOrder(
    val ftype: String,
    val openData: String,
    val openUrl: String
)
