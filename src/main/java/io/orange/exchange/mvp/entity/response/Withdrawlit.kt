package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * This is a plain class rather than a data class, so equality compares references, and every field
 * can be reassigned.
 */
@Keep
@StabilityInferred(parameters = 0)
class Withdrawlit (
    var code : String,
    var message : String,
    var data :String?

)
