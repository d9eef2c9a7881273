/*
 * Unlike the other Go* classes, its string has no default, so every caller must pass one.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GoCrazyContract(val a:String)
