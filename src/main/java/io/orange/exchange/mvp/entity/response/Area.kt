/*
 * Wraps a single area string; @Keep stops code shrinking from removing it.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Area(
        val area: String
)
