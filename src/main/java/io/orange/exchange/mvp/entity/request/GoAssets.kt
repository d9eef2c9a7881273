/*
 * Data class with one optional string, so it can be built with no arguments.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GoAssets(val a:String="")
