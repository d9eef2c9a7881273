/*
 * Wraps a single checked string, made Serializable so it can go into an Intent or Bundle.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class UpdateChecked(val checked: String) : Serializable
