package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * htmlUrl is mutable, so it can be rewritten after construction, which also changes equals and
 * hashCode.
 */
@Keep
@StabilityInferred(parameters = 0)
data class BannerImg(
    val htmlTitle: String,
    var htmlUrl: String,
    val imageUri: String
)
