/*
 * Data class with a defaulted string, so GoHome() needs no arguments and its instances compare
 * equal.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GoHome(val a:String="")
