/*
 * Wraps one message String; @Keep keeps shrinking from removing or renaming it.
 */
package io.orange.exchange.mvp.entity

import androidx.annotation.Keep

@Keep
data class WSMessage(val message: String)
