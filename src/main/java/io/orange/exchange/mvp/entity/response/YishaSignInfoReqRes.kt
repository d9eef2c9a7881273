package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Every field is nullable, so callers must null-check each one before use.
 */
@Keep
@StabilityInferred(parameters = 0)
data class YishaSignInfoReqRes(
        val orderNo : String?,
        val openApiSign : String?,
        val openApiNonce :String?,
        val userId : String?
)
