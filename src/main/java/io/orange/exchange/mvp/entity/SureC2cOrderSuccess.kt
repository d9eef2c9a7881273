/*
 * Immutable message carrier; @Keep preserves its name and field under code shrinking.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
data class SureC2cOrderSuccess(val message: String)
