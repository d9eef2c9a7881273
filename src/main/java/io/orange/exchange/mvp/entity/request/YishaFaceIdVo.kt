/*
 * Holds one nullable initMsg string, so the field can stay null instead of failing.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class YishaFaceIdVo(
    val initMsg: String?
)
